// 替身（Stand-in）：高德搜索 SDK 的 LatLonPoint，为本项目编写；一个经纬度点。
package com.amap.api.services.core;

/**
 * Not Parcelable here, unlike the search SDK's LatLonPoint, so PoiItem writes the two coordinates
 * itself.
 */
public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
