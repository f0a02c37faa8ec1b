/*
 * A RoundImageView subclass that adds nothing of its own; its three constructors pass straight to
 * the parent so it can be used from code or from XML layouts.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像控件（广场、打卡等处使用），绘制方式同 RoundImageView。
 */
public class CircularView extends RoundImageView {
    public CircularView(Context context) {
        super(context);
    }

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
