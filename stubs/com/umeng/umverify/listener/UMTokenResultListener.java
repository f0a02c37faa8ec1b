// 替身（Stand-in）：友盟一键登录 SDK 的取号结果回调，为本项目编写。
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
