/*
 * Pairs a moment's string id with its publish time. FriendCircleBeanDao stores it with id as the
 * text primary key and publish_time as a required integer column.
 */
package com.dalsator.dbbean.QueryFriend;

/**
 * 朋友圈时间线里的一条动态（id 与发布时间）。
 */
public class FriendCircleBean {
    String id;
    long publish_time;

    public FriendCircleBean(String id, long publish_time) {
        this.id = id;
        this.publish_time = publish_time;
    }

    public FriendCircleBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPublish_time() {
        return this.publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }
}
