// 替身（Stand-in）：友盟统计 SDK 的 MobclickAgent，为本项目编写。真实包 com.umeng.umsdk:common:9.5.6
// 的类文件缺少栈映射帧，在本机 JVM 上加载即 VerifyError，故以此代替；统计事件不上报任何地方。
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Every method is empty, so sessions and sign-off are ignored too.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignOff() {
    }
}
