package com.dalsator.dbbean.wish;

import java.util.List;

/**
 * 心愿列表回包（JSON）
 */
public class SquareBean {
    private List<SquareInfoBean> infos;

    public List<SquareInfoBean> getInfos() {
        return infos;
    }

    public void setInfos(List<SquareInfoBean> infos) {
        this.infos = infos;
    }
}
