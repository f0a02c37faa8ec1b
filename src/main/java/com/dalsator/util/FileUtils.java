/*
 * Small file helpers: a float shortener for size labels, an existence check, and JPEG saving of
 * bitmaps, with savePic naming each file by the current time under the image save path.
 */
package com.dalsator.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.dalsator.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 文件小工具：大小数字格式化、文件是否存在、位图存为 JPG。
 */
public class FileUtils {

    /**
     * 保留两位小数后最多取 4 个字符，末尾是小数点时去掉。3.456 → "3.46"，12.345 → "12.3"，123.45 → "123"。
     */
    public static String get3Number(float f) {
        // Locale.US fixes the decimal point as '.', which the cut and the dot check below rely on.
        // For example, 1234.5 → "1234.50" → "1234", which has no dot to strip.
        String s = String.format(Locale.US, "%.2f", f);
        if (s.length() > 4) {
            s = s.substring(0, 4);
            if (s.indexOf(".") == s.length() - 1) {
                s = s.replace(".", "");
            }
        }
        return s;
    }

    /** 路径非空且文件存在 */
    public static boolean fileIsExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 把位图按 JPG（质量 100）写到 path，返回 path；位图为空或写失败返回 null。
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent folders are created so FileOutputStream can open the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return path;
        } catch (IOException e) {
            Log.e("FileUtils", "saveBitmap", e);
            return null;
        }
    }

    /** 位图存到图片目录下（以当前时间命名的 JPG），返回该文件；失败返回 null */
    public static File savePic(Bitmap bitmap) {
        // The path is joined by plain concatenation, so the file name follows getImageSavePath()'s
        // string directly. Two saves in the same millisecond get the same name.
        String path = BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg";
        String saved = saveBitmap(bitmap, path);
        return saved == null ? null : new File(saved);
    }
}
