/*
 * Static logging wrappers over android.util.Log with a fixed default tag. Messages longer than
 * MAX_LENGTH characters are printed as consecutive chunks, while the variant that takes a
 * Throwable makes a single Log.e call without splitting.
 */
package com.commonlibrary;

import android.util.Log;

/**
 * 日志工具
 * logcat 单条日志有长度上限（约 4000 字符），较长的内容（如 JSON）分段输出，避免被截断。
 */
public class LogUtil {
    private static final String TAG = "dalsator";
    //每段的最大长度
    private static final int MAX_LENGTH = 3000;

    private LogUtil() {
    }

    public static void e(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void d(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void i(String tag, String msg) {
        // A null tag falls back to the default tag.
        print(Log.INFO, tag == null ? TAG : tag, msg);
    }

    /**
     * 按段输出，null 输出为 "null"（Log 不接受 null 的消息）
     */
    private static void print(int priority, String tag, String msg) {
        String text = String.valueOf(msg);
        if (text.length() <= MAX_LENGTH) {
            Log.println(priority, tag, text);
            return;
        }
        // A 7000-character message prints as the chunks 0-3000, 3000-6000 and 6000-7000.
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            int end = Math.min(text.length(), start + MAX_LENGTH);
            Log.println(priority, tag, text.substring(start, end));
        }
    }
}
