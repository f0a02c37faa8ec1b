package com.dalsator.dbbean.square;

import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.wish.UserInfoBean_Converter;

/**
 * GSQUARE_REPLY_INFO_BEAN 表的一行，由 GSquareReplyInfoBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class GSquareReplyInfoBean {
    String reply_id;
    String square_id;
    long reply_user_id;
    long user_id;
    String text;
    long create_time;
    UserInfoBean user_info;

    public GSquareReplyInfoBean(String reply_id, String square_id, long reply_user_id, long user_id, String text, long create_time, UserInfoBean user_info) {
        this.reply_id = reply_id;
        this.square_id = square_id;
        this.reply_user_id = reply_user_id;
        this.user_id = user_id;
        this.text = text;
        this.create_time = create_time;
        this.user_info = user_info;
    }

    public GSquareReplyInfoBean() {
    }

    public String getReply_id() {
        return this.reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getSquare_id() {
        return this.square_id;
    }

    public void setSquare_id(String square_id) {
        this.square_id = square_id;
    }

    public long getReply_user_id() {
        return this.reply_user_id;
    }

    public void setReply_user_id(long reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public UserInfoBean getUser_info() {
        return this.user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }
}
