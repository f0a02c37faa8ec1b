/*
 * Vibrates the device for the given number of milliseconds through the system vibrator service.
 */
package com.dalsator.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 手机震动
 */
public class VibrateUtils {
    public static void VIBRATOR(Context context, long mm) {
        //调用震动器服务
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //震动指定的毫秒数
        vib.vibrate(mm);
    }
}
