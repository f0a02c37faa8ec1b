package top.zibin.luban;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
// 只测库的替代实现，不启动应用自己的 Application
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LubanTest {

    @Test
    public void compressedFileIsSmallerAndDecodes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 2400x1600 的杂色图，以 JPEG 100 存成源文件
        Bitmap bitmap = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[2400 * 1600];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        bitmap.setPixels(pixels, 0, 2400, 0, 0, 2400, 1600);
        File source = new File(context.getCacheDir(), "source.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        File target = new File(context.getCacheDir(), "luban");

        List<File> files = Luban.with(context).load(source.getPath()).ignoreBy(100)
                .setTargetDir(target.getPath()).get();

        File result = files.get(0);
        assertTrue(result.getParentFile().equals(target));
        assertTrue(result.length() < source.length());
        Bitmap decoded;
        try (FileInputStream in = new FileInputStream(result)) {
            decoded = BitmapFactory.decodeStream(in);
        }
        assertNotNull(decoded);
        assertTrue(decoded.getWidth() <= 1920 && decoded.getWidth() * 2 == decoded.getHeight() * 3);
    }
}
