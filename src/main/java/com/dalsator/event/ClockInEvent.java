/*
 * Carries the replies of the early-rise check-in feature. TYPE names which request is being
 * answered: info, sign-up, check-in or balance detail. The matching fields are filled by setters.
 * Paging uses end and cursor, while balance, wake-up time and continuous days are long values that
 * default to 0. infoBean and the two name strings stay null until set.
 */
package com.dalsator.event;

import com.dalsator.dbbean.clockIn.ClockInInfoBean;

/**
 * 早起打卡相关回包事件
 */
public class ClockInEvent extends BaseEvent {
    public enum TYPE {
        CLOCK_IN_INFO, CLOCK_SIGN_UP, CLOCK_IN, GET_CLOCK_BALANCE_DETAIL
    }

    private TYPE type;
    /**
     * Null unless the reply carries a full info bean; check before reading.
     */
    private ClockInInfoBean infoBean;
    // 余额，单位分
    private long balance;
    private boolean end;
    private long cursor;
    private long wakeUpTime;
    private long continueDay;
    // 绑定的微信昵称
    private String nickname;
    private String realName;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public ClockInInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(ClockInInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public long getWakeUpTime() {
        return wakeUpTime;
    }

    public void setWakeUpTime(long wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }

    public long getContinueDay() {
        return continueDay;
    }

    public void setContinueDay(long continueDay) {
        this.continueDay = continueDay;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
