/*
 * Drives the login screen through its real taps against ImServer, then checks both the server's
 * records and what the app stored or opened. Each test fills fields directly, taps through LiveApp
 * and waits on server replies with LiveApp.await. The helpers at the bottom handle the one-second
 * tap spacing, confirming dialogs, matching alert text and taking the next started screen.
 * Server-side conditions such as a password, a known-device set or a ban deadline are written into
 * ServerState or SecurityHandler before the screen is touched, so the reply the app gets depends
 * on them.
 */
package com.dalsator.ui.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.BannedActivity;
import com.dalsator.ui.activity.MainActivity;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import imserver.ImServer;
import imserver.SecurityHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 登录页：验证码登录（新号码即注册）、密码登录、新设备的短信验证（409）、封禁（412）、一键登录替身未登录。
 * 只起服务器与连接，登录全走界面。
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        // Paired with LiveApp.stop in tearDown, so the server and connection are started before
        // each test and stopped after it.
        LiveApp.start();
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void codeLoginRefusesWrongCodeThenCreatesAccount() {
        String phone = "13800009002";
        LoginActivity login = LiveApp.launch(LoginActivity.class);
        login.ed_phone.setText(phone);
        // The agreement box is ticked before the code is requested; the request then raises a
        // dialog that confirm() accepts.
        LiveApp.click(login, R.id.checkbox);
        LiveApp.click(login, R.id.tv_code);
        confirm();
        // The SMS code is read back from the server state once it is above zero, in place of the
        // text a user would receive.
        LiveApp.await("验证码发出", () -> ImServer.state().smsCode(phone) > 0);
        long code = ImServer.state().smsCode(phone);

        // Enters a code that is certainly wrong: one more than the real code, with 999999 wrapping
        // to 100000 so it stays six digits; for example 123456 becomes 123457.
        login.ed_code.setText(String.valueOf(code == 999999 ? 100000 : code + 1));
        tapLater(login, R.id.bt_login);
        awaitAlert(login.getString(R.string.login_fall_error));
        // A refused code must leave no account on the server and open no screen.
        assertNull(ImServer.state().userByPhone(phone));
        assertNull(shadowOf(login).peekNextStartedActivity());

        login.ed_code.setText(String.valueOf(code));
        tapLater(login, R.id.bt_login);
        // The real code opens MainActivity; because the number was new, the server must now hold a
        // user for it whose id matches the one the app saved.
        assertEquals(MainActivity.class.getName(), awaitNext(login).getComponent().getClassName());
        ServerState.User me = ImServer.state().userByPhone(phone);
        assertNotNull(me);
        assertEquals(me.id, SharedPreferenceUtil.getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRefusesWrongPassword() {
        ServerState.User user = LiveApp.otherUser("13800009003");
        // The password is set on the server record, so pwd54321 below is refused and the later
        // retype with pwd12345 succeeds.
        user.password = "pwd12345";
        LoginActivity login = passwordScreen(user.phone, "pwd54321");
        tapLater(login, R.id.bt_login);
        awaitAlert(login.getString(R.string.login_fall_error));
        assertFalse(SharedPreferenceUtil.isLogin());

        login.ed_phone_pwd.setText("pwd12345");
        tapLater(login, R.id.bt_login);
        assertEquals(MainActivity.class.getName(), awaitNext(login).getComponent().getClassName());
        assertEquals(user.id, SharedPreferenceUtil.getUserId());
    }

    @Test
    public void passwordLoginOnNewDeviceGoesThroughSmsCheck() {
        ServerState.User user = LiveApp.otherUser("13800009004");
        user.password = "pwd12345";
        // Only one other device is registered for this user, so this login looks like a new device
        // and the app is sent to LoginSafeCodeActivity instead of being logged in.
        SecurityHandler.knownDevices.put(user.id, new HashSet<>(Set.of("另一台手机")));
        LoginActivity login = passwordScreen(user.phone, "pwd12345");
        tapLater(login, R.id.bt_login);
        Intent check = awaitNext(login);
        assertEquals(LoginSafeCodeActivity.class.getName(), check.getComponent().getClassName());
        // Reaching the check screen is not a login: nothing is stored until the code is confirmed.
        assertFalse(SharedPreferenceUtil.isLogin());

        // The captured intent launches the check screen so it receives whatever the login screen
        // put in it.
        LoginSafeCodeActivity safe = LiveApp.launch(LoginSafeCodeActivity.class, check);
        tapLater(safe, R.id.send_sms_tv);
        confirm();
        // The check screen's send button asks the server for a new code for the same phone, which
        // is read back and typed into code_et.
        LiveApp.await("验证码发出", () -> ImServer.state().smsCode(user.phone) > 0);
        ((EditText) safe.findViewById(R.id.code_et)).setText(String.valueOf(ImServer.state().smsCode(user.phone)));
        tapLater(safe, R.id.bt_login);
        assertEquals(MainActivity.class.getName(), awaitNext(safe).getComponent().getClassName());
        assertEquals(user.id, SharedPreferenceUtil.getUserId());
    }

    /** 新设备短信验证：号码中间四位在后面又出现一次时，只遮住第 4 到第 7 位 */
    @Test
    public void smsCheckMasksOnlyMiddleDigits() {
        // Positions four to seven of 13890049004 read 9004, the same as its last four digits, so
        // the expected 138****9004 shows that only the middle run is starred and the tail stays
        // visible.
        ServerState.User user = LiveApp.otherUser("13890049004");
        user.password = "pwd12345";
        SecurityHandler.knownDevices.put(user.id, new HashSet<>(Set.of("另一台手机")));
        LoginActivity login = passwordScreen(user.phone, "pwd12345");
        tapLater(login, R.id.bt_login);
        LoginSafeCodeActivity safe = LiveApp.launch(LoginSafeCodeActivity.class, awaitNext(login));
        tapLater(safe, R.id.send_sms_tv);
        // The confirmation dialog already names the masked number before it is confirmed.
        String asked = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString();
        assertTrue(asked, asked.endsWith("138****9004"));
        confirm();
        // After confirming, the screen's own phone_number_tv must show the same masked form.
        LiveApp.await("显示发往的号码", () -> "138****9004".equals(LiveApp.text(safe, R.id.phone_number_tv)));
    }

    @Test
    public void bannedAccountSeesBanScreen() {
        ServerState.User user = LiveApp.otherUser("13800009005");
        user.password = "pwd12345";
        // The ban ends 2 hours and 100 seconds from now, in epoch seconds; the extra 100 seconds
        // keep the remaining hours at 2 while the test runs, so the text starts with banned_one
        // followed by 2.
        SecurityHandler.bannedUntil.put(user.id, System.currentTimeMillis() / 1000 + 2 * 3600 + 100);
        LoginActivity login = passwordScreen(user.phone, "pwd12345");
        tapLater(login, R.id.bt_login);
        Intent banned = awaitNext(login);
        assertEquals(BannedActivity.class.getName(), banned.getComponent().getClassName());
        assertFalse(SharedPreferenceUtil.isLogin());

        BannedActivity screen = LiveApp.launch(BannedActivity.class, banned);
        TextView content = screen.findViewById(R.id.tv_content);
        LiveApp.await("显示剩余时间", () -> content.getText().toString().startsWith(screen.getString(R.string.banned_one) + "2"));
        // The remaining time must end with a minutes part, a count of seconds and the unban
        // suffix.
        assertTrue(content.getText().toString().matches(".*分钟\\d+秒后解封"));
        // Tapping back on the ban screen must complete without throwing; no result is asserted.
        LiveApp.click(screen, R.id.iv_back);
    }

    @Test
    public void oneClickLoginIsNotSignedIn() {
        LoginActivity login = LiveApp.launch(LoginActivity.class);
        LiveApp.click(login, R.id.tv_one_key_log);
        // The only answer is the login_register toast: no screen opens, nothing is stored and the
        // login screen stays open.
        LiveApp.await("一键登录答复", () -> login.getString(R.string.login_register).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(SharedPreferenceUtil.isLogin());
        assertFalse(login.isFinishing());
    }

    /** 一键登录答复不可用后再点一次：仍去问服务器，再次得到提示 */
    @Test
    public void oneClickLoginCanBeTriedAgain() {
        LoginActivity login = LiveApp.launch(LoginActivity.class);
        LiveApp.click(login, R.id.tv_one_key_log);
        LiveApp.await("一键登录答复", () -> login.getString(R.string.login_register).equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the recorded toasts makes the second wait pass only on a toast raised by the
        // second tap.
        ShadowToast.reset();
        LiveApp.click(login, R.id.tv_one_key_log);
        LiveApp.await("再次答复", () -> login.getString(R.string.login_register).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 切到密码登录，填好号码与密码并勾选协议 */
    private LoginActivity passwordScreen(String phone, String password) {
        LoginActivity login = LiveApp.launch(LoginActivity.class);
        // tv_login_status switches the screen to password mode before the fields are filled; the
        // agreement box is ticked last.
        LiveApp.click(login, R.id.tv_login_status);
        login.ed_phone.setText(phone);
        login.ed_phone_pwd.setText(password);
        LiveApp.click(login, R.id.checkbox);
        return login;
    }

    /** 防连点：离上次点击超过一秒再点 */
    private static void tapLater(Activity activity, int id) {
        // Advances 1100 ms so the tap falls more than one second after the previous one and is not
        // dropped as a double click.
        LiveApp.settle(1100);
        LiveApp.click(activity, id);
    }

    /** 确认最近弹出的提示框 */
    private static void confirm() {
        // Presses the positive button of the latest dialog, then settles 50 ms so the work it
        // starts can run; it throws if no dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pos).performClick();
        LiveApp.settle(50);
    }

    private static void awaitAlert(String message) {
        LiveApp.await("提示：" + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A missing or dismissed dialog counts as no message, so polling continues until a
            // showing dialog's txt_msg equals the expected text.
            TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_msg);
            return text != null && message.equals(text.getText().toString());
        });
    }

    private static Intent awaitNext(Activity activity) {
        // Peeks without consuming while waiting, then takes the intent with getNextStartedActivity
        // so a later call sees only screens started after it.
        LiveApp.await("打开下一个界面", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
