/*
 * Fades ViewPager2 pages by their offset from the centre, from full opacity at 0 down to MIN_ALPHA
 * at one page away or more.
 */
package com.dalsator.ui.adapter.call;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class AlphaTransformer implements ViewPager2.PageTransformer {
    public static final float MIN_ALPHA = 0.5f;

    /**
     * Inside the range, for example, a position of 0.4 gives 0.5 + 0.6 × 0.5 = 0.8.
     */
    public void transformPage(View view, float position) {
        if (position < -1) {  //表示已经滑出了界面，设置为一个最小值
            view.setAlpha(MIN_ALPHA);
        } else if (position <= 1) { //表示正在滑动的界面，越靠近中间越不透明
            //公式：MIN_ALPHA+(1-MIN_ALPHA)*(1-abs(position))，因为MIN_ALPHA=0.5所以1-MIN_ALPHA可以写成MIN_ALPHA
            view.setAlpha(MIN_ALPHA + (1 - Math.abs(position)) * MIN_ALPHA);
        } else { //表示正在滑入的界面，设置为一个最小值
            view.setAlpha(MIN_ALPHA);
        }
    }
}
