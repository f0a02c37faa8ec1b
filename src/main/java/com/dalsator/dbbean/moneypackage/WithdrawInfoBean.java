/*
 * Describes one withdrawal tier: a title, a price and a required rewarded video count.
 */
package com.dalsator.dbbean.moneypackage;

/**
 * 提现档位
 */
public class WithdrawInfoBean {
    private String title;
    // 单位分
    private long price;
    private int need_watch_rewarded_video_count;

    /**
     * The only constructor needs all three values; there is no empty constructor.
     */
    public WithdrawInfoBean(String title, long price, int need_watch_rewarded_video_count) {
        this.title = title;
        this.price = price;
        this.need_watch_rewarded_video_count = need_watch_rewarded_video_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getNeed_watch_rewarded_video_count() {
        return need_watch_rewarded_video_count;
    }

    public void setNeed_watch_rewarded_video_count(int need_watch_rewarded_video_count) {
        this.need_watch_rewarded_video_count = need_watch_rewarded_video_count;
    }
}
