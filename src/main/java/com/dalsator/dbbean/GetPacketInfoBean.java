/*
 * Holds a user's wallet balances and remaining call time as plain long values, with one getter and
 * setter per field. The object can only be built through the ten-argument constructor, whose
 * parameters follow the field order below. Every argument has the same long type, so swapping two
 * of them still compiles but stores values in the wrong fields.
 */
package com.dalsator.dbbean;

/**
 * 钱包余额与通话时长
 */
public class GetPacketInfoBean {
    // 普通钱包，单位分
    private long balance;
    // 早起钱包
    private long wake_up_early_balance;
    // 礼物金额
    private long gift_balance;
    // 礼物钱包
    private long gift_bean;
    /**
     * Audio call time. It pairs with expire_time on the next line, while each of the two media
     * groups below has its own expiry field.
     */
    private long audio_talk_time;
    private long expire_time;
    /**
     * Media call time, with its own expiry in media_expire_time, kept separate from the audio pair
     * above.
     */
    private long media_talk_time;
    private long media_expire_time;
    /**
     * The 2K media call time and its expiry form a third, separate pair. Nothing in this class
     * links the three pairs or checks an expiry against a time.
     */
    private long media_2K_talk_time;
    private long media_2K_expire_time;

    /**
     * Each argument is stored as given. No range or sign is checked, so a negative balance is
     * kept.
     */
    public GetPacketInfoBean(long balance, long wake_up_early_balance, long gift_balance, long gift_bean, long audio_talk_time, long expire_time, long media_talk_time, long media_expire_time, long media_2K_talk_time, long media_2K_expire_time) {
        this.balance = balance;
        this.wake_up_early_balance = wake_up_early_balance;
        this.gift_balance = gift_balance;
        this.gift_bean = gift_bean;
        this.audio_talk_time = audio_talk_time;
        this.expire_time = expire_time;
        this.media_talk_time = media_talk_time;
        this.media_expire_time = media_expire_time;
        this.media_2K_talk_time = media_2K_talk_time;
        this.media_2K_expire_time = media_2K_expire_time;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getWake_up_early_balance() {
        return wake_up_early_balance;
    }

    public void setWake_up_early_balance(long wake_up_early_balance) {
        this.wake_up_early_balance = wake_up_early_balance;
    }

    public long getGift_balance() {
        return gift_balance;
    }

    public void setGift_balance(long gift_balance) {
        this.gift_balance = gift_balance;
    }

    public long getGift_bean() {
        return gift_bean;
    }

    public void setGift_bean(long gift_bean) {
        this.gift_bean = gift_bean;
    }

    public long getAudio_talk_time() {
        return audio_talk_time;
    }

    public void setAudio_talk_time(long audio_talk_time) {
        this.audio_talk_time = audio_talk_time;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public long getMedia_talk_time() {
        return media_talk_time;
    }

    public void setMedia_talk_time(long media_talk_time) {
        this.media_talk_time = media_talk_time;
    }

    public long getMedia_expire_time() {
        return media_expire_time;
    }

    public void setMedia_expire_time(long media_expire_time) {
        this.media_expire_time = media_expire_time;
    }

    public long getMedia_2K_talk_time() {
        return media_2K_talk_time;
    }

    public void setMedia_2K_talk_time(long media_2K_talk_time) {
        this.media_2K_talk_time = media_2K_talk_time;
    }

    public long getMedia_2K_expire_time() {
        return media_2K_expire_time;
    }

    public void setMedia_2K_expire_time(long media_2K_expire_time) {
        this.media_2K_expire_time = media_2K_expire_time;
    }
}
