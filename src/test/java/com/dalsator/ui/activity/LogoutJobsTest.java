/*
 * Drives the app's logout paths end to end under Robolectric: a logout the user picks from the
 * settings screen, a 401 reply to a stale token, and a ForceLogout push while the screen is in
 * front or in the background. setUp starts LiveApp and logs in a fixed phone number before every
 * test, and tearDown stops it after each one. Each test checks the client side, meaning LiveApp
 * has started LoginActivity and SharedPreferenceUtil reports logged out, and where it applies also
 * checks the server's online connection. awaitNext is the shared helper that finds the
 * LoginActivity intent and throws away any other screen MainActivity opened first.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ForceLogout;
import com.galmevik.utils.CommandUtil;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 退出登录（设置页）与被迫下线：服务器答复 401、账号在别处登录（推送 261）。
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobsTest {

    /**
     * The logged-in user; its id is what the server-side checks and the pushes address.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800009010L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void logoutFromSettingsEndsSessionOnServer() {
        // Precondition: login left an online connection, so the null check at the end shows that
        // logout closed it.
        assertNotNull(ImServer.state().onlineConnection(me.id));
        SettingActivity setting = LiveApp.launch(SettingActivity.class);
        LiveApp.click(setting, R.id.bt_exit);
        // The exit button only opens a confirm dialog; the logout itself happens when its positive
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), awaitNext(setting).getComponent().getClassName());
        assertFalse(SharedPreferenceUtil.isLogin());
        // The server may see the disconnect after the client has already switched screens, so this
        // waits rather than asserting at once.
        LiveApp.await("服务器上下线", () -> ImServer.state().onlineConnection(me.id) == null);
    }

    @Test
    public void serverAnswering401ForcesLogout() {
        // 令牌在服务器上已失效：首页发出的请求被答复 401
        SharedPreferenceUtil.setToken(ByteString.copyFromUtf8("已失效的令牌"));
        // The stale token is stored before launch so the first request MainActivity sends carries
        // it.
        MainActivity main = LiveApp.launch(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), awaitNext(main).getComponent().getClassName());
        assertFalse(SharedPreferenceUtil.isLogin());
    }

    @Test
    public void loginElsewhereShowsNoticeThenLogsOut() {
        MainActivity main = LiveApp.launch(MainActivity.class);
        // 首次登录打开的新手引导
        shadowOf(main).getNextStartedActivity();
        // The test requires push to report true for this user before it waits for the notice.
        assertTrue(ImServer.state().push(me.id, CommandUtil.ForceLogout, ForceLogout.newBuilder().setMsg("您的账号已在其他设备登录").build()));
        // A missing or hidden dialog counts as "not yet"; the wait ends only when a showing
        // dialog's message view holds the pushed text.
        LiveApp.await("下线提示", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView msg = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_msg);
            return msg != null && "您的账号已在其他设备登录".equals(msg.getText().toString());
        });
        // While the notice is up, the session is kept and no screen has been started; logout
        // happens only after the user confirms.
        assertTrue(SharedPreferenceUtil.isLogin());
        assertNull(shadowOf(main).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), awaitNext(main).getComponent().getClassName());
        assertFalse(SharedPreferenceUtil.isLogin());
    }

    /** 在后台时被迫下线（没有提示语）：回到界面时退出登录，转到登录页 */
    @Test
    public void forcedLogoutInBackgroundLogsOutOnReturn() {
        // setup() creates and resumes the activity; pause and stop then put it in the background
        // before the push arrives.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.pause().stop();
        // The ForceLogout has no msg, which is the case where no notice is shown.
        assertTrue(ImServer.state().push(me.id, CommandUtil.ForceLogout, ForceLogout.newBuilder().build()));
        // The static flag shows the push was handled, so the screen is not brought back before the
        // logout is recorded.
        LiveApp.await("收到下线", () -> BaseActivity.isLogout);
        controller.start().resume();
        assertEquals(LoginActivity.class.getName(), awaitNext(controller.get()).getComponent().getClassName());
        assertFalse(SharedPreferenceUtil.isLogin());
        // Takes the activity through to destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    /**
     * Waits until `activity` has started LoginActivity and returns that intent. Intents for any
     * other screen at the head of the queue are consumed and the wait goes on. For example, a
     * guide intent followed by a login intent returns the login intent.
     */
    private static Intent awaitNext(Activity activity) {
        LiveApp.await("打开下一个界面", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // 首页可能先打开新手引导：跳过
            if (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // The last successful check only peeked at the intent, so this takes the same
        // LoginActivity intent off the queue.
        return shadowOf(activity).getNextStartedActivity();
    }
}
