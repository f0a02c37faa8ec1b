/*
 * Shows the audio-call screen for one peer, either placing a call or answering one depending on
 * the "type" extra, and mirrors call state held by CallService. onCreate asks for the microphone
 * permission and runs init only after it is granted; a denial hangs up and closes the screen.
 * Results of an outgoing call request arrive as RtcEvents in onMessageEvent. Timer, UI refresh,
 * ringing animation and network-state updates arrive as messages on the Handler exposed by
 * getHandler. Button taps are forwarded to CallService, and updateUi redraws labels and icons from
 * its state and the stored button style.
 */
package com.dalsator.ui.activity.call;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.CallButtonStyleBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.RtcEvent;
import com.dalsator.manager.RtcManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.BuyCallTimeActivity;
import com.dalsator.ui.adapter.call.AlphaTransformer;
import com.dalsator.ui.adapter.call.CallButtonStyleBannerAdapter;
import com.dalsator.ui.adapter.call.ScaleTransformer;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VibrateUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallAudioActivity extends BaseActivity {
    @BindView(R.id.head_bg_iv)
    ImageView headBg;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.low_net_layout)
    LinearLayout lowNetLayout;
    @BindView(R.id.low_net_close)
    ImageView lowNetClose;
    @BindView(R.id.low_net_tv)
    TextView lowNetTv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.green_call_iv)
    ImageView greenCallIv;
    @BindView(R.id.green_call_tv)
    TextView greenCallTv;
    @BindView(R.id.green_call_layout)
    LinearLayout greenCallLayout;
    @BindView(R.id.red_call_iv)
    ImageView redCallIv;
    @BindView(R.id.red_call_tv)
    TextView redCallTv;
    @BindView(R.id.red_call_layout)
    LinearLayout redCallLayout;
    @BindView(R.id.mic_iv)
    ImageView micIv;
    @BindView(R.id.mic_tv)
    TextView micTv;
    @BindView(R.id.mic_layout)
    LinearLayout micLayout;
    @BindView(R.id.hf_iv)
    ImageView hfIv;
    @BindView(R.id.hf_tv)
    TextView hfTv;
    @BindView(R.id.hf_layout)
    LinearLayout hfLayout;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.small_iv)
    ImageView smallIv;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.style_close_iv)
    ImageView styleCloseIv;
    @BindView(R.id.style_rl)
    RelativeLayout styleRl;
    @BindView(R.id.style_iv)
    ImageView styleIv;
    /**
     * Loaded on the first CALLING_ANIM message and then reused, so repeated messages only restart
     * it once it has stopped running.
     */
    AnimatorSet callingAnimatorSet;
    /**
     * Read from the "type" extra in init. Only 10001 and 10002 change behaviour in init and
     * updateUi; any other value leaves the call buttons as the layout defines them.
     */
    private int callType;
    private long toUserId;
    /**
     * Sequence number returned by RtcManager.privateCall. It stays 0 when this screen placed no
     * call, for example when it was reopened from the floating window.
     */
    private int privateCallSeq;
    /**
     * 放大的动画
     */
    public static final int CALLING_ANIM = 1992;
    /**
     * Message codes handled by handler; their values only need to differ from one another.
     */
    public static final int UPDATE_TIME = 1990;
    public static final int UPDATE_UI = 1991;
    /**
     * 低网络提示
     */
    public static final int UPDATE_NET_STATE = 1993;
    /**
     * Proximity sensor state, registered in init and unregistered in onDestroy.
     */
    SensorManager sensorManager;
    SensorEventListener sensorEventListener;
    Sensor sensor;
    PowerManager powerManager;
    /**
     * Created on the first near reading. setScreenOn releases it and sets it to null, so the next
     * near reading builds a fresh lock.
     */
    PowerManager.WakeLock mWakeLock;
    /**
     * Set in init and cleared in onDestroy, so it is null before the microphone permission is
     * granted and after the screen is destroyed.
     */
    private static CallAudioActivity instance;

    /**
     * Once the user closes the low-network banner, it stays hidden for the life of this screen
     * because later UPDATE_NET_STATE messages are ignored.
     */
    boolean isCloseLowNetToast = false;

    private UserInfoBean toUserInfoBean;
    /**
     * 拨号界面是否展示动画
     */
    private volatile boolean isAnimRun = false;
    /**
     * 线程池
     */
    private volatile ExecutorService singleThreadPool;

    /**
     * 获取单例引用
     */
    public static CallAudioActivity getInstance() {
        // Returns null until init has run, and again after onDestroy.
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtcEvent event) {
        // Only PRIVATE_CALL events are handled. Events whose sequence differs from privateCallSeq
        // belong to another request and are dropped.
        if (event.getType() == RtcEvent.TYPE.PRIVATE_CALL){
            if (privateCallSeq != event.getSequece()) return;
            if (event.getCode() == 408) {
                //没人接电话
                finish();
            } else if (event.getCode() == 405) {
                // Teen mode blocks the purchase path: it shows a toast and closes the screen
                // instead of opening BuyCallTimeActivity.
                if (CommonDBHelper.isTeenOpen()){
                    toast(getString(R.string.teen_mode));
                    finish();
                    return;
                }
                //通话中心余额不足 普通视频 普通音频 高清视频 跳转买时长页面
                Intent intent = new Intent(this, BuyCallTimeActivity.class);
                // goodRtcType is chosen from the event. MEDIA with RESOLUTION_DEFAULT gives 6 and
                // MEDIA with RESOLUTION_2K gives 15. Any other MEDIA resolution leaves the extra
                // unset, and every non-MEDIA type gives 4.
                if (event.getRtcType().equals("MEDIA")) {
                    //视频通话
                    if (event.getResolution().equals("RESOLUTION_DEFAULT")) {
                        intent.putExtra("goodRtcType", 6);//普通视频通话
                    } else if (event.getResolution().equals("RESOLUTION_2K")) {
                        intent.putExtra("goodRtcType", 15);//2k超清视频通话
                    }
                } else {
                    //音频通话
                    intent.putExtra("goodRtcType", 4);//普通通话
                }
                // The purchase screen opens and this one finishes, so the call screen does not
                // stay behind it.
                startActivity(intent);
                finish();
            } else if (event.getCode() == 403) {
                new AlertDialog(this).builder().setGone().setTitle("")
                        .setMsg( getString(R.string.dialog_viode_msg_two))
                        .setNegativeButton( getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            } else if (event.getCode() == 406) {
                new AlertDialog(this).builder().setGone().setTitle("")
                        .setMsg(getString(R.string.dialog_viode_msg_three))
                        .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            } else {
                // Status 1 starts CallService using the channel, token and LiveKit token from the
                // event, the fixed "LIVEKIT" SDK type, and the "inCallTime" extra, which defaults
                // to 0.
                if (event.getStatus() == 1) {
                    //打电话成功 开启callService
                    CallService.startCallService(callType, "AUDIO", "LIVEKIT",
                            toUserId, event.getChannelName(), event.getToken(),
                            event.getLiveKitToken(),getIntent().getLongExtra("inCallTime",0));
                } else {
                    // Any other status shows the busy dialog, and confirming it closes the screen.
                    new AlertDialog(this).builder().setGone().setTitle("")
                            .setMsg( getString(R.string.toast_other_party_is_busy))
                            .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                }
            }
        }
    }

    /**
     * A proximity wake lock turns the display off while something is near the sensor. Each acquire
     * carries a 10-minute timeout, so the lock lapses on its own if no far reading ever arrives.
     */
    private void setScreenOff() {
        if (mWakeLock == null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
        }
        this.mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
    }

    /**
     * Each near reading can acquire again. Turning reference counting off before release makes one
     * release drop every hold at once.
     */
    private void setScreenOn() {
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags dismiss the keyguard, wake the display and keep it on, so an incoming call
        // screen is visible even on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setShowWhenLocked exists only above API 27; older releases use the window flag instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);

        NXStatusBar.setStatusBarDarkMode(this);

        // init runs only after RECORD_AUDIO is granted. The string is the rationale text passed to
        // the permission helper.
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                init();
            }

            @Override
            public void onRequestPermissionFail() {
                // On denial, an existing CallService is asked to hang up and is then stopped.
                // Without a service, the pending request is cancelled through
                // RtcManager.privateHangup.
                if (CallService.getInstance() != null) {
                    //挂断电话
                    CallService.getInstance().hangup();
                    //关闭CallService
                    CallService.stopCallService();
                } else {
                    RtcManager.getInstance().privateHangup();
                }
                finish();
            }
        },"JSPP需要使用麦克风权限，以正常使用语音通话功能",Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating call window is hidden while this screen is in the foreground. onPause shows
        // it again, so the call stays reachable after the user leaves.
        if (CallService.getInstance() != null) {
            CallService.getInstance().closeFloat();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CallService.getInstance() != null) {
            CallService.getInstance().showFloat();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: unregister the sensor, then clear isAnimRun so the animation loop exits
        // at its next check (within 500 ms). Next, shut the pool down, release the wake lock, and
        // clear the static instance.
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(sensorEventListener);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        isAnimRun = false;
        if (singleThreadPool != null) {
            singleThreadPool.shutdown();
        }
        setScreenOn();
        instance = null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_audio_call;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    protected void init() {
        // Published only after permission is granted, so getInstance stays null when the user
        // denies it.
        instance = this;

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // 距离小于最大值时认为贴近手机，关闭屏幕
                if (event.values[0] >= sensor.getMaximumRange()) {
                    setScreenOn();
                } else {
                    setScreenOff();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        // 获取音频服务
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The STREAM_MUSIC level is compared as a raw index, not as a fraction of the device
        // maximum. A level of 6 always shows the warning.
        int stream = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (stream < 7) toast("音量太低，请适当调整音量");

        // The press vibrates for 50 ms. The listener returns false so the touch still reaches the
        // click handler bound to red_call_layout.
        redCallLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    VibrateUtils.VIBRATOR(CallAudioActivity.this, 50);
                }
                return false;
            }
        });

        // The adapter shows the button styles, and tapping an item scrolls the carousel to that
        // item with animation.
        viewpager2.setAdapter(new CallButtonStyleBannerAdapter(CallButtonStyleBean.getData(), this, new CallButtonStyleBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
               viewpager2.setCurrentItem(position,true);
            }
        }));
        // The pager is 225 dp tall and its inner RecyclerView has 75 dp padding at top and bottom.
        // With clipToPadding off, 75 dp remain for the current page and neighbouring pages show
        // inside the padding.
        viewpager2.getLayoutParams().height = DpAndPx.Dp2Px(this, 225);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ScaleTransformer());
        compositePageTransformer.addTransformer(new AlphaTransformer());
        viewpager2.setPageTransformer(compositePageTransformer);
        // ViewPager2 keeps its RecyclerView as its first child, so the padding is applied to that
        // child.
        RecyclerView recyclerView = (RecyclerView) viewpager2.getChildAt(0);
        recyclerView.setPadding(0, DpAndPx.Dp2Px(this, 75), 0, DpAndPx.Dp2Px(this, 75));
        recyclerView.setClipToPadding(false);

        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                VibrateUtils.VIBRATOR(CallAudioActivity.this, 50);
                // The first and last positions act as wrap-around edges. Selecting 0 jumps without
                // animation to count − 2, and selecting count − 1 jumps to 1. The stored style id
                // is d % 3 + 1, so d = 4 stores 2 and d = 3 stores 1.
                int d = position;
                if (position < 1) {
                    d = viewpager2.getAdapter().getItemCount() - 2;
                    viewpager2.setCurrentItem(
                            viewpager2.getAdapter().getItemCount() - 2, false
                    );
                } else if (position > viewpager2.getAdapter().getItemCount() - 2) {
                    d = 1;
                    viewpager2.setCurrentItem(
                            1, false
                    );
                }
                SharedPreferenceUtil.setCallButtonStyleId(d % 3 + 1);
                // Redraws the call buttons right away with the newly stored style's icons.
                updateUi();
            }
        });
        styleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the picker is open. The picker opens at position id + 2
                // without animation: stored id 2 opens at 4, which maps back to 4 % 3 + 1 = 2. The
                // close button replaces the label while the picker is open.
                if (styleRl.isShown()) return;
                styleRl.setVisibility(View.VISIBLE);
                viewpager2.setCurrentItem(SharedPreferenceUtil.getCallButtonStyle().getId() + 3 - 1, false);
                styleCloseIv.setVisibility(View.VISIBLE);
                label.setVisibility(View.GONE);
            }
        });
        styleCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only acts while the picker is shown; it restores the label and hides the
                // close button.
                if (styleRl.isShown()) {
                    styleRl.setVisibility(View.GONE);
                    styleCloseIv.setVisibility(View.GONE);
                    label.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both extras default to 0 when absent.
        callType = getIntent().getIntExtra("type", 0);
        toUserId = getIntent().getLongExtra("userId", 0L);
        // The 10002 path starts a single background loop that posts CALLING_ANIM every 500 ms
        // until isAnimRun is cleared by the answer tap or onDestroy. Any earlier pool is shut down
        // first, so only one loop posts. CallService is then started with the SDK type, channel
        // and tokens carried in the intent.
        if (callType == 10002) {
            isAnimRun = true;
            if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
                singleThreadPool.shutdown();
            }
            singleThreadPool = Executors.newSingleThreadExecutor();
            singleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    while (isAnimRun) {
                        handler.sendEmptyMessage(CALLING_ANIM);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
            //是被叫 开启callService
            CallService.startCallService(callType, "AUDIO",
                    getIntent().getStringExtra("rtcSDKType"), toUserId,
                    getIntent().getStringExtra("channel"), getIntent().getStringExtra("token"),
                    getIntent().getStringExtra("liveKitToken"),getIntent().getLongExtra("inCallTime",0L));

        } else if (callType == 10001) {
            // The call request is sent only when a network is available and the screen was not
            // reopened from the floating window ("isFloat"). Its sequence is kept to match later
            // RtcEvents. When reopened, the existing call is only displayed.
            if (BaseApplication.getInstance().isNetworkConnected()) {
                //网络正常 是主叫  打电话
                if (!getIntent().getBooleanExtra("isFloat", false)) {
                    privateCallSeq = RtcManager.getInstance().privateCall(toUserId, "AUDIO");
                }
            } else {
                //网络异常 提示
                new AlertDialog(this).builder().setGone().setTitle("")
                        .setMsg("当前网络不可用，无法通话")
                        .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }
        }

        // The peer is loaded from the local database by id. A missing row leaves the name and
        // avatar as the layout defines them. A non-empty remark name takes precedence over the
        // username.
        toUserInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(toUserId);
        if (toUserInfoBean != null) {
            if (!TextUtils.isEmpty(toUserInfoBean.getRemark_name())) {
                name.setText(toUserInfoBean.getRemark_name());
            } else {
                name.setText(toUserInfoBean.getUsername());
            }
            if (!TextUtils.isEmpty(toUserInfoBean.getAvatar())) {
                // The avatar URL is the stored CipBean raddr prefix plus the avatar path. The same
                // image is loaded twice: blurred into the background and plain into the round
                // head, with empty_head as placeholder and error image.
                Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + toUserInfoBean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                        .into(headBg);
                Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + toUserInfoBean.getAvatar())
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(head);
            }
        }

        updateUi();

        // The floating window needs overlay permission, so a prompt offers the app settings
        // screen. Cancel does nothing further and the call continues.
        if (!Settings.canDrawOverlays(this)){
            new AlertDialog(this).builder().setGone().setTitle( getString(R.string.dialog_float_window_title))
                    .setMsg( getString(R.string.dialog_float_window_msg))
                    .setPositiveButton( getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtil.toSelfSetting(CallAudioActivity.this);
                        }
                    })
                    .setNegativeButton( getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    /**
     * Handles the call buttons. Every action on the call goes through the CallService instance and
     * is skipped when there is none.
     */
    @OnClick({R.id.green_call_layout, R.id.small_iv, R.id.low_net_close, R.id.red_call_layout, R.id.mic_layout, R.id.hf_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.low_net_close: {
                lowNetLayout.setVisibility(View.GONE);
                isCloseLowNetToast = true;
                break;
            }
            // Clearing isAnimRun ends the posting loop, so no further CALLING_ANIM messages
            // restart the ringing animation.
            case R.id.green_call_layout: {
                //接听电话
                isAnimRun = false;
                if (CallService.getInstance() != null) {
                    CallService.getInstance().privateRecv();
                }
                break;
            }
            // stopCallService runs even when no instance exists, and the screen always finishes.
            case R.id.red_call_layout: {
                if (CallService.getInstance() != null) {
                    CallService.getInstance().hangup();
                }
                //关闭CallService
                CallService.stopCallService();
                finish();
                break;
            }
            case R.id.mic_layout: {
                //点击麦克风 开启/关闭
                if (CallService.getInstance() != null) {
                    // Toggles the microphone in the service. The icon is not redrawn here;
                    // updateUi reads isMute the next time it runs.
                    CallService.getInstance().muteLocalAudioStream();
                }
                break;
            }
            case R.id.hf_layout: {
                //免提 开启/关闭
                if (CallService.getInstance() != null) {
                    CallService.getInstance().setEnableSpeakerphone();
                }
                break;
            }
            // Minimising needs overlay permission. Without it, the prompt is shown and the screen
            // stays open.
            case R.id.small_iv: {
                if (!Settings.canDrawOverlays(this)){
                    new AlertDialog(this).builder().setGone().setTitle( getString(R.string.dialog_float_window_title))
                            .setMsg( getString(R.string.dialog_float_window_msg))
                            .setPositiveButton( getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtil.toSelfSetting(CallAudioActivity.this);
                                }
                            })
                            .setNegativeButton( getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                    return;
                }

                //最小化
                if (CallService.getInstance() != null) {
                    CallService.getInstance().showFloat();
                }
                finish();
                break;
            }
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity. Every message is dropped while
     * no CallService instance exists.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (CallService.getInstance() == null) return;
            if (msg.what == UPDATE_TIME) {
                // The call time is a count of seconds, formatted as mm:ss. For example, 7 gives
                // "00:07", 42 gives "00:42", and 125 gives m 2, s 5, shown as "02:05". Minutes are
                // not capped, so 6000 gives "100:00".
                int t = CallService.getInstance().getCallTime();
                if (t < 60) {
                    if (t < 10) {
                        time.setText("00:0" + t);
                    } else {
                        time.setText("00:" + t);
                    }
                } else {
                    int m = t / 60;
                    int s = t - m * 60;
                    String secondText;
                    if (s < 10) {
                        secondText = "0" + s;
                    } else {
                        secondText = "" + s;
                    }
                    if (m < 10) {
                        time.setText("0" + m + ":" + secondText);
                    } else {
                        time.setText(m + ":" + secondText);
                    }
                }
            } else if (msg.what == UPDATE_UI) {
                updateUi();
            } else if (msg.what == CALLING_ANIM) {
                if (callingAnimatorSet == null) {
                    callingAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(
                            CallAudioActivity.this,
                            R.animator.green_call_btn_anim_set
                    );
                    callingAnimatorSet.setTarget(greenCallIv);
                }
                // An AnimatorSet that is still running is left alone, so the 500 ms posts never
                // stack overlapping runs.
                if (!callingAnimatorSet.isRunning()) {
                    callingAnimatorSet.start();
                }
            } else if (msg.what == UPDATE_NET_STATE) {
                // arg1 == 1 shows the banner, and arg2 == 1 selects the peer-network text over the
                // own-signal advice. Any other arg1 hides the banner. Nothing happens once the
                // user has closed it.
                if (isCloseLowNetToast) return;
                if (msg.arg1 == 1) {
                    lowNetLayout.setVisibility(View.VISIBLE);
                    if (msg.arg2 == 1) {
                        lowNetTv.setText("当前通话对方网络不佳");
                    } else {
                        lowNetTv.setText("请尝试移动您的位置,获得较强的信号");
                    }
                } else {
                    lowNetLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Lets other code post the UPDATE_* and CALLING_ANIM codes to this screen's main-thread
     * handler.
     */
    public Handler getHandler() {
        return handler;
    }

    @SuppressLint("SetTextI18n")
    private void updateUi() {
        // For 10001 the answer button is always hidden, and the red button reads cancel until
        // CallService reports isInCall, then hang up.
        if (callType == 10001) {
            greenCallLayout.setVisibility(View.GONE);
            if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {
                //已通话中
                label.setVisibility(View.GONE);
                redCallTv.setText(R.string.call_hang_up);
            } else {
                //正在接通中
                label.setVisibility(View.VISIBLE);
                label.setText("接通中，请稍后...");
                redCallTv.setText(R.string.cancel);
            }
        } else if (callType == 10002) {
            redCallTv.setText(R.string.call_hang_up);
            if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {
                //已通话中
                label.setVisibility(View.GONE);
                greenCallLayout.setVisibility(View.GONE);
                micLayout.setVisibility(View.VISIBLE);
                hfLayout.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setText(R.string.call_label);
                greenCallLayout.setVisibility(View.VISIBLE);
                micLayout.setVisibility(View.GONE);
                hfLayout.setVisibility(View.GONE);
            }

        }

        //显示样式
        greenCallIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getGreenBtnRes());
        redCallIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getRedBtnRes());

        // Without a CallService, the mic shows as open and the speaker as closed.
        if (CallService.getInstance() != null && CallService.getInstance().isMute()) {
            micIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getMicCloseBtnRes());
            micTv.setText(R.string.call_close_microphone);
        } else {
            micIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getMicOpenBtnRes());
            micTv.setText(R.string.call_open_microphone);
        }
        //扬声器
        if (CallService.getInstance() != null && CallService.getInstance().isHf()) {
            hfIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getHfOpenBtnRes());
            hfTv.setText(R.string.call_open_loudspeaker);
        } else {
            hfIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getHfCloseBtnRes());
            hfTv.setText(R.string.call_close_loudspeaker);
        }
    }
}
