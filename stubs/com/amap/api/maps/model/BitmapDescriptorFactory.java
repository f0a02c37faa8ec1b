// 替身（Stand-in）：高德 3D 地图 SDK 的 BitmapDescriptorFactory，为本项目编写。
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    /**
     * Keeps only the resource id here; the AMap SDK's fromResource decodes the resource into a
     * bitmap.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }
}
