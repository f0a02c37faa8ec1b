/*
 * Carries a batch add's results as a list, one element per item, each in the single-favorite reply
 * shape.
 */
package com.dalsator.dbbean.collect;

import java.util.List;

/**
 * 批量添加收藏回包（JSON）
 */
public class CreateFavoritesResponseBean {
    private List<CreateFavoriteResponseBean> info;

    public List<CreateFavoriteResponseBean> getInfo() {
        return info;
    }

    public void setInfo(List<CreateFavoriteResponseBean> info) {
        this.info = info;
    }
}
