/*
 * Tests QR-code login to the desktop client through MainActivity and the confirmation page. scan()
 * calls the same manager method the scanner uses and waits until the main activity starts
 * PcLoginActivity, skipping any other activity it starts first. One test confirms one code,
 * cancels a second, then logs out every PC from the chat tab. After each step it checks both
 * SecurityHandler.pcLogins on the server side and the local login flag in SharedPreferenceUtil.
 */
package com.dalsator.ui.activity;

import android.content.Intent;

import com.dalsator.R;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.adapter.MainFragmentStateAdapter;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.SecurityHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 扫码登录电脑端：扫码后首页打开确认页，确认登录、取消登录；从消息页的“电脑已登录”退出全部电脑。
 */
@RunWith(RobolectricTestRunner.class)
public class PcLoginJobsTest {

    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800009050L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void confirmCancelAndLogOutAllPcs() {
        // MainActivity has to exist first, because scan() and next() read the activities it
        // starts.
        MainActivity main = LiveApp.launch(MainActivity.class);

        PcLoginActivity confirm = LiveApp.launch(PcLoginActivity.class, scan(main, "pc-login-1"));
        LiveApp.click(confirm, R.id.pc_confirm_login);
        LiveApp.await("确认登录", confirm::isFinishing);
        // pcLogins is keyed by user id; this entry lists the codes confirmed so far.
        assertTrue(SecurityHandler.pcLogins.get(me.id).contains("pc-login-1"));
        assertTrue(SharedPreferenceUtil.getpc_lgoin_status());

        PcLoginActivity cancel = LiveApp.launch(PcLoginActivity.class, scan(main, "pc-login-2"));
        LiveApp.click(cancel, R.id.pc_cancel_login);
        LiveApp.await("取消登录", cancel::isFinishing);
        // A cancelled code must not be added to the entry created by the first confirm.
        assertFalse(SecurityHandler.pcLogins.get(me.id).contains("pc-login-2"));

        // The computer_login entry is reached through the adapter's chat fragment view, because it
        // sits inside that tab and not in the activity layout.
        MainFragmentStateAdapter adapter = (MainFragmentStateAdapter) main.viewPager2.getAdapter();
        adapter.getChatFragment().getView().findViewById(R.id.computer_login).performClick();
        PcLoginActivity quit = LiveApp.launch(PcLoginActivity.class, next(main));
        LiveApp.click(quit, R.id.pc_confirm_login);
        LiveApp.await("退出电脑端", quit::isFinishing);
        // Logging out all PCs removes the user's whole entry rather than leaving an empty set, and
        // clears the local flag.
        assertNull(SecurityHandler.pcLogins.get(me.id));
        assertFalse(SharedPreferenceUtil.getpc_lgoin_status());
    }

    /** 扫码页认出登录二维码后发出的请求；服务器确认后首页打开确认页 */
    private static Intent scan(MainActivity main, String qrcode) {
        // Calls the request the scan page sends once it has recognised a login code, so no camera
        // is involved.
        AddFriendManager.getInstance().pcLoginQrcode(qrcode);
        LiveApp.await("打开确认页", () -> {
            // The predicate only peeks at the head of the queue; when the head is some other
            // activity it consumes it and returns false, so the next poll sees the following
            // intent.
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null && !PcLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(main).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // By now the head is the PcLoginActivity intent, so this call removes it and a later scan
        // starts from an empty queue.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(qrcode, intent.getStringExtra("qrcode"));
        return intent;
    }

    private static Intent next(MainActivity main) {
        Intent intent;
        // Discards started intents until one targets PcLoginActivity; if the queue runs out first,
        // the result is null.
        while ((intent = shadowOf(main).getNextStartedActivity()) != null
                && !PcLoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
        }
        return intent;
    }
}
