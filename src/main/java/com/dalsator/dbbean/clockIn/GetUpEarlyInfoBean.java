/*
 * Row entity with a nullable Long id, a long wake_up_early_time and a UserInfoBean info.
 * GetUpEarlyInfoBeanDao fills it through the three-argument constructor or the setters and stores
 * info as text. The no-argument constructor leaves id and info null and the time 0.
 */
package com.dalsator.dbbean.clockIn;

import com.dalsator.dbbean.UserInfoBean;

/**
 * 早起榜一行。
 */
public class GetUpEarlyInfoBean {
    /**
     * A null id marks a row not yet inserted, which the DAO's hasKey checks.
     */
    Long id;
    long wake_up_early_time;
    UserInfoBean info;

    public GetUpEarlyInfoBean(Long id, long wake_up_early_time, UserInfoBean info) {
        this.id = id;
        this.wake_up_early_time = wake_up_early_time;
        this.info = info;
    }

    public GetUpEarlyInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getWake_up_early_time() {
        return this.wake_up_early_time;
    }

    public void setWake_up_early_time(long wake_up_early_time) {
        this.wake_up_early_time = wake_up_early_time;
    }

    public UserInfoBean getInfo() {
        return this.info;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }
}
