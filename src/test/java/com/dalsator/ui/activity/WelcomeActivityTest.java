package com.dalsator.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalsator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 程序能启动：清单里的桌面入口是启动页，它带着自己的布局起来，首次启动显示隐私同意框。
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launcherComesUpWithItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(WelcomeActivity.class, cls);

        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_dialog).getVisibility());
        assertNotNull(activity.findViewById(R.id.bt_agree));
    }
}
