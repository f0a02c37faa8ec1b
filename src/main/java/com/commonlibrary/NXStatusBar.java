/*
 * Toggles only the light-status-bar bit in the decor view's system UI flags. The bit is ORed in
 * for dark icons and masked out for white icons, so any other flags already set are kept.
 */
package com.commonlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏图标颜色
 * LightMode：浅色（白色）状态栏背景，图标和文字为深色；
 * DarkMode：深色状态栏背景，图标和文字为白色。
 * 通过 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 切换，其余的系统 UI 标志保持不变。Android 6.0 以下不支持，不做处理。
 */
public class NXStatusBar {

    private NXStatusBar() {
    }

    /**
     * 深色图标（白色顶部）
     */
    public static void setStatusBarLightMode(Activity activity) {
        View decorView = getDecorView(activity);
        if (decorView == null) {
            return;
        }
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 白色图标（黑色顶部）
     */
    public static void setStatusBarDarkMode(Activity activity) {
        View decorView = getDecorView(activity);
        if (decorView == null) {
            return;
        }
        // Because only that bit changes, calling either method repeatedly leaves the same flags.
        int flags = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }

    private static View getDecorView(Activity activity) {
        // Returns null for a null activity, below API 23, or when there is no window, and both
        // public methods treat null as a no-op.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView();
    }
}
