/*
 * Sends the private-call protobuf requests (call, receive, hang-up, heartbeat, pay status) through
 * the inherited sendPackage with the current auth token, and turns each matching response body
 * into an RtcEvent posted on the default EventBus. Incoming call notices arrive either as one raw
 * body or as the newest entry of an information-change list, and are dispatched by notice type:
 * type 1 wakes the screen and rings through a notification or a call activity, while types 2 and 3
 * stop the ringing or signal that the call can start. A list notice older than 60 seconds is
 * dropped, and one that arrives outside the main activity is stored on the application instead of
 * handled. Parse failures are only printed and post no event.
 */
package com.dalsator.manager;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.event.RtcEvent;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.call.CallAudioActivity;
import com.dalsator.ui.activity.call.CallVideoActivity;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ShowInNotificationUtils;
import com.galmevik.proto.CallNoticeUser;
import com.galmevik.proto.InformationChangeData;
import com.galmevik.proto.PrivateCallRequest;
import com.galmevik.proto.PrivateCallResponse;
import com.galmevik.proto.PrivateHangupRequest;
import com.galmevik.proto.PrivateHangupResponse;
import com.galmevik.proto.PrivateRecvRequest;
import com.galmevik.proto.PrivateRecvResponse;
import com.galmevik.proto.RtcPayStatusRequest;
import com.galmevik.proto.RtcPayStatusResponse;
import com.galmevik.proto.RtcPrivateHeartbeatRequest;
import com.galmevik.proto.RtcPrivateHeartbeatResponse;
import com.galmevik.proto.RtcSDKType;
import com.galmevik.proto.RtcType;
import com.galmevik.utils.CommandUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class RtcManager extends BaseManager {
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static RtcManager instance;

    private RtcManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized RtcManager getInstance() {
        if (instance == null) {
            instance = new RtcManager();
        }
        return instance;
    }

    /**
     * 请求私聊
     */
    public int privateCall(long userId, String rtcType) {
        // rtcType must be the exact name of an RtcType constant, because enum valueOf throws
        // IllegalArgumentException for any other string and NullPointerException for null; the SDK
        // type is fixed to LIVEKIT here, unlike privateRecv where the caller chooses it.
        PrivateCallRequest.Builder builder = PrivateCallRequest.newBuilder();
        builder.setAuth(getToken());
        builder.setUserId(userId);
        builder.setRtcType(RtcType.valueOf(rtcType));
        builder.setSdkType(RtcSDKType.LIVEKIT);
        PrivateCallRequest privateCallRequest = builder.build();
        return sendPackage(privateCallRequest, CommandUtil.PrivateCall);
    }

    public void responsePrivateCall(byte[] body, int sequece) {
        try {
            PrivateCallResponse privateCallResponse = PrivateCallResponse.parseFrom(body);
            // Re-reads the request that was sent under this sequence so the event can report which
            // rtcType was asked for, since the response itself does not carry it.
            PrivateCallRequest payLoad = PrivateCallRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            RtcEvent event = new RtcEvent();
            if (payLoad != null) {
                event.setRtcType(payLoad.getRtcType().toString());
            }
            // The event carries the sequence so subscribers can tell which request it answers; the
            // result code, both tokens, channel name and status are copied unchanged.
            event.setType(RtcEvent.TYPE.PRIVATE_CALL);
            event.setSequece(sequece);
            event.setCode(privateCallResponse.getResponse().getResult());
            event.setToken(privateCallResponse.getToken());
            event.setChannelName(privateCallResponse.getChannelName());
            event.setStatus(privateCallResponse.getStatus());
            event.setLiveKitToken(privateCallResponse.getLivekitToken());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始或结束等待接听
     */
    public int privateRecv(int recvType, long userId, String rtcType, String sdkType) {
        // Both rtcType and sdkType go through enum valueOf, so each must match a constant name
        // exactly or this throws before anything is sent; recvType is passed through as given.
        PrivateRecvRequest.Builder builder = PrivateRecvRequest.newBuilder();
        builder.setAuth(getToken());
        builder.setUserId(userId);
        builder.setRecvType(recvType);
        builder.setRtcType(RtcType.valueOf(rtcType));
        builder.setSdkType(RtcSDKType.valueOf(sdkType));
        PrivateRecvRequest privateRecvRequest = builder.build();
        return sendPackage(privateRecvRequest, CommandUtil.PrivateRecv);
    }

    public void responsePrivateRecv(byte[] body, int sequece) {
        try {
            PrivateRecvResponse privateRecvResponse = PrivateRecvResponse.parseFrom(body);
            RtcEvent event = new RtcEvent();
            event.setType(RtcEvent.TYPE.PRIVATE_RECV);
            event.setSequece(sequece);
            event.setCode(privateRecvResponse.getResponse().getResult());
            event.setToken(privateRecvResponse.getToken());
            event.setLiveKitToken(privateRecvResponse.getLivekitToken());
            event.setChannelName(privateRecvResponse.getChannelName());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主动离开
     */
    public int privateHangup() {
        // The request names no user or channel, only the auth token.
        PrivateHangupRequest.Builder builder = PrivateHangupRequest.newBuilder();
        builder.setAuth(getToken());

        PrivateHangupRequest privateHangupRequest = builder.build();
        return sendPackage(privateHangupRequest, CommandUtil.PrivateHangup);
    }

    public void responsePrivateHangup(byte[] body, int sequece) {
        try {
            PrivateHangupResponse privateHangupResponse = PrivateHangupResponse.parseFrom(body);
            RtcEvent event = new RtcEvent();
            event.setType(RtcEvent.TYPE.PRIVATE_HANGUP);
            event.setSequece(sequece);
            event.setCode(privateHangupResponse.getResponse().getResult());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 私聊心跳
     */
    public int rtcPrivateHeartbeat(long userId) {
        // The heartbeat names the peer user; its reply is handled by responseRtcPrivateHeartbeat.
        RtcPrivateHeartbeatRequest.Builder builder = RtcPrivateHeartbeatRequest.newBuilder();
        builder.setAuth(getToken());
        builder.setUserId(userId);

        RtcPrivateHeartbeatRequest rtcPrivateHeartbeatRequest = builder.build();
        return sendPackage(rtcPrivateHeartbeatRequest, CommandUtil.RtcPrivateHeartbeat);
    }

    public void responseRtcPrivateHeartbeat(byte[] body, int sequece) {
        try {
            // The parsed result is discarded and no event is posted, so a heartbeat reply is only
            // visible when its body fails to parse and the stack trace is printed.
            RtcPrivateHeartbeatResponse.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    public int rtcPayStatus() {
        // Asks for the remaining paid talk time; the reply arrives in responseRtcPayStatus.
        RtcPayStatusRequest.Builder builder = RtcPayStatusRequest.newBuilder();
        builder.setAuth(getToken());

        RtcPayStatusRequest rtcPayStatusRequest = builder.build();
        return sendPackage(rtcPayStatusRequest, 2055);
    }

    public void responseRtcPayStatus(byte[] body, int sequece) {
        try {
            RtcPayStatusResponse rtcPayStatusResponse = RtcPayStatusResponse.parseFrom(body);
            RtcEvent event = new RtcEvent();
            event.setType(RtcEvent.TYPE.RTC_PAY_STATUS);
            event.setSequece(sequece);
            event.setCode(rtcPayStatusResponse.getResponse().getResult());
            event.setAudioTalkTime(rtcPayStatusResponse.getAudioTalkTime());
            event.setExpireTime(rtcPayStatusResponse.getExpireTime());
            // The response's media fields are stored under the event's video names, matching the
            // MEDIA rtc type that opens the video call screen.
            event.setVideoTalkTime(rtcPayStatusResponse.getMediaTalkTime());
            event.setVideoExpireTime(rtcPayStatusResponse.getMediaExpireTime());
            event.setAudioRewardedVideo(rtcPayStatusResponse.getAudioWatchRewardedVideo());
            event.setMediaRewardedVideo(rtcPayStatusResponse.getMediaWatchRewardedVideo());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one raw call notice. Types 1, 2 and 3 are dispatched below, and any other notice
     * type is ignored without logging.
     */
    public void callNoticeUser(byte[] body) {
        try {
            CallNoticeUser callNoticeUser = CallNoticeUser.parseFrom(body);
            if (callNoticeUser.getNoticeType() == 1) {//收到用户发起的呼叫请求
                try {
                    if (callNoticeUser.getUserId() == SharedPreferenceUtil.getUserId()) {//无需给自己发起呼叫请求
                        return;
                    }
                    // The screen is woken before choosing how to ring, whether the app is in the
                    // background or the foreground.
                    wakeUpAndUnlock();
                    // In the background no activity is started; a call notification is shown
                    // instead.
                    if (BaseApplication.getInstance().isAppBackground()) {
                        ShowInNotificationUtils.showCallInNotification(callNoticeUser.getUserId(), callNoticeUser.getSdkType().toString(), callNoticeUser.getRtcType().toString());
                    } else {
                        Intent intent;
                        // Only the rtc type name MEDIA opens the video screen; every other type
                        // falls back to the audio screen.
                        if (callNoticeUser.getRtcType().toString().equals("MEDIA")) {
                            intent = new Intent(BaseApplication.getInstance(), CallVideoActivity.class);
                        } else {
                            intent = new Intent(BaseApplication.getInstance(), CallAudioActivity.class);
                        }
                        intent.putExtra("rtcSDKType", callNoticeUser.getSdkType().toString());
                        intent.putExtra("userId", callNoticeUser.getUserId());
                        intent.putExtra("type", 10002);

                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (callNoticeUser.getNoticeType() == 2) {//收到用户回复的呼叫请求
                onCallNoticeReply(callNoticeUser);
            } else if (callNoticeUser.getNoticeType() == 3) {//挂断通知
                onCallNoticeHangUp(callNoticeUser);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a reply notice (type 2), live or replayed: the user's own reply stops the ringing
     * here, another user's reply lets the call start.
     */
    private void onCallNoticeReply(CallNoticeUser callNoticeUser) {
        // The reply came from this same user, so this device stops ringing.
        if (callNoticeUser.getUserId() == SharedPreferenceUtil.getUserId()) {//自己已经接受或取消会话
            onCallNoticeHangUp(callNoticeUser);
        } else {//让对端开始传输
            // A fresh Timer per reply delays the event by 500 ms, and run cancels its own timer so
            // its thread ends after the one shot. The event is therefore posted from the timer
            // thread, not the caller's.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    RtcEvent rtcEvent = new RtcEvent();
                    rtcEvent.setType(RtcEvent.TYPE.CALL_NOTICE_USER_RECV);
                    LogUtil.e("callNoticeUser.getSdkType().toString()" + callNoticeUser.getSdkType());
                    rtcEvent.setRtcSDKType(callNoticeUser.getSdkType().toString());
                    EventBus.getDefault().post(rtcEvent);
                    timer.cancel();
                }
            }, 500);
        }
    }

    /**
     * Stops the ringing for the notice's user: cancels its notifications, stops the call service,
     * then posts HANGUP. Serves a hang-up notice (type 3) and this user's own reply (type 2), live
     * or replayed.
     */
    private void onCallNoticeHangUp(CallNoticeUser callNoticeUser) {
        // The notification id is the user id cast to int, so a large id is truncated the same
        // way here and when it is cancelled.
        ((NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancel((int) callNoticeUser.getUserId());
        // Also cancels any active notification tagged with the user id as a decimal string, for
        // example tag "42" for user 42, because a notification posted with a tag is not removed by
        // the untagged cancel above.
        NotificationManager mNotificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] barNotifications = mNotificationManager.getActiveNotifications();
        if (barNotifications.length != 0) {
            for (StatusBarNotification barNotification : barNotifications) {
                // Tagged notifications are only cleared on Android 8.0 (API 26) and newer; on
                // older versions only the untagged cancel applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (barNotification.getTag() != null && barNotification.getTag().equals(callNoticeUser.getUserId() + ""))
                        mNotificationManager.cancel(barNotification.getTag(), barNotification.getId());
                }
            }
        }
        // The call service is asked to stop before HANGUP is posted.
        CallService.stopCallService();
        RtcEvent rtcEvent = new RtcEvent();
        rtcEvent.setType(RtcEvent.TYPE.CALL_NOTICE_USER_HANGUP);
        EventBus.getDefault().post(rtcEvent);
    }

    public void callNoticeUserList(List<InformationChangeData> informationChangeDataList) {
        // Only the newest entry is used and earlier notices in the list are ignored; an empty list
        // throws IndexOutOfBoundsException.
        InformationChangeData callNoticeUserData = informationChangeDataList.get(informationChangeDataList.size() - 1);
        // The cursor is compared with the wall clock in milliseconds: with now minus cursor at
        // 45000 the notice is handled, at 75000 it is dropped silently.
        if (System.currentTimeMillis() - callNoticeUserData.getCursor() < 60000) {
            byte[] body = callNoticeUserData.getPayload().toByteArray();
            try {
                CallNoticeUser callNoticeUser = CallNoticeUser.parseFrom(body);
                // Outside the main activity the notice and its cursor are stored on the
                // application and nothing else runs, not even hang-up handling.
                if (!BaseApplication.getInstance().isInMainActivity()) {
                    BaseApplication.getInstance().setCallNoticeUser(callNoticeUser);
                    BaseApplication.getInstance().setInCallTime(callNoticeUserData.getCursor());
                    return;
                }
                // From here the dispatch matches callNoticeUser step for step.
                if (callNoticeUser.getNoticeType() == 1) {//收到用户发起的呼叫请求
                    try {
                        if (callNoticeUser.getUserId() == SharedPreferenceUtil.getUserId()) {//无需给自己发起呼叫请求
                            return;
                        }
                        wakeUpAndUnlock();
                        if (BaseApplication.getInstance().isAppBackground()) {
                            ShowInNotificationUtils.showCallInNotification(callNoticeUser.getUserId(), callNoticeUser.getSdkType().toString(), callNoticeUser.getRtcType().toString());
                        } else {
                            Intent intent;
                            if (callNoticeUser.getRtcType().toString().equals("MEDIA")) {
                                intent = new Intent(BaseApplication.getInstance(), CallVideoActivity.class);
                            } else {
                                intent = new Intent(BaseApplication.getInstance(), CallAudioActivity.class);
                            }
                            intent.putExtra("rtcSDKType", callNoticeUser.getSdkType().toString());
                            intent.putExtra("userId", callNoticeUser.getUserId());
                            intent.putExtra("type", 10002);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.getInstance().startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (callNoticeUser.getNoticeType() == 2) {//收到用户回复的呼叫请求
                    onCallNoticeReply(callNoticeUser);

                } else if (callNoticeUser.getNoticeType() == 3) {//挂断通知
                    onCallNoticeHangUp(callNoticeUser);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    public void wakeUpAndUnlock() {
        //获取电源管理器对象
        PowerManager pm = (PowerManager) BaseApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_DIM_WAKE_LOCK, "com.dalsator:bright");
        // Acquiring with ACQUIRE_CAUSES_WAKEUP is what turns the screen on; releasing right away
        // leaves no lock held, so the screen then follows its normal timeout.
        wl.acquire();
        wl.release();
    }
}
