/*
 * Holds a group id, a send time and an item number; GroupFrequencyBeanDao keeps one row per
 * group_id, so saving with insertOrReplace overwrites the previous values for that group.
 */
package com.dalsator.dbbean.group;

public class GroupFrequencyBean {
    long group_id;
    long sendtime;
    long item_number;

    /**
     * The arguments follow the table's column order, which the DAO's readEntity uses when building
     * an instance.
     */
    public GroupFrequencyBean(long group_id, long sendtime, long item_number) {
        this.group_id = group_id;
        this.sendtime = sendtime;
        this.item_number = item_number;
    }

    public GroupFrequencyBean() {
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getSendtime() {
        return sendtime;
    }

    public void setSendtime(long sendtime) {
        this.sendtime = sendtime;
    }

    public long getItem_number() {
        return item_number;
    }

    public void setItem_number(long item_number) {
        this.item_number = item_number;
    }
}
