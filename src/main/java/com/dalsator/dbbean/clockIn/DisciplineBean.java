/*
 * Holds DisciplineInfoBean rows in data, which is null until setData stores the given list
 * reference.
 */
package com.dalsator.dbbean.clockIn;

import java.util.List;

/**
 * 自律榜回包（JSON）
 */
public class DisciplineBean {
    private List<DisciplineInfoBean> data;

    public List<DisciplineInfoBean> getData() {
        return data;
    }

    public void setData(List<DisciplineInfoBean> data) {
        this.data = data;
    }
}
