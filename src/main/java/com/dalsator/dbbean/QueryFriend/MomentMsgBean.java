/*
 * Wraps the moment message response as a single list of MomentMessageBean, which is null until
 * set.
 */
package com.dalsator.dbbean.QueryFriend;

import java.util.List;

/**
 * 朋友圈消息回包（JSON）
 */
public class MomentMsgBean {
    private List<MomentMessageBean> infos;

    public List<MomentMessageBean> getInfos() {
        return infos;
    }

    public void setInfos(List<MomentMessageBean> infos) {
        this.infos = infos;
    }
}
