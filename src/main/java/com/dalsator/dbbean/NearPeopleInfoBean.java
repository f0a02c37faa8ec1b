/*
 * Holds one nearby-user entry: user id, distance, gender, display name, avatar and signature. It
 * can be built with the six-argument constructor, or with the no-argument constructor and then
 * filled through setters.
 */
package com.dalsator.dbbean;

/**
 * NEAR_PEOPLE_INFO_BEAN 表的一行，由 NearPeopleInfoBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class NearPeopleInfoBean {
    /**
     * The fields have no access modifier, so any class in com.dalsator.dbbean can read and write
     * them directly without going through the getters.
     */
    long user_id;
    double dis;
    int gender;
    String username;
    String avatar;
    String sign;

    /**
     * Arguments come in field order, user_id first and sign last. Swapping two String arguments,
     * such as username and avatar, still compiles but stores each value in the wrong field.
     */
    public NearPeopleInfoBean(long user_id, double dis, int gender, String username, String avatar, String sign) {
        this.user_id = user_id;
        this.dis = dis;
        this.gender = gender;
        this.username = username;
        this.avatar = avatar;
        this.sign = sign;
    }

    public NearPeopleInfoBean() {
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public double getDis() {
        return this.dis;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
