/*
 * Exercises the app lock. The safety screen refuses the fingerprint switch, then sets a six-digit
 * number password through NumberPasswordActivity and takes its result back. A MainActivity
 * launched after a faked long absence then opens the lock screen in check mode. Typing into the
 * circle input is enough to submit, so each setText is followed straight away by assertions with
 * no click. The two offline tests share offlineLockScreen and check that both ways of resetting
 * the lock end in a no-network toast with the number lock still on.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.password.NumberPasswordActivity;
import com.dalsator.ui.activity.password.SafePasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 安全锁：没有指纹时指纹锁开不了；设数字密码；在后台超过五分钟后回来要解锁，错的被拒，对的解锁。
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockJobsTest {

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        LiveApp.login(13800009030L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void numberPasswordLocksAndUnlocksApp() {
        SafePasswordActivity safe = LiveApp.launch(SafePasswordActivity.class);
        // 本机没有录入指纹：指纹锁开不了
        LiveApp.click(safe, R.id.finger_password_cb);
        assertEquals(safe.getString(R.string.toast_safe_not_open), ShadowToast.getTextOfLatestToast());
        assertFalse(CommonDBHelper.isFingerPasswordOpen());
        LiveApp.click(safe, R.id.number_password_cb);
        // The switch starts the set-password screen for a result; the intent is kept so the result
        // can be handed back to that same request.
        Intent setIntent = shadowOf(safe).getNextStartedActivityForResult().intent;
        NumberPasswordActivity set = LiveApp.launch(NumberPasswordActivity.class, setIntent);
        ((TextView) set.findViewById(R.id.c_edit_text_view_circle)).setText("246810");
        assertTrue(set.isFinishing());
        // Delivers the set screen's result code to the safety screen for the captured request; the
        // stored flag and the checkbox are checked only after it.
        shadowOf(safe).receiveResult(setIntent, shadowOf(set).getResultCode(), null);
        assertTrue(CommonDBHelper.isNumberPasswordOpen());
        assertTrue(((android.widget.CheckBox) safe.findViewById(R.id.number_password_cb)).isChecked());

        // 应用在后台放了六分钟
        BaseApplication.getInstance().setUnlock(false);
        // Together with setUnlock(false) above, this puts the last backgrounding 6 × 60 × 1000 =
        // 360000 ms in the past.
        BaseApplication.getInstance().setBackTime(System.currentTimeMillis() - 6 * 60 * 1000);
        MainActivity main = LiveApp.launch(MainActivity.class);
        // 最近打开的在前：首页回到前台时打开的解锁页
        Intent lockIntent = shadowOf(main).getNextStartedActivity();
        // The lock screen must open in check mode; a missing extra yields -1 and fails the
        // comparison.
        assertEquals(NumberPasswordActivity.TYPE_CHECK_LOCK, lockIntent.getIntExtra("type", -1));
        NumberPasswordActivity lock = LiveApp.launch(NumberPasswordActivity.class, lockIntent);
        TextView input = lock.findViewById(R.id.c_edit_text_view_circle);
        input.setText("135790");
        // A wrong code shows the error text on the page itself, keeps the page open and leaves the
        // app locked.
        assertEquals(lock.getString(R.string.numberpwd_pwd_error), ((TextView) lock.findViewById(R.id.toast_tv)).getText().toString());
        assertFalse(lock.isFinishing());
        assertFalse(BaseApplication.getInstance().isUnlock());
        input.setText("246810");
        assertTrue(lock.isFinishing());
        assertTrue(BaseApplication.getInstance().isUnlock());
    }

    /** 解锁页（数字密码 246810）已打开，网络断开 */
    private static NumberPasswordActivity offlineLockScreen() {
        // Stores the password and turns the number lock on directly in the local database,
        // skipping the setup screen used in the first test.
        CommonDBHelper.setSafeNumberPassword("246810");
        CommonDBHelper.setIsNumberPasswordOpen(true);
        BaseApplication.getInstance().setUnlock(false);
        NumberPasswordActivity lock = LiveApp.launch(NumberPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NumberPasswordActivity.class)
                        .putExtra("type", NumberPasswordActivity.TYPE_CHECK_LOCK));
        // The network is removed only after the screen is launched, through the shadow of that
        // screen's own connectivity service.
        shadowOf(lock.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        return lock;
    }

    /** 断网时在解锁页点“忘记密码”并确认：提示没有网络，密码锁仍开着 */
    @Test
    public void forgotPasswordOfflineKeepsLock() {
        // Captured before going offline so it can be put back once the offline path has run.
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        NumberPasswordActivity lock = offlineLockScreen();
        // This tap opens a confirmation dialog, which is accepted on the next line.
        LiveApp.click(lock, R.id.right_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Puts back the network info captured before the lock screen went offline, after the
        // offline confirmation has been handled.
        shadowOf(lock.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        assertEquals(lock.getString(R.string.login_toast_error_wifi_status), ShadowToast.getTextOfLatestToast());
        assertTrue(CommonDBHelper.isNumberPasswordOpen());
    }

    /** 断网时连输错五次，在弹框上点确认：提示没有网络，密码锁仍开着 */
    @Test
    public void fiveWrongPasswordsOfflineKeepLock() {
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        NumberPasswordActivity lock = offlineLockScreen();
        TextView input = lock.findViewById(R.id.c_edit_text_view_circle);
        // Five identical wrong entries in a row; the dialog confirmed below is the one that
        // follows them.
        for (int i = 0; i < 5; i++) {
            input.setText("135790");
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        shadowOf(lock.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        assertEquals(lock.getString(R.string.login_toast_error_wifi_status), ShadowToast.getTextOfLatestToast());
        assertTrue(CommonDBHelper.isNumberPasswordOpen());
    }
}
