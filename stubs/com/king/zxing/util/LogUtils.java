// 替身：ZXingLite 的 util.LogUtils 的替代实现，为本项目编写。
package com.king.zxing.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "ZXing";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
