package com.dalsator.dbbean.wish;

import java.util.List;

/**
 * 心愿消息回包（JSON）
 */
public class SquareMsgBean {
    private List<SquareMessageBean> infos;

    public List<SquareMessageBean> getInfos() {
        return infos;
    }

    public void setInfos(List<SquareMessageBean> infos) {
        this.infos = infos;
    }
}
