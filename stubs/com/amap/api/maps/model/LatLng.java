// 替身（Stand-in）：高德 3D 地图 SDK 的 经纬度，为本项目编写。
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
