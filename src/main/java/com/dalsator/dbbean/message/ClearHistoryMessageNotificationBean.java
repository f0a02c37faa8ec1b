/*
 * Holds one clear-history notice between a sending and a receiving user, with an hour interval and
 * a maximum message id, as plain fields with accessors.
 */
package com.dalsator.dbbean.message;

/**
 * CLEAR_HISTORY_MESSAGE_NOTIFICATION_BEAN 表的一行，由 ClearHistoryMessageNotificationBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class ClearHistoryMessageNotificationBean {
    /**
     * The id is a boxed Long, so unlike the primitive fields it can hold null; the empty
     * constructor leaves it null while the others start at 0.
     */
    Long id;
    long from_user_id;
    long to_user_id;
    /**
     * The field name starts with a capital letter, and getIntervalHour and setIntervalHour are the
     * accessors that read and write it.
     */
    int IntervalHour;
    long maxCleanMsgId;

    public ClearHistoryMessageNotificationBean(Long id, long from_user_id, long to_user_id, int IntervalHour, long maxCleanMsgId) {
        this.id = id;
        this.from_user_id = from_user_id;
        this.to_user_id = to_user_id;
        this.IntervalHour = IntervalHour;
        this.maxCleanMsgId = maxCleanMsgId;
    }

    public ClearHistoryMessageNotificationBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFrom_user_id() {
        return this.from_user_id;
    }

    public void setFrom_user_id(long from_user_id) {
        this.from_user_id = from_user_id;
    }

    public long getTo_user_id() {
        return this.to_user_id;
    }

    public void setTo_user_id(long to_user_id) {
        this.to_user_id = to_user_id;
    }

    public int getIntervalHour() {
        return this.IntervalHour;
    }

    public void setIntervalHour(int IntervalHour) {
        this.IntervalHour = IntervalHour;
    }

    public long getMaxCleanMsgId() {
        return this.maxCleanMsgId;
    }

    public void setMaxCleanMsgId(long maxCleanMsgId) {
        this.maxCleanMsgId = maxCleanMsgId;
    }
}
