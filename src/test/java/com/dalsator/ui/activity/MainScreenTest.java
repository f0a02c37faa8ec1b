/*
 * Exercises MainActivity after a first login. One test steps through the new-user guide and skips
 * it. It then clicks each of the five bottom tabs and checks the ViewPager2 position, that the
 * page's fragment has a view and is resumed, and a pixel colour of the tab icon against a
 * neighbouring tab. A second test sets SecurityHandler's latest-version fields before launch and
 * expects an update dialog that can be cancelled. Native graphics mode is used so that getPixel in
 * iconColour reads drawn colours. tearDown clears the static latestVersion, so later tests are not
 * offered an update.
 */
package com.dalsator.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.adapter.MainFragmentStateAdapter;
import com.galmevik.proto.CheckVersionResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import imserver.SecurityHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 首页：登录后进入（首次登录先过新手引导），五个标签切换 ViewPager2，每页的碎片都建起自己的界面；
 * 选中的标签图与未选中的颜色不同；服务器有新版本时弹出更新框。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * The logged-in user; the "mine" page is checked against its pp number.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800009001L);
    }

    @After
    public void tearDown() {
        // The field is static and outlives a test, so it is cleared before LiveApp stops.
        SecurityHandler.latestVersion = null;
        LiveApp.stop();
    }

    @Test
    public void tabsSwitchPagesAndEachFragmentShows() {
        MainActivity main = LiveApp.launch(MainActivity.class);
        // 首次登录先走新手引导：一步步点下去，最后一步跳过
        NewGuideActivity guide = LiveApp.launch(NewGuideActivity.class, shadowOf(main).getNextStartedActivity());
        // Five clicks on next_layout (steps 1 to 5) bring the guide to its last step.
        for (int step = 1; step < 6; step++) {
            LiveApp.click(guide, R.id.next_layout);
        }
        // 最后一步倒数三秒后才能跳过
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // The overlay is visible only after the countdown has run out.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.overlay).getVisibility());
        LiveApp.click(guide, R.id.jump);
        assertTrue(guide.isFinishing());
        // Skipping the guide records that the first login is done.
        assertFalse(CommonDBHelper.isFirstLogin());

        MainFragmentStateAdapter adapter = (MainFragmentStateAdapter) main.viewPager2.getAdapter();
        int[] buttons = {R.id.chat_btn, R.id.people_btn, R.id.square_btn, R.id.card_btn, R.id.mine_btn};
        Fragment[] pages = {adapter.getChatFragment(), adapter.getMailListFragment(), adapter.getSquareFragment(),
                adapter.getCardFragment(), adapter.getMyFragment()};
        // Goes from the last tab (mine, index 4) down to chat (0). Each tab is compared with tab
        // (i+1)%5. For example, i=4 compares mine with chat, and i=0 compares chat with people.
        for (int i = buttons.length - 1; i >= 0; i--) {
            LiveApp.click(main, buttons[i]);
            // Gives the page switch 100 ms on the looper before the current item and fragment
            // state are read.
            LiveApp.settle(100);
            assertEquals(i, main.viewPager2.getCurrentItem());
            assertNotNull("第 " + i + " 页没有界面", pages[i].getView());
            assertTrue(pages[i].isResumed());
            assertNotEquals("选中的标签看起来与未选中的一样", iconColour(main, buttons[i]),
                    iconColour(main, buttons[(i + 1) % buttons.length]));
        }
        // “我的”页显示自己的资料
        LiveApp.click(main, R.id.mine_btn);
        TextView ppId = adapter.getMyFragment().getView().findViewById(R.id.tv_pp_id);
        // Only the end of the text is checked, so any label in front of the pp number passes.
        assertTrue(ppId.getText().toString().endsWith(String.valueOf(me.pp)));
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() {
        // Both static fields are set before MainActivity launches, because the dialog is expected
        // from the version check it makes while starting.
        SecurityHandler.latestBuild = 475;
        SecurityHandler.latestVersion = CheckVersionResponse.newBuilder().setStatus(1).setNewVersion("4.7.5")
                .setTitle("发现新版本 4.7.5").setDescription("修复已知问题").setUrl("http://localhost/none.apk").build();
        MainActivity main = LiveApp.launch(MainActivity.class);
        // A hidden or missing dialog counts as "not yet"; the wait ends only when a showing
        // dialog's title matches the new-version title.
        LiveApp.await("更新提示", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_title);
            return title != null && "发现新版本 4.7.5".equals(title.getText().toString());
        });
        // 非强制更新可以取消
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        // After the cancel click, the latest dialog must no longer be showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** 标签图上沿（文字之外）的颜色 */
    private static int iconColour(MainActivity main, int tab) {
        // The icon's drawable is cast to BitmapDrawable; a drawable of any other kind throws
        // ClassCastException.
        ImageView image = main.findViewById(tab).findViewById(R.id.anim_btn_image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Samples the horizontal centre one tenth of the way down. On a 100x80 bitmap that is
        // pixel (50, 8).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 10);
    }
}
