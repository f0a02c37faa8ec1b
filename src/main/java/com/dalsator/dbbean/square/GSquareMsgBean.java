package com.dalsator.dbbean.square;

import java.util.List;

/**
 * 广场消息回包（JSON）
 */
public class GSquareMsgBean {
    private List<GSquareMessageBean> infos;

    public List<GSquareMessageBean> getInfos() {
        return infos;
    }

    public void setInfos(List<GSquareMessageBean> infos) {
        this.infos = infos;
    }
}
