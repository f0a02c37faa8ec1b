/*
 * Holds GetUpEarlyInfoBean rows in data, which is null until setData stores the given list
 * reference.
 */
package com.dalsator.dbbean.clockIn;

import java.util.List;

/**
 * 早起榜回包（JSON）
 */
public class GetUpEarlyBean {
    private List<GetUpEarlyInfoBean> data;

    public List<GetUpEarlyInfoBean> getData() {
        return data;
    }

    public void setData(List<GetUpEarlyInfoBean> data) {
        this.data = data;
    }
}
