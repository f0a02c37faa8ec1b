/*
 * Holds a place: title, address, latitude and longitude as text, a map image url, and an optional
 * Long id. LocationMessageBeanDao fills id from the SQLite rowid after an insert, and
 * LocationMessage_Converter turns the whole object into JSON and back.
 */
package com.dalsator.dbbean.QueryFriend;

import java.io.Serializable;

/**
 * 位置信息。
 */
public class LocationMessageBean implements Serializable {
    /**
     * Set to 0L. Changing it breaks reading objects serialized with the old value.
     */
    private static final long serialVersionUID = 0L;
    /**
     * The id is a boxed Long so that null can mean the object has no row yet; the DAO's hasKey
     * returns false in that case.
     */
    Long id;
    String title;
    String address;
    String latitude;
    String longitude;
    String url;// 地图截图地址

    public LocationMessageBean(Long id, String title, String address, String latitude, String longitude, String url) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.url = url;
    }

    public LocationMessageBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
