/*
 * Holds the reply to adding one favorite: a nested response object, the new favorite's id, an
 * older favorite id and a creation time, each reached through a getter and setter that keep the
 * snake_case field name.
 */
package com.dalsator.dbbean.collect;

/**
 * 添加收藏回包（JSON）
 */
public class CreateFavoriteResponseBean {
    private CollectionBean.ResponseBean response;
    private long favorite_id;
    private long old_favorite_id;
    /**
     * An int, unlike the two long ids, so the largest value it can hold is 2147483647.
     */
    private int create_time;

    public CollectionBean.ResponseBean getResponse() {
        return response;
    }

    public void setResponse(CollectionBean.ResponseBean response) {
        this.response = response;
    }

    public long getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(long favorite_id) {
        this.favorite_id = favorite_id;
    }

    public long getOld_favorite_id() {
        return old_favorite_id;
    }

    public void setOld_favorite_id(long old_favorite_id) {
        this.old_favorite_id = old_favorite_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
