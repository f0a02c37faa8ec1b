// 替身：BigImageViewPager 的 tool.image.ImageUtil 的替代实现，为本项目编写。
package cc.shinichi.library.tool.image;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ImageUtil {

    /** 按文件内容判断图片类型，返回 jpeg、png、gif、webp 等；认不出时返回 jpeg */
    public static String getImageTypeWithMime(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (TextUtils.isEmpty(mime) || !mime.startsWith("image/")) {
            return "jpeg";
        }
        return mime.substring("image/".length());
    }
}
