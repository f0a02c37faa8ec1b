/*
 * Converts between dp and px using the display density, adding 0.5 before the int cast so the
 * result rounds. For example, 10 dp at density 2.75 gives (int) 28.0 = 28 px.
 */
package com.commonlibrary;

import android.content.Context;

/**
 * dp 与 px 互转（四舍五入取整）
 * 参数为 float，调用处传入的 int 会自动转换
 */
public class DpAndPx {

    private DpAndPx() {
    }

    public static int Dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int Px2Dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
