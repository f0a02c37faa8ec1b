// 替身：HappyBubble 的 Util 的替代实现，为本项目编写。
package com.xujiaji.happybubble;

import android.content.Context;

public class Util {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
