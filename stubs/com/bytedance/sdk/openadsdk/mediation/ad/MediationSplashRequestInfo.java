// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 聚合开屏兜底请求信息，为本项目编写。
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    /**
     * Arguments are discarded here.
     */
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
