/*
 * Plain record for one gift balance detail. Every value is set once through the constructor, there
 * are no setters, and only the time, transaction type, amount and description can be read back.
 */
package com.dalsator;

import com.galmevik.proto.GiftBalanceSpendType;

/**
 * 礼物收益 / PP豆 明细的一条记录（GiftManager 由 GiftBalanceDetail 逐条构造）。
 * balance 为本条记录涉及的金额（收礼为分，送礼为 PP豆）。
 */
public class GiftEarningsBean {
    private long id;//记录id
    private long timestamp;//记录时间（秒）
    private GiftBalanceSpendType tp;//交易类型
    private String content;//礼物名称
    private long amount;//礼物数量
    private long balance;//金额
    private String from_user;//赠送人id
    private String to_user;//收取人id
    private String describe;//描述
    private int status;

    public GiftEarningsBean(long id, long timestamp, GiftBalanceSpendType tp, String content, long amount,
                            long balance, String from_user, String to_user, String describe, int status) {
        this.id = id;
        this.timestamp = timestamp;
        this.tp = tp;
        this.content = content;
        this.amount = amount;
        this.balance = balance;
        this.from_user = from_user;
        this.to_user = to_user;
        this.describe = describe;
        this.status = status;
    }

    /**
     * The value is in seconds, so it must be multiplied by 1000 before use with millisecond-based
     * date APIs.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public GiftBalanceSpendType getTp() {
        return tp;
    }

    public long getBalance() {
        return balance;
    }

    public String getDescribe() {
        return describe;
    }
}
