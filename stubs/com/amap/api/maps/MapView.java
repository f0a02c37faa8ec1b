// 替身（Stand-in）：高德 3D 地图 SDK 的 MapView，为本项目编写。显示一块素色地图区域，上面写着镜头位置与标记数；第一个子视图是
// 一个容纳地图区域与说明文字的 FrameLayout（代码会隐藏其中第二个子视图，即说明文字）。
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final TextView label;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout inner = new FrameLayout(context);
        View area = new View(context);
        area.setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD0));
        inner.addView(area, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        label = new TextView(context);
        label.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        label.setGravity(Gravity.CENTER);
        inner.addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
            refresh();
        }
        return map;
    }

    void refresh() {
        LatLng target = map.getCameraPosition().target;
        label.setText(String.format(Locale.CHINA, "地图（%.6f, %.6f）\n标记 %d 个",
                target.latitude, target.longitude, map.getMapScreenMarkers().size()));
    }

    /**
     * Empty in this stub; with the AMap SDK the host must forward onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy so the map view can create, draw and release its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
