// 替身（Stand-in）：高德 3D 地图 SDK 的 镜头位置，为本项目编写。
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
