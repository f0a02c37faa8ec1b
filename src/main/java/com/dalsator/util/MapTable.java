package com.dalsator.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalsator.R;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 按扩展名取 MIME 类型，并用系统里能打开该类型的应用打开文件。
 */
public class MapTable {
    /**
     * Filled once in the static block and only read afterwards. Keys are lowercase extensions
     * without the dot.
     */
    private static final Map<String, String> MIME_MAP = new HashMap<>();

    static {
        MIME_MAP.put("pdf", "application/pdf");
        MIME_MAP.put("doc", "application/msword");
        MIME_MAP.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_MAP.put("xls", "application/vnd.ms-excel");
        MIME_MAP.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_MAP.put("ppt", "application/vnd.ms-powerpoint");
        MIME_MAP.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_MAP.put("txt", "text/plain");
        MIME_MAP.put("htm", "text/html");
        MIME_MAP.put("html", "text/html");
        MIME_MAP.put("xml", "text/xml");
        MIME_MAP.put("zip", "application/zip");
        MIME_MAP.put("rar", "application/x-rar-compressed");
        MIME_MAP.put("apk", "application/vnd.android.package-archive");
        MIME_MAP.put("jpg", "image/jpeg");
        MIME_MAP.put("jpeg", "image/jpeg");
        MIME_MAP.put("png", "image/png");
        MIME_MAP.put("gif", "image/gif");
        MIME_MAP.put("bmp", "image/bmp");
        MIME_MAP.put("mp3", "audio/mpeg");
        MIME_MAP.put("wav", "audio/x-wav");
        MIME_MAP.put("amr", "audio/amr");
        MIME_MAP.put("m4a", "audio/mp4a-latm");
        MIME_MAP.put("mp4", "video/mp4");
        MIME_MAP.put("3gp", "video/3gpp");
        MIME_MAP.put("avi", "video/x-msvideo");
        MIME_MAP.put("mov", "video/quicktime");
    }

    /** 扩展名对应的 MIME 类型，未知时为通配类型 */
    public static String getMIMEType(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A null path, a path with no dot, or a trailing dot as in "file." leaves no extension, so
        // the wildcard type is used.
        if (dot < 0 || dot == path.length() - 1) {
            return "*/*";
        }
        // Lowercased with Locale.ROOT, so "Report.PDF" matches "pdf" whatever the device language.
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MIME_MAP.get(ext);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type == null ? "*/*" : type;
    }

    /** 用 ACTION_VIEW 打开文件（经 FileProvider 授权读取）；没有可用应用时提示 */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // The authority must match the app's declared FileProvider, the same one CommonUtil uses.
        // A file outside its configured paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows a non-Activity context. The read grant lets the chosen app open the
        // content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMIMEType(path));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.map_table_no_app), Toast.LENGTH_SHORT).show();
        }
    }
}
