/*
 * Covers account deletion against the server in the imserver package. It uses
 * SecurityHandler.deleteApplied as the server's record of pending deletions and the saved delete
 * time as the device's copy. Deletion needs an SMS code and sends the user back to login. Logging
 * in again leads to the cancellation screen in revoke mode, and revoking opens the main screen.
 * Another path seeds a pending deletion and revokes it from the welcome screen's dialog. awaitNext
 * is how each test waits for the next screen, which is then launched with the captured intent.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import imserver.ImServer;
import imserver.SecurityHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 注销账号：凭短信验证码申请（验证码不对被拒），退回登录页；再登录时转去撤销注销，撤销后进首页；
 * 已登录时再启动，在启动页的提示框里撤销。
 */
@RunWith(RobolectricTestRunner.class)
public class CancellationJobsTest {

    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800009040L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void deleteAccountThenRevokeAtNextLogin() {
        AccountSecurityActivity security = LiveApp.launch(AccountSecurityActivity.class);
        LiveApp.click(security, R.id.rl_cancellation);
        CancellationActivity cancel = LiveApp.launch(CancellationActivity.class, shadowOf(security).getNextStartedActivity());
        LiveApp.click(cancel, R.id.tv_code);
        LiveApp.await("验证码发出", () -> ImServer.state().smsCode(me.phone) > 0);
        long code = ImServer.state().smsCode(me.phone);
        // A guaranteed wrong code: 4821 would become 4822, and 999999 wraps to 100000 rather than
        // growing to seven digits.
        cancel.ed_code.setText(String.valueOf(code == 999999 ? 100000 : code + 1));
        LiveApp.click(cancel, R.id.bt_login);
        LiveApp.await("验证码错误", () -> cancel.getString(R.string.login_code_error).equals(ShadowToast.getTextOfLatestToast()));
        // A null entry means the wrong code recorded no deletion for this user.
        assertNull(SecurityHandler.deleteApplied.get(me.id));

        cancel.ed_code.setText(String.valueOf(code));
        LiveApp.click(cancel, R.id.bt_login);
        // Success sends the user back to the login screen and logs the device out.
        assertEquals(LoginActivity.class.getName(), awaitNext(cancel).getComponent().getClassName());
        assertTrue(SecurityHandler.deleteApplied.containsKey(me.id));
        assertFalse(SharedPreferenceUtil.isLogin());

        // 下次登录：服务器答复已申请注销，登录页转去撤销
        LoginActivity login = LiveApp.launch(LoginActivity.class);
        // The checkbox is ticked before the phone number is typed; the code and login taps below
        // each follow a settle of 1100.
        login.findViewById(R.id.checkbox).performClick();
        ((android.widget.EditText) login.findViewById(R.id.ed_phone)).setText(me.phone);
        LiveApp.settle(1100);
        LiveApp.click(login, R.id.tv_code);
        // Sending the login code goes through a confirmation dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("验证码发出", () -> ImServer.state().smsCode(me.phone) > 0);
        ((android.widget.EditText) login.findViewById(R.id.ed_code)).setText(String.valueOf(ImServer.state().smsCode(me.phone)));
        LiveApp.settle(1100);
        LiveApp.click(login, R.id.bt_login);
        Intent revokeIntent = awaitNext(login);
        // The login leads to the cancellation screen with isLogOff set, which is the revoke mode
        // launched next.
        assertTrue(revokeIntent.getBooleanExtra("isLogOff", false));
        CancellationActivity revoke = LiveApp.launch(CancellationActivity.class, revokeIntent);
        LiveApp.click(revoke, R.id.bt_revoke);
        assertEquals(MainActivity.class.getName(), awaitNext(revoke).getComponent().getClassName());
        assertFalse(SecurityHandler.deleteApplied.containsKey(me.id));
        // -1 is the saved delete time once the deletion is revoked.
        assertEquals(-1, SharedPreferenceUtil.getDeleteTime());
    }

    /** 倒计时中再点“获取验证码”不再发新码：先收到的验证码仍然有效 */
    @Test
    public void tapDuringCountdownKeepsTheCode() {
        AccountSecurityActivity security = LiveApp.launch(AccountSecurityActivity.class);
        LiveApp.click(security, R.id.rl_cancellation);
        CancellationActivity cancel = LiveApp.launch(CancellationActivity.class, shadowOf(security).getNextStartedActivity());
        LiveApp.click(cancel, R.id.tv_code);
        LiveApp.await("验证码发出", () -> ImServer.state().smsCode(me.phone) > 0);
        long code = ImServer.state().smsCode(me.phone);
        // A second tap while the first countdown is still running; the code captured above must
        // still be accepted.
        LiveApp.click(cancel, R.id.tv_code);
        LiveApp.settle(500);
        cancel.ed_code.setText(String.valueOf(code));
        LiveApp.click(cancel, R.id.bt_login);
        assertEquals(LoginActivity.class.getName(), awaitNext(cancel).getComponent().getClassName());
        assertTrue(SecurityHandler.deleteApplied.containsKey(me.id));
    }

    /** 上次登录时已申请注销、没有撤销就退出了：再启动时启动页的提示框里撤销，进入首页 */
    @Test
    public void revokeFromStartDialog() {
        // Both the server record and the local copy use seconds since the epoch, hence the
        // division by 1000.
        SecurityHandler.deleteApplied.put(me.id, System.currentTimeMillis() / 1000);
        SharedPreferenceUtil.setDeleteTime(System.currentTimeMillis() / 1000);
        // 开屏广告刚播过，这次启动不再播
        SharedPreferenceUtil.setAdvertiseTime(System.currentTimeMillis());
        WelcomeActivity welcome = LiveApp.launch(WelcomeActivity.class);
        // Advances the main looper by one second so delayed work posted by the welcome screen runs
        // and its dialog appears.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(MainActivity.class.getName(), awaitNext(welcome).getComponent().getClassName());
        assertFalse(SecurityHandler.deleteApplied.containsKey(me.id));
        assertEquals(-1, SharedPreferenceUtil.getDeleteTime());
    }

    /**
     * Blocks until the activity has started another one, then takes that intent off the started
     * queue and returns it, so a later call waits for the next start.
     */
    private static Intent awaitNext(Activity activity) {
        LiveApp.await("打开下一个界面", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
