// 替身（Stand-in）：穿山甲（CSJ）广告 SDK 的 模板（Banner）广告接口，为本项目编写（替身从不产生此类广告）。
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
