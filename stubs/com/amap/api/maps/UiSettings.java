// 替身（Stand-in）：高德 3D 地图 SDK 的 UiSettings，为本项目编写；只记下控件开关。
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    /**
     * Only recorded here; in the AMap SDK these switches show or hide the map's own buttons.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
