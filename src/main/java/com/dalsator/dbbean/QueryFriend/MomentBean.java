/*
 * Wraps the moment list response as a single list of MomentInfoBean, which is null until set.
 */
package com.dalsator.dbbean.QueryFriend;

import java.util.List;

/**
 * 朋友圈列表回包（JSON）
 */
public class MomentBean {
    private List<MomentInfoBean> moments;

    public List<MomentInfoBean> getMoments() {
        return moments;
    }

    public void setMoments(List<MomentInfoBean> moments) {
        this.moments = moments;
    }
}
