/*
 * A login screen offers three ways in: phone plus password, phone plus SMS code, and one-click
 * login through UMVerifyHelper. Each request goes out through LoginManager or AppSecretManager and
 * returns an int sequence number. Replies come back as EventBus events (LoginEvent, TimeOutEvent,
 * AppSecretEvent) on the main thread, and the handlers compare each reply's sequence with the
 * stored one before acting. has_pwd comes from SharedPreferenceUtil in initView and is read by
 * initData; it picks which form is shown and which login call bt_login makes, and tv_login_status
 * flips it. One-click login first requests an app secret; the AppSecretEvent reply builds the
 * helper, and the SDK token is then sent through set_OneClickLoginRequest.
 */
package com.dalsator.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.AppSecretEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.AppSecretManager;
import com.dalsator.manager.LoginManager;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.ui.activity.BannedActivity;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.CancellationActivity;
import com.dalsator.ui.activity.MainActivity;
import com.dalsator.ui.activity.PrivacyWebActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.SharedPreferenceUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * topBar, rootLayout, loadingDialog, toast and toast_alter are not declared here, so they come
 * from BaseActivity. The views below are bound from activity_login by ButterKnife.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.privacy_rights)
    TextView privacyRights;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.tv_login_status)
    TextView tv_login_status;
    @BindView(R.id.tv_one_key_log)
    TextView tv_one_key_log;

    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_phone_pwd)
    EditText ed_phone_pwd;
    @BindView(R.id.ll_phone_pwd)
    LinearLayout ll_phone_pwd;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_yinsi)
    LinearLayout ll_yinsi;


    /**
     * Always 0. It is used as the countdown message's what code, and as the value that ends the
     * countdown early in the SEND_SMS_FAIL 302 branch.
     */
    private final int click_count = 0;
    private boolean has_pwd;
    /**
     * Each sequence field holds the number returned by the latest request of its kind. The event
     * handlers act only on replies that carry the matching number.
     */
    private int codeLoginSeq;
    private int pwdLoginSeq;
    private int sendSmsSeq;
    /**
     * Set from set_OneClickLoginRequest in onTokenSuccess. It gates the ONE_CLICK_LOG_* branches
     * and the final 429 branch of the LoginEvent handler.
     */
    private int one_click_log;
    /**
     * The sequence of the pending app secret request, checked in the AppSecretEvent handler.
     */
    int seq;
    /**
     * Seconds left on the SMS countdown. 60 means idle: tv_code clicks and the dialog's confirm
     * start a new countdown only at 60.
     */
    int count = 60;
    // SMS code countdown, ticks once per second
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the first tick shows 60 plus the seconds label, drops count to 59 and reposts
            // after 1000 ms. After the tick that shows 1, count is 0, and the next tick resets
            // count to 60 and restores the prompt, about 60 s after the start. Returning early
            // when tv_code is null skips the repost, which ends the loop.
            if (msg.what == 0) {
                if (count > 0) {
                    if (tv_code == null) {
                        return;
                    }
                    tv_code.setTextColor(Color.GRAY);
                    tv_code.setText(count + getString(R.string.second));
                    count--;
                    sendEmptyMessageDelayed(click_count, 1000);
                } else {
                    count = 60;
                    if (tv_code == null) {
                        return;
                    }
                    tv_code.setTextColor(Color.BLACK);
                    tv_code.setText(R.string.login_get_code);
                }
            }
        }
    };
    //友盟 一键登录
    private UMVerifyHelper umVerifyHelper;
    /**
     * Built in initData and passed both to UMVerifyHelper.getInstance and to setAuthListener in
     * On_key_log, so one listener handles every token reply.
     */
    private UMTokenResultListener mTokenListener;
    /**
     * True while a one-click flow is in progress. initData and onSocketConnected also set it when
     * they start the flow on their own.
     */
    boolean key_login_status = false;
    private boolean code_status = false;
    private boolean phone_status = false;
    /**
     * Set true once the SMS dialog is confirmed. Together with phone_status it decides the
     * highlighted button in code mode.
     */
    private boolean codes_status = false;
    /**
     * Tracks whether the password field is non-empty. mhandler reads it in password mode.
     */
    private boolean pwd_status = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        topBar.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        // Read here, before initData uses it to choose the form. A tv_login_status click can
        // change it later.
        has_pwd = SharedPreferenceUtil.gethas_password();
        // The agreement box starts unticked each time the view is set up. bt_login and tv_code
        // refuse to proceed until the user ticks it.
        checkbox.setChecked(false);
        // Each watcher updates its flag and posts to mhandler, so the button background is
        // recomputed on every edit. The posted obj is not what decides the result; mhandler reads
        // the flags itself.
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                code_status = charSequence.length() > 0 ? true : false;
                Message message = new Message();
                message.obj = code_status;
                mhandler.sendMessage(message);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                phone_status = charSequence.length() > 0 ? true : false;
                Message message = new Message();
                message.obj = phone_status;
                mhandler.sendMessage(message);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This watcher updates in afterTextChanged, while the other two use onTextChanged. Both
        // run on every edit, so the flag ends up the same.
        ed_phone_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pwd_status = editable.length() > 0 ? true : false;
                Message message = new Message();
                message.obj = pwd_status;
                mhandler.sendMessage(message);
            }
        });

    }

    // Updates the login button background according to the input state
    private final Handler mhandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Password mode needs phone_status and pwd_status; code mode needs phone_status and
            // codes_status. shape_22_blue is the active look and shape_22_blue_50 the dimmed one.
            // The change is only visual: bt_login clicks still reach login_pwd or login_code,
            // which run their own checks.
            if (!has_pwd) {
                if (phone_status && codes_status) {
                    bt_login.setBackgroundResource(R.drawable.shape_22_blue);
                } else {
                    bt_login.setBackgroundResource(R.drawable.shape_22_blue_50);
                }

            } else {
                if (phone_status && pwd_status) {
                    bt_login.setBackgroundResource(R.drawable.shape_22_blue);
                } else {
                    bt_login.setBackgroundResource(R.drawable.shape_22_blue_50);
                }
            }
        }
    };


    @Override
    protected void initData() {
        // This view setup mirrors the tv_login_status branch in onViewClicked. Keep the two in
        // step when changing either form.
        if (has_pwd) {
            tv_login_status.setText(getString(R.string.login_tv_code));
            ll_phone_pwd.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
            bt_login.setBackgroundResource(R.drawable.shape_22_blue_50);
            tv_phone.setText(R.string.login_tv_phone);
            ed_phone.setHint(new SpannableString(getResources().getString(R.string.login_input_phone)));
            tv_title.setText(getString(R.string.login_tv_pwd));
        } else {
            tv_login_status.setText(getString(R.string.login_tv_pwd_title));
            ll_phone_pwd.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            bt_login.setBackgroundResource(R.drawable.shape_22_blue_50);
            tv_phone.setText(getString(R.string.login_tv_phonenumber));
            ed_phone.setHint(new SpannableString(getResources().getString(R.string.login_input_phone_hine)));
            tv_title.setText(getString(R.string.login_phone));
        }


        mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The callback body runs on the UI thread because it changes one_click_log and
                // closes the SDK page.
                LoginActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        UMTokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(s, UMTokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If parsing fails, tokenRet stays null and nothing happens. A code of
                        // 600001 is also passed over. Any other reply sends the token and verify
                        // id, keeps the returned sequence for the ONE_CLICK_LOG events, and closes
                        // the page.
                        if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                            one_click_log = AppSecretManager.getInstance().set_OneClickLoginRequest(tokenRet.getToken(), umVerifyHelper.getVerifyId(LoginActivity.this));
                            umVerifyHelper.quitLoginPage();
                        }
                    }
                });

            }

            @Override
            public void onTokenFailed(String s) {
                UMTokenRet tokenRet = null;
                try {
                    tokenRet = JSON.parseObject(s, UMTokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null parse or code 700001 shows no toast. Codes 2257, 2258 and 2259 share one
                // message, and 600008, 600007, 600015 and 600012 each have their own. Other codes
                // are silent.
                if (tokenRet == null || "700001".equals(tokenRet.getCode())) {
                } else if (tokenRet.getCode().equals("2257")
                        || tokenRet.getCode().equals("2258")
                        || tokenRet.getCode().equals("2259")) {
                    toast(LoginActivity.this.getString(R.string.login_toast_error_one));
                } else if ("600008".equals(tokenRet.getCode())) {
                    toast(LoginActivity.this.getString(R.string.login_toast_error_two));
                } else if ("600007".equals(tokenRet.getCode())) {
                    toast(LoginActivity.this.getString(R.string.login_toast_error_three));
                } else if ("600015".equals(tokenRet.getCode())) {
                    toast(LoginActivity.this.getString(R.string.login_toast_error_four));
                } else if ("600012".equals(tokenRet.getCode())) {
                    toast(LoginActivity.this.getString(R.string.login_toast_error_five));
                }
                // After any parsed reply, and after a null one, the flag is cleared and the page
                // closed, so tv_one_key_log can start a new attempt.
                key_login_status = false;
                umVerifyHelper.quitLoginPage();
            }
        };

        // Starts one-click login at once when the stored login flag is set and the socket is
        // connected and registered. The flag is cleared so this runs only once. If the socket is
        // not ready yet, onSocketConnected does the same work later.
        if (SharedPreferenceUtil.isLogin_status() && SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
            key_login_status = true;
            seq = AppSecretManager.getInstance().get_appSecretRequest();
            SharedPreferenceUtil.set_Login_status(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(LoginEvent event) {
        // The loading dialog is dismissed for every LoginEvent, including ones whose sequence
        // matches none of the branches below.
        loadingDialog.dismissDialog();
        if (event.getType() == LoginEvent.TYPE.SEND_SMS_SUCCESS && sendSmsSeq == event.getSequece()) {
            toast(getResources().getString(R.string.login_send_msg_suc));

        } else if (event.getType() == LoginEvent.TYPE.SEND_SMS_FAIL && sendSmsSeq == event.getSequece()) {
            // On 302 the countdown is ended early. Setting count to 0 makes the next tick take the
            // reset branch, which sets 60 and restores the prompt. The redirect URL is passed
            // under the "title" extra with type 4. On 429 the user gets a toast_alter; other
            // failure codes show nothing.
            if (event.getCode() == 302) {
                count = click_count;
                startActivity(new Intent(this, PrivacyWebActivity.class).putExtra("type", 4).putExtra("title", event.getRedirect_url()));
            } else if (event.getCode() == 429) {
                toast_alter(getString(R.string.login_send_code_upper) + "");
            }
        } else if (event.getType() == LoginEvent.TYPE.LOGIN_FAIL && (codeLoginSeq == event.getSequece() || pwdLoginSeq == event.getSequece())) {
            String message;
            // Codes 412 and 409 open another screen and return before the toast. A code not listed
            // picks its message from has_pwd as it stands when the reply arrives, not when the
            // request was sent.
            if (event.getCode() == 403) {
                message = getResources().getString(R.string.login_fall_error);
            } else if (event.getCode() == 412) {
                startActivity(new Intent(this, BannedActivity.class).putExtra("time", event.getDatatime()).putExtra("headimage", event.getHead_url()));
                return;
            } else if (event.getCode() == 409) {
                startActivity(new Intent(this, LoginSafeCodeActivity.class).putExtra("phoneNumber", event.getPhoneNumber()));
                return;
            } else if (event.getCode() == 404) {
                message = "邀请码错误";
            } else {
                message = has_pwd ? (getResources().getString(R.string.login_phonenumber_error)) : getResources().getString(R.string.login_code_error);
            }
            toast_alter(message);

        } else if (event.getType() == LoginEvent.TYPE.LOGIN_SUCCESS && (codeLoginSeq == event.getSequece() || pwdLoginSeq == event.getSequece())) {
            LogUtil.e("===========================LOGIN_SUCCESS=========================================");
            // Records the login time and clears the PC-login preference, then replaces this screen
            // with MainActivity.
            SharedPreferenceUtil.setlogingsc(System.currentTimeMillis());
            SharedPreferenceUtil.setpc_login_status(false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            //判断是否通过注销验证
        } else if (event.getType() == LoginEvent.TYPE.LOGIN_OFF) {
            LogUtil.e("===========================LOGIN_OFF=========================================");
            Intent intent = new Intent(this, CancellationActivity.class);
            intent.putExtra("isLogOff", true);
            startActivity(intent);
            finish();
        } else if (event.getType() == LoginEvent.TYPE.ONE_CLICK_LOG_SUCCESS && one_click_log == event.getSequece()) {
            SharedPreferenceUtil.setlogingsc(System.currentTimeMillis());
            SharedPreferenceUtil.setpc_login_status(false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            //判断是否通过注销验证
        } else if (event.getType() == LoginEvent.TYPE.ONE_CLICK_LOG_FAIL && one_click_log == event.getSequece()) {
            LogUtil.e("===========================LOGIN_OFF=========================================");
            Intent intent = new Intent(this, CancellationActivity.class);
            intent.putExtra("isLogOff", true);
            startActivity(intent);
            finish();
        }else if (one_click_log == event.getSequece()&&event.getCode()==429) {
            toast(getResources().getString(R.string.login_toast_error_six));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
        // A timeout for the login or SMS sequences shows a toast. Timeouts for the one-click or
        // app secret sequences only dismiss the dialog.
        loadingDialog.dismissDialog();
        if (event.getSequece() == codeLoginSeq || event.getSequece() == pwdLoginSeq) {
            toast(getResources().getString(R.string.login_toast_error_outtime));
        } else if (event.getSequece() == sendSmsSeq) {
            toast(getResources().getString(R.string.login_toast_error_sendmsg_outtime));
        }
    }

    @OnClick({R.id.checkbox, R.id.tv_one_key_log, R.id.tv_code, R.id.bt_login, R.id.privacy_rights, R.id.tv_login_status, R.id.tv_userinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // isFastDoubleClick filters repeat taps, so one tap sends at most one login
                // request.
                if (ClickTimeutility.isFastDoubleClick())
                    return;
                if (checkbox.isChecked()) {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        if (has_pwd)
                            login_pwd();
                        else login_code();
                    } else {
                        toast(getResources().getString(R.string.login_toast_error_wifi_status));
                    }
                } else {
                    // Without agreement the yinsi_anmation animation plays on ll_yinsi and a toast
                    // explains why nothing was sent.
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.yinsi_anmation);
                    ll_yinsi.startAnimation(animation);
                    toast(getResources().getString(R.string.login_toast_error_sev));
                }
                break;
            case R.id.checkbox:
                // Both branches post the same message; the click only makes mhandler recompute the
                // button background.
                if (checkbox.isChecked()) {
                    Message message = new Message();
                    message.obj = checkbox.isChecked();
                    mhandler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.obj = checkbox.isChecked();
                    mhandler.sendMessage(message);

                }

                break;
            case R.id.privacy_rights:
                if (ClickTimeutility.isFastDoubleClick())
                    return;
                startActivity(new Intent(this, PrivacyWebActivity.class).putExtra("type", 1).putExtra("title", getResources().getString(R.string.wel_privacy)));
                break;
            case R.id.tv_code:
                // The agreement check runs before the double-click guard, so the warning animation
                // can replay on quick taps.
                if (!checkbox.isChecked()) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.yinsi_anmation);
                    ll_yinsi.startAnimation(animation);
                    toast(getResources().getString(R.string.login_toast_error_eing));
                    return;
                }
                if (ClickTimeutility.isFastDoubleClick())
                    return;
                // While a countdown runs, count is below 60, so taps on tv_code are ignored until
                // the countdown resets.
                if (count == 60) {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        sendSms();
                    } else {
                        toast(getResources().getString(R.string.login_toast_error_wifi_status));
                    }
                }
                break;
            case R.id.tv_userinfo:
                if (ClickTimeutility.isFastDoubleClick())
                    return;
                startActivity(new Intent(this, PrivacyWebActivity.class).putExtra("type", 0).putExtra("title", getResources().getString(R.string.wel_user_privacy)));
                break;
            case R.id.tv_login_status:
                if (has_pwd) {
                    has_pwd = false;
                    tv_login_status.setText(getString(R.string.login_tv_pwd_title));
                    ll_code.setVisibility(View.VISIBLE);
                    ll_phone_pwd.setVisibility(View.GONE);
                    tv_phone.setText(getString(R.string.login_tv_phonenumber));
                    ed_phone.setHint(new SpannableString(getResources().getString(R.string.login_input_phone_hine)));
                    tv_title.setText(getString(R.string.login_phone));
                    // Unlike mhandler, this branch sets the background from the current field
                    // texts, because the flags may hold stale values from the other mode.
                    if ((ed_phone.getText().toString().length() > 0) && (ed_code.getText().toString().length() > 0)) {
                        bt_login.setBackgroundResource(R.drawable.shape_22_blue);
                    } else {
                        bt_login.setBackgroundResource(R.drawable.shape_22_blue_50);
                    }
                } else {
                    has_pwd = true;
                    tv_login_status.setText(getString(R.string.login_tv_code));
                    ll_code.setVisibility(View.GONE);
                    ll_phone_pwd.setVisibility(View.VISIBLE);
                    tv_phone.setText(getString(R.string.login_tv_phone));
                    ed_phone.setHint(new SpannableString(getResources().getString(R.string.login_input_phone)));
                    tv_title.setText(getString(R.string.login_tv_pwd));
                    if ((ed_phone_pwd.getText().toString().length() > 0) && (ed_phone.getText().toString().length() > 0)) {
                        bt_login.setBackgroundResource(R.drawable.shape_22_blue);
                    } else {
                        bt_login.setBackgroundResource(R.drawable.shape_22_blue_50);
                    }


                }
                break;
            case R.id.tv_one_key_log:
                // key_login_status blocks a second one-click flow while one is running. It is
                // cleared by onTokenFailed, by any click on the SDK page and by a failed app
                // secret reply.
                if (key_login_status) {
                    return;
                }
                //初始化uverify
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    key_login_status = true;
                    // The first attempt has no helper yet, so it asks for the app secret; the
                    // AppSecretEvent handler then builds the helper and calls On_key_log. Later
                    // attempts reuse the helper and open the page directly.
                    if (umVerifyHelper == null) {
                        seq = AppSecretManager.getInstance().get_appSecretRequest();
                    } else {
                        On_key_log(false);
                    }
                } else {
                    toast(getResources().getString(R.string.login_toast_error_wifi_status));
                }
                break;
        }
    }


    /**
     * Checks the phone, then asks for confirmation; nothing is sent until the dialog's confirm
     * button is pressed.
     */
    private void sendSms() {
        String phone = ed_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast(getResources().getString(R.string.login_input_phonenumber));
            return;
        }
        new AlertDialog(this).builder().setGone().setTitle(getResources().getString(R.string.dialog_login_title)).setMsg(getResources().getString(R.string.dialog_login_content) + ":" + phone)
                .setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.this.toast(getResources().getString(R.string.login_toast_ing));
                        // The countdown starts before the network checks, so it runs whether or
                        // not the request below is issued.
                        if (count == 60) {
                            handler.sendEmptyMessage(0);
                        }
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            if (SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
                                loadingDialog.showDialog();
                                // The sequence is kept so that only this request's SEND_SMS events
                                // and timeout are acted on.
                                sendSmsSeq = LoginManager.getInstance().sendSms(Long.valueOf(phone), 86L, 1L);
                            } else {
                                LoginActivity.this.toast(getResources().getString(R.string.login_toast_error_wifi));
                            }
                        } else {
                            LoginActivity.this.toast(getResources().getString(R.string.login_toast_error_wifi_status));
                        }
                        // Marks the code as sent in every confirm path, which lets mhandler
                        // highlight the button in code mode.
                        codes_status = true;
                        Message message = new Message();
                        message.obj = codes_status;
                        mhandler.sendMessage(message);
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), null).show();
    }

    /**
     * Requires a non-empty phone and password, network access, and a connected, registered socket.
     * Only then does it show the loading dialog and keep pwdLoginSeq for the reply.
     */
    private void login_pwd() {
        String phoneNumber = ed_phone.getText().toString();
        String password = ed_phone_pwd.getText().toString();
        //判断非空
        if (phoneNumber.isEmpty() || password.isEmpty()) {
            toast(getResources().getString(R.string.login_toast_error_phone_null));
        } else {
            //判断网络是否连接
            if (BaseApplication.getInstance().isNetworkConnected()) {
                //调用登录接口
                if (SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
                    loadingDialog.showDialog();
                    pwdLoginSeq = LoginManager.getInstance().pwdLogin(Long.valueOf(phoneNumber), password, 86L);
                } else {
                    toast(getResources().getString(R.string.login_toast_error_wifi));
                }
            } else {
                toast(getResources().getString(R.string.login_toast_error_wifi_status));
            }
        }
    }

    private void login_code() {
        String phoneNumber = ed_phone.getText().toString();
        String code = ed_code.getText().toString();
        // The length check comes first. For example, code "12345" gives toast_input_code and
        // returns before the phone is looked at.
        if ((code.length() < 6)) {
            toast(getResources().getString(R.string.toast_input_code));
            return;
        }
        //判断非空
        if (TextUtils.isEmpty(phoneNumber)) {
            toast(getResources().getString(R.string.login_input_phone));
        } else if (phoneNumber.length() != 11) {
            toast(getResources().getString(R.string.toast_input_phone_number));
        } else if (TextUtils.isEmpty(code)) {
            toast(getResources().getString(R.string.toast_input_meg_code));
        } else {
            //判断网络是否连接
            if (BaseApplication.getInstance().isNetworkConnected()) {
                //调用登录接口
                if (SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
                    loadingDialog.showDialog();
                    // codeLoginSeq is kept so that LOGIN_SUCCESS, LOGIN_FAIL and TimeOutEvent
                    // replies can be matched to this request.
                    codeLoginSeq = LoginManager.getInstance().codeLogin(Long.valueOf(phoneNumber), Long.valueOf(code), "", 86L);
                } else {
                    toast(getResources().getString(R.string.login_toast_error_wifi));
                }
            } else {
                toast(getResources().getString(R.string.login_toast_error_wifi_status));
            }
        }
    }

    /**
     * 一键登录
     */
    private void On_key_log(boolean isChecked) {
        // The listener is set and getLoginToken is called with 5000 first. The page settings and
        // the click listener are applied after that call.
        umVerifyHelper.setAuthListener(mTokenListener);
        umVerifyHelper.getLoginToken(this, 5000);
        // Both callers pass false, so the SDK page opens with its privacy box unticked. The two
        // agreement links are built from the waddr value that CipDBHelper returns.
        UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder()
                .setNavHidden(true)
                .setPrivacyState(isChecked)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyTwo("《用户协议》", CipDBHelper.getCipBean().getWaddr()+"/help/server.html")
                .setAppPrivacyThree("《隐私协议》", CipDBHelper.getCipBean().getWaddr()+"/help/privacy.html")
                .setAppPrivacyColor(Color.GRAY, Color.BLUE)
                .setLogoImgPath("icon_jspp")
                .setLogoScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setLogoWidth(50)
                .setLogoHeight(50)
                .setNumFieldOffsetY(190)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(250)
                .setLogBtnToastHidden(true)
                .setPrivacyOffsetY_B(250)
                .create();
        umVerifyHelper.setAuthUIConfig(uiConfig);
        umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                Log.e("authSDK", "OnUIControlClick:code=" + code + ", jsonObj=" + jsonObj);
                // A click reported with code 700002 and an unticked box shows the prompt to tick
                // the privacy agreement.
                if (TextUtils.equals(code, "700002") && TextUtils.equals(jsonObj, "{\"isChecked\":false}")) {
                    LoginActivity.this.toast("请勾选隐私协议");
                }
                // Every SDK page click clears the flag, so tv_one_key_log can start a new attempt.
                key_login_status = false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppSecretEvent event) {
        // Only a 200 reply for the current seq builds the helper from the returned secret and
        // opens the page.
        if (event.getCode() == 200 && seq == event.getSequece()) {
            LogUtil.e("接口返回");
            umVerifyHelper = UMVerifyHelper.getInstance(this, mTokenListener);
            umVerifyHelper.setAuthSDKInfo(event.getApp_secret());
            On_key_log(false);
        } else {
            // The flag is cleared only when the sequence matches. The toast appears for every
            // event that fails either condition, including events for other sequences.
            if (seq == event.getSequece()) key_login_status = false;
            toast(getResources().getString(R.string.login_register));
        }

    }


    @Override
    protected void onSocketConnected() {
        super.onSocketConnected();

        // Repeats the automatic start from initData without the connection checks, since the
        // socket has just connected. The stored flag is cleared so the request is sent once.
        if (SharedPreferenceUtil.isLogin_status()) {
            key_login_status = true;
            seq = AppSecretManager.getInstance().get_appSecretRequest();
            SharedPreferenceUtil.set_Login_status(false);
        }

    }

}
