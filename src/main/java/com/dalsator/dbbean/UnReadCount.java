package com.dalsator.dbbean;

/**
 * 当前账号的未读计数。
 */
public class UnReadCount {
    long user_id;
    int applyUnReadCount;// 未读好友申请数

    public UnReadCount(long user_id, int applyUnReadCount) {
        this.user_id = user_id;
        this.applyUnReadCount = applyUnReadCount;
    }

    public UnReadCount() {
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getApplyUnReadCount() {
        return this.applyUnReadCount;
    }

    public void setApplyUnReadCount(int applyUnReadCount) {
        this.applyUnReadCount = applyUnReadCount;
    }
}
