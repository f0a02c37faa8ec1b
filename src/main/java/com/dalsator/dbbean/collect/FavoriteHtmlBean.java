/*
 * Describes a favorited link: owner and target ids, title, URL, a server time, an icon URL, a
 * cover and a description. FavoriteHtmlBeanDao maps each field to one column of
 * FAVORITE_HTML_BEAN, and FavoriteHtml_Converter turns the whole object into JSON text.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;

/**
 * 收藏的链接。
 */
public class FavoriteHtmlBean implements Serializable {
    /**
     * Fixed at 0, so field changes do not by themselves shift the Java serialization version.
     */
    private static final long serialVersionUID = 0L;
    long user_id;
    long to_id;
    String title;
    String url;
    /**
     * A primitive long kept in a NOT NULL column, so an unset time is stored as 0 and never as
     * NULL.
     */
    long server_time;
    String icon_url;
    String cover;
    String desc;

    /**
     * Parameter order follows the column order, which FavoriteHtmlBeanDao.readEntity relies on
     * when it passes cursor values by position.
     */
    public FavoriteHtmlBean(long user_id, long to_id, String title, String url, long server_time, String icon_url, String cover, String desc) {
        this.user_id = user_id;
        this.to_id = to_id;
        this.title = title;
        this.url = url;
        this.server_time = server_time;
        this.icon_url = icon_url;
        this.cover = cover;
        this.desc = desc;
    }

    /**
     * Gives the JSON converter an empty instance to fill through setters.
     */
    public FavoriteHtmlBean() {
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

    public long getServer_time() {
        return this.server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getIcon_url() {
        return this.icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
