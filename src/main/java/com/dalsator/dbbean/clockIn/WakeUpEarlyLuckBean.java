/*
 * Row entity with a nullable Long id, a long reward_price and a UserInfoBean info.
 * WakeUpEarlyLuckBeanDao builds it from a row and stores info as text via UserInfoBean_Converter.
 * The no-argument constructor leaves id and info null and reward_price 0.
 */
package com.dalsator.dbbean.clockIn;

import com.dalsator.dbbean.UserInfoBean;

/**
 * 早起手气榜一行。
 */
public class WakeUpEarlyLuckBean {
    /**
     * A null id means the row has not been inserted yet, which is what the DAO's hasKey checks.
     */
    Long id;
    long reward_price;// 分
    UserInfoBean info;

    public WakeUpEarlyLuckBean(Long id, long reward_price, UserInfoBean info) {
        this.id = id;
        this.reward_price = reward_price;
        this.info = info;
    }

    public WakeUpEarlyLuckBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getReward_price() {
        return this.reward_price;
    }

    public void setReward_price(long reward_price) {
        this.reward_price = reward_price;
    }

    public UserInfoBean getInfo() {
        return this.info;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }
}
