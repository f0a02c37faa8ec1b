package com.dalsator.ui.activity;

import androidx.fragment.app.Fragment;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.adapter.MainFragmentStateAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 首页：登录后进入，五个标签切换 ViewPager2，每页的碎片都建起自己的界面。
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800009001L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void tabsSwitchPagesAndEachFragmentShows() {
        MainActivity main = LiveApp.launch(MainActivity.class);
        MainFragmentStateAdapter adapter = (MainFragmentStateAdapter) main.viewPager2.getAdapter();
        int[] buttons = {R.id.chat_btn, R.id.people_btn, R.id.square_btn, R.id.card_btn, R.id.mine_btn};
        Fragment[] pages = {adapter.getChatFragment(), adapter.getMailListFragment(), adapter.getSquareFragment(),
                adapter.getCardFragment(), adapter.getMyFragment()};
        for (int i = buttons.length - 1; i >= 0; i--) {
            LiveApp.click(main, buttons[i]);
            LiveApp.settle(100);
            assertEquals(i, main.viewPager2.getCurrentItem());
            assertNotNull("第 " + i + " 页没有界面", pages[i].getView());
            assertTrue(pages[i].isResumed());
        }
    }
}
