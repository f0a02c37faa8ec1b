/*
 * Holds one reply to a moment: its own id, the id of the moment it belongs to, the author's and
 * the replied-to user's ids, the text, and a creation time. It is Serializable and has only the
 * default constructor, so it is filled through setters.
 */
package com.dalsator.dbbean.QueryFriend;

import java.io.Serializable;

/**
 * 朋友圈评论回复
 */
public class ReplayInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String reply_id;
    private String moment_id;
    private long user_id;
    /**
     * reply_user_id is a primitive long, so it defaults to 0 and can never be null.
     */
    private long reply_user_id;
    private String text;
    /**
     * create_time is a long with no unit stated in this class.
     */
    private long create_time;

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(long reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
