/*
 * Reads the current screen width and height in pixels from the context's display metrics.
 */
package com.dalsator.util

import android.content.Context

/**
 * 屏幕尺寸（像素）。
 */
object ScreenUtil {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
