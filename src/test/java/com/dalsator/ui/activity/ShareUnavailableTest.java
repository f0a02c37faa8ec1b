/*
 * Logs in, opens the QR-code screen, taps share to raise the share dialog and picks WeChat; with
 * no share target on the device, it expects the failure toast, made of "WEIXIN" followed by the
 * toast_shape_fall string.
 */
package com.dalsator.ui.activity;

import android.app.Dialog;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.testing.LiveApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 分享：我的二维码页点“分享”，底部分享框里点微信；本机没有分享目标，应用走它的失败分支（提示分享失败）
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUnavailableTest {

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        LiveApp.login(13800008001L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void shareToWeChatEndsInFailureToast() {
        MyQRCodeActivity activity = LiveApp.launch(MyQRCodeActivity.class);
        LiveApp.click(activity, R.id.tv_share_photo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The WeChat entry lives in the dialog's window, so it is clicked directly instead of
        // through LiveApp.click, which takes an activity.
        dialog.findViewById(R.id.ll_wx_share).performClick();
        String expected = "WEIXIN" + BaseApplication.getInstance().getString(R.string.toast_shape_fall);
        // Polled because the failure toast comes after the click returns.
        LiveApp.await("分享失败的提示", () -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
