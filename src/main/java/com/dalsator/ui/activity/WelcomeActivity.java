/*
 * Launch screen that makes the user accept a privacy notice before routing them, after a
 * one-second delay, to an ad screen, the main screen or login. On a first run it shows the notice:
 * agreeing stores a flag, initializes the application and BDConvert, then runs checkAd, while
 * declining once swaps in a shorter reminder and declining again ends the process. checkAd posts a
 * delayed runnable that sends message 1 (ad) or 0 (checkLogin) to the handler. checkLogin routes
 * by login state and pending account deletion, and the result of a deletion cancel request comes
 * back as a CancellationEvent over EventBus, registered in onCreate and unregistered in onDestroy.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.CancellationEvent;
import com.dalsator.event.SocketEvent;
import com.dalsator.manager.DeleteAccountApplyManager;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Notice text for the first dialog; priess_privacy links six characters from the first and
     * from the last 《, which covers each bracketed four-character title.
     */
    private final String content = "感谢您选择即时匹配产品！我们非常重视您的个人信息和隐私保护。为了更好地保证您的个人权益，在您使用我们的产品前，请您认真阅读《隐私政策》和《用户协议》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。" +
            "\n\n 1、为了保障平台安全和运营安全，我们会申请系统权限收集手机号码、IMEI、IMSI、等设备信息用于平台安全风控。" +
            "\n\n 2、在使用第三方广告SDK时会收集IME1、IMSI、设备MAC地址、软件安装列表、位置、联系人、通话记录、日历、短信、本机电话号码、IP地址等信息" +
            "\n\n 3、在使用基于地理位置信息的服务时，我们可能申请地理位置权限" +
            "\n\n 4、在使用好友圈发布服务时，我们可能申请相册、摄像头权限。" +
            "\n\n 5、在使用发送语音消息时，我们会申请麦克风权限。" +
            "\n\n 6、在使用好友邀请、添加好友我们可能申请通讯录权限" +
            "\n7、通讯录、GPS、摄像头、麦克风、相册等敏感权限均不会默认开启，如果您拒绝授予或取消授予上述权限或个人信息，会使我们无法为您提供该权限对应的服务。但不会影响您使用JSPP的基本功能。";
    private LinearLayout ll_dialog;
    private TextView tv_toacth;
    private TextView tvToacth1;
    private Button bt_agree;
    /**
     * Optional "action" extra from the launch intent or a later onNewIntent, forwarded to
     * MainActivity by checkLogin.
     */
    private String action = null;
    private TextView tv_no_agree;
    /**
     * Counts taps on the decline text: 0 means show the reminder, and any later tap exits.
     */
    private int click_count = 0;
    /**
     * Created with the activity on the main thread, so both routing messages run there; what 0
     * runs checkLogin, what 1 opens AdvertisActivity and closes this screen.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                checkLogin();
            } else if (msg.what == 1) {
                startActivity(new Intent(WelcomeActivity.this, AdvertisActivity.class));
                finish();
            }

        }
    };

    /**
     * Logged-in users go to MainActivity unless a deletion time is stored; -1 means no deletion is
     * pending, and that is the value written back after a successful cancel.
     */
    private void checkLogin() {
        if (SharedPreferenceUtil.isLogin()) {
            if (SharedPreferenceUtil.getDeleteTime() != -1) {
                new AlertDialog(this).builder().setMsg("该账号已提交注销，系统正在核查和处理。若要登录并恢复使用账号，请点击撤销注销。\n" +
                        "申请之后起，15个工作日内可以随时撤销。")
                        .setCancelable(false).setNegativeButton("关闭", R.color.color_666666, v -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }).setPositiveButton("撤销注销", v -> {
                    // This only sends the request; navigation happens later in
                    // onMessageEvent(CancellationEvent) when the type 2 result arrives.
                    DeleteAccountApplyManager.getInstance().CancelDeleteAccountApplyRequest();

                }).show();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isFromLogin", false);
                if (action != null) {
                    intent.putExtra("action", action);
                }
                startActivity(intent);
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEvent socketEvent) {
        // Socket state changes are only logged on this screen.
        if (socketEvent.type == SocketEvent.TYPE.SOCKET_CONNECTED) {
            LogUtil.e("SOCKET_CONNECTED");
        } else if (socketEvent.type == SocketEvent.TYPE.SOCKET_DISCONNECTED) {
            LogUtil.e("SOCKET_DISCONNECTED");

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates the stored action; the routing flow is not restarted, so the new value is
        // used if checkLogin has not run yet.
        action = intent.getStringExtra("action");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an existing task is brought to the front, this new instance closes at once instead
        // of replaying the launch flow.
        boolean recovery_mode = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (recovery_mode) {
            finish();
            return;
        }
        hideSystemUI();
        setContentView(R.layout.activity_welcome);

        // Registered before any dialog can send the cancel request, so its CancellationEvent reply
        // is received.
        EventBus.getDefault().register(this);
        ll_dialog = findViewById(R.id.ll_dialog);
        tv_toacth = findViewById(R.id.tv_toacth);
        tvToacth1 = findViewById(R.id.tv_toacth1);
        bt_agree = findViewById(R.id.bt_agree);
        tv_no_agree = findViewById(R.id.tv_no_agree);
        action = getIntent().getStringExtra("action");

        // Consent given on an earlier run skips the notice and goes straight to the delayed
        // routing.
        if (SharedPreferenceUtil.getPrivacy_rights()) {
            checkAd();
        } else {
            ll_dialog.setVisibility(View.VISIBLE);
            priess_privacy(content, true);
            bt_agree.setOnClickListener(v -> {
                //同意以后开始进行SDK的初始化工作
                ll_dialog.setVisibility(View.GONE);
                // The consent flag is stored and the SDKs are initialized before checkAd, so
                // initialization happens only after the user agrees.
                SharedPreferenceUtil.setPrivacy_rights();
                BaseApplication.getInstance().init();
                BDConvert.getInstance().init(this, AppLog.getInstance());
                checkAd();
            });
            tv_no_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First decline: replace the notice with the reminder in the second text view
                    // and relabel the button to exit; the count is then 1, so the next tap takes
                    // the other branch.
                    if (click_count == 0) {
                        priess_privacy(
                                "根据最新的政策要求，你需要同意我们的《隐私政策》和《用户协议》之后，我们才能为你提供相关服务。",
                                false);
                        tv_no_agree.setText(
                                "不同意并退出应用");
                    } else {
                        // Kills the process and then calls System.exit, ending the app without
                        // going to another screen.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                    click_count++;
                }
            });
        }
    }

    private void checkAd() {
        // Routing waits 1000 ms; onDestroy removes this runnable if the screen goes away first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // a. vip -> 跳转主Activity
                // b. splashOpen, interval, lastTime，currentTime -> AdvertisActivity
                boolean hasVip = false;
                if (SharedPreferenceUtil.isLogin()) {
                    // 有vip
                    long vipEnd = CommonDBHelper.getCommonBean().getWishVipExpireTime();
                    // VIP expiry is compared in seconds, e.g. vipEnd 1000 and now 900 gives 100 >
                    // 0, so the user counts as VIP.
                    long currentTime = System.currentTimeMillis() / 1000;
                    if ((vipEnd - currentTime) > 0) {
                        hasVip = true;
                    }
                }
                long lastTime = SharedPreferenceUtil.getAdvertiseTime();
                long currentTime = System.currentTimeMillis();
                // A stored ad time later than now is reset to now; the local lastTime keeps the
                // old value, so the difference is negative and this launch goes to checkLogin,
                // e.g. stored 5000, now 3000 gives -2000.
                if (lastTime > currentTime) {
                    SharedPreferenceUtil.setAdvertiseTime(currentTime);
                }
                long interval = SharedPreferenceUtil.getSplashInterval();
                // Interval is in seconds and times are in milliseconds: with interval 300, an ad
                // shows only if more than 300000 ms have passed, splash ads are on and the user
                // has no VIP.
                if (!hasVip && CommonDBHelper.getCommonBean().getSplashOpen() && (currentTime - lastTime > interval * 1000)) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }, 1000);
    }

    /**
     * 启动时在注销提示框里点了“撤销注销”：成功后清掉注销时间照常进入首页，失败则提示并去登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CancellationEvent event) {
        // Only type 2 results, the cancel request sent from checkLogin's dialog, are handled here.
        if (event.getType() != 2) {
            return;
        }
        // On code 200 the deletion time is reset to -1, so the repeated checkLogin now opens
        // MainActivity instead of the dialog.
        if (event.getCode() == 200) {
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
        // Drops the pending delayed runnable and messages so they cannot start another activity
        // after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void hideSystemUI() {
        // Immersive full screen: content is laid out under the status and navigation bars and both
        // are hidden.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION    //隐藏导航栏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Builds the notice with two clickable titles: the first 《 opens PrivacyWebActivity with type
     * 1 and the privacy title, the last with type 0 and the user-agreement title. Both callers
     * pass text with two six-character 《…》 titles, which the fixed +6 span length relies on. show
     * picks the first text view and hides the second, and false does the reverse.
     */
    private void priess_privacy(String content, boolean show) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content);
        int index = content.indexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(WelcomeActivity.this, PrivacyWebActivity.class).putExtra("type", 1).putExtra("title", getString(R.string.wel_privacy)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn blue without an underline.
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        }, index, index + 6, 0);

        int indexend = content.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(WelcomeActivity.this, PrivacyWebActivity.class).putExtra("type", 0).putExtra("title", getString(R.string.wel_user_privacy)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        }, indexend, indexend + 6, 0);
        if (show) {
            tv_toacth.setVisibility(View.VISIBLE);
            tvToacth1.setVisibility(View.GONE);
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            tv_toacth.setMovementMethod(LinkMovementMethod.getInstance());
            tv_toacth.setText(ssb, TextView.BufferType.SPANNABLE);
        } else {
            tvToacth1.setVisibility(View.VISIBLE);
            tv_toacth.setVisibility(View.GONE);
            tvToacth1.setMovementMethod(LinkMovementMethod.getInstance());
            tvToacth1.setText(ssb, TextView.BufferType.SPANNABLE);
        }

    }


}
