/*
 * Covers three start-up paths. On a first run, with splash enabled in the stored common config,
 * the launcher entry opens the welcome screen with the consent box shown and the privacy flag
 * false. Its first link opens the privacy page loading privacy.html. Agreeing sets the flag, and
 * one second later the ad screen starts; with no ad it starts login and finishes. A second test
 * shows that backing out within that second leaves nothing to open later. A third logs in against
 * the live server and waits for its ad config to enable the splash before going welcome, ad, then
 * main.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.dbbean.common.CommonBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首次启动：启动页的隐私同意（可打开隐私政策），开屏广告（替身无广告）后到登录页；登录后再启动，开屏广告后进首页。
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void consentThenSplashWithoutFillThenLogin() {
        // 上次的广告配置打开了开屏
        CommonBean common = CommonDBHelper.getCommonBean();
        // Written back through CommonDBHelper before the welcome screen is built, since that
        // screen reads the stored bean when choosing its next screen.
        common.setSplashOpen(true);
        CommonDBHelper.setCommonBean(common);

        // 清单里的桌面入口是启动页
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalsator");
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_dialog).getVisibility());
        assertFalse(SharedPreferenceUtil.getPrivacy_rights());
        // 同意框里的《隐私政策》打开隐私政策页
        TextView text = welcome.findViewById(R.id.tv_toacth);
        // links[0] is the first clickable span in the consent text; the test relies on it being
        // the privacy-policy link.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        PrivacyWebActivity privacy = Robolectric.buildActivity(PrivacyWebActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        assertEquals(privacy.getString(R.string.wel_privacy), ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web_privacy)).getLastLoadedUrl().endsWith("privacy.html"));
        welcome.findViewById(R.id.bt_agree).performClick();
        assertTrue(SharedPreferenceUtil.getPrivacy_rights());
        // One second of looper time lets the welcome screen's delayed start fire.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent splash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AdvertisActivity.class.getName(), splash.getComponent().getClassName());

        AdvertisActivity ad = Robolectric.buildActivity(AdvertisActivity.class, splash).setup().get();
        // Runs the queued main-thread tasks so the ad screen moves on to login with no ad to show.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    /** 已同意隐私后再启动：一秒内按返回离开启动页，之后不再打开任何界面 */
    @Test
    public void backOutOfSplashOpensNothing() {
        SharedPreferenceUtil.setPrivacy_rights();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        // Pressed before any looper time passes, so it falls inside the one-second delay.
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
        controller.pause().stop().destroy();
        // Two seconds after destruction is past the delay; a start still pending would show up
        // here.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /** 登录后再启动：服务器的广告配置打开了开屏，启动页转到开屏广告（替身无广告），再进首页 */
    @Test
    public void laterStartShowsSplashThenMain() throws Exception {
        LiveApp.start();
        try {
            LiveApp.login(13800009250L);
            // The ad config arrives from the server after login; the welcome screen is launched
            // only once the stored bean says splash is open.
            LiveApp.await("广告配置打开开屏", () -> CommonDBHelper.getCommonBean().getSplashOpen());
            WelcomeActivity welcome = LiveApp.launch(WelcomeActivity.class);
            AdvertisActivity ad = LiveApp.launch(AdvertisActivity.class, LiveApp.awaitStarted(welcome, AdvertisActivity.class));
            LiveApp.awaitStarted(ad, MainActivity.class);
        } finally {
            LiveApp.stop();
        }
    }
}
