// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 不喜欢弹窗的回调，为本项目编写。
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
