// 替身（Stand-in）：高德 3D 地图 SDK 的 AMap，为本项目编写。没有地图数据：它记下镜头位置与代码放上的标记，镜头移动时回调
// OnCameraChangeListener，并让 MapView 把镜头与标记写在一块素色地图区域上；截图即这块区域的图像。
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10);
    private OnCameraChangeListener cameraChangeListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mapView::refresh, options.getPosition());
        markers.add(marker);
        mapView.refresh();
        return marker;
    }

    /** 代码放上的标记 */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        mapView.refresh();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * The listener is dropped here, so map taps never reach it; the real AMap calls it when the
     * map is tapped.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    /**
     * Ignored in this stub, so marker taps are never reported; the real AMap passes each tapped
     * marker to this listener.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /**
     * Ignored here, so no info window is ever built; the real AMap asks this adapter for a
     * marker's info window view.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    /** 把地图区域画成位图，在主线程交给回调 */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        mapView.post(() -> {
            int width = Math.max(mapView.getWidth(), 1);
            int height = Math.max(mapView.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mapView.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
        });
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
