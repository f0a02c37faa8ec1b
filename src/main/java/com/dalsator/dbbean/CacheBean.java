/*
 * Plain holder of per-user local state: the userId it belongs to, a born flag and draft text,
 * which default to 0, false and null.
 */
package com.dalsator.dbbean;

/**
 * 按聊天对象缓存的本地状态（草稿等）
 */
public class CacheBean {
    private long userId;
    private boolean born;
    private String draft;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isBorn() {
        return born;
    }

    public void setBorn(boolean born) {
        this.born = born;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
