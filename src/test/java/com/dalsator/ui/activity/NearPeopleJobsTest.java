/*
 * Exercises the nearby-people screens against the test server state held in ContactsHandler. setUp
 * starts the app and logs in a fresh account, and tearDown stops it, so each test begins with that
 * one logged-in user. The first test places another user near a point, sends a GPS fix through the
 * UI, waits for the server to record it, and follows the listed row to a profile card. The second
 * test marks the logged-in user as visible and checks that the switch removes both server entries
 * and restores the open button.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import imserver.ContactsHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 附近的人：高德定位库（真的库）经系统的 LocationManager 收到 GPS 位置，界面把位置报给服务器，
 * 列出服务器上在我附近的用户；点一行打开对方的资料页。
 */
@RunWith(RobolectricTestRunner.class)
public class NearPeopleJobsTest {

    /**
     * Account logged in by setUp; both tests inspect ContactsHandler maps keyed by its id.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800012301L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 从“附近的人”进到列表页，点开启：手机的 GPS 报出位置，服务器上在我附近的对方列出来，点对方打开其资料页 */
    @Test
    public void nearPeopleListedAndOpened() {
        ServerState.User other = LiveApp.otherUser("13900012301");
        ContactsHandler.nearOpen.add(other.id);
        // The seeded array holds 116.41 then 39.91, the reverse order of the gpsFix arguments
        // (39.9, 116.4), so the other user sits 0.01 away from my fix in each coordinate.
        ContactsHandler.locations.put(other.id, new double[]{116.41, 39.91});
        // Location and storage permissions are granted before any activity is launched, so the
        // pages already hold them when they start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveApp.gpsOn();

        NearPeopleActivity near = LiveApp.launch(NearPeopleActivity.class);
        LiveApp.click(near, R.id.tv_near_people);
        // The info page is launched with the intent the near page actually started, so it gets
        // whatever extras that click attached.
        NearPeopleInfoActivity info = LiveApp.launch(NearPeopleInfoActivity.class, LiveApp.awaitStarted(near, NearPeopleInfoActivity.class));
        LiveApp.click(info, R.id.tv_open_near_people);
        LiveApp.gpsFix(39.9, 116.4);
        // Waiting on the server map first shows the fix reached the server before the list is
        // checked.
        LiveApp.await("位置报到服务器", () -> ContactsHandler.locations.containsKey(me.id));
        RecyclerView list = info.findViewById(R.id.recyclerview);
        LiveApp.awaitShown(list, other.username);

        // Only one other user is seeded, so child 0 is that user's row; the click targets its
        // ll_content view rather than the row itself.
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent open = LiveApp.nextStarted(info);
        assertEquals(WishCardActivity.class.getName(), open.getComponent().getClassName());
        WishCardActivity card = LiveApp.launch(WishCardActivity.class, open);
        LiveApp.await("对方的资料", () -> other.username.equals(LiveApp.text(card, R.id.tv_card_detail_name)));
    }

    /** 规则：已开启时点右上的开关即关闭，服务器不再把我列给别人，页面回到“开启”按钮 */
    @Test
    public void closeNearPeople() {
        // My own id is seeded as open with a location, so the page should load in the opened
        // state; the checkbox wait below shows it has read that state.
        ContactsHandler.nearOpen.add(me.id);
        ContactsHandler.locations.put(me.id, new double[]{116.4, 39.9});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NearPeopleInfoActivity info = LiveApp.launch(NearPeopleInfoActivity.class);
        CheckBox open = info.findViewById(R.id.cb_right_near_people);
        LiveApp.await("服务器说已开启", open::isChecked);
        open.performClick();
        LiveApp.await("服务器记下关闭", () -> !ContactsHandler.nearOpen.contains(me.id));
        // Closing must also drop my stored location, not only the open flag.
        assertFalse(ContactsHandler.locations.containsKey(me.id));
        LiveApp.await("回到开启按钮", () -> info.findViewById(R.id.ll_open_near_people).getVisibility() == View.VISIBLE);
        // The list container is hidden again once the open button is back.
        assertEquals(View.GONE, info.findViewById(R.id.rl_near_people).getVisibility());
    }
}
