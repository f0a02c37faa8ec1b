// 替身：BigImageViewPager 的 tool.file.FileUtil 的替代实现，为本项目编写。
package cc.shinichi.library.tool.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** 建好上级目录并删掉同名旧文件，返回是否可以写入该路径 */
    public static boolean createFileByDeleteOldFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        return !file.exists() || file.delete();
    }

    /** 把 src 复制为 dir/name，成功返回 true */
    public static boolean copyFile(File src, String dir, String name) {
        if (src == null || !src.isFile()) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(folder, name))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
