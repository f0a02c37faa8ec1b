// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 TTAdManager，为本项目编写。
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
