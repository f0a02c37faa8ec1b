/*
 * Links a moment's string id to the user who posted it and its publish time. Values are set all at
 * once through the constructor or one by one through setters.
 */
package com.dalsator.dbbean.QueryFriend;

/**
 * USER_CIRCLE_BEAN 表的一行，由 UserCircleBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class UserCircleBean {
    String id;
    /**
     * userId is camelCase while publish_time uses an underscore, and the accessor names follow
     * each: getUserId and getPublish_time.
     */
    long userId;
    long publish_time;

    public UserCircleBean(String id, long userId, long publish_time) {
        this.id = id;
        this.userId = userId;
        this.publish_time = publish_time;
    }

    public UserCircleBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPublish_time() {
        return this.publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }
}
