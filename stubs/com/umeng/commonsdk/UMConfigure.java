// 替身（Stand-in）：友盟基础库的 UMConfigure，为本项目编写。真实包 com.umeng.umsdk:common:9.5.6 的类缺
// 栈映射帧，在本机 JVM 上加载即 VerifyError，故以此代替；初始化不连接任何服务。
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
