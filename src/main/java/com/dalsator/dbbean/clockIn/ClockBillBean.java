/*
 * Holds one early-rise clock-in bill row as stored by ClockBillBeanDao. It contains an optional
 * database id, transaction number, bill type, amount, balance, phase, timestamp and a
 * SpendContentBean detail that the DAO saves as converted text.
 */
package com.dalsator.dbbean.clockIn;

import com.dalsator.dbbean.bill.SpendContentBean;

/**
 * 早起打卡账单。
 */
public class ClockBillBean {
    /**
     * Boxed so that null can mean "not yet inserted". In that case the DAO leaves _id unbound,
     * SQLite assigns one, and hasKey reports false.
     */
    Long id;
    long transaction_id;// 与 BillBean 一致：交易号为数字
    String tp;// 账单类型
    long amount;// 分
    long balance;
    int phase;
    long timestamp;
    /**
     * Kept as an object here. ClockBillBeanDao converts it to and from a TEXT column, and a null
     * value is stored as NULL.
     */
    SpendContentBean content;

    public ClockBillBean(Long id, long transaction_id, String tp, long amount, long balance, int phase, long timestamp, SpendContentBean content) {
        this.id = id;
        this.transaction_id = transaction_id;
        this.tp = tp;
        this.amount = amount;
        this.balance = balance;
        this.phase = phase;
        this.timestamp = timestamp;
        this.content = content;
    }

    /**
     * Leaves id and content null and every number at 0, for callers that fill the bean through its
     * setters.
     */
    public ClockBillBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTransaction_id() {
        return this.transaction_id;
    }

    public void setTransaction_id(long transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTp() {
        return this.tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getBalance() {
        return this.balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getPhase() {
        return this.phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public SpendContentBean getContent() {
        return this.content;
    }

    public void setContent(SpendContentBean content) {
        this.content = content;
    }
}
