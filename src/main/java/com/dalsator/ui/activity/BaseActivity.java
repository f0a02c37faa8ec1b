/*
 * Base screen that the app's activities extend. In onCreate it places the subclass layout, either
 * alone or inside a shared root layout with a top bar, then binds views, registers for EventBus
 * and calls initView then initData; onDestroy undoes the registration and binding. A static list
 * of live screens lets a forced logout finish them all before the login screen opens. The
 * lifecycle methods also handle the lock screen after a long time in the background, a pending
 * forced logout, and invite codes found on the clipboard, whose server result returns as a
 * CopyTypeEvent. Font scale and language come from preferences.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.commonlibrary.LogUtil;
import com.commonlibrary.PermissionUtil;
import com.commonlibrary.view.KeyboardHeightPopupWindow;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.CopyTypeEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.NetworkChangeEvent;
import com.dalsator.event.SocketEvent;
import com.dalsator.kotlin.activity.LuckDrawRedEnvelopesActivity;
import com.dalsator.kotlin.bean.GrowthTaskBean;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.kotlin.utils.StringMatcherUtils;
import com.dalsator.kotlin.view.LuckDrawRedFristDialog;
import com.dalsator.manager.PayManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.ui.activity.password.NumberPasswordActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.LoadingDialog;
import com.dalsator.ui.view.LoadingFriend;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.proto.RegisterInviteCodeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ly.count.android.sdk.Countly;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder butterKnife;
    public ImageView back;
    public Button ok;
    public TextView rightText, title, tvCancel;
    public ImageView more;
    public RelativeLayout topBar;
    public LinearLayout rootLayout;
    public PermissionUtil mPermissionUtil;
    public LoadingDialog loadingDialog;
    public LoadingFriend loadingFriend;
    /**
     * Shared by every screen: onCreate adds the instance, onDestroy removes it, and
     * CLEAR_ALL_ACTIVITY finishes and empties it.
     */
    public static List<Activity> activityList = new ArrayList<>();
    public static Toast toast;
    /**
     * True from onResume until onPause, so the event handlers only show dialogs or start screens
     * from the visible screen.
     */
    public boolean isFront;
    /**
     * Static, so a forced logout that arrives while no screen is in front stays pending until the
     * next onResume picks it up along with force_logout_msg.
     */
    public static boolean isLogout = false;
    public static String force_logout_msg = "";
    /**
     * Static and overwritten by every onCreate, so it only holds the bundle of the most recently
     * created screen.
     */
    public static Bundle savedInstanceState;
    public static List<GrowthTaskBean> public_task_list = new ArrayList<>();
    public long operateTime = 0;
    /**
     * Assigned in onCopy_text and read again by the CopyTypeEvent handler to clear the clip once
     * the server has answered.
     */
    public static ClipboardManager clipboardManager; // 剪贴板管理对象
    private ClipboardManager.OnPrimaryClipChangedListener clipChangedListener;
    /**
     * 键盘显示管理
     */
    public KeyboardHeightPopupWindow keyboardHeightPopupWindow;

    /**
     * Returns the layout resource id that onCreate inflates, either as the whole content or inside
     * the shared root layout.
     */
    protected abstract int initLayout();

    /**
     * Returning true skips the shared root layout, so back, ok, title, more, rightText, topBar,
     * tvCancel and rootLayout stay null for that screen.
     */
    protected boolean useSelfLayout() {
        return false;
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void onKeyboardClose() {
    }

    protected void onKeyboardShow() {
    }

    protected void onNetConnected() {
    }

    protected void onNetDisConnected() {
    }

    protected void onSocketDisConnected() {
    }

    protected void onSocketConnected() {
    }

    /**
     * Finishing only schedules each destroy, so the list is emptied after the loop; the later
     * onDestroy calls then remove from an empty list and change nothing.
     */
    public static void CLEAR_ALL_ACTIVITY() {
        if (activityList != null) {
            for (Activity activity : activityList) {
                activity.finish();
            }
            activityList.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new popup is made on every resume and dismissed in onPause; the keyboard height it
        // reports is saved to preferences before the subclass hook runs.
        keyboardHeightPopupWindow = new KeyboardHeightPopupWindow(this).registListener(new KeyboardHeightPopupWindow.KeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                //输入法显示 高度:height
                SharedPreferenceUtil.setKeyboardHeight(height);
                BaseActivity.this.onKeyboardShow();
            }

            @Override
            public void onKeyboardClose() {
                //输入法关闭
                BaseActivity.this.onKeyboardClose();
            }
        });
        // Any screen coming to the front cancels all of the app's notifications.
        clear_notification();
        isFront = true;
        // An empty message logs out straight away, while a message shows a dialog that cannot be
        // cancelled and whose button logs out; isLogout is reset at once so the next resumed
        // screen does not repeat it.
        if (isLogout) {
            if (TextUtils.isEmpty(force_logout_msg)) {
                // Posted so that the screen's own onResume still runs with the login it reads.
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        logoutToLogin();
                    }
                });
            } else
                new AlertDialog(this).builder().setMsg(force_logout_msg).setCancelable(false).
                        setPositiveButton(getString(R.string.dialog_know),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        logoutToLogin();
                                    }
                                })
                        .show();
            isLogout = false;
        }
        // Clipboard invite codes are only checked for a logged-in user.
        if (SharedPreferenceUtil.isLogin()) {
            onCopy_text();
        }
    }


    /**
     * Checks the clipboard in two ways: once, 500 ms after resume, for text copied before the app
     * came forward, and through a listener for text copied while the screen stays visible; both
     * run the same extract, clear and request steps.
     */
    protected void onCopy_text() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        CharSequence str = clipData.getItemAt(0).getText();
                        if (!TextUtils.isEmpty(str)) {
                            // An empty result from get_code means the text held no code, and
                            // nothing more happens.
                            String code = StringMatcherUtils.INSTANCE.get_code(str.toString());
                            if (!TextUtils.isEmpty(code)) {
                                // The clip is cleared before the request so the same code is not
                                // sent again by the listener or by the next resume; on API R and
                                // above it is cleared, below it is replaced with an empty
                                // plain-text clip.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                    clipboardManager.clearPrimaryClip();
                                } else {
                                    try {
                                        ClipData nullClipData = ClipData.newPlainText("", "");
                                        clipboardManager.setPrimaryClip(nullClipData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The answer is not returned here; it arrives as a CopyTypeEvent
                                // handled further down.
                                PayManager.getInstance().getInviteRewardByCode(code, RegisterInviteCodeType.DRAW_RED_PACKET_ACTIVITY);
                            }
                        }
                    }
                }
            }
        }, 500);
        // Registered on every logged-in resume and removed in onPause, so at most one listener
        // from this screen is active while it is in front.
        clipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence str = clipData.getItemAt(0).getText();
                    if (!TextUtils.isEmpty(str)) {
                        String code = StringMatcherUtils.INSTANCE.get_code(str.toString());
                        if (!TextUtils.isEmpty(code)) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                clipboardManager.clearPrimaryClip();
                            } else {
                                try {
                                    ClipData nullClipData = ClipData.newPlainText("", "");
                                    clipboardManager.setPrimaryClip(nullClipData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            PayManager.getInstance().getInviteRewardByCode(code, RegisterInviteCodeType.DRAW_RED_PACKET_ACTIVITY);
                        }
                    }
                }
            }
        };
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        if (keyboardHeightPopupWindow != null)
            keyboardHeightPopupWindow.dismiss();
        // The same listener instance must be passed to remove it; setting the field to null lets
        // the next onResume register a fresh one.
        if (clipChangedListener != null) {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipChangedListener);
            clipChangedListener = null;
        }
    }

    /**
     * 当前页面变成前台
     */
    @Override
    public void onStart() {
        super.onStart();
        // A lock screen is shown only when the app is not unlocked and more than 5 × 60 × 1000 =
        // 300000 ms have passed since it went to the background; returning after 4 minutes shows
        // nothing, after 6 minutes it locks.
        if (!BaseApplication.getInstance().isUnlock()) {
            boolean isFrontSystem = (System.currentTimeMillis() - BaseApplication.getInstance().getBackTime()) > 5 * 60 * 1000;
            if (isFrontSystem) {
                // Fingerprint takes priority over the number password; the lock screens and login
                // are excluded so they do not open a lock over themselves.
                if (CommonDBHelper.isFingerPasswordOpen()) {
                    if (!(this instanceof FingerprintDialog) && !(this instanceof LoginActivity)&&!(this instanceof NumberPasswordActivity))
                        startActivity(new Intent(this, FingerprintDialog.class));
                } else if (CommonDBHelper.isNumberPasswordOpen()) {
                    if (!(this instanceof FingerprintDialog) && !(this instanceof LoginActivity)&&!(this instanceof NumberPasswordActivity)) {
                        Intent intent = new Intent(this, NumberPasswordActivity.class);
                        // Type 2 is the mode this class asks NumberPasswordActivity to open in
                        // when unlocking.
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
            }
        }
        // Analytics start only after privacy consent, but onStop always reports the stop.
        if (SharedPreferenceUtil.getPrivacy_rights())
            Countly.sharedInstance().onStart(this);
    }

    /**
     * 当前页面Stop
     */
    @Override
    public void onStop() {
        super.onStop();
        // Once the whole app is in the background it is marked locked and the time is saved, which
        // the next onStart compares against the 5-minute limit.
        if (BaseApplication.getInstance().isAppBackground()) {
            BaseApplication.getInstance().setUnlock(false);
            BaseApplication.getInstance().setBackTime(System.currentTimeMillis());
        }
        Countly.sharedInstance().onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(getLocalClassName() + ":onCreate() this.getTaskId():" + this.getTaskId());
        this.savedInstanceState = savedInstanceState;
        //禁止屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Each new screen joins the shared list so a forced logout can finish it.
        if (activityList == null) activityList = new ArrayList<>();
        activityList.add(this);
        if (useSelfLayout()) {
            setContentView(initLayout());
        } else {
            // The subclass layout is added to the shared root so that it fills it; the top bar
            // views are then looked up by id in the combined tree.
            ViewGroup parent = (ViewGroup) View.inflate(this, R.layout.activity_root_layout, null);
            View child = View.inflate(this, initLayout(), null);
            parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(parent);
            back = findViewById(R.id.back);
            tvCancel = findViewById(R.id.cancel);
            // Back and cancel both hide the keyboard before finishing, so it does not stay open
            // over the screen below.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    finish();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    finish();
                }
            });
            ok = findViewById(R.id.ok);
            title = findViewById(R.id.title);
            more = findViewById(R.id.more);
            rightText = findViewById(R.id.right_text);
            topBar = findViewById(R.id.top_bar);
            rootLayout = findViewById(R.id.root_layout);
        }
        //由窗口绘制系统栏背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The navigation bar colour is only set on API Q and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarColor(getColor(R.color.gray_light));
        }
        // Binding must follow setContentView so the bound views exist, and initView runs before
        // initData, so data code can use views set up there.
        butterKnife = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mPermissionUtil = new PermissionUtil(this);
        loadingDialog = LoadingDialog.createDialog(this);
        loadingFriend = LoadingFriend.createDialog(this);
        initView();
        initData();

    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // peekDecorView returns null before the window has a decor view; in that case there is no
        // window token and nothing is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e(getLocalClassName() + ":onDestroy() this.getTaskId():" + this.getTaskId());
        // Matches the registration in onCreate; without it the bus would keep sending events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        butterKnife.unbind();
        activityList.remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the screen's PermissionUtil and to each attached fragment, so requests
        // made from fragments also get their answer.
        mPermissionUtil.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void toast(String hint) {
        // The application context is used, and the static field always holds the most recent toast
        // of any screen.
        toast = Toast.makeText(BaseApplication.getInstance(), hint, Toast.LENGTH_SHORT);
        toast.setText(hint);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void toast(int hint) {
        toast = Toast.makeText(BaseApplication.getInstance(), hint, Toast.LENGTH_SHORT);
        toast.setText(hint);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void toast_alter(String hint) {
        // An information dialog whose confirm button has no action of its own.
        new AlertDialog(this)
                .setGone()
                .builder()
                .setCancelable(true)
                .setTitle(getString(R.string.dialog_public_hint_title))
                .setMsg(hint)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }


    /**
     * Ends any call, clears the login and opens the login screen. Screens are finished before
     * login is started, so the new login screen is not in the list that CLEAR_ALL_ACTIVITY clears.
     */
    private void logoutToLogin() {
        // A call is hung up only if the call service instance exists; the service is stopped
        // either way before the login is cleared.
        if (CallService.getInstance() != null)
            CallService.getInstance().hangup();
        CallService.stopCallService();
        SharedPreferenceUtil.clearLogin();
        CLEAR_ALL_ACTIVITY();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Every registered screen gets this event, and all of them record the pending logout; only
        // the screen in front handles it at once and clears the flag, otherwise the next onResume
        // does.
        if (event.getType() == LoginEvent.TYPE.FORCE_LOGOUT) {
            isLogout = true;
            force_logout_msg = event.getMsg();
            if (isFront) {
                if (TextUtils.isEmpty(force_logout_msg)) {
                    logoutToLogin();
                } else
                    new AlertDialog(this).builder().setMsg(force_logout_msg).setCancelable(false).
                            setPositiveButton(getString(R.string.dialog_know),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            logoutToLogin();
                                        }
                                    })
                            .show();
                isLogout = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkChangeEvent event) {
        // Other network event types are ignored.
        if (event.getType() == NetworkChangeEvent.TYPE.NETWORK_CONNECTED) {
            onNetConnected();
        } else if (event.getType() == NetworkChangeEvent.TYPE.NETWORK_DISCONNECTED) {
            onNetDisConnected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEvent event) {
        if (event.type == SocketEvent.TYPE.SOCKET_CONNECTED) {
            LogUtil.e("SOCKET_CONNECTED");
            onSocketConnected();
        } else if (event.type == SocketEvent.TYPE.SOCKET_DISCONNECTED) {
            LogUtil.e("SOCKET_DISCONNECTED");
            onSocketDisConnected();
        }
    }

    /**
     * 清除消息通知
     */
    private void clear_notification() {
        // Any failure to get or use the notification service is caught and only logged.
        try {
            NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            Log.e("暂无数据", "数据为空");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the system reports a non-default font scale, calling getResources applies the
        // preference values again on older versions; its result is not needed.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();

        // On API N and below the preference font scale and language are written into the resources
        // on every call; newer versions get them once through attachBaseContext instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Configuration config = res.getConfiguration();

            config.fontScale = SharedPreferenceUtil.get_font_size();
            // Only the exact value "zh" picks Chinese; any other stored language falls back to
            // English.
            if (SharedPreferenceUtil.get_language().equals("zh"))
                config.setLocale(Locale.CHINESE);
            else
                config.setLocale(Locale.ENGLISH);
            //修改
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Above API N a context made from the adjusted configuration is attached, so all resources
        // this screen loads use the preference font scale and language.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration config = newBase.getResources().getConfiguration();
            config.fontScale = SharedPreferenceUtil.get_font_size();
            if (SharedPreferenceUtil.get_language().equals("zh"))
                config.setLocale(Locale.CHINESE);
            else
                config.setLocale(Locale.ENGLISH);
            Context context = newBase.createConfigurationContext(config);

            super.attachBaseContext(context);
        } else
            super.attachBaseContext(newBase);
    }

    /**
     * 提示权限申请失败
     */
    public void showPermissionFailDialog(String permissionMessage) {
        // The settings button opens this app's own details page, found by its package name, where
        // the user can grant the permission by hand.
        new AlertDialog(this)
                .builder()
                .setGone()
                .setTitle(getString(R.string.dialog_title_apply_for_permission))
                .setMsg(permissionMessage)
                .setPositiveButton(getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri mUri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        mIntent.setData(mUri);
                        startActivity(mIntent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();

    }

    /**
     * A centred toast with a custom layout, shown from the application context.
     */
    protected void toast_center(String hint) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_center, null);
        TextView text = view.findViewById(R.id.toast_text);

        text.setText(hint);

        toast = new Toast(BaseApplication.getInstance());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CopyTypeEvent event) {
        // Only the screen in front reacts, and only to the invite-reward result for the red-packet
        // activity. 200 opens the draw screen; 429, 417 and 410 first show a message, then open
        // it; 403 does nothing; any other code opens nothing.
        if (isFront && event.getType() == CopyTypeEvent.TYPE.GET_INVITE_REWARD_BY_CODE && event.getTy_copy() == RegisterInviteCodeType.DRAW_RED_PACKET_ACTIVITY) {
            if (event.getCode() == 200) {
                startActivity(new Intent(this, LuckDrawRedEnvelopesActivity.class));
            } else if (event.getCode() == 429) {
                toast(getString(R.string.binding_is_suc_two));
                startActivity(new Intent(this, LuckDrawRedEnvelopesActivity.class));
            } else if (event.getCode() == 417) {
                ToastUtils.center_toast(this, "助力失败，快去聊天赚钱吧");
                startActivity(new Intent(this, LuckDrawRedEnvelopesActivity.class));
            } else if (event.getCode() == 403) {
            } else if (event.getCode() == 410) {
                ToastUtils.center_toast(this, "你已为该好友助力过，快去JSPP聊天赚钱吧");
                startActivity(new Intent(this, LuckDrawRedEnvelopesActivity.class));
            }
            // The clip is cleared for every code except 403, including codes that open no screen.
            if (event.getCode() != 403) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    clipboardManager.clearPrimaryClip();
                } else {
                    try {
                        ClipData nullClipData = ClipData.newPlainText("", "");
                        clipboardManager.setPrimaryClip(nullClipData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.LuckDrawEvent event) {
        // The dialog appears only for a Notification event with at least one draw or a positive
        // amount, and only on the screen in front.
        if ((event.getDraw_count() > 0 || event.getRed_packet_amount() > 0) && LuckDrawManager.LuckDrawEvent.Type.Notification == event.type) {
            if (isFront) {
                new LuckDrawRedFristDialog(this, event.getDraw_count(), event.getRed_packet_amount(), this).show();
            }
        }
    }
}
