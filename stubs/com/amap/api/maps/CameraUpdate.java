// 替身（Stand-in）：高德 3D 地图 SDK 的 镜头移动，为本项目编写；保存目标位置与缩放级别。
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
