/*
 * Scales ViewPager2 pages from full size at the centre down to MIN_SCALE at one page away or more,
 * always by the same factor in width and height.
 */
package com.dalsator.ui.adapter.call;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleTransformer implements ViewPager2.PageTransformer {
    public static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {
        if (position < -1) {
            //已经滑动出界面，设置最小值
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            //正在滑动的界面，设置渐变的放大缩小过程
            //公式：宽高缩放比例=MIN_SCALE+(1-MIN_SCALE)*(1-abs(position))
            float factor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // For example, a position of -0.5 gives 0.75 + 0.25 × 0.5 = 0.875 on both axes.
            view.setScaleX(factor);
            view.setScaleY(factor);
        } else {
            //正在滑入的界面，设置最小值
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
