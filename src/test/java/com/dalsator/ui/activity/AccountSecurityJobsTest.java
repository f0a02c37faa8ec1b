/*
 * Drives the account-security screens against the server in the imserver package. The password
 * screen is launched twice from one captured intent: first to set a password with no code, then to
 * change it with an SMS code requested through a confirmation dialog. A wrong code is submitted
 * before the real one. After each step the server's User record and the saved has-password flag
 * are checked.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 账号与安全：设置登录密码，再凭短信验证码修改（验证码不对被拒）。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityJobsTest {

    /**
     * Server-side record of the logged-in user; its password and phone fields are read directly to
     * check what the screens sent.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800009020L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void setThenChangeLoginPasswordWithSmsCode() {
        AccountSecurityActivity security = LiveApp.launch(AccountSecurityActivity.class);
        assertEquals("设置登录密码", security.tv_change_pwd.getText().toString());
        // The phone 13800009020 is shown masked, keeping the first three and last four digits.
        assertEquals("138****9020", security.tv_mob_phone.getText().toString());
        LiveApp.click(security, R.id.rl_change_pwd);
        // Captured once and reused for both password screens below.
        Intent open = shadowOf(security).getNextStartedActivity();

        // 首次设置：不要验证码
        ChangePwdActivity first = LiveApp.launch(ChangePwdActivity.class, open);
        first.edPwd.setText("abc123");
        first.edPwdSure.setText("abc123");
        tapLater(first, R.id.bt_login);
        LiveApp.await("设置密码", first::isFinishing);
        assertEquals("abc123", me.password);
        assertTrue(SharedPreferenceUtil.gethas_password());

        // 修改：先发验证码
        ChangePwdActivity change = LiveApp.launch(ChangePwdActivity.class, open);
        change.edPwd.setText("xyz789");
        change.edPwdSure.setText("xyz789");
        tapLater(change, R.id.tv_code);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("验证码发出", () -> ImServer.state().smsCode(me.phone) > 0);
        long code = ImServer.state().smsCode(me.phone);
        // Any code other than the real one will do: 123456 becomes 123457, and 999999 becomes
        // 100000 so the wrong code stays six digits instead of 1000000.
        change.edCode.setText(String.valueOf(code == 999999 ? 100000 : code + 1));
        tapLater(change, R.id.bt_login);
        LiveApp.await("验证码错误提示", () -> alertShows(change.getString(R.string.toast_modification_complete_fall)));
        // The rejected attempt must leave the password from the first step in place.
        assertEquals("abc123", me.password);

        change.edCode.setText(String.valueOf(code));
        tapLater(change, R.id.bt_login);
        LiveApp.await("修改密码", change::isFinishing);
        assertEquals("xyz789", me.password);
    }

    /**
     * Every submit or code tap goes through here, so each one is preceded by the same
     * LiveApp.settle(1100) call.
     */
    private static void tapLater(Activity activity, int id) {
        LiveApp.settle(1100);
        LiveApp.click(activity, id);
    }

    /**
     * True only when the latest dialog exists, is showing, and its message view holds exactly the
     * given text; a missing or dismissed dialog counts as false.
     */
    private static boolean alertShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_msg);
        return text != null && message.equals(text.getText().toString());
    }
}
