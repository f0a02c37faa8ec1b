/*
 * Holds WakeUpEarlyLuckBean rows in data, which stays null until setData stores the given list
 * reference.
 */
package com.dalsator.dbbean.clockIn;

import java.util.List;

/**
 * 早起手气榜回包（JSON）
 */
public class WakeUpEarlyLuckTopResponseBean {
    private List<WakeUpEarlyLuckBean> data;

    public List<WakeUpEarlyLuckBean> getData() {
        return data;
    }

    public void setData(List<WakeUpEarlyLuckBean> data) {
        this.data = data;
    }
}
