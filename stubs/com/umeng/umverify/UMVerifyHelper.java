// 替身（Stand-in）：友盟一键登录 SDK 的 UMVerifyHelper，为本项目编写。本机没有 SIM 卡与运营商网关，
// getLoginToken 取不到号：在主线程经 onTokenFailed 报告 600007（未检测到 SIM 卡），不登录。
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The timeout is ignored and the failure is posted at once; with no listener set, nothing is
     * reported.
     */
    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                l.onTokenFailed("{\"code\":\"600007\",\"msg\":\"未检测到SIM卡，无法一键登录\"}"));
    }

    /** 没有取到号，也就没有认证 id */
    public String getVerifyId(Context context) {
        return null;
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }
}
