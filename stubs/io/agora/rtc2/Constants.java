// 替身（Stand-in）：声网 RTC SDK 的常量，为本项目编写。真实包 io.agora.rtc:full-sdk:4.2.6 的原生库
// 是 Android 平台的 .so，在本机 JVM 上加载不了（RtcEngine.create 返回 null），故以此代替。
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    /** 加入频道被拒绝 */
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
}
