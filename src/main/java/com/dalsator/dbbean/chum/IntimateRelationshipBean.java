/*
 * Holds one intimate relationship: its id, the other user's id, name and avatar, and a flag for
 * whether the relationship is public, each with a getter and setter.
 */
package com.dalsator.dbbean.chum;

/**
 * 一段亲密关系
 */
public class IntimateRelationshipBean {
    private long id;
    private long user_id;
    /**
     * Because this is a boolean, its getter uses the is-prefix form isPublic_status rather than
     * getPublic_status.
     */
    private boolean public_status;
    private String username;
    private String avatar;

    /**
     * No no-argument constructor exists, so every instance is created with all five values.
     */
    public IntimateRelationshipBean(long id, long user_id, boolean public_status, String username, String avatar) {
        this.id = id;
        this.user_id = user_id;
        this.public_status = public_status;
        this.username = username;
        this.avatar = avatar;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public boolean isPublic_status() {
        return public_status;
    }

    public void setPublic_status(boolean public_status) {
        this.public_status = public_status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
