// 替身（Stand-in）：高德 3D 地图 SDK 的 MapsInitializer，为本项目编写。仓库里最新的 com.amap.api:3dmap:8.0.0 没有隐私接口，
// 代码却调用它们，故整个地图包以替身代替。替身记下隐私弹窗与同意的状态；高德各 SDK 共用一份隐私状态，
// 故也照样交给（真的）定位库，代码在地图这边设过之后即可建定位客户端。
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

public class MapsInitializer {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
