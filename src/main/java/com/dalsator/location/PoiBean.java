/*
 * Holds one row of a location picker list: place name, city, district, detail address and an AMap
 * LatLonPoint, plus selection state and a flag for the current-location row. The getters for city,
 * ad and snippet turn null into "", so callers can display or concatenate them without null
 * checks. titleName, point and locAddress are returned as stored and may be null.
 */
package com.dalsator.location;

import com.amap.api.services.core.LatLonPoint;

/**
 * 选位置列表的一行：地点名、城市、区、详细地址、坐标；isLoc 为“当前位置”一行，它的地址放在 locAddress。
 */
public class PoiBean {
    private String titleName;
    private String cityName;
    private String ad;
    private String snippet;
    private LatLonPoint point;
    /**
     * Marks which row the list highlights; nothing in this class limits the list to a single
     * selected row.
     */
    private boolean selected;
    private boolean loc;
    private String locAddress;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAd() {
        return ad == null ? "" : ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getSnippet() {
        return snippet == null ? "" : snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLoc() {
        return loc;
    }

    public void setLoc(boolean loc) {
        this.loc = loc;
    }

    public String getLocAddress() {
        return locAddress;
    }

    public void setLocAddress(String locAddress) {
        this.locAddress = locAddress;
    }
}
