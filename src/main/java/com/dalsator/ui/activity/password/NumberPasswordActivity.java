/*
 * Shows a numeric password entry screen built on a circle-style input view, running in one of four
 * modes picked by the "type" intent extra: set a new password, check it before turning the lock
 * off, check it to unlock the app, or check the old one before setting a new one. Each completed
 * entry reaches the finish listener, where the current mode decides whether the entry is stored or
 * compared with the saved password. The mode, the failure count and the two bound views are
 * instance state shared by initView, that listener and the pause handling. A dialog path lets the
 * user leave by logging out and going back to the login screen.
 */
package com.dalsator.ui.activity.password;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.manager.LoginManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CEditText;
import com.dalsator.util.SharedPreferenceUtil;

/**
 * 文件描述：数字密码
 */
public class NumberPasswordActivity extends BaseActivity {

    /**
     * Callers pass one of these values as the "type" extra; any other value keeps the default
     * header setup and falls into the checking branch of the finish listener.
     */
    public static final int TYPE_SET = 0; //type=0 设置密码
    public static final int TYPE_CHECK_CLOSE = 1; //type=1 校验密码 用来确定是否要关闭密码解锁
    public static final int TYPE_CHECK_LOCK = 2; //type=2 校验密码 用来解锁APP
    public static final int TYPE_CHECK_CHANGE = 3; //type=3 校验旧密码 修改密码
    /**
     * Not final, because a successful old-password check in TYPE_CHECK_CHANGE switches it to
     * TYPE_SET (0) so that the next entry is saved as the new password.
     */
    private int type;

    @BindView(R.id.c_edit_text_view_circle)
    CEditText cEditTextViewCircle;
    @BindView(R.id.toast_tv)
    TextView toastTv;

    /**
     * It is raised before each comparison, so matching entries count too; it is set to 0
     * explicitly only in unlock mode.
     */
    private int checkNumber; // 校验密码的次数


    @Override
    protected int initLayout() {
        return R.layout.activity_number_password;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        // A missing extra falls back to TYPE_SET.
        type = getIntent().getIntExtra("type", TYPE_SET); //默认使用设置密码的类型

        rootLayout.setBackgroundResource(R.color.blue);
        more.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.white_back);
        title.setTextColor(Color.WHITE);
        // The right-hand header text opens the logout dialog; it is hidden again below for
        // TYPE_SET and TYPE_CHECK_CHANGE, so only the close and unlock checks offer it.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.numberpwd_title);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(NumberPasswordActivity.this).builder()
                        .setGone()
                        .setMsg(getString(R.string.dialog_number_pwd_msg))
                        .setPositiveButton(getString(R.string.dialog_number_pwd_bt), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout only proceeds with a network connection; otherwise a
                                // toast is shown and nothing changes. The order turns the number
                                // lock off, hangs up a call only when the call service instance
                                // exists, stops that service, logs out, clears the stored login,
                                // closes every activity and then opens the login screen.
                                if (BaseApplication.getInstance().isNetworkConnected()) {
                                    CommonDBHelper.setIsNumberPasswordOpen(false);
                                    if (CallService.getInstance() != null) {
                                        CallService.getInstance().hangup();
                                    }
                                    CallService.stopCallService();
                                    LoginManager.getInstance().logout();
                                    SharedPreferenceUtil.clearLogin();
                                    CLEAR_ALL_ACTIVITY();
                                    startActivity(new Intent(NumberPasswordActivity.this, LoginActivity.class));
                                } else {
                                    toast(getString(R.string.login_toast_error_wifi_status));
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        });

        if (type == TYPE_SET) {//设置密码的时候
            title.setText("");
            rightText.setVisibility(View.GONE);
        } else if (type == TYPE_CHECK_LOCK) {//解锁APP
            // In unlock mode both the back button and the back key (see onBackPressed) are
            // unavailable, so the only ways out are the right password or the logout dialog.
            back.setVisibility(View.GONE);//不显示返回按钮
            title.setText(R.string.numberpwd_unlock_pwd);
            checkNumber = 0;
        } else if (type == TYPE_CHECK_CLOSE) {
            title.setText(R.string.numberpwd_close_unlock_pwd);
        } else if (type == TYPE_CHECK_CHANGE) {
            rightText.setVisibility(View.GONE);
            toastTv.setText(R.string.numberpwd_input_old_pwd);
            title.setText(R.string.numberpwd_chg_pwd);
        }

