// 替身：BigImageViewPager 的 tool.ui.ToastUtil 的替代实现，为本项目编写。
// 在主线程弹出短提示。
package cc.shinichi.library.tool.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        handler.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
