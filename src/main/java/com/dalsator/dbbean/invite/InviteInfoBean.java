/*
 * Holds one invite record: an avatar, a username, a timestamp and a reward amount. The class
 * declares no constructor, so each value is set through its setter.
 */
package com.dalsator.dbbean.invite;

/**
 * 邀请记录的一项
 */
public class InviteInfoBean {
    private String avatar;
    private String username;
    /**
     * Stays 0 when a reply leaves it out, and this class fixes no unit for it.
     */
    private long timestamp;
    private long reward;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }
}
