/*
 * Full-screen launch screen that shows a splash ad and then decides where the user goes next.
 * onCreate registers with EventBus, hides the system bars, records the advertise time and asks the
 * ad SDK for a splash ad with a 3500 ms timeout. A load failure, a render failure or the ad
 * closing each post message 0 to the handler, which is the single "ad is done" signal. When the
 * "isFirstView" extra is true, that signal runs checkLogin; otherwise the activity opens the
 * member centre if actionGoVip is set and then finishes. checkLogin routes to login, to the main
 * screen, or to a pending-deletion dialog, and a CancellationEvent coming back from that dialog
 * can run checkLogin again.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.event.CancellationEvent;
import com.dalsator.event.SocketEvent;
import com.dalsator.manager.DeleteAccountApplyManager;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvertisActivity extends AppCompatActivity {

    private String action = null;
    private String actionGoVip = null;

    private FrameLayout flGuangGao;
    private boolean adBack;
    private TextView adGoVIPTv;
    /**
     * Bound to the looper of the thread that builds the activity, so routing always runs on the UI
     * thread even when SDK callbacks post from elsewhere.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The default is true, so a launch without this extra goes through the login check
                // instead of simply closing.
                if (getIntent().getBooleanExtra("isFirstView",true)) {
                    checkLogin();
                } else {
                    if (actionGoVip != null) {
                        startActivity(new Intent(AdvertisActivity.this, MemberCenterActivity.class));
                    }
                  finish();
                }
            }
        }
    };

    /**
     * A delete time other than -1 means an account-deletion request is pending. The dialog cannot
     * be cancelled: "关闭" sends the user to login, and "撤销注销" sends the cancel request, whose
     * result arrives later as a CancellationEvent of type 2.
     */
    private void checkLogin() {
        if (SharedPreferenceUtil.isLogin()) {
            if (SharedPreferenceUtil.getDeleteTime() != -1) {

                new AlertDialog(this).builder().setMsg("该账号已提交注销，系统正在核查和处理。若要登录并恢复使用账号，请点击撤销注销。" +
                        "\n申请之后起，15个工作日内可以随时撤销。")
                        .setCancelable(false).setNegativeButton("关闭", R.color.color_666666, view -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }).setPositiveButton("撤销注销", view -> DeleteAccountApplyManager.getInstance().CancelDeleteAccountApplyRequest()).show();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isFromLogin", false);
                // action is only filled in by onNewIntent, so a fresh launch passes no "action"
                // extra to MainActivity.
                if (action != null) {
                    intent.putExtra("action", action);
                }
                if (actionGoVip != null) {
                    intent.putExtra("actionGoVip", actionGoVip);
                }
                startActivity(intent);
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Socket connect and disconnect events are only logged here; they do not affect routing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEvent event) {
        if (event.type == SocketEvent.TYPE.SOCKET_CONNECTED) {
            LogUtil.e("SOCKET_CONNECTED");

        }
        if (event.type == SocketEvent.TYPE.SOCKET_DISCONNECTED) {
            LogUtil.e("SOCKET_DISCONNECTED");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming replays the "ad done" message only when adBack is true, so a plain resume does
        // not route the user a second time.
        if (adBack) {
        handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the action string of the redelivered intent is kept; it is forwarded later by
        // checkLogin.
        action = intent.getAction();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertis);
        // This registration is what lets the CancellationEvent from the deletion dialog reach this
        // screen; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        findViewById(R.id.root_layout).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flGuangGao = (FrameLayout) findViewById(R.id.splash_container_half_size);
        adGoVIPTv = (TextView) findViewById(R.id.ad_go_vip_tv);
        SharedPreferenceUtil.setAdvertiseTime(System.currentTimeMillis());

        loadAndShowSplashAd();


    }

    private void loadAndShowSplashAd() {
        PhoneUtil.getScreenWidthDp(this);
        int screenWidth = PhoneUtil.getScreenWidthInPx(this);
        int screenHeight = PhoneUtil.getScreenHeight(this);
        PhoneUtil.px2dp(this, screenHeight);
        //穿山甲广告加载
        MediationSplashRequestInfo mediationSplashRequestInfo = new MediationSplashRequestInfo("pangle", "890405748", "YOUR_PANGLE_APP_ID", "") {
        };
        // The requested image is full screen width by five sixths of the screen height; for
        // example a 1080x2400 px screen asks for 1080x2000.
        AdSlot adSlot2 = new AdSlot.Builder().setCodeId("103457615") //开屏广告位id
                .setImageAcceptedSize(screenWidth, (int) ((screenHeight) * 5 / 6f))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                        .build())
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // The listeners must exist before loadSplashAd, because the field passed on the next line
        // would otherwise still be null.
        initListeners();
        // The third argument is a 3500 ms timeout; if it passes, the SDK reports through the same
        // failure callbacks, which post message 0.
        mTTAdNative.loadSplashAd(adSlot2, mCSJSplashAdListener, 3500);
    }

    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;

    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Attaching the interaction listener here is what makes closing the ad post
                // message 0 and move on.
                ad.setSplashAdListener(mCSJSplashInteractionListener);

                View view = ad.getSplashView();
                // A view can have only one parent, so the splash view is detached from any earlier
                // parent first; otherwise addView would throw IllegalStateException.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ViewGroup vp = (ViewGroup) parent;
                    vp.removeView(view);
                }
                flGuangGao.removeAllViews();
                flGuangGao.addView(view);

            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd ) {
                LogUtil.e("splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // A failed load skips the ad and goes straight to routing, so the user is not left
                // on a blank screen.
                handler.sendEmptyMessage(0);
                LogUtil.e("splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                handler.sendEmptyMessage(0);
                LogUtil.e("splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }
        };
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // Every close type, whether skipped or timed out, leads to the same routing step.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }
        };
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 启动时在注销提示框里点了“撤销注销”：成功后清掉注销时间照常进入首页，失败则提示并去登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CancellationEvent event) {
        // Only type 2, the reply to the cancel-deletion request, is handled here; every other
        // CancellationEvent is ignored.
        if (event.getType() != 2) {
            return;
        }
        if (event.getCode() == 200) {
            // Resetting the delete time to -1 makes the checkLogin call below take the
            // MainActivity branch instead of showing the dialog again.
            SharedPreferenceUtil.setDeleteTime(-1);
            checkLogin();
        } else {
            Toast.makeText(this, R.string.toast_logout_exception_cancel_fall, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
