/*
 * Plain mutable holder of nine long values and one boolean for the clock-in state. Each value has
 * a getter and setter pair that copies it in or out with no checks. A new instance holds 0 in
 * every long field and false in promise until a setter runs, so a stored zero cannot be told apart
 * from a value never set.
 */
package com.dalsator.dbbean.clockIn;

/**
 * 早起打卡的基础信息
 */
public class ClockInInfoBean {
    private long balance;
    private long reward_pool;
    private long start_time;
    private long end_time;
    /**
     * Kept as long here, while DisciplineInfoBean stores its continue_day as an int.
     */
    private long continue_day;
    private long promise_count;
    private long yesterday_promise_count;
    /**
     * Stored beside start_time and end_time, but nothing in this class compares them, so any check
     * against that window is left to the caller.
     */
    private long server_time;
    /**
     * The only boolean field, read through the is-prefixed getter isPromise rather than a
     * get-prefixed one.
     */
    private boolean promise;
    private long wake_up_early_time;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getReward_pool() {
        return reward_pool;
    }

    public void setReward_pool(long reward_pool) {
        this.reward_pool = reward_pool;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getContinue_day() {
        return continue_day;
    }

    public void setContinue_day(long continue_day) {
        this.continue_day = continue_day;
    }

    public long getPromise_count() {
        return promise_count;
    }

    public void setPromise_count(long promise_count) {
        this.promise_count = promise_count;
    }

    public long getYesterday_promise_count() {
        return yesterday_promise_count;
    }

    public void setYesterday_promise_count(long yesterday_promise_count) {
        this.yesterday_promise_count = yesterday_promise_count;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public boolean isPromise() {
        return promise;
    }

    public void setPromise(boolean promise) {
        this.promise = promise;
    }

    public long getWake_up_early_time() {
        return wake_up_early_time;
    }

    public void setWake_up_early_time(long wake_up_early_time) {
        this.wake_up_early_time = wake_up_early_time;
    }
}
