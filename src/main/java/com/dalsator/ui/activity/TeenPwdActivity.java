/*
 * A password screen that either turns the mode off or sets a password to turn it on, chosen by
 * CommonDBHelper.isTeenOpen() at start. If the mode is on, the first field is checked against the
 * stored password; a match clears the password, turns the mode off and opens SettingActivity.
 * Otherwise the first entry is held in pwd, the confirm field takes its place, and a matching
 * second entry stores the password, turns the mode on and opens TeenOpenedActivity. A mismatch
 * clears the field, shakes it and shows the error text.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.ui.view.CEditText;

import java.util.Timer;
import java.util.TimerTask;

public class TeenPwdActivity extends BaseActivity {

    @BindView(R.id.tv_teen_pwd_title)
    TextView tvTitle;
    @BindView(R.id.et_teen_pwd)
    CEditText etPwd;
    @BindView(R.id.et_teen_confirm_pwd)
    CEditText etConfirmPwd;
    @BindView(R.id.tv_verify_error)
    TextView tvVerifyError;
    /**
     * True when the mode is already on at launch, which puts the screen in verify mode.
     */
    private boolean isCloseTeen;
    private InputMethodManager inputManager;
    /**
     * First entry in set mode, compared against the confirm field.
     */
    private String pwd;

    @Override
    protected int initLayout() {
        return R.layout.activity_teen_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        isCloseTeen = CommonDBHelper.isTeenOpen();
        if (isCloseTeen) {
            tvTitle.setText(R.string.input_independent_pwd);
        } else {
            tvTitle.setText(R.string.set_independent_pwd);
        }
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etPwd.setFocusable(true);
        etPwd.setFocusableInTouchMode(true);
        etPwd.requestFocus();
        // The keyboard is requested 200 ms later from the Timer's thread, and the timer cancels
        // itself after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputManager.showSoftInput(etPwd, 0);
                timer.cancel();
            }
        }, 200);
        etPwd.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String s) {
                // Verify mode: the input must equal the stored password exactly.
                if (isCloseTeen) {
                    if (s.equals(CommonDBHelper.getTeenPwd())) {
                        // Clearing the stored password to an empty string and turning the mode off
                        // go together.
                        CommonDBHelper.setTeenPwd("");
                        CommonDBHelper.setTeenOpen(false);
                        finish();
                        startActivity(new Intent(TeenPwdActivity.this, SettingActivity.class));
                    } else {
                        // The field is cleared for a retry; this code never hides the error label
                        // again once shown.
                        etPwd.setText("");
                        Animation animation = AnimationUtils.loadAnimation(TeenPwdActivity.this, R.anim.shake);
                        etPwd.startAnimation(animation);
                        tvVerifyError.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Set mode: the first field is hidden and the confirm field takes over with
                    // focus.
                    tvTitle.setText(R.string.set_verification_pwd);
                    etPwd.setVisibility(View.GONE);
                    etConfirmPwd.setVisibility(View.VISIBLE);
                    etPwd.setNextFocusDownId(etConfirmPwd.getId());
                    etConfirmPwd.requestFocus();
                    etConfirmPwd.requestFocusFromTouch();
                    pwd = s;
                }
            }

            // Failure callbacks are ignored in both fields.
            @Override
            public void onFail(boolean empty) {
            }
        });
        etConfirmPwd.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String s) {
                // On a mismatch only the confirm field is cleared, so pwd stays and the user
                // retries just the confirmation.
                if (s.equals(pwd)) {
                    CommonDBHelper.setTeenPwd(pwd);
                    CommonDBHelper.setTeenOpen(true);
                    finish();
                    startActivity(new Intent(TeenPwdActivity.this, TeenOpenedActivity.class));
                } else {
                    etConfirmPwd.setText("");
                    Animation animation = AnimationUtils.loadAnimation(TeenPwdActivity.this, R.anim.shake);
                    etConfirmPwd.startAnimation(animation);
                    tvVerifyError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(boolean empty) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        hideSoftInput();
    }

    /**
     * Both fields are tried because either one may hold focus, depending on the step reached.
     */
    private void hideSoftInput() {
        inputManager.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(etConfirmPwd.getWindowToken(), 0);
    }
}
