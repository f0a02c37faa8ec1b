package com.dalsator.share;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 分享的路径（与各分享页相同）：ShareAction(...).withMedia(UMImage).setPlatform(...).setCallback(...).share()，
 * 结果只走回调的出错分支（分享目标不可用），不走成功分支。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareUnavailableTest {

    @Test
    public void shareEndsInUnavailableBranch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                calls.add("result " + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                calls.add("error " + platform + " " + t.getMessage().contains("未安装应用"));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                calls.add("cancel " + platform);
            }
        };
        UMImage image = new UMImage(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        new ShareAction(activity).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();
        ShadowLooper.idleMainLooper();

        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).equals("error WEIXIN true"));
    }
}
