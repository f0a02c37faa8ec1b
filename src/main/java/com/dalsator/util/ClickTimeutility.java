/*
 * Reports whether a tap follows the previous one too closely, using one static timestamp shared by
 * every caller and both overloads.
 */
package com.dalsator.util;

/**
 * 禁止快速重复点击util
 */
public class ClickTimeutility {
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean result;
        result = (time - lastClickTime) < MIN_CLICK_DELAY_TIME;
        // Updated even when returning true, so taps 600 ms apart keep being rejected.
        lastClickTime = time;
        return result;
    }

    public static boolean isFastDoubleClick(int speed) {
        long time = System.currentTimeMillis();
        boolean result;
        result = (time - lastClickTime) < speed;
        lastClickTime = time;
        return result;
    }
}
