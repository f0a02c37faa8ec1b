package com.dalsator.dbbean.square;

import java.util.List;

/**
 * 广场列表回包（JSON）
 */
public class SquareBean {
    private List<GSquareInfoBean> squares;
    private List<GSquareInfoBean> infos;

    public List<GSquareInfoBean> getSquares() {
        return squares;
    }

    public void setSquares(List<GSquareInfoBean> squares) {
        this.squares = squares;
    }

    public List<GSquareInfoBean> getInfos() {
        return infos;
    }

    public void setInfos(List<GSquareInfoBean> infos) {
        this.infos = infos;
    }
}
