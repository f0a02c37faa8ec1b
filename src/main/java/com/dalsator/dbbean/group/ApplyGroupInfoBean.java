/*
 * Holds one request to join a group: its id, a user id, a message and the invited names. Only the
 * four-argument constructor is declared, so every instance is built with all values, and the
 * setters can change them later.
 */
package com.dalsator.dbbean.group;

/**
 * 入群申请
 */
public class ApplyGroupInfoBean {
    private long id;
    private long user_id;
    private String msg;
    // 被邀请人的名字，逗号分隔
    private String join_username;

    public ApplyGroupInfoBean(long id, long user_id, String msg, String join_username) {
        this.id = id;
        this.user_id = user_id;
        this.msg = msg;
        this.join_username = join_username;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getJoin_username() {
        return join_username;
    }

    public void setJoin_username(String join_username) {
        this.join_username = join_username;
    }
}
