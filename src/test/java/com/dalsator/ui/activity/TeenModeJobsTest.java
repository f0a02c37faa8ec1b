/*
 * Turns teen mode on from settings: TeenOpenActivity leads to TeenPwdActivity, where matching
 * password and confirmation start TeenOpenedActivity and set the stored flag. Settings then shows
 * the on text, and closing goes through TeenPwdActivity again. There a wrong password shows the
 * error label and keeps the mode on, while the right one turns it off and finishes the screen.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.testing.LiveApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 青少年模式：从设置打开并设独立密码，设置页显示已开启；凭密码关闭，错的被拒。
 */
@RunWith(RobolectricTestRunner.class)
public class TeenModeJobsTest {

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        LiveApp.login(13800009060L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void turnOnWithPasswordAndOffWithIt() {
        SettingActivity setting = LiveApp.launch(SettingActivity.class);
        LiveApp.click(setting, R.id.rl_teenagers_model);
        TeenOpenActivity open = LiveApp.launch(TeenOpenActivity.class, shadowOf(setting).getNextStartedActivity());
        LiveApp.click(open, R.id.tv_open_teen);
        TeenPwdActivity set = LiveApp.launch(TeenPwdActivity.class, shadowOf(open).getNextStartedActivity());
        ((TextView) set.findViewById(R.id.et_teen_pwd)).setText("123456");
        ((TextView) set.findViewById(R.id.et_teen_confirm_pwd)).setText("123456");
        // No submit click precedes this: typing a matching confirmation alone starts the next
        // screen, so the password screen reacts to text changes.
        Intent opened = shadowOf(set).getNextStartedActivity();
        assertEquals(TeenOpenedActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(CommonDBHelper.isTeenOpen());

        // 设置页显示已开启，再点进入“已开启”页
        SettingActivity again = LiveApp.launch(SettingActivity.class);
        // A fresh SettingActivity is launched so the status text is read from the state saved
        // above.
        assertEquals(again.getString(R.string.tv_open), ((TextView) again.findViewById(R.id.tv_teen_status)).getText().toString());
        LiveApp.click(again, R.id.rl_teenagers_model);
        TeenOpenedActivity on = LiveApp.launch(TeenOpenedActivity.class, shadowOf(again).getNextStartedActivity());
        LiveApp.click(on, R.id.close_teen_model);
        TeenPwdActivity close = LiveApp.launch(TeenPwdActivity.class, shadowOf(on).getNextStartedActivity());
        TextView pwd = close.findViewById(R.id.et_teen_pwd);
        // A wrong 6-digit entry is judged at once: the error label shows and the mode stays on.
        pwd.setText("654321");
        assertEquals(View.VISIBLE, close.findViewById(R.id.tv_verify_error).getVisibility());
        assertTrue(CommonDBHelper.isTeenOpen());
        // The correct password, again with no click, turns the mode off and closes the screen.
        pwd.setText("123456");
        assertFalse(CommonDBHelper.isTeenOpen());
        assertTrue(close.isFinishing());
    }
}
