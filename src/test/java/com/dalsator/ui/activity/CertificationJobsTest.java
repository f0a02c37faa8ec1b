/*
 * Drives the paid identity-certification screen against the server in the imserver package. setUp
 * adds a certification product to WalletHandler.goods and grants camera and storage permissions;
 * tearDown removes the product. pickPhoto feeds a chosen path back as the album screen's result,
 * and payWithAlipay opens the pay dialog and picks the rl_ali_pay option. With the product
 * unowned, payment stops with a toast and no order. With it owned, the upload fails once the file
 * server is stopped. A separate test opens the waiting screen on its own.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.galmevik.proto.GoodsDetail;
import com.galmevik.proto.GoodsType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import imserver.ServerState;
import imserver.WalletHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 身份证认证（付费）：未买时先付费；没传照片被拒；传了照片去支付，本机没有支付应用，付不了，仍未购买。
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800009080L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Product 9017 with type number 17, price 600 and ownStatus 0, matching the to_pay label
        // awaited in the first test; the second test rebuilds it with ownStatus 1.
        WalletHandler.goods.put(9017L, GoodsDetail.newBuilder().setGoodsId(9017L).setGoodsType(GoodsType.forNumber(17))
                .setActualPrice(600).setOwnStatus(0).build());
    }

    @After
    public void tearDown() {
        // goods is a static map on WalletHandler, so the entry is removed to keep it out of other
        // tests.
        WalletHandler.goods.remove(9017L);
        LiveApp.stop();
    }

    @Test
    public void paidCertificationEndsNotPaid() {
        CertificationActivity cert = LiveApp.launch(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class).putExtra("isEdit", false));
        TextView ok = cert.findViewById(R.id.ok);
        // The label must reach the pay text before any tap, showing the product has been loaded.
        LiveApp.await("认证商品", () -> cert.getString(R.string.to_pay).equals(ok.getText().toString()));

        payWithAlipay(cert);
        // Paying with no photo chosen is refused with a toast.
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        // Nothing is written to these paths; picking them is enough to get past the photo check to
        // the payment step.
        pickPhoto(cert, R.id.rl_hand_card, "/sdcard/hand.bmp");
        pickPhoto(cert, R.id.rl_card_front, "/sdcard/front.bmp");
        payWithAlipay(cert);
        assertEquals("未检测支付宝应用", ShadowToast.getTextOfLatestToast());
        assertFalse(cert.isFinishing());
        // No order may be recorded in the user's wallet when the payment app is missing.
        List<?> orders = WalletHandler.wallet(me.id).orders;
        assertTrue(orders.isEmpty());
        assertEquals(cert.getString(R.string.to_pay), ok.getText().toString());
    }

    /** 已买过认证：文件服务器连不上时提交照片，提示图片上传失败 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoUploadFailureIsShown() throws Exception {
        // ownStatus 1 switches the button to the next-step text instead of the pay text.
        WalletHandler.goods.put(9017L, WalletHandler.goods.get(9017L).toBuilder().setOwnStatus(1).build());
        CertificationActivity cert = LiveApp.launch(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class).putExtra("isEdit", false));
        TextView ok = cert.findViewById(R.id.ok);
        LiveApp.await("已买过认证", () -> cert.getString(R.string.certification_verify_next).equals(ok.getText().toString()));
        pickPhoto(cert, R.id.rl_hand_card, picture("hand.bmp"));
        pickPhoto(cert, R.id.rl_card_front, picture("front.bmp"));
        // Stopped after the photos are chosen and right before submitting, so only the upload can
        // fail.
        fileserver.FileServer.stop();
        LiveApp.click(cert, R.id.ok);
        LiveApp.await("提示图片上传失败", () -> cert.getString(R.string.toast_uploading_image_fall).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 一张照片（PNG 内容；扩展名不是常见格式，选中后不压缩直接用） */
    private static String picture(String name) throws Exception {
        // A 40 × 40 ARGB_8888 bitmap filled with grey, written as PNG at quality 100.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** 提现答复“正在审核”（408）时打开的等待页：显示标题，点返回关闭 */
    @Test
    public void waitingScreenShowsAndGoesBack() {
        WaitAuditActivity wait = LiveApp.launch(WaitAuditActivity.class);
        assertEquals(wait.getString(R.string.waiting_for_cretification), ((TextView) wait.findViewById(R.id.title)).getText().toString());
        LiveApp.click(wait, R.id.btn_back);
        assertTrue(wait.isFinishing());
    }

    private static void payWithAlipay(Activity cert) {
        LiveApp.click(cert, R.id.ok);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_ali_pay).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        // Lets the pay dialog's work run for 50 ms before the caller reads the latest toast.
        LiveApp.settle(50);
    }

    /** 点照片格，在弹框里选“相册”，相册页返回选中的图片 */
    private static void pickPhoto(Activity cert, int cell, String path) {
        LiveApp.click(cert, cell);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_album).performClick();
        // The album screen is started for a result; the chosen path comes back under select_result
        // with RESULT_OK.
        Intent picker = shadowOf(cert).getNextStartedActivityForResult().intent;
        ArrayList<String> selected = new ArrayList<>();
        selected.add(path);
        shadowOf(cert).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
    }
}
