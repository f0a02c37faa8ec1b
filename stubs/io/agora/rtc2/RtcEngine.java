// 替身（Stand-in）：声网 RTC SDK 的 RtcEngine，为本项目编写。本机没有声网服务：joinChannel 不加入
// 任何频道，返回错误码并在主线程经 onError 报告加入被拒绝（通话未接通）；其余调用不做事。
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Ignores context and appId and declares no checked exception, unlike the SDK's create, which
     * throws Exception.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static void destroy() {
    }

    /**
     * Own fixed wording, not the SDK's error descriptions.
     */
    public static String getErrorDescription(int error) {
        return error == Constants.ERR_JOIN_CHANNEL_REJECTED ? "加入频道被拒绝：本机没有声网服务" : "错误 " + error;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onError(Constants.ERR_JOIN_CHANNEL_REJECTED));
        }
        return -Constants.ERR_JOIN_CHANNEL_REJECTED;
    }

    public int leaveChannel() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }
}
