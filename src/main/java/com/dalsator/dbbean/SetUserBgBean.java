package com.dalsator.dbbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SetUserBgBean {
    @Id
    long user_id;// 聊天室id
    int chat_type;//1好友聊天对方id；2群聊天bokongzhi；3全局全部聊天对方id=0
    int type;//1补图；2渐变色；3纯色
    boolean doodle;//false无涂鸦图片；true有涂鸦图片
    String solid_color;// 纯色颜色值
    String gradation_color_start;// 渐变色开始颜色值
    String gradation_color_end;// 渐变色结束颜色值
    String image_path;// 图片路径
    @Generated(hash = 763555421)
    public SetUserBgBean(long user_id, int chat_type, int type, boolean doodle,
            String solid_color, String gradation_color_start,
            String gradation_color_end, String image_path) {
        this.user_id = user_id;
        this.chat_type = chat_type;
        this.type = type;
        this.doodle = doodle;
        this.solid_color = solid_color;
        this.gradation_color_start = gradation_color_start;
        this.gradation_color_end = gradation_color_end;
        this.image_path = image_path;
    }
    @Generated(hash = 242097984)
    public SetUserBgBean() {
    }
    public long getUser_id() {
        return this.user_id;
    }
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
    public int getChat_type() {
        return this.chat_type;
    }
    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public boolean getDoodle() {
        return this.doodle;
    }
    public void setDoodle(boolean doodle) {
        this.doodle = doodle;
    }
    public String getSolid_color() {
        return this.solid_color;
    }
    public void setSolid_color(String solid_color) {
        this.solid_color = solid_color;
    }
    public String getGradation_color_start() {
        return this.gradation_color_start;
    }
    public void setGradation_color_start(String gradation_color_start) {
        this.gradation_color_start = gradation_color_start;
    }
    public String getGradation_color_end() {
        return this.gradation_color_end;
    }
    public void setGradation_color_end(String gradation_color_end) {
        this.gradation_color_end = gradation_color_end;
    }
    public String getImage_path() {
        return this.image_path;
    }
    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
