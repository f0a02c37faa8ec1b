// 替身（Stand-in）：微信 OpenSDK 的 WXAPIFactory，为本项目编写。真实包 wechat-sdk-android:6.8.34 的
// 类文件缺少栈映射帧，在本机 JVM 上加载即 VerifyError，故以此代替。本机没有微信：与真实 SDK
// 在未安装微信时一样，registerApp 与 sendReq 都返回 false，不发起支付或授权（未付款、未登录）。
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
