// 替身（Stand-in）：高德搜索 SDK 的 ServiceSettings，为本项目编写。记下隐私弹窗与同意的状态：
// 两样都设过之后才能建 PoiSearch（与代码所依的搜索库一样，否则构造时抛 AMapException）。
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** 替身自用：隐私弹窗已显示且已同意 */
    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
