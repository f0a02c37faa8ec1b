/*
 * Holds one square message record that pairs an embedded GSquareInfoBean post with reply text, the
 * acting user's id and info, type and status strings, an operation time, and reply and message
 * ids. It is a plain value container with no persistence or logic of its own; fields are filled
 * through the full constructor or the setters.
 */
package com.dalsator.dbbean.square;

import com.dalsator.dbbean.UserInfoBean;

/**
 * Unlike GSquareInfoBean, this class does not implement Serializable, so writing an instance with
 * Java serialization throws NotSerializableException.
 */
public class GSquareMessageBean {
    GSquareInfoBean square_info;
    String reply_text;
    long user_id;
    /**
     * type and status are free strings with no validation; any value, including null, is stored as
     * given.
     */
    String type;
    String status;
    long op_time;
    String reply_id;
    String square_message_id;
    UserInfoBean user_info;

    /**
     * References are stored as given, so square_info and user_info are shared with the caller, and
     * changes made through either side are visible to both.
     */
    public GSquareMessageBean(GSquareInfoBean square_info, String reply_text, long user_id, String type, String status, long op_time, String reply_id, String square_message_id, UserInfoBean user_info) {
        this.square_info = square_info;
        this.reply_text = reply_text;
        this.user_id = user_id;
        this.type = type;
        this.status = status;
        this.op_time = op_time;
        this.reply_id = reply_id;
        this.square_message_id = square_message_id;
        this.user_info = user_info;
    }

    public GSquareMessageBean() {
    }

    public GSquareInfoBean getSquare_info() {
        return square_info;
    }

    public void setSquare_info(GSquareInfoBean square_info) {
        this.square_info = square_info;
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

    public long getOp_time() {
        return op_time;
    }

    public void setOp_time(long op_time) {
        this.op_time = op_time;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getSquare_message_id() {
        return square_message_id;
    }

    public void setSquare_message_id(String square_message_id) {
        this.square_message_id = square_message_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }
}
