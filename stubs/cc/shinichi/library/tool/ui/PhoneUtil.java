// 替身：BigImageViewPager 的 tool.ui.PhoneUtil 的替代实现，为本项目编写。
// 屏幕尺寸与 dp/px 换算，取自当前显示的 DisplayMetrics。
package cc.shinichi.library.tool.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public class PhoneUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    /** 屏幕宽，像素 */
    public static int getPhoneWid(Context context) {
        return metrics(context).widthPixels;
    }

    /** 屏幕高，像素 */
    public static int getPhoneHei(Context context) {
        return metrics(context).heightPixels;
    }

    /** 屏幕高宽比 */
    public static float getPhoneRatio(Context context) {
        DisplayMetrics m = metrics(context);
        return (float) m.heightPixels / m.widthPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics m = metrics(context);
        return m.widthPixels / m.density;
    }

    public static int getScreenWidthInPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
