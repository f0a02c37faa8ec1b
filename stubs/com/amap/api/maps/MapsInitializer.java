// 替身（Stand-in）：高德 3D 地图 SDK 的 MapsInitializer，为本项目编写。仓库里最新的 com.amap.api:3dmap:8.0.0 没有隐私接口，
// 代码却调用它们，故整个地图包以替身代替。替身只记下隐私弹窗与同意的状态。
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
