/*
 * Resolves a Uri to a readable file path. A file Uri, or a Uri with no scheme, returns its own
 * path. A content Uri is resolved through document-provider rules or by querying the _data column.
 * When that yields nothing readable, the content is copied into a new folder under the app's files
 * directory and the copy's path is returned. Queries catch runtime failures and return null, so
 * each step falls through to the next.
 */
package com.commonlibrary;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件绝对路径
 */
public class UriUtil {
    //无法直接读到路径时，复制出来的文件放在应用私有目录下的这个文件夹
    private static final String COPY_DIR = "uri_files";

    private UriUtil() {
    }

    /**
     * 依次尝试：file:// 直接取路径；文档 Uri（外部存储、下载、媒体）和普通 content:// 查询 _data 列；
     * 查到的路径不可读（Android 10 起的分区存储）或查不到时，把内容复制到应用私有目录，返回副本路径。
     * 副本保留原文件名（调用处从路径取文件名）。都失败时返回 null。
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path, such as "/sdcard/a.txt".
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            // Any other scheme, such as http, returns null without trying to copy.
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else {
            path = getDataColumn(context, uri, null, null);
        }
        // An empty path, or one found in the provider's table that cannot be opened, still goes on
        // to the copy step.
        if (isReadable(path)) {
            return path;
        }
        return copyToPrivateDir(context, uri);
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String docId = DocumentsContract.getDocumentId(uri);
        if (docId == null) {
            return null;
        }
        if ("com.android.externalstorage.documents".equals(authority)) {
            //例：primary:Download/a.pdf
            String[] split = docId.split(":", 2);
            // Only the primary volume is mapped; any other volume id gives null here and then
            // leads to a copy.
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            //例：raw:/storage/emulated/0/Download/a.pdf 或 纯数字 id
            if (docId.startsWith("raw:")) {
                // Strips the four-character "raw:" prefix, leaving the absolute path.
                return docId.substring(4);
            }
            // A numeric id is looked up in the public downloads table, while an id that is not a
            // number returns null.
            try {
                long id = Long.parseLong(docId);
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            } catch (RuntimeException e) {
                //部分系统没有 public_downloads
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            //例：image:1234
            String[] split = docId.split(":", 2);
            // The part after the colon is the row id, matched against _ID in the collection chosen
            // by the media type. Any type other than image, video or audio gives null.
            if (split.length == 2) {
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
        }
        return null;
    }

    /**
     * 查询 _data 列（文件路径），查不到返回 null
     */
    @SuppressWarnings("deprecation")
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // Only the first row is read. An empty cursor or a missing column (index -1) gives
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            LogUtil.e("getDataColumn 查询失败：" + uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static boolean isReadable(String path) {
        return !TextUtils.isEmpty(path) && new File(path).canRead();
    }

    /**
     * 复制到 files/uri_files/时间戳/原文件名，不同来源的同名文件不会互相覆盖
     */
    private static String copyToPrivateDir(Context context, Uri uri) {
        String name = getDisplayName(context, uri);
        if (TextUtils.isEmpty(name)) {
            // With no display name, the current time in milliseconds is used as the file name.
            name = String.valueOf(System.currentTimeMillis());
        }
        //去掉文件名中的路径分隔符
        name = name.replace('/', '_').replace('\\', '_');
        // Each copy gets its own folder named by nanoTime, so the original name can be kept
        // without clashing with earlier copies.
        File dir = new File(new File(context.getFilesDir(), COPY_DIR), String.valueOf(System.nanoTime()));
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File dest = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null; in that case null is returned and no file is
            // written.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return dest.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("copyToPrivateDir 复制失败：" + uri);
            // Removes the partially written copy, so a failed copy leaves no file behind.
            dest.delete();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            LogUtil.e("getDisplayName 查询失败：" + uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Falls back to the last path segment, reduced to its final name component; a segment of
        // "Download/a.pdf" gives "a.pdf".
        String last = uri.getLastPathSegment();
        return last == null ? null : new File(last).getName();
    }
}
