// 替身（Stand-in）：声网 RTC SDK 的引擎事件回调，为本项目编写；只含代码覆写的回调。
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        public int totalDuration;
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onActiveSpeaker(int uid) {
    }
}
