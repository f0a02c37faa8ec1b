package com.king.zxing.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
// 只测库的替代实现，不启动应用自己的 Application
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeUtilsTest {

    @Test
    public void createdQrCodeParsesBack() {
        String content = "http://localhost/u/用户123";
        Bitmap logo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF3597FA);

        Bitmap qr = CodeUtils.createQRCode(content, 600, logo);

        assertEquals(600, qr.getWidth());
        assertEquals(content, CodeUtils.parseQRCode(qr));
    }
}
