package com.dalsator.dbbean.square;

/**
 * GSQUARE_TAG_BEAN 表的一行，由 GSquareTagBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class GSquareTagBean {
    String tag_id;
    String tag_name;
    long pv;
    long square_count;
    String avatar;
    String background;

    public GSquareTagBean(String tag_id, String tag_name, long pv, long square_count, String avatar, String background) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
        this.pv = pv;
        this.square_count = square_count;
        this.avatar = avatar;
        this.background = background;
    }

    public GSquareTagBean() {
    }

    public String getTag_id() {
        return this.tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return this.tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public long getPv() {
        return this.pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public long getSquare_count() {
        return this.square_count;
    }

    public void setSquare_count(long square_count) {
        this.square_count = square_count;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackground() {
        return this.background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
