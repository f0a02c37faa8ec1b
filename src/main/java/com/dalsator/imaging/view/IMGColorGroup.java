/*
 * Builds a horizontal row of round color swatches, one RadioButton per entry of COLORS, each
 * tagged with its color. The group's single-choice checking is the selection: getCheckColor reads
 * the tag of the checked button, and setCheckColor checks the button whose tag equals the given
 * color.
 */
package com.dalsator.imaging.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 画笔颜色选择：一排色块单选，getCheckColor() 给出选中的颜色
 */
public class IMGColorGroup extends RadioGroup {

    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE, 0xFF9C27B0};

    public IMGColorGroup(Context context) {
        this(context, null);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Swatches are 28dp square, converted to pixels with the screen density.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            RadioButton rb = new RadioButton(context);
            rb.setId(View.generateViewId());
            rb.setTag(COLORS[i]);
            // Removing the button drawable leaves the oval background as the only visible part of
            // each swatch.
            rb.setButtonDrawable(null);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(COLORS[i]);
            d.setStroke(3, ColorStateList.valueOf(Color.GRAY));
            rb.setBackground(d);
            addView(rb, new LayoutParams(size, size));
        }
        // 默认红色
        check(getChildAt(2).getId());
    }

    public int getCheckColor() {
        View v = findViewById(getCheckedRadioButtonId());
        // With nothing checked, or a checked child without an Integer tag, the result falls back
        // to red.
        if (v != null && v.getTag() instanceof Integer) {
            return (Integer) v.getTag();
        }
        return Color.RED;
    }

    public void setCheckColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            // Tags are boxed Integers, so the color is boxed for equals; a color not in COLORS
            // matches no tag and leaves the check unchanged.
            if (Integer.valueOf(color).equals(getChildAt(i).getTag())) {
                check(getChildAt(i).getId());
            }
        }
    }
}
