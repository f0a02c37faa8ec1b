// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 常量，为本项目编写。
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;
}
