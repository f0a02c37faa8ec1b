// 替身（Stand-in）：vivo 推送 SDK 的 PushClient，为本项目编写。本机没有 vivo 推送服务：
// turnOnPush 在主线程报告失败（101：系统不支持），getRegId 没有注册 id（返回 null）。
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {

    /** 系统不支持 vivo 推送 */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
    }

    public String getRegId() {
        return null;
    }
}
