/*
 * Describes a favorited file: owner and target ids, title, URL, an encryption flag and a list-only
 * showProgress flag. FavoriteFileBeanDao stores the first five fields as columns, and
 * FavoriteFile_Converter turns the whole object into JSON text.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;

/**
 * 收藏的文件。
 */
public class FavoriteFileBean implements Serializable {
    /**
     * Fixed at 0, so adding or removing a field does not by itself change the Java serialization
     * version.
     */
    private static final long serialVersionUID = 0L;
    long user_id;
    long to_id;
    String title;
    String url;
    boolean is_encrypted;
    boolean showProgress; // 列表里是否显示下载进度，不入库

    /**
     * Parameter order matches the table's column order, which FavoriteFileBeanDao.readEntity
     * relies on when it passes cursor values by position.
     */
    public FavoriteFileBean(long user_id, long to_id, String title, String url, boolean is_encrypted) {
        this.user_id = user_id;
        this.to_id = to_id;
        this.title = title;
        this.url = url;
        this.is_encrypted = is_encrypted;
    }

    public FavoriteFileBean() {
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getTo_id() {
        return this.to_id;
    }

    public void setTo_id(long to_id) {
        this.to_id = to_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This and isIs_encrypted both return the same field; the DAO reads the flag through this one.
     */
    public boolean getIs_encrypted() {
        return this.is_encrypted;
    }

    public void setIs_encrypted(boolean is_encrypted) {
        this.is_encrypted = is_encrypted;
    }

    public boolean isIs_encrypted() {
        return this.is_encrypted;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
