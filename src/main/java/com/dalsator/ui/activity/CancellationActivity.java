/*
 * Runs the account-deletion screen in one of two modes, chosen by the "isLogOff" intent extra: a
 * phone verification form that sends a deletion request, or a revoke panel that cancels one.
 * Clicks hand work to DeleteAccountApplyManager and LoginManager, and results come back as
 * CancellationEvent and LoginEvent on the main thread. The code button starts a 60-second
 * countdown run by the handler. The handler and onViewClicked share the count field, so a new SMS
 * can be requested only while no countdown is running.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.CancellationEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.manager.DeleteAccountApplyManager;
import com.dalsator.manager.LoginManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.SvgaUtils;
import com.opensource.svgaplayer.SVGAImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 注销
 */
public class CancellationActivity extends BaseActivity {


    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.ll_revoke)
    LinearLayout ll_revoke;
    @BindView(R.id.ll_cancelltion)
    RelativeLayout ll_cancelltion;
    @BindView(R.id.bt_revoke)
    Button bt_revoke;
    @BindView(R.id.tv__mob_phone)
    TextView tv_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.svgaImage)
    SVGAImageView svgaImage;
    UserInfoBeanDao userInfoBeanDao;
    /**
     * Read from shared preferences and used as the key for loading the stored user record.
     */
    private long user_id;

    /**
     * Set only in verification mode, from the stored user record, and left null in revoke mode.
     */
    private String phone;

    @Override
    protected int initLayout() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initView() {

        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        user_id = SharedPreferenceUtil.getUserId();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // Defaults to false, so an intent without the extra opens the verification form.
        boolean isLogOff = getIntent().getBooleanExtra("isLogOff", false);

        if (isLogOff) {
            back.setVisibility(View.GONE);
            ll_cancelltion.setVisibility(View.GONE);
            ll_revoke.setVisibility(View.VISIBLE);
            title.setText(R.string.logouted);
        } else {
            phone = userInfoBeanDao.load(user_id).getMobile_phone();
            // Masks the middle digits: "12345678901" gives "123" + "****" + "8901" =
            // "123****8901". A number shorter than 11 characters makes substring(7, 11) throw
            // StringIndexOutOfBoundsException.
            tv_phone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
            ll_cancelltion.setVisibility(View.VISIBLE);
            ll_revoke.setVisibility(View.GONE);
            title.setText(R.string.cancellation_phone_verify);
        }
        SvgaUtils svgaUtils = new SvgaUtils(this, svgaImage);
        svgaUtils.initAnimator();
        svgaUtils.startAnimator("svga_login");
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.bt_login, R.id.bt_revoke, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:

                // An empty code stops here with a toast and sends no request; whitespace counts as
                // input.
                if (ed_code.getText().toString().isEmpty()) {
                    toast(getString(R.string.toast_code_isempty));
                    return;
                }
                // The phone string must parse as a long, or Long.valueOf throws
                // NumberFormatException.
                DeleteAccountApplyManager.getInstance().DeleteAccountApplyRequest(ed_code.getText().toString(), Long.valueOf(phone));
                break;
            case R.id.bt_revoke:
                DeleteAccountApplyManager.getInstance().CancelDeleteAccountApplyRequest();
                break;
            case R.id.tv_code:
                // This toast appears on every tap, even while a countdown is running.
                toast(getString(R.string.login_toast_ing));
                // count is 60 only when no countdown is running, so taps during a countdown send
                // no second SMS. The first message paints the label at once.
                if (count == 60) {
                    handler.sendEmptyMessage(0);
                    // The returned sequence is kept so that onMessageEvent(LoginEvent) reacts only
                    // to results of this send.
                    sendSmsSeq = LoginManager.getInstance().sendSms(Long.valueOf(phone), 86, 2);
                }
                break;
            default:
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {

        // Both branches need a matching sequence, so LoginEvents for other requests are ignored.
        if (event.getType() == LoginEvent.TYPE.SEND_SMS_SUCCESS && sendSmsSeq == event.getSequece()) {
            LogUtil.e("===========================SEND_SMS_SUCCESS======================================");
            toast(getString(R.string.login_send_msg_suc));
        } else if (event.getType() == LoginEvent.TYPE.SEND_SMS_FAIL && sendSmsSeq == event.getSequece()) {
            toast_alter(getString(R.string.login_send_code_upper));
        }
    }

    int sendSmsSeq;

    /**
     * Seconds left in the countdown; 60 means idle.
     */
    int count = 60;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Each message shows the current count, decrements it and reposts itself after
                // 1000 ms. The label therefore reads 60 down to 1, and the message at 0 restores
                // it.
                if (count > 0) {
                    // After unbind, tv_code is null and the chain stops here without reposting.
                    if (tv_code == null) {
                        return;
                    }
                    tv_code.setTextColor(Color.GRAY);
                    tv_code.setText(count + getString(R.string.second));
                    count--;
                    sendEmptyMessageDelayed(0, 1000);
                } else {
                    // count is reset before the null check, so the next tap can send again even if
                    // the view is gone.
                    count = 60;
                    if (tv_code == null) {
                        return;
                    }
                    tv_code.setTextColor(Color.BLACK);
                    tv_code.setText(getString(R.string.get_code));
                }
            }
        }
    };

    //******************************************************************EVENT********************************************************************************************************//

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CancellationEvent event) {
        // Types 1 and 2 share one code scheme: 200 is success, 400 shows the wrong-code toast, and
        // any other code shows an error toast. Other types do nothing.
        switch (event.getType()) {
            case 1:
                if (event.getCode() == 200) {
                    // Hangs up only if a service instance exists. The service is then stopped, the
                    // session logged out and the stored login cleared, all before the screens are
                    // cleared and LoginActivity starts.
                    if (CallService.getInstance() != null) {
                        CallService.getInstance().hangup();
                    }
                    CallService.stopCallService();
                    LoginManager.getInstance().logout();

                    SharedPreferenceUtil.clearLogin();
                    CLEAR_ALL_ACTIVITY();
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (event.getCode() == 400) {
                    toast(getString(R.string.login_code_error));
                } else {
                    toast(getString(R.string.toast_logout_exception_error));
                }
                break;
            case 2:
                if (event.getCode() == 200) {
                    toast(getString(R.string.toast_logout_exception_cancel));
                    LogUtil.e("===========================LOGIN_SUCCESS=========================================");
                    // -1 is written as the delete time once the revoke succeeds.
                    SharedPreferenceUtil.setDeleteTime(-1);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("isFromLogin", true);
                    startActivity(intent);

                } else if (event.getCode() == 400) {
                    toast(getString(R.string.login_code_error));
                } else {
                    toast(getString(R.string.toast_logout_exception_cancel_fall));
                }
                break;
        }
    }
}
