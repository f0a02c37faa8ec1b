/*
 * Runs a login screen that signs the user in with an SMS verification code sent to the phone
 * number passed in the "phoneNumber" intent extra. The send-code label opens a confirmation
 * dialog. Confirming starts a 60-second countdown on the handler and calls LoginManager.sendSms,
 * which returns a sequence number stored in sendSmsSeq. The login button calls
 * LoginManager.codeLogin and stores its sequence in loginSeq. Results come back as LoginEvent and
 * TimeOutEvent on the main thread through EventBus. Each event is matched against the stored
 * sequence numbers, so a response is acted on only if its sequence matches this screen's latest
 * request of that kind.
 */
package com.dalsator.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.TimeOutEvent;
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
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：验证码登录
 */
public class LoginSafeCodeActivity extends BaseActivity {

    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.send_sms_tv)
    TextView sendSmsTv;
    @BindView(R.id.code_ll)
    LinearLayout codeLl;
    @BindView(R.id.toast_layout)
    LinearLayout toastLayout;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.send_sms_toast_layout)
    LinearLayout sendSmsToastLayout;
    @BindView(R.id.red_tv)
    TextView redTv;
    @BindView(R.id.svgaImage)
    SVGAImageView svgaImage;
    @BindView(R.id.tv_code_place)
    TextView tvCodePlace;

    /**
     * Sequence numbers returned by LoginManager for the latest SMS request and the latest login
     * request; incoming events are compared against them.
     */
    int sendSmsSeq;
    int loginSeq;
    /**
     * Read in initData; the masking code calls substring(7), so the number needs at least 7
     * characters, and Long.valueOf needs it to be all digits.
     */
    String phoneNumber;


    @Override
    protected int initLayout() {
        return R.layout.activity_login_safe_code;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundResource(R.color.gray);
        this.title.setText(R.string.safe_title);
        this.more.setVisibility(View.GONE);
        sendSmsToastLayout.setVisibility(View.GONE);
        redTv.setVisibility(View.GONE);
        // Parses the "svga_login.svga" animation asynchronously; on failure onError does nothing
        // and the view stays empty.
        SVGAParser parser = new SVGAParser(this);
        parser.parse("svga_login.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                SVGAImageView imageView = findViewById(R.id.svgaImage);
                imageView.setImageDrawable(drawable);
                imageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void initData() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // The loading dialog is dismissed for every LoginEvent, including ones whose sequence
        // matches no request of this screen.
        loadingDialog.dismissDialog();
        if (loginEvent.getType() == LoginEvent.TYPE.SEND_SMS_SUCCESS && sendSmsSeq == loginEvent.getSequece()) {
            LogUtil.e("===========================SEND_SMS_SUCCESS======================================");
            sendSmsToastLayout.setVisibility(View.VISIBLE);
            // Masks characters 3–6, e.g. "13812345678" -> "138****5678". Only the four digits at
            // index 3 are masked.
            String newPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
            phoneNumberTv.setText(newPhone);

        } else if (loginEvent.getType() == LoginEvent.TYPE.SEND_SMS_FAIL && sendSmsSeq == loginEvent.getSequece()) {
            LogUtil.e("===========================SEND_SMS_FAIL=========================================");
            // Code 302 opens PrivacyWebActivity with type 4 and passes the event's redirect URL
            // under the "title" key.
            if (loginEvent.getCode() == 302) {
                startActivity(new Intent(this, PrivacyWebActivity.class).putExtra("type", 4).putExtra("title", loginEvent.getRedirect_url()));
            } else {
                // Only code 429 shows the red warning; any other send failure just closes the
                // loading dialog.
                if (loginEvent.getCode() == 429) {
                    redTv.setVisibility(View.VISIBLE);
                    redTv.setText("验证码发送太频繁,请稍后重试");
                }
            }
        } else if (loginEvent.getType() == LoginEvent.TYPE.LOGIN_FAIL && loginSeq == loginEvent.getSequece()) {
            LogUtil.e("===========================LOGIN_FAIL=========================================");

            // Code 412 opens BannedActivity with the ban time and head image from the event; every
            // other login failure shows the login_code_error toast.
            if (loginEvent.getCode() == 412) {
                startActivity(new Intent(this, BannedActivity.class)
                        .putExtra("time", loginEvent.getDatatime())
                        .putExtra("headimage", loginEvent.getHead_url()));
            } else {
                toast_alter(getString(R.string.login_code_error));
            }

        } else if (loginEvent.getType() == LoginEvent.TYPE.LOGIN_SUCCESS && loginSeq == loginEvent.getSequece()) {
            LogUtil.e("===========================LOGIN_SUCCESS=========================================");

            // Stores the login time in milliseconds and clears the PC login flag before opening
            // MainActivity; finish() removes this screen from the back stack.
            SharedPreferenceUtil.setlogingsc(System.currentTimeMillis());
            SharedPreferenceUtil.setpc_login_status(false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (loginEvent.getType() == LoginEvent.TYPE.LOGIN_OFF) {
            LogUtil.e("===========================LOGIN_OFF=========================================");

            Intent intent = new Intent(this, CancellationActivity.class);
            intent.putExtra("isLogOff", true);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent timeEvent) {
        loadingDialog.dismissDialog();
        // loginSeq is checked first, so if both sequences hold the same value, only the login
        // timeout message appears.
        if (timeEvent.getSequece() == loginSeq) {
            toast(getString(R.string.login_toast_error_outtime));
        } else if (timeEvent.getSequece() == sendSmsSeq) {
            toast(getString(R.string.login_toast_error_sendmsg_outtime));
        }
    }

    @OnClick({R.id.bt_login, R.id.send_sms_tv})
    public void onViewClicked(View view) {
        // Drops a click that comes too soon after the previous one.
        if (ClickTimeutility.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.send_sms_tv:
                // count equals 60 only while no countdown is running, so taps during the countdown
                // are ignored.
                if (count == 60) sendSms();
                break;
            case R.id.bt_login:
                login_code();
                break;
        }
    }

    private void sendSms() {
        String newPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        // Shows the masked number, for example "138****5678", in a confirmation dialog; nothing is
        // sent unless the user confirms.
        new AlertDialog(this).builder().setGone().
                setTitle(getString(R.string.dialog_login_title))
                .setMsg(getString(R.string.dialog_login_content) + newPhone)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toast(getString(R.string.login_toast_ing));
                        // The countdown starts before the network checks, so it runs even when the
                        // request is then refused as offline.
                        if (count == 60) handler.sendEmptyMessage(0);
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            // The request goes out only when the socket is connected and the
                            // device is registered; otherwise a toast is shown and sendSmsSeq
                            // keeps its old value.
                            if (SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
                                loadingDialog.showDialog();
                                sendSmsSeq = LoginManager.getInstance().sendSms(Long.valueOf(phoneNumber), 86L, 1L);
                            } else {
                                toast(getString(R.string.login_toast_error_wifi));
                            }
                        } else {
                            toast(getString(R.string.login_toast_error_wifi_status));
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    private void login_code() {
        String authCode = codeEt.getText().toString();
        // At least 6 characters are required; Long.parseLong then requires them all to be digits.
        if (authCode.length() >= 6) {
            if (TextUtils.isEmpty(authCode)) {
                toast(getString(R.string.toast_input_meg_code));
            } else {
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    if (SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
                        loadingDialog.showDialog();
                        loginSeq = LoginManager.getInstance().codeLogin(Long.valueOf(phoneNumber), Long.parseLong(authCode), "", 86L);
                    } else {
                        toast(getString(R.string.login_toast_error_wifi));
                    }
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
            }
        } else {
            toast(getString(R.string.toast_input_code));
        }
    }

    /**
     * Acts as both the seconds left and the idle flag: 60 means no countdown is running.
     */
    int count = 60;  // 倒计时重发初始时间

    /**
     * Created while the activity is being constructed, so it uses the looper of the constructing
     * thread.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Ends the loop once the views are unbound and sendSmsTv has been set to null.
                    if (sendSmsTv == null) return;
                    // Trace: with count 60 the label shows "60" plus the seconds unit and count
                    // becomes 59; this repeats every 1000 ms until "1" is shown and count reaches
                    // 0. The next tick resets count to 60 and restores the black "get code" label.
                    if (count > 0) {
                        sendSmsTv.setTextColor(Color.GRAY);
                        sendSmsTv.setText(count + getString(R.string.second));
                        count--;
                        sendEmptyMessageDelayed(0, 1000);
                    } else {
                        count = 60;
                        sendSmsTv.setTextColor(Color.BLACK);
                        sendSmsTv.setText(R.string.login_get_code);
                    }

                    break;
            }
        }
    };
}
