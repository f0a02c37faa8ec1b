/*
 * Describes a favorited location: owner and target ids, title, a server time, latitude, longitude,
 * an address and a URL. FavoriteLocationBeanDao maps each field to one column of
 * FAVORITE_LOCATION_BEAN, and FavoriteLocation_Converter turns the whole object into JSON text.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;

/**
 * 收藏的位置。
 */
public class FavoriteLocationBean implements Serializable {
    /**
     * Fixed at 0, so field changes do not by themselves alter the Java serialization version.
     */
    private static final long serialVersionUID = 0L;
    long user_id;
    long to_id;
    String title;
    long server_time;
    /**
     * Coordinates are strings, stored by the DAO in TEXT columns, so they come back exactly as
     * given, with no numeric parsing or rounding.
     */
    String latitude;
    String longitude;
    String address;
    String url;

    /**
     * Unlike FavoriteHtmlBean, server_time comes fourth, right after title; readEntity passes
     * cursor values in this exact order.
     */
    public FavoriteLocationBean(long user_id, long to_id, String title, long server_time, String latitude, String longitude, String address, String url) {
        this.user_id = user_id;
        this.to_id = to_id;
        this.title = title;
        this.server_time = server_time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.url = url;
    }

    /**
     * Gives the JSON converter an empty instance to fill through setters.
     */
    public FavoriteLocationBean() {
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

    public long getServer_time() {
        return this.server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
