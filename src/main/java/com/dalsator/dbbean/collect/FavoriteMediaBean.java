/*
 * Describes a favorited image or video: owner and target ids, title, URL, thumbnail URL, a type
 * string and an origin flag. FavoriteMediaBeanDao maps each field to one column of
 * FAVORITE_MEDIA_BEAN, and FavoriteMedia converters elsewhere are not needed here: the JSON form
 * comes from the bean's getters and setters.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;

/**
 * 收藏的图片或视频。
 */
public class FavoriteMediaBean implements Serializable {
    /**
     * Fixed at 0, so field changes do not by themselves alter the Java serialization version.
     */
    private static final long serialVersionUID = 0L;
    long user_id;
    long to_id;
    String title;
    String url;
    String thumb_url;
    /**
     * This is free text: nothing in this class or its DAO restricts it to particular values.
     */
    String type;// image、video 或 gif
    boolean hasOrigin;

    /**
     * Parameter order matches the column order that FavoriteMediaBeanDao.readEntity passes cursor
     * values in.
     */
    public FavoriteMediaBean(long user_id, long to_id, String title, String url, String thumb_url, String type, boolean hasOrigin) {
        this.user_id = user_id;
        this.to_id = to_id;
        this.title = title;
        this.url = url;
        this.thumb_url = thumb_url;
        this.type = type;
        this.hasOrigin = hasOrigin;
    }

    public FavoriteMediaBean() {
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

    public String getThumb_url() {
        return this.thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This and isHasOrigin return the same field; the DAO reads the flag through this one.
     */
    public boolean getHasOrigin() {
        return this.hasOrigin;
    }

    public void setHasOrigin(boolean hasOrigin) {
        this.hasOrigin = hasOrigin;
    }

    public boolean isHasOrigin() {
        return this.hasOrigin;
    }
}
