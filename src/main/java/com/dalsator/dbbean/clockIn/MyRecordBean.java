/*
 * Holds MyRecordInfoBean records in data, which is null until setData stores the given list.
 */
package com.dalsator.dbbean.clockIn;

import java.util.List;

/**
 * 我的打卡记录回包（JSON）
 */
public class MyRecordBean {
    private List<MyRecordInfoBean> data;

    public List<MyRecordInfoBean> getData() {
        return data;
    }

    public void setData(List<MyRecordInfoBean> data) {
        this.data = data;
    }
}
