/*
 * Holds two long values, a used size and a total size, filled from a JSON reply through the
 * setters. Each value stays 0 when the reply leaves it out.
 */
package com.dalsator.dbbean.collect;

/**
 * 收藏已用空间回包（JSON）
 */
public class FavoriteUsedSizeBean {
    private long used_size;
    private long total_size;

    public long getUsed_size() {
        return used_size;
    }

    public void setUsed_size(long used_size) {
        this.used_size = used_size;
    }

    public long getTotal_size() {
        return total_size;
    }

    public void setTotal_size(long total_size) {
        this.total_size = total_size;
    }
}
