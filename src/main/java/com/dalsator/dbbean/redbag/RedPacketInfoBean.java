package com.dalsator.dbbean.redbag;

import java.io.Serializable;

/**
 * 红包信息
 */
public class RedPacketInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long red_packet_id;
    private int type;
    private long user_id;
    private String title;
    private String desc;
    private String cover;
    private String avatar;
    private long amount;
    private String transaction_id;

    public RedPacketInfoBean(long red_packet_id, int type, long user_id, String title, String desc, String cover, String avatar, long amount, String transaction_id) {
        this.red_packet_id = red_packet_id;
        this.type = type;
        this.user_id = user_id;
        this.title = title;
        this.desc = desc;
        this.cover = cover;
        this.avatar = avatar;
        this.amount = amount;
        this.transaction_id = transaction_id;
    }

    public long getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(long red_packet_id) {
        this.red_packet_id = red_packet_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
