/*
 * Toolbar that moves its content below the status bar by adding the status bar height to its top
 * padding, and fills its background with the current skin's primary color. Both happen once, in
 * setup, at construction.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.dalsator.photopicker.SkinUtils;

public class MergerStatus extends Toolbar {

    public MergerStatus(Context context) {
        this(context, null);
    }

    public MergerStatus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MergerStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * 初始化
     */
    private void setup() {
        int top = getStatusHeight();
        setPadding(getPaddingLeft(), getPaddingTop() + top, getPaddingRight(), getPaddingBottom());
        setBackgroundColor(SkinUtils.getSkin(getContext()).getPrimaryColor());
    }

    /**
     * Looks up the platform's status_bar_height dimen by name and returns 0 if that resource is
     * not found, which leaves the padding unchanged.
     */
    private int getStatusHeight() {
        int statusHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    private float px2dp(float px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return px / density;
    }
}
