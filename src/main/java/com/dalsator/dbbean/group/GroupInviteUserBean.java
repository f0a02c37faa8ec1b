/*
 * Holds a group-invite reply: a list of member details, a list of user ids and one message id,
 * each filled through its setter.
 */
package com.dalsator.dbbean.group;

import java.util.List;

/**
 * 邀请入群回包（JSON）
 */
public class GroupInviteUserBean {
    private List<GroupMemberBean> user_info;
    /**
     * The ids are boxed Long values, so the list can contain null entries.
     */
    private List<Long> users;
    /**
     * Stays 0 when the reply has no msg_id.
     */
    private long msg_id;

    public List<GroupMemberBean> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<GroupMemberBean> user_info) {
        this.user_info = user_info;
    }

    public List<Long> getUsers() {
        return users;
    }

    public void setUsers(List<Long> users) {
        this.users = users;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }
}
