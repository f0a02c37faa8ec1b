/*
 * Entity for the BURN_USER table, mapped field by field by BurnUserDao.
 */
package com.dalsator.dbbean;

/**
 * 阅后即焚设置：每个（用户, 群）一行。
 */
public class BurnUser {
    /**
     * Boxed so it can be null before insertion; the table then assigns an id, which BurnUserDao
     * writes back here.
     */
    Long id;
    long userId;
    long groupId;
    boolean isBurn;// 是否阅后即焚

    public BurnUser(Long id, long userId, long groupId, boolean isBurn) {
        this.id = id;
        this.userId = userId;
        this.groupId = groupId;
        this.isBurn = isBurn;
    }

    /**
     * Leaves id null, both ids at 0 and isBurn false.
     */
    public BurnUser() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean getIsBurn() {
        return this.isBurn;
    }

    public void setIsBurn(boolean isBurn) {
        this.isBurn = isBurn;
    }
}
