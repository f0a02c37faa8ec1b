/*
 * Wraps the list of keyword animations returned in a response. data is null until it is set.
 */
package com.dalsator.dbbean;

import java.util.List;

/**
 * 关键词动画列表回包（JSON）
 */
public class KeywordAnimationListResponseBean {
    private List<KeywordAnimationBean> data;

    public List<KeywordAnimationBean> getData() {
        return data;
    }

    public void setData(List<KeywordAnimationBean> data) {
        this.data = data;
    }
}
