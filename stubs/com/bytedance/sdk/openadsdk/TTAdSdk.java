// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 TTAdSdk，为本项目编写。没有广告源，取得的 TTAdNative 什么也不加载。
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