        cEditTextViewCircle.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String str) {

                if (type == TYPE_SET) {//设置密码的时候
                    // The entry becomes the saved password as typed and the app is marked
                    // unlocked; the result code lets SafePasswordActivity turn the stored
                    // number-lock flag on.
                    CommonDBHelper.setSafeNumberPassword(str);
                    BaseApplication.getInstance().setUnlock(true);

                    toast(R.string.numberpwd_set_sec);
                    setResult(SafePasswordActivity.NUMBER_PASSWORD_SET_CODE);
                    finish();
                } else {//检验密码

                    // Counted before comparing, so the first wrong entry makes checkNumber 1.
                    checkNumber++;
                    // Exact string equality against the stored password.
                    if (CommonDBHelper.getSafeNumberPassword().equals(str)) { //密码校验成功
                        BaseApplication.getInstance().setUnlock(true);
                        if (type == TYPE_CHECK_LOCK) {
                            finish();
                        } else if (type == TYPE_CHECK_CLOSE) {
                            setResult(SafePasswordActivity.NUMBER_PASSWORD_CLOSE_CODE);
                            finish();
                        } else if (type == TYPE_CHECK_CHANGE) {
                            // After the old password matches, the field is cleared and the mode
                            // becomes TYPE_SET, so the next completed entry goes through the set
                            // branch above and replaces the stored password.
                            cEditTextViewCircle.setText("");
                            type = 0;
                            toastTv.setText(R.string.numberpwd_set_new_pwd);
                        }
                    } else { //密码校验失败
                        // Each wrong entry clears the field. Example: counts 1 and 2 show the
                        // error text, 3 and 4 show fixed literal texts, 5 opens the logout dialog,
                        // and from 6 on only the field is cleared.
                        cEditTextViewCircle.setText("");
                        if (checkNumber < 3) {
                            toastTv.setText(R.string.numberpwd_pwd_error);
                        } else if (checkNumber == 3) {
                            toastTv.setText("213182158322131821584");
                        } else if (checkNumber == 4) {
                            toastTv.setText("213182158312131821584");
                        } else if (checkNumber == 5) {
                            // Same logout sequence as the header dialog, but with no cancel button
                            // and setCancelable(false), so the dialog cannot be dismissed by
                            // cancelling.
                            AlertDialog dialog = new AlertDialog(NumberPasswordActivity.this).builder()
                                    .setGone()
                                    .setMsg(getString(R.string.dialog_number_pwd_msg_two))
                                    .setPositiveButton(getString(R.string.dialog_number_pwd_bt), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (BaseApplication.getInstance().isNetworkConnected()) {
                                                CommonDBHelper.setIsNumberPasswordOpen(false);
                                                if (CallService.getInstance() != null) {
                                                    CallService.getInstance().hangup();
                                                }
                                                CallService.stopCallService();
                                                LoginManager.getInstance().logout();
                                                SharedPreferenceUtil.clearLogin();
                                                CLEAR_ALL_ACTIVITY();
                                                startActivity(new Intent(NumberPasswordActivity.this, LoginActivity.class));
                                            } else {
                                                toast(getString(R.string.login_toast_error_wifi_status));
                                            }
                                        }
                                    });
                            dialog.setCancelable(false)
                                    .show();
                        }
                    }
                }
            }

            // Failure reports from the input view are ignored.
            @Override
            public void onFail(boolean isFail) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus and hiding the keyboard on pause keeps the soft input opened for the
        // circle view from staying up after the screen is left.
        cEditTextViewCircle.clearFocus();
        hideSoftInput();
    }

    @Override
    public void onBackPressed() {//屏蔽返回键，让用户无法中途退出
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through NumberPasswordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //隐藏输入法
    private void hideSoftInput() {
        // The null check covers a pause while the view field is not bound.
        if (cEditTextViewCircle != null) {
            InputMethodManager imm = (InputMethodManager) NumberPasswordActivity.this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard no matter how it was shown.
            imm.hideSoftInputFromWindow(cEditTextViewCircle.getWindowToken(), 0);
        }
    }
}
