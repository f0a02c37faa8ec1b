/*
 * Draws a spinner of spokes whose opacity ramps around the circle and advances one position per
 * tick. A self-reposting Runnable drives the ticks. The visibility and attach callbacks remove it
 * before posting again, so it is not reposted while hidden or after detaching.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 菊花加载圈：12 根辐条，可见时每 80ms 转一格。
 */
public class ChrysanthemumView extends View {
    private static final int COUNT = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step = 0;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % COUNT;
            invalidate();
            // Reposts itself, so the spinner keeps ticking until removeCallbacks stops it.
            postDelayed(this, 80);
        }
    };

    public ChrysanthemumView(Context context) {
        this(context, null);
    }

    public ChrysanthemumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setStrokeWidth(r / 6);
        for (int i = 0; i < COUNT; i++) {
            // 越靠近当前格越不透明
            int alpha = 255 * (((i - step) % COUNT + COUNT) % COUNT + 1) / COUNT;
            paint.setAlpha(alpha);
            int save = canvas.save();
            canvas.rotate(360f / COUNT * i, cx, cy);
            // Spokes run from 50% to 90% of the radius, each rotated 30° more than the last.
            canvas.drawLine(cx, cy - r * 0.5f, cx, cy - r * 0.9f, paint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(ticker);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            post(ticker);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        if (getVisibility() == VISIBLE) {
            post(ticker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
