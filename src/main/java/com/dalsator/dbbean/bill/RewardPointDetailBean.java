/*
 * Holds one reward-point detail: a source string, a date and a value, both stored as long.
 */
package com.dalsator.dbbean.bill;

/**
 * REWARD_POINT_DETAIL_BEAN 表的一行，由 RewardPointDetailBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class RewardPointDetailBean {
    String source;
    long date;
    long value;

    public RewardPointDetailBean(String source, long date, long value) {
        this.source = source;
        this.date = date;
        this.value = value;
    }

    /**
     * Leaves source null and date and value at 0, for callers that fill the bean through its
     * setters.
     */
    public RewardPointDetailBean() {
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getValue() {
        return this.value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
