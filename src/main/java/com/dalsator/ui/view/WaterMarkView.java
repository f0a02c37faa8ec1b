/*
 * Fills the view with the current text repeated in a staggered grid, rotated -30 degrees around
 * the center. setParams replaces the text, and the color too when the color string is non-empty,
 * then redraws. A null or empty text draws nothing.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 水印层：把文字按 -30° 斜着铺满整个控件。setParams(文字, "#AARRGGBB" 颜色)。
 */
public class WaterMarkView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public WaterMarkView(Context context) {
        this(context, null);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E6E6E6"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setParams(String text, String color) {
        this.text = text == null ? "" : text;
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            paint.setColor(Color.parseColor(color));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float textWidth = paint.measureText(text);
        // Rows are six text sizes apart, and the same amount separates copies within a row.
        float step = paint.getTextSize() * 6;
        int save = canvas.save();
        canvas.rotate(-30, getWidth() / 2f, getHeight() / 2f);
        // 旋转后要覆盖整个控件，行列范围取对角线长度
        float diag = (float) Math.hypot(getWidth(), getHeight());
        // A diag × diag square centered on the view still covers every corner after rotation. For
        // example, a 300×400 view gives diag 500 and a starting point of (-100, -50).
        float startX = (getWidth() - diag) / 2;
        float startY = (getHeight() - diag) / 2;
        int row = 0;
        for (float y = startY; y < startY + diag; y += step, row++) {
            // Odd rows shift left by half a text width, so copies in neighboring rows are
            // staggered.
            float offset = (row % 2) * textWidth / 2;
            for (float x = startX - offset; x < startX + diag; x += textWidth + step) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restoreToCount(save);
    }
}
