// 替身（Stand-in）：高德 3D 地图 SDK 的 标记，为本项目编写；位置改变时刷新地图区域。
package com.amap.api.maps.model;

public class Marker {

    private final Runnable onMoved;
    private LatLng position;

    public Marker(Runnable onMoved, LatLng position) {
        this.onMoved = onMoved;
        this.position = position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onMoved.run();
    }

    public LatLng getPosition() {
        return position;
    }
}
