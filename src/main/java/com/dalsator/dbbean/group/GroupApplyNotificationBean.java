/*
 * Holds a group id, a user id, a content_number value and a list of joining user ids;
 * GroupApplyNotificationBeanDao stores these as one row per group_id.
 */
package com.dalsator.dbbean.group;

import java.util.ArrayList;

public class GroupApplyNotificationBean {
    long group_id;
    long user_id;
    long content_number;
    ArrayList<Long> join_user_id;

    /**
     * The argument order matches the table's column order, which
     * GroupApplyNotificationBeanDao.readEntity relies on. The list is kept by reference, so later
     * changes to the caller's list also show here.
     */
    public GroupApplyNotificationBean(long group_id, long user_id,
            long content_number, ArrayList<Long> join_user_id) {
        this.group_id = group_id;
        this.user_id = user_id;
        this.content_number = content_number;
        this.join_user_id = join_user_id;
    }

    public GroupApplyNotificationBean() {
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getContent_number() {
        return content_number;
    }

    public void setContent_number(long content_number) {
        this.content_number = content_number;
    }

    public ArrayList<Long> getJoin_user_id() {
        return join_user_id;
    }

    public void setJoin_user_id(ArrayList<Long> join_user_id) {
        this.join_user_id = join_user_id;
    }

}
