/*
 * Holds a scheduled message draft with a target user, a target group, a send time and its text;
 * SendInTimeMessageBeanDao maps these five fields to table columns in the same order.
 */
package com.dalsator.dbbean.message;

/**
 * 定时发送的消息草稿。
 */
public class SendInTimeMessageBean {
    /**
     * Boxed so it can be null; the Dao then leaves _id unbound and SQLite assigns the key.
     */
    Long id;
    long toUserId;
    long toGroupId;
    long time;// 定时发送的时间（毫秒）
    /**
     * May be null; TEXT is the only nullable column besides _id.
     */
    String text;

    public SendInTimeMessageBean(Long id, long toUserId, long toGroupId, long time, String text) {
        this.id = id;
        this.toUserId = toUserId;
        this.toGroupId = toGroupId;
        this.time = time;
        this.text = text;
    }

    public SendInTimeMessageBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public long getToGroupId() {
        return this.toGroupId;
    }

    public void setToGroupId(long toGroupId) {
        this.toGroupId = toGroupId;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
