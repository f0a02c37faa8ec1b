// 替身：BigImageViewPager 的 tool.file.SingleMediaScanner 的替代实现，为本项目编写。
// 让媒体库扫描一个文件，扫描完成时回调。
package cc.shinichi.library.tool.file;

import android.content.Context;
import android.media.MediaScannerConnection;

public class SingleMediaScanner {

    public interface ScanListener {
        void onScanFinish();
    }

    public SingleMediaScanner(Context context, String path, final ScanListener listener) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                (p, uri) -> {
                    if (listener != null) {
                        listener.onScanFinish();
                    }
                });
    }
}
