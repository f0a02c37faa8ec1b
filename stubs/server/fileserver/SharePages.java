// 替身：为本项目编写的文件服务器替身（stand-in server written for this project）的一部分。
package fileserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身：分享页的登记表（不是原服务器的代码）。替身 IM 服务器生成分享链接时在这里登记页面，链接指向正在运行的
 * 文件服务器（应用的 linkaddr 也指向它）；文件服务器在 GET /share/... 时送出页面。
 * 页面只可读一次（私密分享）：送出后作废，再读回“已被查看”，从没登记过的回“不存在”。
 */
public final class SharePages {

    private static final Map<String, String> PAGES = new ConcurrentHashMap<>();
    private static final Set<String> READ = ConcurrentHashMap.newKeySet();
    private static volatile String base = "";

    private SharePages() {
    }

    /** 正在运行的文件服务器的地址（没有时为空） */
    public static String base() {
        return base;
    }

    static void setBase(String url) {
        base = url;
    }

    /** 登记 path（以 /share/ 开头）的页面 */
    public static void put(String path, String html) {
        PAGES.put(path, html);
    }

    /** 读一次页面，取出后作废。没有（或已读过）时为 null */
    static String read(String path) {
        String html = PAGES.remove(path);
        if (html != null) {
            READ.add(path);
        }
        return html;
    }

    static boolean wasRead(String path) {
        return READ.contains(path);
    }
}
