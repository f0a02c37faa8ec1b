// 替身（Stand-in）：友盟分享 SDK 的 ShareAction，为本项目编写。本机没有任何分享目标，
// share() 不分享任何内容，只经回调的 onError 报告分享目标不可用（未安装应用）。
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    /**
     * The media is ignored, whereas the SDK would send it to the chosen platform.
     */
    public ShareAction withMedia(Object media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** 与真实 SDK 一样在主线程回调：先 onStart，再 onError（目标不可用） */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        // With no listener, nothing happens at all.
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable("未安装应用：分享目标 " + target + " 在本机不可用"));
        });
    }
}
