/*
 * Carries the state of a one-to-one call: a TYPE constant names the step, and the remaining fields
 * hold channel details, two tokens, a status code, expiry times, talk-time counters and two
 * rewarded-video flags. Every field has a plain setter and getter with no validation, so a
 * receiver depends on type to know which fields were filled. Untouched longs read 0, strings read
 * null and flags read false.
 */
package com.dalsator.event;

public class RtcEvent extends BaseEvent {
    public enum TYPE {
        PRIVATE_CALL ,
        PRIVATE_RECV,
        PRIVATE_HANGUP,
        CALL_NOTICE_USER_RECV ,//对方正在通话中
        CALL_NOTICE_USER_HANGUP ,//对方已经挂断
        RTC_PAY_STATUS //音视频使用付费时间
    }
    private  TYPE type;
    private  String  channelName;
    /**
     * Two token fields are kept side by side (liveKitToken below). This class never chooses
     * between them, and rtcSDKType is stored as a free string, not an enum.
     */
    private  String  token;
    private  long  status; //1 接听 2 挂断
    /**
     * Separate from videoExpireTime and from the talk-time counters; no setter here updates any of
     * the others.
     */
    private  long  expireTime ;

    public String getRtcSDKType() {
        return rtcSDKType;
    }

    public void setRtcSDKType(String rtcSDKType) {
        this.rtcSDKType = rtcSDKType;
    }

    private  String  rtcSDKType;
    private  String  liveKitToken;

    public String getLiveKitToken() {
        return liveKitToken;
    }

    public void setLiveKitToken(String liveKitToken) {
        this.liveKitToken = liveKitToken;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    private  String  resolution;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long   getStatus() {
        return status;
    }

    public void setStatus(long  status) {
        this.status = status;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getAudioTalkTime() {
        return audioTalkTime;
    }

    public void setAudioTalkTime(long audioTalkTime) {
        this.audioTalkTime = audioTalkTime;
    }

    private    long   audioTalkTime;

    public String getRtcType() {
        return rtcType;
    }

    public void setRtcType(String rtcType) {
        this.rtcType = rtcType;
    }

    /**
     * A free-form string, distinct in type from the TYPE enum; the two are never compared here.
     */
    private    String  rtcType ;

    public long getVideoTalkTime() {
        return videoTalkTime;
    }

    public void setVideoTalkTime(long videoTalkTime) {
        this.videoTalkTime = videoTalkTime;
    }

    public long getVideoExpireTime() {
        return videoExpireTime;
    }

    public void setVideoExpireTime(long videoExpireTime) {
        this.videoExpireTime = videoExpireTime;
    }

    private    long   videoTalkTime;
    private    long    videoExpireTime ;

    public boolean isAudioRewardedVideo() {
        return audioRewardedVideo;
    }

    public void setAudioRewardedVideo(boolean audioRewardedVideo) {
        this.audioRewardedVideo = audioRewardedVideo;
    }

    /**
     * Two independent flags; setting audioRewardedVideo leaves mediaRewardedVideo unchanged.
     */
    private boolean  audioRewardedVideo;

    public boolean isMediaRewardedVideo() {
        return mediaRewardedVideo;
    }

    public void setMediaRewardedVideo(boolean mediaRewardedVideo) {
        this.mediaRewardedVideo = mediaRewardedVideo;
    }

    private  boolean  mediaRewardedVideo;
}
