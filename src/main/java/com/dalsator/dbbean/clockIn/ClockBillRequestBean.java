/*
 * Holds a list of ClockBillBean entries in data, which is null until setData is called.
 */
package com.dalsator.dbbean.clockIn;

import java.util.List;

/**
 * 打卡账单回包（JSON）
 */
public class ClockBillRequestBean {
    private List<ClockBillBean> data;

    public List<ClockBillBean> getData() {
        return data;
    }

    public void setData(List<ClockBillBean> data) {
        this.data = data;
    }
}
