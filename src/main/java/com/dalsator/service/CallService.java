/*
 * Runs one private call as a started service, from ringing to teardown. onStartCommand plays the
 * ringtone and may vibrate, then starts a counter thread that ticks about once per second.
 * RtcEvent messages on the main thread either end the call or create an Agora engine or LiveKit
 * helper, chosen by rtcSDKType. Engine callbacks set isInChannel and isInCall, which the counter
 * reads for its timeouts, heartbeats and talk-time limits. Video goes either into
 * CallVideoActivity's two containers or into a draggable overlay window. Every exit path calls
 * stopCallService, and onDestroy then releases the player, engines, overlay, activities and wake
 * lock.
 */
package com.dalsator.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.RtcEvent;
import com.dalsator.manager.RtcManager;
import com.dalsator.ui.activity.BuyCallTimeActivity;
import com.dalsator.ui.activity.call.CallAudioActivity;
import com.dalsator.ui.activity.call.CallVideoActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.LiveKitKotlinHelper;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.livekit.android.events.RoomEvent;
import io.livekit.android.renderer.SurfaceViewRenderer;
import io.livekit.android.room.track.VideoTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallService extends Service {
    /**
     * callType holds one of these two values. The outgoing side rings on the voice-call stream,
     * sends heartbeats on the 31-second beat and enforces talk-time limits. The incoming side may
     * vibrate, answers or rejects through privateRecv, and sends heartbeats on the 25-second
     * in-call beat.
     */
    public static final int PRIVATE_CALL = 10001;//主动拨号
    public static final int PRIVATE_CALL_INCOMMING = 10002;//呼入
    /**
     * Set in onStartCommand and cleared in onDestroy. The counter loop runs only while it is
     * non-null, and startCallService reads it to decide whether a new start is allowed.
     */
    private static CallService instance;
    private int callType;
    private String rtcType;
    private String rtcSDKType;
    private long toUserId;
    private String channel;
    private String token;
    private String liveKitToken;
    /**
     * Epoch milliseconds at which an incoming call began, used to seed callingTime. A value of 0
     * means none was given, and the counter then starts from its current value.
     */
    private long inCallTime;
    /**
     * Connected seconds. The counter raises it only while isInCall is true, and the float handler
     * formats it as minutes:seconds.
     */
    private int callTime;
    /**
     * Seconds since ringing began, raised on every counter tick whether or not the call is
     * connected. The join timeout, the 60-second ring limit and the outgoing heartbeat all read
     * it.
     */
    private int callingTime;
    private boolean isHf = false;
    private boolean isMute = false;
    private boolean isInCall = false;
    private boolean isInChannel = false;
    /**
     * Snapshot of callingTime taken in onJoinChannelSuccess on an Agora thread and read by the
     * counter thread, hence volatile. If 30 ticks pass after the join with no remote user, the
     * call is hung up.
     */
    private volatile int joinChannelTime;
    /**
     * Talk balance in seconds for each media type, filled from RTC_PAY_STATUS events on the main
     * thread and read on the counter thread. The counter subtracts callTime from these values.
     */
    private volatile long audioTalkTime = 0;
    private volatile long videoTalkTime = 0;

    // 悬浮窗相关
    private WindowManager mWindowManager;
    //小悬浮窗View的参数
    private WindowManager.LayoutParams wmParams;
    private View mFloatingLayout;//悬浮球所在的布局容器
    private TextView audioTv;
    private TextView videoTv;
    private CardView audioCv;
    private CardView videoCv;
    //悬浮窗点击区域
    private View smallLayout;
    //音乐
    MediaPlayer mp;
    //震动
    Vibrator vibrator;
    //声网引擎
    private RtcEngine mRtcEngine;
    /**
     * Views inside the overlay layout, filled by setupFloatVideo. The remote view goes underneath
     * and the local view is drawn on top.
     */
    private FrameLayout localVideoViewContainer;
    private FrameLayout remoteVideoViewContainer;
    /**
     * Agora canvases whose surfaces switchView, setupRemoteVideo and resumeVideo move between
     * containers. setupFloatVideo replaces them with fresh surfaces.
     */
    private VideoCanvas mLocalVideo;
    private VideoCanvas mRemoteVideo;
    /**
     * Agora uid of the remote user, recorded in onUserJoined and used when binding the remote
     * video in the overlay.
     */
    private int toUid;
    /**
     * Last raw touch position, updated on each move so that every drag step applies only the delta
     * since the previous event.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    /**
     * Becomes true once a drag goes past 2 pixels. FloatingListener returns it so that a drag does
     * not also fire the click.
     */
    private boolean isMove;
    /**
     * Guards showFloat and closeFloat so the overlay view is added and removed at most once per
     * showing.
     */
    private boolean isShowFloat = false;
    /**
     * Answer and reject codes passed as the first argument of RtcManager.privateRecv.
     */
    private static final int RECV_TYPE_RECV = 1;
    private static final int RECV_TYPE_REJECT = 2;
    /**
     * Sequence numbers returned by RtcManager. onMessageEvent compares them with an event's
     * sequence to tell whether a PRIVATE_RECV reply belongs to an answer or a reject.
     */
    int seqRecv;
    int seqReject;
    int seqHangup;
    int rtcPayStatusSeq;
    //livekit
    LiveKitKotlinHelper liveKitKotlinHelper;
    /**
     * LiveKit renderers for the local and remote video. switchView and switchCamera act on them,
     * and each attach path recreates them.
     */
    SurfaceViewRenderer localSurfaceViewRenderer;
    SurfaceViewRenderer remoteSurfaceViewRenderer;
    /**
     * Returns null when no call service is running, so every caller must check for null.
     */
    public static CallService getInstance() {
        return instance;
    }

    /**
     * Partial wake lock taken in acquireWakeLock and released in onDestroy.
     */
    PowerManager.WakeLock mWakeLock;
    /**
     * Counter thread. It is kept so a repeated onStartCommand does not start a second one.
     */
    private Thread callStateThread;

    /**
     * Starts the service only when none exists or the existing one is not yet connected. A start
     * while a call is connected is dropped. A start while the old call is still ringing runs
     * onStartCommand again on the same instance, and every call field is overwritten from the new
     * extras.
     */
    public static void startCallService(int callType, String rtcType, String rtcSDKType, long userId, String channel, String token, String liveKitToken, long inCallTime) {
        if (instance == null || !instance.isInCall()) {
            Intent intent = new Intent(BaseApplication.getInstance(), CallService.class);
            intent.putExtra("callType", callType);
            intent.putExtra("rtcType", rtcType);
            intent.putExtra("rtcSDKType", rtcSDKType);
            intent.putExtra("userId", userId);
            intent.putExtra("channel", channel);
            intent.putExtra("token", token);
            intent.putExtra("liveKitToken", liveKitToken);
            intent.putExtra("inCallTime", inCallTime);
            BaseApplication.getInstance().startService(intent);
        }
    }

    /**
     * Only requests the stop, and the real teardown runs in onDestroy. Does nothing when instance
     * is null, which is the case once onDestroy has begun.
     */
    public static void stopCallService() {
        if (instance != null) {
            instance.stopSelf();
        }
    }

    volatile boolean isRecving = false;

    public boolean isRecving() {
        return isRecving;
    }

    public void setRecving(boolean recving) {
        isRecving = recving;
    }

    /**
     * Created and acquired at most once per service, so repeated starts do not stack locks. The
     * partial lock keeps the CPU running so the counter keeps ticking with the screen off. No
     * timeout is given, so the lock is held until onDestroy releases it.
     */
    @SuppressLint({"InvalidWakeLockTag", "WrongConstant"})
    private void acquireWakeLock() {
        // 保持唤醒
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "WakeLock");
            if (mWakeLock != null) {
                mWakeLock.acquire();
            }
        }
    }

    /**
     * Called for each startService. It copies the call parameters, starts the ringtone and the
     * optional vibration, makes sure one counter thread is running, and on the outgoing side asks
     * for the pay status.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("-------------------------onStartCommand");
        // The system passes a null intent when it restarts a sticky service whose process died.
        // The call parameters are then gone, so the service stops instead of resuming.
        if (intent == null) {
            stopSelf();
            return START_STICKY;
        }
        // Must be set before the counter thread starts, because that thread's loop exits as soon
        // as instance is null.
        instance = this;
        // This method can run more than once per instance, and EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        acquireWakeLock();
        callType = intent.getIntExtra("callType", 0);
        rtcType = intent.getStringExtra("rtcType");//AUDIO 语音  MEDIA 视频
        rtcSDKType = intent.getStringExtra("rtcSDKType");//AGORA、LIVEKIT
        toUserId = intent.getLongExtra("userId", 0);
        channel = intent.getStringExtra("channel");
        token = intent.getStringExtra("token");
        liveKitToken = intent.getStringExtra("liveKitToken");
        inCallTime = intent.getLongExtra("inCallTime", 0);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        try {
            // Releases the player and vibration left by an earlier start, so two ringtones never
            // overlap.
            stopMpVb();
            mp = new MediaPlayer();
            mp.reset();//复位
            // Outgoing calls ring on the voice-call stream. Incoming calls use the music stream
            // and, if the user enabled it, a vibration.
            if (callType == PRIVATE_CALL) {
                mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            } else {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (SharedPreferenceUtil.isOpenCallVibrate()) {
                    // With repeat index 1 the pattern waits 0 ms, vibrates 1800 ms and pauses 1800
                    // ms, then loops from index 1 until cancel() is called.
                    long[] pattern = {0, 1800, 1800};
                    vibrator.vibrate(pattern, 1);
                }
            }

            // Uses the bundled raw sound unless a custom music path has been saved.
            if (TextUtils.isEmpty(SharedPreferenceUtil.getUri_music())) {
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.audio_call);
                // A raw resource is stored inside the APK, so the descriptor's start offset and
                // length are needed to read only that entry.
                mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
            } else {
                String mp3Path = SharedPreferenceUtil.getUri_music();
                mp.setDataSource(mp3Path);
            }

            mp.setLooping(true);//循环播放
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The isAlive check keeps a repeated start from adding a second loop, which would make
        // callingTime grow twice per second.
        if (callStateThread == null || !callStateThread.isAlive()) {
            callStateThread = new Thread(new CallStateRunnable());
            callStateThread.start();
        }
        // Only the caller requests the pay status. The reply comes back as an RTC_PAY_STATUS event
        // that fills audioTalkTime and videoTalkTime.
        if (callType == PRIVATE_CALL) {
            rtcPayStatusSeq = RtcManager.getInstance().rtcPayStatus();//设置倒计时
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopMpVb();
        closeFloat();
        instance = null;
        isInCall = false;
        if (CallVideoActivity.getInstance() != null) {
            CallVideoActivity.getInstance().finish();
        }
        if (CallAudioActivity.getInstance() != null) {
            CallAudioActivity.getInstance().finish();
        }
        if (mRtcEngine != null) {
            // By this point instance is already null. If leaving the channel triggers
            // onLeaveChannel, its hangup call is skipped and its stopCallService does nothing.
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
        mRtcEngine = null;
        if (liveKitKotlinHelper != null) {
            liveKitKotlinHelper.disconnect();
        }
        liveKitKotlinHelper = null;
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtcEvent event) {
        if (event.getType() == RtcEvent.TYPE.PRIVATE_RECV) {//接听或者拒绝
            // Only the reply to this service's own answer request goes on to join. On success, the
            // channel and tokens from the reply replace those given at start.
            if (seqRecv == event.getSequece()) {
                if (event.getCode() == 200) {
                    this.channel = event.getChannelName();
                    this.token = event.getToken();
                    this.liveKitToken = event.getLiveKitToken();
                    if (rtcSDKType.equals("LIVEKIT")) {
                        initLiveKit(liveKitToken);
                    } else {
                        // isInChannel stops a repeated success event from creating a second Agora
                        // engine.
                        if (!isInChannel) {
                            initAgora(this.channel, this.token);
                        }
                    }
                } else {
                    ToastUtils.showToastShort(getString(R.string.answer_failure));
                    hangup();
                    stopCallService();
                }
            }
            // A reply to this service's reject request only needs the service to stop.
            if (seqReject == event.getSequece()) {
                stopCallService();
            }
        } else if (event.getType() == RtcEvent.TYPE.CALL_NOTICE_USER_RECV) {//接听或者拒绝
            rtcSDKType = event.getRtcSDKType();
            if (rtcSDKType.equals("LIVEKIT")) {
                initLiveKit(liveKitToken);
            } else {
                if (!isInChannel) {
                    initAgora(this.channel, this.token);
                }
            }
        } else if (event.getType() == RtcEvent.TYPE.CALL_NOTICE_USER_HANGUP || event.getType() == RtcEvent.TYPE.PRIVATE_HANGUP) {//挂断电话
            LogUtil.e("event.getType() == RtcEvent.TYPE.CALL_NOTICE_USER_HANGUP ||\n" +
                    "                event.getType() == RtcEvent.TYPE.PRIVATE_HANGUP ||\n" +
                    "                event.getType() == RtcEvent.TYPE.CALL_NOTICE_USER_RECV_PC");
            stopCallService();
        } else if (event.getType() == RtcEvent.TYPE.RTC_PAY_STATUS) {
            audioTalkTime = event.getAudioTalkTime();
            videoTalkTime = event.getVideoTalkTime();
        }
    }


    public boolean isInCall() {
        return isInCall;
    }

    public int getCallTime() {
        return callTime;
    }

    public boolean isHf() {
        return isHf;
    }

    public boolean isMute() {
        return isMute;
    }

    /**
     * 显示悬浮框
     */
    public void showFloat() {
        if (Settings.canDrawOverlays(CallService.this) && !isShowFloat) {
            isShowFloat = true;
            initWindow();
            initFloating();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * The isShowFloat check makes a second call a no-op, and onDestroy calls this whether or not
     * the overlay was shown.
     */
    public void closeFloat() {
        if (isShowFloat && mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
            isShowFloat = false;
        }
    }

    /**
     * 初始化windowManager
     */
    private void initWindow() {
        // The overlay starts 70 by 210 pixels from the screen's top-left corner and is added to
        // the window manager straight away.
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmParams = getMyParams();
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        wmParams.x = 70;
        wmParams.y = 210;
        mFloatingLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_smalll_call, null);
        // 添加mFloatingLayout
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    @SuppressLint("InvalidWakeLockTag")
    private WindowManager.LayoutParams getMyParams() {
        wmParams = new WindowManager.LayoutParams();
        //设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.TRANSLUCENT;
        return wmParams;
    }

    /**
     * 初始化悬浮球
     */
    private void initFloating() {
        // Binds the overlay's views. A tap reopens the call screen and a drag moves the window.
        // For video calls the overlay's own video surfaces are attached.
        videoCv = mFloatingLayout.findViewById(R.id.video_cv);
        audioCv = mFloatingLayout.findViewById(R.id.audio_cv);
        audioTv = mFloatingLayout.findViewById(R.id.audio_tv);
        videoTv = mFloatingLayout.findViewById(R.id.video_tv);
        localVideoViewContainer = (FrameLayout) mFloatingLayout.findViewById(R.id.local_video_view_container);
        remoteVideoViewContainer = (FrameLayout) mFloatingLayout.findViewById(R.id.remote_video_view_container);
        smallLayout = mFloatingLayout.findViewById(R.id.small_layout);
        // Opens the audio or video screen with isFloat set. A service is not an activity context,
        // so FLAG_ACTIVITY_NEW_TASK is needed.
        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (rtcType.equals("MEDIA")) {
                    intent = new Intent(CallService.this, CallVideoActivity.class);
                } else {
                    intent = new Intent(CallService.this, CallAudioActivity.class);
                }
                intent.putExtra("type", callType);
                intent.putExtra("userId", toUserId);
                intent.putExtra("channel", channel);
                intent.putExtra("token", token);
                intent.putExtra("isFloat", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // When the touch listener returns true, the view's own touch handling is skipped. A
        // finished drag therefore does not count as a click.
        smallLayout.setOnTouchListener(new FloatingListener());
        // Only one of the two cards is visible. Video calls also get live video in the overlay.
        if (rtcType.equals("MEDIA")) {
            audioCv.setVisibility(View.GONE);
            videoCv.setVisibility(View.VISIBLE);
            setupFloatVideo();
        } else {
            audioCv.setVisibility(View.VISIBLE);
            videoCv.setVisibility(View.GONE);
        }
    }

    /**
     * The video module is enabled and the preview started before any canvas is set up.
     */
    private void setupVideoConfig() {
        mRtcEngine.enableVideo();//启用视频模块
        mRtcEngine.startPreview();
    }

    /**
     * At first the local preview fills the activity's large remote container. setupRemoteVideo
     * later moves it into the small local container. The user id is cast to int for use as the
     * Agora uid.
     */
    private void setupLocalVideo() {
        SurfaceView surface = new SurfaceView(getBaseContext());
        surface.setZOrderMediaOverlay(false);
        CallVideoActivity.getInstance().remoteVideoViewContainer.addView(surface);
        mLocalVideo = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, (int) SharedPreferenceUtil.getUserId());
        mRtcEngine.setupLocalVideo(mLocalVideo);
    }

    /**
     * Does nothing until the call is connected. Both containers are cleared first, so calling it
     * again does not stack views. The remote view stays underneath, and the local view is marked
     * as a media overlay so it draws above it.
     */
    private void setupFloatVideo() {
        if (!isInCall) return;
        localVideoViewContainer.removeAllViews();
        remoteVideoViewContainer.removeAllViews();
        if (rtcSDKType.equals("LIVEKIT")) {
            remoteSurfaceViewRenderer = new SurfaceViewRenderer(getBaseContext());
            liveKitKotlinHelper.initVideoRenderer(remoteSurfaceViewRenderer);
            remoteSurfaceViewRenderer.setZOrderMediaOverlay(false);
            remoteVideoViewContainer.addView(remoteSurfaceViewRenderer);
            liveKitKotlinHelper.attachVideo(remoteSurfaceViewRenderer);
            localSurfaceViewRenderer = new SurfaceViewRenderer(getBaseContext());
            liveKitKotlinHelper.initVideoRenderer(localSurfaceViewRenderer);
            localSurfaceViewRenderer.setZOrderMediaOverlay(true);
            localVideoViewContainer.addView(localSurfaceViewRenderer);
            liveKitKotlinHelper.attachLocalVideo(localSurfaceViewRenderer);
        } else {
            // New Agora surfaces are bound and replace mRemoteVideo and mLocalVideo. resumeVideo
            // later moves these same surfaces back into the activity.
            SurfaceView surface = new SurfaceView(getBaseContext());
            surface.setZOrderMediaOverlay(false);
            remoteVideoViewContainer.addView(surface);
            mRemoteVideo = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, toUid);
            mRtcEngine.setupRemoteVideo(mRemoteVideo);
            SurfaceView surface2 = new SurfaceView(getBaseContext());
            surface2.setZOrderMediaOverlay(true);
            localVideoViewContainer.addView(surface2);
            mLocalVideo = new VideoCanvas(surface2, VideoCanvas.RENDER_MODE_HIDDEN, (int) SharedPreferenceUtil.getUserId());
            mRtcEngine.setupLocalVideo(mLocalVideo);
        }
    }

    /**
     * The local surface is detached from the large container, and the remote surface takes its
     * place. The local surface is then re-added to the small container as a media overlay so it
     * stays visible above the remote video.
     */
    private void setupRemoteVideo(int uid) {
        removeFromParent(mLocalVideo.view);
        SurfaceView surface = new SurfaceView(getBaseContext());
        surface.setZOrderMediaOverlay(false);
        CallVideoActivity.getInstance().remoteVideoViewContainer.addView(surface);
        mRemoteVideo = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        mRtcEngine.setupRemoteVideo(mRemoteVideo);
        ((SurfaceView) mLocalVideo.view).setZOrderMediaOverlay(true);
        CallVideoActivity.getInstance().localVideoViewContainer.addView(mLocalVideo.view);
    }

    /**
     * Returns the former parent so switchView can tell which container the view left. Returns null
     * if the view had no parent.
     */
    private ViewGroup removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
            return group;
        }
        return null;
    }

    /**
     * Each view moves to the opposite container. For example, with local video small and remote
     * video large, local moves to the large container and loses its overlay flag, while remote
     * moves to the small one and gains it.
     */
    public void switchView() {
        if (rtcSDKType.equals("LIVEKIT")) {
            switchView(localSurfaceViewRenderer);
            switchView(remoteSurfaceViewRenderer);
        } else {
            switchView(mLocalVideo.view);
            switchView(mRemoteVideo.view);
        }
    }

    private void switchView(View view) {
        // A null view is skipped, such as a LiveKit renderer that has not been created yet.
        if (view == null) return;
        ViewGroup group = removeFromParent(view);
        if (group == CallVideoActivity.getInstance().localVideoViewContainer) {
            if (view instanceof SurfaceView) {
                ((SurfaceView) view).setZOrderMediaOverlay(false);
            }
            CallVideoActivity.getInstance().remoteVideoViewContainer.addView(view);
        } else if (group == CallVideoActivity.getInstance().remoteVideoViewContainer) {
            if (view instanceof SurfaceView) {
                ((SurfaceView) view).setZOrderMediaOverlay(true);
            }
            CallVideoActivity.getInstance().localVideoViewContainer.addView(view);
        }
    }

    /**
     * 切换摄像头*
     */
    public void switchCamera() {
        if (rtcSDKType.equals("LIVEKIT")) {
            localSurfaceViewRenderer.setMirror(!liveKitKotlinHelper.localVideoIsFront());
            liveKitKotlinHelper.switchCamera();
        } else {
            mRtcEngine.switchCamera();
        }
    }

    /**
     * 静音*
     */
    public void muteLocalAudioStream() {
        // The toggle happens first. LiveKit takes "enabled", hence the negation, while Agora takes
        // "muted". 引擎在接听后才创建（initLiveKit / initAgora）：按已创建的引擎选，响铃时只记下状态
        isMute = !isMute;
        if (liveKitKotlinHelper != null) {
            liveKitKotlinHelper.setMicrophoneEnabled(!isMute);
        } else if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(isMute);
        }
        // After the toggle, the call screen that matches rtcType receives message 1991. Nothing is
        // sent when that screen is not open.
        if (rtcType.equals("MEDIA")) {
            if (CallVideoActivity.getInstance() != null) {
                CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
            }
        } else {
            if (CallAudioActivity.getInstance() != null) {
                CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
            }
        }
    }

    /**
     * 扬声器*
     */
    public void setEnableSpeakerphone() {
        // On LiveKit, audio routing goes straight through AudioManager, with transient audio focus
        // on the voice-call stream. On Agora, the engine sets the speaker.
        isHf = !isHf;
        if (rtcSDKType.equals("LIVEKIT")) {
            AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
            am.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            am.setSpeakerphoneOn(isHf);
        } else {
            mRtcEngine.setEnableSpeakerphone(isHf);
        }

        if (rtcType.equals("MEDIA")) {
            if (CallVideoActivity.getInstance() != null) {
                CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
            }
        } else {
            if (CallAudioActivity.getInstance() != null) {
                CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
            }
        }
    }

    /**
     * Puts video back into the call screen, for example after the overlay. On LiveKit, new
     * renderers tied to the activity are created, and any exception ends the call. On Agora, the
     * existing surfaces are moved back and their z-order is restored.
     */
    public void resumeVideo() {
        if (!isInCall) return;
        if (rtcSDKType.equals("LIVEKIT")) {
            try {
                remoteSurfaceViewRenderer = new SurfaceViewRenderer(CallVideoActivity.getInstance());
                liveKitKotlinHelper.initVideoRenderer(remoteSurfaceViewRenderer);
                CallVideoActivity.getInstance().remoteVideoViewContainer.removeAllViews();
                remoteSurfaceViewRenderer.setZOrderMediaOverlay(false);
                CallVideoActivity.getInstance().remoteVideoViewContainer.addView(remoteSurfaceViewRenderer);
                liveKitKotlinHelper.attachVideo(remoteSurfaceViewRenderer);
                localSurfaceViewRenderer = new SurfaceViewRenderer(CallVideoActivity.getInstance());
                liveKitKotlinHelper.initVideoRenderer(localSurfaceViewRenderer);
                CallVideoActivity.getInstance().localVideoViewContainer.removeAllViews();
                localSurfaceViewRenderer.setZOrderMediaOverlay(true);
                CallVideoActivity.getInstance().localVideoViewContainer.addView(localSurfaceViewRenderer);
                liveKitKotlinHelper.attachLocalVideo(localSurfaceViewRenderer);
            } catch (Exception e) {
                e.printStackTrace();
                hangup();
                stopCallService();
            }
        } else {
            if (mRemoteVideo != null) {
                removeFromParent(mRemoteVideo.view);
                ((SurfaceView) mRemoteVideo.view).setZOrderMediaOverlay(false);
                CallVideoActivity.getInstance().remoteVideoViewContainer.addView(mRemoteVideo.view);
            }
            if (mLocalVideo != null) {
                removeFromParent(mLocalVideo.view);
                ((SurfaceView) mLocalVideo.view).setZOrderMediaOverlay(true);
                CallVideoActivity.getInstance().localVideoViewContainer.addView(mLocalVideo.view);
            }
        }
    }

    /**
     * The app id depends on the saved developer switch: agora_app_id when it is true,
     * agora_app_id_test otherwise. The channel uses the communication profile, and the saved user
     * id, cast to int, is used as the uid. Any exception is only logged, and isInChannel then
     * stays false, so a later answer event can call this again.
     */
    private void initAgora(String channel, String token) {
        try {
            String appId = SharedPreferenceUtil.get_switch_dev() ? getString(R.string.agora_app_id) : getString(R.string.agora_app_id_test);
            mRtcEngine = RtcEngine.create(getBaseContext(), appId, iRtcEngineEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            LogUtil.e("channel" + channel);
            LogUtil.e("uid" + SharedPreferenceUtil.getUserId());
            mRtcEngine.joinChannel(token, channel, "Extra Optional Data", (int) SharedPreferenceUtil.getUserId());
            if (rtcType.equals("MEDIA")) {
                if (CallVideoActivity.getInstance() != null) {
                    CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
                }
            } else {
                if (CallAudioActivity.getInstance() != null) {
                    CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLiveKit(String liveKitToken) {
        // The Handler is bound to the calling thread's looper, which is the main looper when
        // called from onMessageEvent. Every RoomEvent arrives as Message.obj.
        liveKitKotlinHelper = new LiveKitKotlinHelper(getApplicationContext(), new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message inputmssage) {
                // Drops events that arrive after teardown has cleared instance or the helper.
                if (instance == null || liveKitKotlinHelper == null) return;
                RoomEvent event = (RoomEvent) inputmssage.obj;
                // Once connected, ringing stops and a short buzz plays: pattern
                // {0,200,200,200,200} with no repeat gives two 200 ms pulses. Video calls also
                // attach the local preview and turn the speaker on.
                if (event instanceof RoomEvent.Connected) {
                    LogUtil.e("/////////////////////////Connected///////////////////////////");
                    stopMpVb();
                    long[] pattern = {0, 200, 200, 200, 200};
                    vibrator.vibrate(pattern, -1);
                    if (rtcType.equals("MEDIA")) {
                        localSurfaceViewRenderer = new SurfaceViewRenderer(CallVideoActivity.getInstance());
                        liveKitKotlinHelper.initVideoRenderer(localSurfaceViewRenderer);
                        CallVideoActivity.getInstance().localVideoViewContainer.removeAllViews();
                        localSurfaceViewRenderer.setZOrderMediaOverlay(true);
                        localSurfaceViewRenderer.setMirror(liveKitKotlinHelper.localVideoIsFront());
                        CallVideoActivity.getInstance().localVideoViewContainer.addView(localSurfaceViewRenderer);
                        liveKitKotlinHelper.attachLocalVideo(localSurfaceViewRenderer);
                        isHf = true;
                        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
                        am.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        am.setSpeakerphoneOn(isHf);
                        if (CallVideoActivity.getInstance() != null) {
                            CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
                        }
                    } else {
                        if (CallAudioActivity.getInstance() != null) {
                            CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
                        }
                    }
                } else if (event instanceof RoomEvent.FailedToConnect) {
                    LogUtil.e("/////////////////////////FailedToConnect///////////////////////////");
                } else if (event instanceof RoomEvent.Disconnected) {
                    LogUtil.e("/////////////////////////Disconnected///////////////////////////");
                    isInChannel = false;
                    isInCall = false;
                    if (rtcType.equals("MEDIA")) {
                        if (CallVideoActivity.getInstance() != null) {
                            CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
                        }
                    } else {
                        if (CallAudioActivity.getInstance() != null) {
                            CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
                        }
                    }
                    hangup();
                    stopCallService();
                } else if (event instanceof RoomEvent.TrackSubscribed) {
                    LogUtil.e("/////////////////////////TrackSubscribed///////////////////////////");
                    isInCall = true;
                    if (rtcType.equals("MEDIA")) {
                        if (CallVideoActivity.getInstance() != null) {
                            RoomEvent.TrackSubscribed event1 = ((RoomEvent.TrackSubscribed) event);
                            if (event1.getTrack() instanceof VideoTrack) {
                                remoteSurfaceViewRenderer = new SurfaceViewRenderer(CallVideoActivity.getInstance());
                                liveKitKotlinHelper.initVideoRenderer(remoteSurfaceViewRenderer);
                                CallVideoActivity.getInstance().remoteVideoViewContainer.removeAllViews();
                                remoteSurfaceViewRenderer.setZOrderMediaOverlay(false);
                                CallVideoActivity.getInstance().remoteVideoViewContainer.addView(remoteSurfaceViewRenderer);
                                liveKitKotlinHelper.attachRemoteVideo(event1, remoteSurfaceViewRenderer);
                                CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
                            }
                        }
                    } else {
                        if (CallAudioActivity.getInstance() != null) {
                            CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
                        }
                    }
                } else if (event instanceof RoomEvent.ParticipantConnected) {
                    LogUtil.e("/////////////////////////ParticipantConnected///////////////////////////");
                } else if (event instanceof RoomEvent.ParticipantDisconnected) {
                    LogUtil.e("/////////////////////////ParticipantDisconnected///////////////////////////");
                } else if (event instanceof RoomEvent.ConnectionQualityChanged) {
                    Message message = new Message();
                    message.what = 1993;
                    RoomEvent.ConnectionQualityChanged event1 = ((RoomEvent.ConnectionQualityChanged) event);
                    switch (event1.getQuality()) {
                        case GOOD:
                        case EXCELLENT:
                            message.arg1 = 0;
                            break;
                        case LOST:
                        case POOR:
                        case UNKNOWN:
                            message.arg1 = 1;
                            if (liveKitKotlinHelper.getLocalConnectionQuality() == event1.getQuality()) {
                                message.arg2 = 0;
                            } else {
                                message.arg2 = 1;
                            }
                            break;
                    }
                    if (message.arg1 != 0) {
                        if (rtcType.equals("MEDIA")) {
                            if (CallVideoActivity.getInstance() != null) {
                                CallVideoActivity.getInstance().getHandler().sendMessage(message);
                            }
                        } else {
                            if (CallAudioActivity.getInstance() != null) {
                                CallAudioActivity.getInstance().getHandler().sendMessage(message);
                            }
                        }
                    }
                    LogUtil.e("/////////////////////////ConnectionQualityChanged///////////////////////////");
                } else if (event instanceof RoomEvent.TrackPublished) {
                    LogUtil.e("/////////////////////////TrackPublished///////////////////////////");
                    if (CallVideoActivity.getInstance() != null) {
                        CallVideoActivity.getInstance().releaseCamera();
                    }
                }
            }
        });

        // The third argument is true only for MEDIA calls. The server address comes from
        // CipDBHelper.
        if (rtcType.equals("MEDIA")) {
            liveKitKotlinHelper.connect(CipDBHelper.getCipBean().getLivekitaddr(), liveKitToken, true);
            if (CallVideoActivity.getInstance() != null) {
                CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
            }
        } else {
            liveKitKotlinHelper.connect(CipDBHelper.getCipBean().getLivekitaddr(), liveKitToken, false);
            if (CallAudioActivity.getInstance() != null) {
                CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
            }
        }
    }


    /**
     * Moves the overlay by the delta between successive raw touch positions. For example, a press
     * at (100,300) followed by a move to (103,300) gives a delta of 3, which is more than 2, so
     * isMove becomes true and the window's x grows by 3. Smaller movements still move the window
     * but leave isMove false.
     */
    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //返回是否消耗点击事件
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    if (Math.abs(mTouchCurrentX - mTouchStartX) > 2
                            || Math.abs(mTouchCurrentY - mTouchStartY) > 2)//防抖动
                        isMove = true;
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                default:
                    break;
            }

            //拦截
            return isMove;
        }
    }

    /**
     * Agora delivers these callbacks on its own threads. That is why onUserJoined does its view
     * work through runOnUiThread.
     */
    private final IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            Message message = new Message();
            message.what = 1993;
            if (txQuality > 2 || rxQuality > 2) {
                message.arg1 = 1;
                if (uid == 0) {
                    message.arg2 = 0;
                } else {
                    message.arg2 = 1;
                }
                if (rtcType.equals("MEDIA")) {
                    if (CallVideoActivity.getInstance() != null) {
                        CallVideoActivity.getInstance().getHandler().sendMessage(message);
                    }
                } else {
                    if (CallAudioActivity.getInstance() != null) {
                        CallAudioActivity.getInstance().getHandler().sendMessage(message);
                    }
                }
            } else {
                message.arg1 = 0;
                if (rtcType.equals("MEDIA")) {
                    if (CallVideoActivity.getInstance() != null) {
                        CallVideoActivity.getInstance().getHandler().sendMessage(message);
                    }
                } else {
                    if (CallAudioActivity.getInstance() != null) {
                        CallAudioActivity.getInstance().getHandler().sendMessage(message);
                    }
                }
            }
        }

        @Override
        public void onWarning(int warn) {
            LogUtil.e(String.format("onWarning code %d message %s", warn, RtcEngine.getErrorDescription(warn)));
        }

        @Override
        public void onError(int err) {
            LogUtil.e(String.format("onError code %d message %s", err, RtcEngine.getErrorDescription(err)));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            isInChannel = false;
            isInCall = false;
            if (rtcType.equals("MEDIA")) {
                if (CallVideoActivity.getInstance() != null) {
                    CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
                }
            } else {
                if (CallAudioActivity.getInstance() != null) {
                    CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
                }
            }
            if (CallService.getInstance() != null) {
                CallService.getInstance().hangup();
            }
            stopCallService();
        }


        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtil.e(String.format("onJoinChannelSuccess channel %s uid %d", channel, uid));
            joinChannelTime = callingTime;
            isInChannel = true;

        }


        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtil.e("onUserJoined->" + uid);
            stopMpVb();
            long[] pattern = {0, 200, 200, 200, 200};
            vibrator.vibrate(pattern, -1);
            toUid = uid;
            isInCall = true;
            if (rtcType.equals("MEDIA")) {
                if (CallVideoActivity.getInstance() != null) {
                    CallVideoActivity.getInstance().runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    CallVideoActivity.getInstance().releaseCamera();
                                    setupVideoConfig();
                                    setupLocalVideo();
                                    isHf = true;
                                    mRtcEngine.setEnableSpeakerphone(isHf);
                                    mRtcEngine.muteLocalAudioStream(isMute);
                                    setupRemoteVideo(uid);
                                    CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1991);
                                }
                            });
                }
            } else {
                if (CallAudioActivity.getInstance() != null) {
                    CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1991);
                }
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtil.e(String.format("user %d offline! reason:%d", uid, reason));
            if (CallService.getInstance() != null) {
                CallService.getInstance().hangup();
            }
            stopCallService();

        }


        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            // 通过回调获取当前说话的远端用户uid
            LogUtil.e(String.format("onActiveSpeaker:%d", uid));
        }
    };

    /**
     * Only an incoming call sends the answer request. Its sequence number is stored so the reply
     * event can be matched. Ringing stops on both sides either way.
     */
    public synchronized void privateRecv() {
        stopMpVb();
        if (callType == PRIVATE_CALL_INCOMMING) {
            seqRecv = RtcManager.getInstance().privateRecv(RECV_TYPE_RECV, toUserId, rtcType, rtcSDKType);
        }
    }

    /**
     * An incoming call that is not yet connected is rejected, and the reply is matched through
     * seqReject. Every other case sends a hangup.
     */
    public void hangup() {
        stopMpVb();
        if (callType == PRIVATE_CALL_INCOMMING && !isInCall) {
            seqReject = RtcManager.getInstance().privateRecv(RECV_TYPE_REJECT, toUserId, rtcType, rtcSDKType);
        } else {
            seqHangup = RtcManager.getInstance().privateHangup();
        }
    }

    /**
     * The player field is not cleared after release(), so a later call stops a released player.
     * MediaPlayer throws IllegalStateException in that case, and it is caught here.
     */
    private void stopMpVb() {
        try {
            if (mp != null) {
                mp.stop();//播放停止时资源一定要释放
                mp.release();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (IllegalStateException stateException) {
            stateException.printStackTrace();
        }
    }


    /**
     * Created on the service's main thread, so it may touch overlay views that the counter thread
     * must not. Message 0 formats callTime. For example, 7 gives "00:07", 75 gives "01:15" and 605
     * gives "10:05". Minutes are not capped, so 6000 gives "100:00". Before the call connects the
     * label shows the waiting text.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String time = "";
                if (isInCall) {
                    if (callTime < 60) {
                        if (callTime < 10) {
                            time = "00" + ":" + "0" + callTime;
                        } else {
                            time = "00" + ":" + callTime;
                        }
                    } else {
                        int minute = callTime / 60;
                        String second;
                        if (callTime - minute * 60 < 10) {
                            second = "0" + (callTime - minute * 60);
                        } else {
                            second = "" + (callTime - minute * 60);
                        }
                        if (minute < 10) {
                            time = "0" + minute + ":" + second;
                        } else {
                            time = minute + ":" + second;
                        }
                    }
                } else {
                    time = getString(R.string.waiting_to_answer);
                }
                if (rtcType.equals("MEDIA")) {
                    videoTv.setText(time);
                } else {
                    audioTv.setText(time);
                }
            }
        }
    };


    /**
     * Each pass of the loop counts one second, runs the timeouts, heartbeats and balance checks,
     * and then sleeps for about a second until instance is cleared.
     */
    class CallStateRunnable implements Runnable {
        /**
         * This flag belongs to the runnable, and a new runnable starts only when no counter is
         * running, so the low-balance alert is shown at most once per started counter.
         */
        boolean isAlert = false;

        @Override
        public void run() {
            // For an incoming call, the counter starts from the elapsed time. For example, if
            // inCallTime was 12 seconds ago, callingTime starts at 12 and reads 13 after the first
            // increment.
            if (callType == PRIVATE_CALL_INCOMMING && inCallTime != 0) {
                callingTime = (int) (System.currentTimeMillis() - inCallTime) / 1000;
            }
            while (instance != null) {
                callingTime++;
                // For the caller, a heartbeat goes out at callingTime 31, 62, 93 and so on, both
                // while ringing and while connected.
                if (callingTime >= 31 && callingTime % 31 == 0) {//心跳
                    if (callType == PRIVATE_CALL) {
                        RtcManager.getInstance().rtcPrivateHeartbeat(toUserId);
                    }
                }
                // For example, a join at callingTime 10 with no remote user by callingTime 40
                // hangs up and stops the service.
                if (callingTime - joinChannelTime >= 30 && isInChannel && !isInCall) {
                    hangup();
                    stopCallService();
                }

                // Ringing is limited to 60 seconds of callingTime. The caller also sends a hangup,
                // while the callee only stops.
                if (callingTime >= 60 && !isInCall) {
                    if (callType == PRIVATE_CALL) {
                        hangup();
                    }
                    stopCallService();
                }

                // While connected, callTime grows and the matching call screen receives message
                // 1990 each tick.
                if (isInCall) {
                    callTime++;
                    if (rtcType.equals("MEDIA")) {
                        if (CallVideoActivity.getInstance() != null) {
                            CallVideoActivity.getInstance().getHandler().sendEmptyMessage(1990);
                        }
                    } else {
                        if (CallAudioActivity.getInstance() != null) {
                            CallAudioActivity.getInstance().getHandler().sendEmptyMessage(1990);
                        }
                    }
                    // The callee sends a heartbeat every 25 connected seconds, at callTime 25, 50
                    // and so on.
                    if (callTime >= 25 && callTime % 25 == 0) {//心跳
                        if (callType == PRIVATE_CALL_INCOMMING) {
                            RtcManager.getInstance().rtcPrivateHeartbeat(toUserId);
                        }
                    }
                    if (callType == PRIVATE_CALL) {
                        LogUtil.e("rtcType" + rtcType);
                        if (rtcType.equals("AUDIO")) {
                            // Remaining balance is audioTalkTime minus callTime. For example, with
                            // a balance of 600 the alert shows at callTime 301, when 299 seconds
                            // are left, and the service stops at 600. The RTC_PAY_STATUS reply
                            // must arrive before the call connects: while the balance is still 0,
                            // the first connected tick gives a negative remainder and stops the
                            // service.
                            long seconds = audioTalkTime - callTime;
                            if (seconds < 300 && seconds > 0 && !isAlert) {
                                if (CallAudioActivity.getInstance() != null) {
                                    // The flag is set only when the screen exists. If the screen
                                    // is missing, the alert is tried again on the next tick.
                                    isAlert = true;
                                    CallAudioActivity.getInstance().runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The negative button's listener does nothing. The
                                                    // positive one opens BuyCallTimeActivity in a new
                                                    // task, which is needed because the start comes from
                                                    // the service context. The audio path passes
                                                    // goodRtcType 4.
                                                    new AlertDialog(CallAudioActivity.getInstance()).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_viode_msg))
                                                            .setNegativeButton(getString(R.string.toast_lose_sight_of), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                }
                                                            }).
                                                            setPositiveButton(getString(R.string.message_top_up), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    Intent intent = new Intent(getApplicationContext(), BuyCallTimeActivity.class);
                                                                    intent.putExtra("goodRtcType", 4);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent);
                                                                }
                                                            }).show();
                                                }
                                            });
                                }
                            }
                            if (seconds <= 0) {
                                stopCallService();
                            }
                        } else {
                            // This is the same balance rule applied to videoTalkTime, shown on the
                            // video screen. This path passes goodRtcType 6.
                            long seconds = videoTalkTime - callTime;
                            if (seconds < 300 && seconds > 0 && !isAlert) {
                                if (CallVideoActivity.getInstance() != null) {
                                    isAlert = true;
                                    CallVideoActivity.getInstance().runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    new AlertDialog(CallVideoActivity.getInstance()).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_viode_msg))
                                                            .setNegativeButton(getString(R.string.toast_lose_sight_of), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                }
                                                            }).
                                                            setPositiveButton(getString(R.string.message_top_up), new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    Intent intent = new Intent(getApplicationContext(), BuyCallTimeActivity.class);
                                                                    intent.putExtra("goodRtcType", 6);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent);
                                                                }
                                                            }).show();
                                                }
                                            });
                                }
                            }
                            if (seconds <= 0) {
                                stopCallService();
                            }
                        }
                    }
                }


                // The overlay label is refreshed through the main-thread handler, not from this
                // thread.
                if (isShowFloat) {
                    handler.sendEmptyMessage(0);
                }
                try {
                    // The time spent in the loop body adds to each one-second sleep, so the counts
                    // only approximate wall-clock seconds.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
