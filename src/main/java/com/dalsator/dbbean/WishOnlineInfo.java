/*
 * Plain holder for one online-match entry: a user id, display name, avatar address and distance,
 * read and changed through getters and setters.
 */
package com.dalsator.dbbean;

/**
 * 在线匹配列表的一项
 */
public class WishOnlineInfo {
    private long user_id;
    private String name;
    private String avatar;
    private long distance;

    /**
     * No no-argument constructor exists, so every entry is built with all four values at once;
     * distance is a whole number.
     */
    public WishOnlineInfo(long user_id, String name, String avatar, long distance) {
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
        this.distance = distance;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }
}
