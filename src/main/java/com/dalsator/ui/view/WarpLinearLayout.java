/*
 * Flow layout that places visible children left to right and starts a new row when the next child
 * would pass the right padding edge. onMeasure and onLayout run the same wrapping walk with the
 * fixed 8 dp gaps, so the measured size matches the placement. GONE children take no space. The
 * first child of each row is placed even if it is wider than the available width.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局：子控件从左到右排列，一行放不下时换到下一行（标签、点赞头像等）。
 * 子控件间的横向、纵向间距默认 8dp。
 */
public class WarpLinearLayout extends ViewGroup {
    private final int hSpace;
    private final int vSpace;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        vSpace = hSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width never triggers wrapping, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Example: with maxWidth 300, hSpace 24 and a row already 200 wide, an 80 px child
            // needs 200 + 24 + 80 = 304 > 300. It therefore opens a new row, and the old row's
            // height plus vSpace is added to totalHeight.
            if (!first && lineWidth + hSpace + cw > maxWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + vSpace;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (first ? 0 : hSpace) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            first = false;
        }
        // The loop never closes the last row, so its width and height are added here. With no
        // visible children both stay 0 and only padding remains.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY uses the given width. Otherwise the width is the widest row plus padding, capped
        // by the AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the previous gap, so x + cw > maxRight is the same test as
            // lineWidth + hSpace + cw > maxWidth in onMeasure.
            if (!first && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + vSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + hSpace;
            lineHeight = Math.max(lineHeight, ch);
            first = false;
        }
    }
}
