/*
 * Record entity with a nullable Long id and three primitives, time, status and reward_price.
 * MyRecordInfoBeanDao maps it to a four-column table, and it has no object field, so no converter
 * is involved. The no-argument constructor leaves id null and the primitives 0, and 0 is not one
 * of the three status values noted below.
 */
package com.dalsator.dbbean.clockIn;

/**
 * 我的打卡记录。
 */
public class MyRecordInfoBean {
    /**
     * Null until insert; the DAO then sets it to the new row id.
     */
    Long id;
    long time;
    int status;// 1、2、3 三种打卡状态
    long reward_price;// 分

    public MyRecordInfoBean(Long id, long time, int status, long reward_price) {
        this.id = id;
        this.time = time;
        this.status = status;
        this.reward_price = reward_price;
    }

    public MyRecordInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getReward_price() {
        return this.reward_price;
    }

    public void setReward_price(long reward_price) {
        this.reward_price = reward_price;
    }
}
