/*
 * Draws a horizontal track with one tick per FONT_SIZES entry and a round thumb at centerX. stopX
 * spreads the stops evenly between 40 dp margins inside the width from setParentWidth, or inside
 * the view's own width when that value is not positive. Touch handling lives in the caller.
 * setCenter and move keep the thumb between the first and last stop, adJustCenter snaps it to the
 * nearest stop and returns that index, and getFontSize turns an index into a scale factor.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 字体大小滑块：一条横线上三档（标准 1.0、中 1.2、大 1.4），圆形滑块可拖动，松手后吸附到最近一档。
 * 触摸由页面处理：setCenter 跳到手指处，move 平移，adJustCenter 吸附并返回档位，getFontSize 取该档倍数。
 */
public class SliderFont extends View {
    private static final float[] FONT_SIZES = {1.0f, 1.2f, 1.4f};
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float margin;
    private int parentWidth;
    /**
     * A negative value means the thumb has not been placed yet. onDraw and move then treat it as
     * sitting on the first stop.
     */
    private float centerX = -1;

    public SliderFont(Context context) {
        this(context, null);
    }

    public SliderFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(4, 0, 2, Color.parseColor("#40000000"));
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
        invalidate();
    }

    private int width() {
        return parentWidth > 0 ? parentWidth : getWidth();
    }

    private float stopX(int index) {
        float left = margin;
        float right = width() - margin;
        // Example: a 400 px width with a 40 px margin puts the stops at 40, 200 and 360.
        return left + (right - left) * index / (FONT_SIZES.length - 1);
    }

    private float clamp(float x) {
        return Math.max(stopX(0), Math.min(stopX(FONT_SIZES.length - 1), x));
    }

    public void move(float distance) {
        // A relative move starts from the first stop if the thumb was never placed.
        centerX = clamp((centerX < 0 ? stopX(0) : centerX) + distance);
        invalidate();
    }

    public void setCenter(float x) {
        centerX = clamp(x);
        invalidate();
    }

    /** 吸附到离 x 最近的一档，返回档位下标 */
    public int adJustCenter(float x) {
        float cx = clamp(x);
        int best = 0;
        for (int i = 1; i < FONT_SIZES.length; i++) {
            // The strict less-than keeps the lower index on a tie, so a point exactly midway
            // between two stops snaps left.
            if (Math.abs(stopX(i) - cx) < Math.abs(stopX(best) - cx)) {
                best = i;
            }
        }
        centerX = stopX(best);
        invalidate();
        return best;
    }

    public float getFontSize(int index) {
        // Out-of-range indices return the first size, 1.0, instead of throwing.
        if (index < 0 || index >= FONT_SIZES.length) {
            return FONT_SIZES[0];
        }
        return FONT_SIZES[index];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(stopX(0), cy, stopX(FONT_SIZES.length - 1), cy, linePaint);
        float tick = radius / 2;
        for (int i = 0; i < FONT_SIZES.length; i++) {
            canvas.drawLine(stopX(i), cy - tick, stopX(i), cy + tick, linePaint);
        }
        canvas.drawCircle(centerX < 0 ? stopX(0) : centerX, cy, radius, thumbPaint);
    }
}
