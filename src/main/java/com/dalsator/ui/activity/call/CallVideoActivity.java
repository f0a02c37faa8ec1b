/*
 * Runs the full-screen screen for a one-to-one video call, both outgoing (type 10001) and incoming
 * (type 10002). Once the permission callback succeeds, init finds the camera ids and puts a
 * TextureView into the remote container. That view shows a local front-camera preview when no call
 * is live. init then wires the touch handlers and the button-style pager, and starts the call
 * flow. An incoming call starts CallService at once and pulses the answer button from a worker
 * thread. An outgoing call sends privateCall and waits for the matching RtcEvent in
 * onMessageEvent. Call state is read from CallService's static instance, and the main-thread
 * handler from getHandler turns messages into timer, UI, animation and network-banner updates.
 */
package com.dalsator.ui.activity.call;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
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
import com.dalsator.net.socket.SocketManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.BuyCallTimeActivity;
import com.dalsator.ui.adapter.call.AlphaTransformer;
import com.dalsator.ui.adapter.call.CallButtonStyleBannerAdapter;
import com.dalsator.ui.adapter.call.ScaleTransformer;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.AutoFitTextureView;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.ScreenUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VibrateUtils;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallVideoActivity extends BaseActivity {
    /**
     * Message codes read by the handler. Only CALLING_ANIM is sent from this class (by the pulse
     * loop); the codes are public so other classes can send the others through getHandler.
     */
    public static final int UPDATE_TIME = 1990;
    public static final int UPDATE_UI = 1991;
    public static final int CALLING_ANIM = 1992;
    public static final int UPDATE_NET_STATE = 1993;


    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.head_bg_iv)
    ImageView headBg;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.small_iv)
    ImageView smallIv;
    @BindView(R.id.remote_video_view_container)
    public FrameLayout remoteVideoViewContainer;
    @BindView(R.id.local_video_view_container)
    public FrameLayout localVideoViewContainer;
    @BindView(R.id.red_call_iv)
    ImageView redCallIv;
    @BindView(R.id.red_call_tv)
    TextView redCallTv;
    @BindView(R.id.red_call_layout)
    LinearLayout redCallLayout;
    @BindView(R.id.green_call_iv)
    ImageView greenCallIv;
    @BindView(R.id.green_call_tv)
    TextView greenCallTv;
    @BindView(R.id.green_call_layout)
    LinearLayout greenCallLayout;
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
    @BindView(R.id.switch_camera_iv)
    ImageView switchCameraIv;
    @BindView(R.id.switch_camera_tv)
    TextView switchCameraTv;
    @BindView(R.id.switch_camera_layout)
    LinearLayout switchCameraLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.button_layout)
    RelativeLayout buttonLayout;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.style_iv)
    ImageView styleIv;
    @BindView(R.id.style_close_iv)
    ImageView styleCloseIv;
    @BindView(R.id.low_net_layout)
    LinearLayout lowNetLayout;
    @BindView(R.id.low_net_tv)
    TextView lowNetTv;
    @BindView(R.id.low_net_close)
    ImageView lowNetClose;
    @BindView(R.id.style_rl)
    RelativeLayout styleRl;

    /**
     * 10001 means an outgoing call and 10002 an incoming one, read from the "type" extra. With any
     * other value, including the default 0, updateUi only refreshes the button icons.
     */
    private int callType;
    private long toUserId;
    private UserInfoBean toUserInfoBean;
    /**
     * Single-thread executor that runs the answer-button pulse loop. It is replaced each time an
     * incoming call is set up and shut down in onDestroy.
     */
    private volatile ExecutorService singleThreadPool;
    /**
     * Sequence number returned by privateCall. onMessageEvent drops any PRIVATE_CALL result whose
     * sequence differs, so replies to other requests are ignored. It stays 0 when no call was
     * placed from here.
     */
    private int privateCallSeq;

    TextureView previewTextureView;
    AnimatorSet callingAnimatorSet;
    /**
     * Set in init and cleared in onDestroy. It stays null if the permission callback fails and
     * init never runs.
     */
    private static CallVideoActivity instance;

    /**
     * "-1" means no camera of that facing was found yet. init keeps the first id found for each
     * facing.
     */
    String mBackCameraId = "-1";
    String mFrontCameraId = "-1";
    CameraManager mCameraManager;
    CameraDevice mCameraDevice;
    CameraCaptureSession mCameraCaptureSession;
    Handler mBackgroundHandler;
    HandlerThread mBackgroundThread;
    /**
     * Once the user closes the weak-network banner, every later UPDATE_NET_STATE message is
     * ignored for the rest of this activity's life.
     */
    boolean isCloseLowNetToast = false;

    /**
     * Call second at which the root was last touched. UPDATE_TIME hides the button bar once more
     * than 5 seconds have passed. Because it starts at 0, the bar first hides at call second 6.
     */
    private int bottomTouchTime = 0;

    /**
     * Returns null before init, after onDestroy, or when permission was refused.
     */
    public static CallVideoActivity getInstance() {
        return instance;
    }

    /**
     * Delivered on the main thread by EventBus. Only PRIVATE_CALL replies carrying this screen's
     * privateCallSeq are handled. Codes 408, 405, 403 and 406 end the attempt, either at once or
     * through a dialog. Any other code means the request got through, and getStatus then tells an
     * accepted call (1) from a busy peer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtcEvent rtcEvent) {
        if (rtcEvent.getType() == RtcEvent.TYPE.PRIVATE_CALL) {//发起呼叫返回
            if (privateCallSeq == rtcEvent.getSequece()) {
                // Code 408 closes the screen with no message.
                if (rtcEvent.getCode() == 408) {
                    finish();
                } else if (rtcEvent.getCode() == 405) {//余额不足，请充值
                    // In teen mode the purchase screen is never opened. The user sees a toast and
                    // the screen closes.
                    if (CommonDBHelper.isTeenOpen()) {
                        toast(getString(R.string.teen_mode));
                        finish();
                        return;
                    }
                    Intent intent = new Intent(CallVideoActivity.this, BuyCallTimeActivity.class);
                    // The purchase screen gets goodRtcType 6 when the reply's RTC type is "MEDIA",
                    // otherwise 4.
                    if (rtcEvent.getRtcType().equals("MEDIA")) {
                        intent.putExtra("goodRtcType", 6);
                    } else {
                        intent.putExtra("goodRtcType", 4);
                    }
                    startActivity(intent);
                    finish();
                } else if (rtcEvent.getCode() == 403) {
                    // Codes 403 and 406 show a one-button dialog. The screen closes only when that
                    // button is pressed.
                    new AlertDialog(this).builder().setGone().setTitle("")
                            .setMsg(getString(R.string.dialog_viode_msg_two))
                            .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }).show();

                } else if (rtcEvent.getCode() == 406) {
                    new AlertDialog(this).builder().setGone().setTitle("")
                            .setMsg(getString(R.string.dialog_viode_msg_three))
                            .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }).show();
                } else {
                    // Status 1 starts CallService with the channel and tokens taken from the
                    // reply. Unlike the incoming path, the SDK label here is fixed. inCallTime
                    // comes from the launching intent and is 0 if absent.
                    if (rtcEvent.getStatus() == 1) {//呼叫成功
                        CallService.startCallService(callType, "MEDIA", "LIVEKIT", toUserId, rtcEvent.getChannelName(), rtcEvent.getToken(), rtcEvent.getLiveKitToken(), getIntent().getLongExtra("inCallTime", 0));
                    } else {//对方占线
                        // Any status other than 1 is treated as a busy peer. Its dialog closes the
                        // screen on confirm.
                        new AlertDialog(this).builder().setGone().setTitle("")
                                .setMsg(getString(R.string.toast_other_party_is_busy))
                                .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }).show();
                    }
                }

            }

        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_call;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    /**
     * The window flags keep the screen on, turn it on, and dismiss the keyguard, so a call can
     * appear over the lock screen. Above Android 8.1, setShowWhenLocked replaces the deprecated
     * FLAG_SHOW_WHEN_LOCKED.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        NXStatusBar.setStatusBarDarkMode(this);
        // init runs only from the success callback, so no view wiring or call setup happens
        // without the requested microphone and camera permissions. On failure the call is ended
        // before finishing: through the running CallService if one exists, otherwise through
        // RtcManager directly.
        PermissionUtilForToast.checkPermissionAndToast(CallVideoActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                init();
            }

            @Override
            public void onRequestPermissionFail() {
                if (CallService.getInstance() != null) {
                    CallService.getInstance().hangup();
                    CallService.stopCallService();
                } else {
                    RtcManager.getInstance().privateHangup();
                }
                finish();
            }
        }, "JSPP需要使用麦克风和相机权限，以正常使用视频通话功能", Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);


    }

    /**
     * Coming back to the foreground closes the floating call window and resumes video. This
     * reverses what onPause does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CallService.getInstance() != null) {
            CallService.getInstance().closeFloat();
            CallService.getInstance().resumeVideo();
        }

    }

    /**
     * The floating window is shown on every pause while CallService exists, including when this
     * screen is finishing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (CallService.getInstance() != null) {
            CallService.getInstance().showFloat();
        }

    }

    /**
     * Clearing isAnimRun makes the pulse loop exit after its current 500 ms sleep. shutdown stops
     * the executor from accepting new work but does not interrupt that loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isAnimRun = false;
        if (singleThreadPool != null) {
            singleThreadPool.shutdown();
        }
        instance = null;
    }

    /**
     * Order matters: camera ids and the background thread must exist before the preview surface
     * becomes available and openCamera runs. Call setup comes after the views are wired so that
     * updateUi and the handler find them ready.
     */
    private void init() {
        instance = this;

        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // The equals("-1") checks stop later cameras from replacing the first one found for
            // each facing. An exception anywhere ends the scan and keeps whatever ids were found
            // so far.
            for (String cameraID : mCameraManager.getCameraIdList()) {
                CameraCharacteristics cc = mCameraManager.getCameraCharacteristics(cameraID);
                if (cc.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK && mBackCameraId.equals("-1")) {
                    //代表后置摄像头
                    mBackCameraId = cameraID;
                } else if (cc.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT && mFrontCameraId.equals("-1")) {
                    //代表前置摄像头
                    mFrontCameraId = cameraID;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The capture session callbacks and the repeating preview request run on this thread's
        // handler.
        startBackgroundThread();

        previewTextureView = new AutoFitTextureView(this);
        remoteVideoViewContainer.addView(previewTextureView);
        // The front-camera preview opens only when no call is in progress, so a pre-call self-view
        // fills the remote area. Once a call is live, this container presumably holds remote video
        // instead.
        previewTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                if (CallService.getInstance() == null || !CallService.getInstance().isInCall())
                    openCamera(mFrontCameraId);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            // Returning false tells TextureView not to release the SurfaceTexture itself when it
            // is destroyed.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });


        // Vibrates for 50 ms on press-down. Returning false lets the touch go on to the hang-up
        // click handler.
        redCallLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    VibrateUtils.VIBRATOR(CallVideoActivity.this, 50);
                }
                return false;
            }
        });

        // Works only during a call. Each touch event reaching the root flips the button bar's
        // visibility and restarts the 5-second auto-hide window by recording the current call
        // time. Returning false leaves the event unconsumed.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {//通话开始了再显示按钮
                    if (!buttonLayout.isShown()) {
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        buttonLayout.setVisibility(View.GONE);
                    }
                    bottomTouchTime = CallService.getInstance().getCallTime();
                }
                return false;
            }
        });
        localVideoViewContainer.setOnTouchListener(new SmallWindowListener());

        // Tapping a style card scrolls the pager to that card with animation. The page change is
        // then handled by the callback below.
        viewpager2.setAdapter(new CallButtonStyleBannerAdapter(CallButtonStyleBean.getData(), this, new CallButtonStyleBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                viewpager2.setCurrentItem(position, true);
            }
        }));
        // Sets the pager to 225 dp high and gives its inner RecyclerView 75 dp of padding top and
        // bottom. With clipToPadding off, neighbouring style cards show in the padded strips
        // around the centre card. getChildAt(0) relies on ViewPager2 keeping its RecyclerView as
        // its first child.
        viewpager2.getLayoutParams().height = DpAndPx.Dp2Px(CallVideoActivity.this, 225);
        CompositePageTransformer transformer = new CompositePageTransformer();
        //添加缩放
        transformer.addTransformer(new ScaleTransformer());
        //添加透明度
        transformer.addTransformer(new AlphaTransformer());
        viewpager2.setPageTransformer(transformer);
        RecyclerView recyclerView = (RecyclerView) viewpager2.getChildAt(0);
        recyclerView.setPadding(0, DpAndPx.Dp2Px(CallVideoActivity.this, 75), 0, DpAndPx.Dp2Px(CallVideoActivity.this, 75));
        recyclerView.setClipToPadding(false);

        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                VibrateUtils.VIBRATOR(CallVideoActivity.this, 50);
                if (position < 1) { //第一页
                    position = viewpager2.getAdapter().getItemCount() - 2;
                    viewpager2.setCurrentItem(viewpager2.getAdapter().getItemCount() - 2, false);
                } else if (position > viewpager2.getAdapter().getItemCount() - 2) { //最后+1页，即假的第一页
                    viewpager2.setCurrentItem(1, false);
                    position = 1;
                }
                SharedPreferenceUtil.setCallButtonStyleId(position % 3 + 1);
                updateUi();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the style panel on the page for the saved style, at id + 3 - 1. Style 2 opens on
        // page 4, which maps back to 4 % 3 + 1 = 2 in the page callback.
        styleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!styleRl.isShown()) {
                    styleRl.setVisibility(View.VISIBLE);
                    viewpager2.setCurrentItem(SharedPreferenceUtil.getCallButtonStyle().getId() + 3 - 1, false);
                    styleCloseIv.setVisibility(View.VISIBLE);
                    styleIv.setVisibility(View.GONE);
                }
            }
        });
        // Closes the style panel and swaps the close icon back for the open icon.
        styleCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleRl.isShown()) {
                    styleRl.setVisibility(View.GONE);
                    styleCloseIv.setVisibility(View.GONE);
                    styleIv.setVisibility(View.VISIBLE);
                }
            }
        });


        // A missing "userId" gives 0, which is also the key used for the peer lookup below.
        callType = getIntent().getIntExtra("type", 0);
        toUserId = getIntent().getLongExtra("userId", 0);
        // Incoming call: any earlier executor is shut down before a new one starts the pulse loop.
        // CallService is then started with the SDK type, channel and tokens sent in the intent.
        if (callType == 10002) {

            isAnimRun = true;
            if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
                singleThreadPool.shutdown();
            }
            singleThreadPool = Executors.newSingleThreadExecutor();
            singleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Posts CALLING_ANIM every 500 ms until isAnimRun is cleared by answering or
                    // by onDestroy. An interrupt during sleep is rethrown unchecked, which ends
                    // the worker task.
                    while (isAnimRun) {
                        handler.sendEmptyMessage(CallVideoActivity.CALLING_ANIM);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
            CallService.startCallService(callType, "MEDIA", getIntent().getStringExtra("rtcSDKType"), toUserId, getIntent().getStringExtra("channel"), getIntent().getStringExtra("token"), getIntent().getStringExtra("liveKitToken"), getIntent().getLongExtra("inCallTime", 0));
        } else if (callType == 10001) {
            // Outgoing call: with no network or no socket connection, a dialog closes the screen
            // and nothing is sent. With "isFloat" set, no new privateCall is sent.
            if (!BaseApplication.getInstance().isNetworkConnected() || !SocketManager.getInstance().isConnected()) {
                new AlertDialog(this).builder().setGone().setTitle("")
                        .setMsg("当前网络不可用，无法通话")
                        .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
            } else if (!getIntent().getBooleanExtra("isFloat", false))
                privateCallSeq = RtcManager.getInstance().privateCall(toUserId, "MEDIA");
        }


        updateUi();


        // The peer is loaded from the local database by id. If no row is found, the name and
        // avatar keep their layout defaults. A non-empty remark name takes precedence over the
        // username.
        toUserInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(toUserId);
        if (toUserInfoBean != null) {
            if (!TextUtils.isEmpty(toUserInfoBean.getRemark_name()))
                name.setText(toUserInfoBean.getRemark_name());
            else
                name.setText(toUserInfoBean.getUsername());
            // The avatar URL is the stored raddr prefix plus the avatar path. It is loaded twice:
            // blurred into the full-screen background, and as-is into the round head, which shows
            // empty_head while loading or on error.
            if (!TextUtils.isEmpty(toUserInfoBean.getAvatar())) {
                //利用Glide为控件设置模糊背景
                Glide.with(this)
                        .load(CipDBHelper.getCipBean().getRaddr() + toUserInfoBean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(CallVideoActivity.this, 10, 25)))
                        .into(headBg);
                Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + toUserInfoBean.getAvatar())
                        .error(R.mipmap.empty_head)//异常时候显示的图片
                        .placeholder(R.mipmap.empty_head)  //加载成功前显示的图片
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(head);
            }
        }

        // Prompts on every init when overlay permission is missing, because onPause and the shrink
        // button rely on the floating window. Cancel just dismisses the dialog.
        if (!Settings.canDrawOverlays(CallVideoActivity.this)) {
            new AlertDialog(CallVideoActivity.this).builder().setGone().setTitle(getString(R.string.dialog_float_window_title))
                    .setMsg(getString(R.string.dialog_float_window_msg))
                    .setPositiveButton(getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionUtil.toSelfSetting(CallVideoActivity.this);
                        }
                    }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
        }


    }


    /**
     * Drag state shared by the callbacks of SmallWindowListener.
     */
    private boolean isMove = false;
    private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;


    /**
     * Drags the local preview window. Moves of 2 px or less on both axes are ignored. The window
     * moves only while its new top-left stays strictly inside the screen less its own size. The
     * start point is then reset to the current point, so each move adds only the new delta.
     * Example: view at x 50, finger from raw x 100 to 110, gives cx 60; if that is in bounds, x
     * becomes 60 and the start becomes 110. Returning isMove consumes events after a drag, so only
     * a tap without a move reaches onClick.
     */
    private class SmallWindowListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();

                    int rawX = mTouchCurrentX - mTouchStartX;
                    int rawY = mTouchCurrentY - mTouchStartY;
                    int cx = (int) v.getX() + rawX;
                    int cy = (int) v.getY() + rawY;
                    if (Math.abs(rawX) > 2 || Math.abs(rawY) > 2) {
                        if (cx > 0 && cy > 0 && cx < ScreenUtil.INSTANCE.getScreenWidth(CallVideoActivity.this) - v.getWidth() && cy < ScreenUtil.INSTANCE.getScreenHeight(CallVideoActivity.this) - v.getHeight()) {
                            isMove = true;
                            v.setX(v.getX() + (mTouchCurrentX - mTouchStartX));
                            v.setY(v.getY() + (mTouchCurrentY - mTouchStartY));
                            mTouchStartX = mTouchCurrentX;
                            mTouchStartY = mTouchCurrentY;
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return isMove;
        }
    }

    /**
     * Taps within 500 ms of the previous handled tap are dropped using the shared operateTime
     * timestamp.
     */
    @OnClick({R.id.green_call_layout, R.id.red_call_layout, R.id.mic_layout, R.id.hf_layout, R.id.switch_camera_layout, R.id.low_net_close, R.id.small_iv, R.id.local_video_view_container})
    public void onClick(View v) {
        if ((System.currentTimeMillis() - operateTime) < 500)
            return;
        operateTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.green_call_layout:
                // Answering stops the pulse loop. The receiving flag is set before privateRecv so
                // repeated taps send one answer; updateUi clears the flag once the call is live.
                isAnimRun = false;
                if (CallService.getInstance() != null && !CallService.getInstance().isRecving()) {
                    CallService.getInstance().setRecving(true);
                    CallService.getInstance().privateRecv();
                }

                break;
            case R.id.red_call_layout:
                // CallService is stopped even when no instance exists. This screen is not finished
                // here.
                if (CallService.getInstance() != null) {
                    CallService.getInstance().hangup();
                }
                CallService.stopCallService();
                break;
            case R.id.small_iv:
                // Shrinking to the floating window finishes the screen only when overlay
                // permission is granted and CallService exists. Without the permission, the
                // settings prompt is shown again.
                if (Settings.canDrawOverlays(CallVideoActivity.this)) {
                    if (CallService.getInstance() != null) {
                        CallService.getInstance().showFloat();
                        finish();
                    }
                } else {
                    new AlertDialog(CallVideoActivity.this).builder().setGone().setTitle(getString(R.string.dialog_float_window_title))
                            .setMsg(getString(R.string.dialog_float_window_msg))
                            .setPositiveButton(getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PermissionUtil.toSelfSetting(CallVideoActivity.this);
                                }

                            }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show();
                }

                break;
            case R.id.mic_layout:
                if (CallService.getInstance() != null) {
                    CallService.getInstance().muteLocalAudioStream();
                }
                break;
            case R.id.hf_layout:
                if (CallService.getInstance() != null) {
                    CallService.getInstance().setEnableSpeakerphone();
                }
                break;
            case R.id.switch_camera_layout:
                if (CallService.getInstance() != null) {
                    CallService.getInstance().switchCamera();
                }
                break;
            case R.id.local_video_view_container:
                // Views are swapped only during a live call. A drag of the small window never
                // reaches this case.
                if (CallService.getInstance() != null && CallService.getInstance().isInCall())
                    CallService.getInstance().switchView();
                break;
            case R.id.low_net_close:
                lowNetLayout.setVisibility(View.GONE);
                isCloseLowNetToast = true;
                break;
        }
    }


    /**
     * Gives other classes the handler so they can post the message codes defined above.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread, so
     * view updates here are safe. Every message is dropped while CallService does not exist.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (CallService.getInstance() == null) return;
            if (msg.what == UPDATE_TIME) {
                if (time != null) {
                    // Formats the call time in seconds as mm:ss, with minutes zero-padded to two
                    // digits and allowed to grow past that. For example, 7 gives "00:07", 75 gives
                    // "01:15", and 6000 gives "100:00".
                    int t = CallService.getInstance().getCallTime();
                    if (t - bottomTouchTime > 5)
                        buttonLayout.setVisibility(View.GONE);
                    if (t < 60) {
                        if (t < 10) {
                            time.setText("00:0" + t);
                        } else {
                            time.setText("00:" + t);
                        }
                    } else {
                        int min = t / 60;
                        int s = t - (min * 60);
                        String secondText;
                        if (s < 10) {
                            secondText = "0" + s;
                        } else {
                            secondText = s + "";
                        }
                        if (min < 10) {
                            time.setText("0" + min + ":" + secondText);
                        } else {
                            time.setText(min + ":" + secondText);
                        }
                    }
                }
            } else if (msg.what == UPDATE_UI) {
                CallVideoActivity.this.updateUi();
            } else if (msg.what == CALLING_ANIM) {
                if (greenCallIv != null) {
                    // The animator set is inflated once and targeted at the answer icon. It starts
                    // only when not already running, so the 500 ms posts do not restart a cycle
                    // midway.
                    if (callingAnimatorSet == null) {
                        callingAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(CallVideoActivity.this, R.animator.green_call_btn_anim_set);
                        callingAnimatorSet.setTarget(greenCallIv);
                    }
                    if (!callingAnimatorSet.isRunning()) {
                        callingAnimatorSet.start();
                    }
                }
            } else if (msg.what == UPDATE_NET_STATE) {
                if (isCloseLowNetToast) return;
                // arg1 of 1 means a weak network and shows the banner. arg2 of 1 blames the peer's
                // network, otherwise the user's own. Any other arg1 hides the banner.
                if (msg.arg1 == 1) {//网络状态不好
                    lowNetLayout.setVisibility(View.VISIBLE);
                    if (msg.arg2 == 1) { //对方网络不佳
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
     * Written on the main thread and read by the pulse worker; volatile makes the change visible
     * to that worker.
     */
    private volatile boolean isAnimRun = false;

    /**
     * Derives visibility from callType and whether CallService reports a live call. An outgoing
     * call never shows the answer button. In both call types, a live call hides the peer label,
     * name and avatar and shows the mic, speaker, camera and shrink controls. Icons always come
     * from the saved style. Without a service, the mic shows as open and the speaker as closed.
     */
    private void updateUi() {
        if (callType == 10001) {//主动拨打
            greenCallLayout.setVisibility(View.GONE);
            if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {//已通话中
                label.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                head.setVisibility(View.GONE);
                redCallTv.setText(R.string.call_hang_up);
                micLayout.setVisibility(View.VISIBLE);
                hfLayout.setVisibility(View.VISIBLE);
                switchCameraLayout.setVisibility(View.VISIBLE);
                smallIv.setVisibility(View.VISIBLE);
            } else {
                name.setVisibility(View.VISIBLE);
                head.setVisibility(View.VISIBLE);
                label.setVisibility(View.VISIBLE);
                label.setText("接通中，请稍后...");
                redCallTv.setText(R.string.cancel);
                micLayout.setVisibility(View.GONE);
                hfLayout.setVisibility(View.GONE);
                switchCameraLayout.setVisibility(View.GONE);
                smallIv.setVisibility(View.GONE);
            }

        } else if (callType == 10002) {//被动接听
            redCallTv.setText(R.string.call_hang_up);
            if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {
                label.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                head.setVisibility(View.GONE);
                // Clearing the receiving flag once the call is live allows a later answer tap to
                // be sent again.
                CallService.getInstance().setRecving(false);
                greenCallLayout.setVisibility(View.GONE);
                micLayout.setVisibility(View.VISIBLE);
                hfLayout.setVisibility(View.VISIBLE);
                switchCameraLayout.setVisibility(View.VISIBLE);
                smallIv.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setText(R.string.call_label_video);
                name.setVisibility(View.VISIBLE);
                head.setVisibility(View.VISIBLE);
                greenCallLayout.setVisibility(View.VISIBLE);
                micLayout.setVisibility(View.GONE);
                hfLayout.setVisibility(View.GONE);
                switchCameraLayout.setVisibility(View.GONE);
                smallIv.setVisibility(View.GONE);
            }

        }
        switchCameraIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getSwitchCameraBtnRes());
        greenCallIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getGreenBtnRes());
        redCallIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getRedBtnRes());
        if (CallService.getInstance() != null && CallService.getInstance().isMute()) {
            micIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getMicCloseBtnRes());
            micTv.setText(R.string.call_close_microphone);
        } else {
            micIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getMicOpenBtnRes());
            micTv.setText(R.string.call_open_microphone);
        }
        if (CallService.getInstance() != null && CallService.getInstance().isHf()) {
            hfIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getHfOpenBtnRes());
            hfTv.setText(R.string.call_open_loudspeaker);
        } else {
            hfIv.setImageResource(SharedPreferenceUtil.getCallButtonStyle().getHfCloseBtnRes());
            hfTv.setText(R.string.call_close_loudspeaker);
        }
    }


    /**
     * getLooper waits until the new thread has prepared its looper, so the handler is never
     * created without one.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * 创建预览会话
     */
    private void createCameraPreviewSession() {
        // Requires mCameraDevice to be set and the preview surface to be available, which onOpened
        // ensures. The surface buffer is set to 1280x720. The session targets only that surface.
        // Once configured, it repeats a preview request with continuous autofocus on the
        // background thread. Any failure, including a failed configure, leaves the view without a
        // preview.
        try {
            SurfaceTexture texture = previewTextureView.getSurfaceTexture();
            texture.setDefaultBufferSize(1280, 720);//设置分辨率
            Surface previewSurface = new Surface(texture);

            // 获取用于预览的请求CaptureRequest.Builder
            final CaptureRequest.Builder previewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(previewSurface);// 设置预览输出目标


            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    mCameraCaptureSession = session;
                    try {
                        // 设为自动对焦
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        // 开始预览
                        session.setRepeatingRequest(previewRequestBuilder.build(), null, mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, mBackgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns silently when CAMERA is not granted. With a null handler, Camera2 delivers the
     * callbacks on the calling thread's looper, which is the main thread when called from the
     * surface listener.
     */
    private void openCamera(String cameraId) {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mCameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice cameraDevice) {
                    mCameraDevice = cameraDevice;
                    //创建相机预览会话
                    createCameraPreviewSession();
                }

                @Override
                public void onDisconnected(CameraDevice cameraDevice) {
                    //相机断开连接
                    cameraDevice.close();
                }

                @Override
                public void onError(CameraDevice cameraDevice, int error) {
                    //相机出错
                    cameraDevice.close();
                    mCameraDevice = null;
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Closing the device also ends its capture session. The background thread is stopped after the
     * work already queued, and this call waits for it to end. The thread and handler references
     * are cleared only if that wait is not interrupted.
     */
    public void releaseCamera() {
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }


}
