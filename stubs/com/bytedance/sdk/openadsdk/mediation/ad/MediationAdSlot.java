// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 聚合广告参数，为本项目编写。
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {

    public static class Builder {

        /**
         * Ignores the info; build returns an empty slot.
         */
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
