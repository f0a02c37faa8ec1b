/*
 * Plain data holder for rows of MOMENT_MESSAGE_BEAN, with a nested MomentInfoBean.
 * MomentMessageBeanDao reads it through the getters when binding and rebuilds it through the full
 * constructor or the setters. No field is validated.
 */
package com.dalsator.dbbean.QueryFriend;

public class MomentMessageBean {
    MomentInfoBean moment_info;
    String reply_text;
    long user_id;
    String type;
    String status;
    long publish_time;
    String reply_id;

    /**
     * MomentMessageBeanDao uses this as the primary key, so it must be set before the entity is
     * inserted.
     */
    String moment_message_id;

    /**
     * Parameter order matches the column order MomentMessageBeanDao reads in readEntity, with the
     * key last. Reordering the parameters would silently swap same-typed values such as the
     * strings.
     */
    public MomentMessageBean(MomentInfoBean moment_info, String reply_text, long user_id, String type, String status, long publish_time, String reply_id, String moment_message_id) {
        this.moment_info = moment_info;
        this.reply_text = reply_text;
        this.user_id = user_id;
        this.type = type;
        this.status = status;
        this.publish_time = publish_time;
        this.reply_id = reply_id;
        this.moment_message_id = moment_message_id;
    }

    /**
     * Leaves every reference field null and both longs 0 until setters are called.
     */
    public MomentMessageBean() {
    }

    public MomentInfoBean getMoment_info() {
        return moment_info;
    }

    public void setMoment_info(MomentInfoBean moment_info) {
        this.moment_info = moment_info;
    }

    public String getReply_text() {
        return reply_text;
    }

    public void setReply_text(String reply_text) {
        this.reply_text = reply_text;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getMoment_message_id() {
        return moment_message_id;
    }

    public void setMoment_message_id(String moment_message_id) {
        this.moment_message_id = moment_message_id;
    }
}
