/*
 * TabLayout that sets the library's private scrollableTabMinWidth field to 0 through reflection
 * during construction, so scrollable tabs are not held to that minimum width.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class MinSpacingTabLayout extends TabLayout {

    public MinSpacingTabLayout(Context context) {
        super(context);
        initMinWidth();
    }

    public MinSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMinWidth();
    }

    public MinSpacingTabLayout(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMinWidth();
    }

    private void initMinWidth(){
        try {
            Field field = TabLayout.class.getDeclaredField("scrollableTabMinWidth");
            field.setAccessible(true);
            field.set(this, 0);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
