/*
 * Groups one result of creating a group: the GroupInfoBean, a message id and a list of user ids,
 * all exposed through plain getters and setters.
 */
package com.dalsator.dbbean.group;

import java.util.List;

public class CreateGroupBean {
    private GroupInfoBean group;
    private long msg_id;
    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<Long> one_way_user_id;

    public GroupInfoBean getGroup() {
        return group;
    }

    public void setGroup(GroupInfoBean group) {
        this.group = group;
    }

    public List<Long> getOne_way_user_id() {
        return one_way_user_id;
    }

    public void setOne_way_user_id(List<Long> one_way_user_id) {
        this.one_way_user_id = one_way_user_id;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }
}
