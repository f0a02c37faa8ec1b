// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 加载方式，为本项目编写。
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
