package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalsator.R;
import com.dalsator.dbbean.common.CommonBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首次启动：启动页的隐私同意，开屏广告（替身无广告）后到登录页。
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void consentThenSplashWithoutFillThenLogin() {
        // 上次的广告配置打开了开屏
        CommonBean common = CommonDBHelper.getCommonBean();
        common.setSplashOpen(true);
        CommonDBHelper.setCommonBean(common);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_dialog).getVisibility());
        assertFalse(SharedPreferenceUtil.getPrivacy_rights());
        welcome.findViewById(R.id.bt_agree).performClick();
        assertTrue(SharedPreferenceUtil.getPrivacy_rights());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent splash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AdvertisActivity.class.getName(), splash.getComponent().getClassName());

        AdvertisActivity ad = Robolectric.buildActivity(AdvertisActivity.class, splash).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }
}
