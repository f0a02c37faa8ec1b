/*
 * Two-thumb range bar over the integers 0 to max. Progress maps linearly to x along a track inset
 * by the padding plus one thumb radius on each side, so thumbs at 0 or max stay inside the view.
 * On touch down the nearer thumb is picked. Each move maps the finger x back to a progress, clamps
 * the dragged thumb against the other, and reports both values to the listener. The setters keep
 * leftProgress ≤ rightProgress and both within 0..max.
 */
package com.dalsator.ui.view.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 区间进度条：两个滑块（左、右）在 0-max 间选一个区间（默认 max 为 82，对应 18-100 岁）。
 * 拖动时回调 onProgressChanged(this, 左值, 右值)。左值不大于右值。
 */
public class IntervalSeekBar extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * These defaults put the thumbs at both ends of 0..82.
     */
    private int max = 82;
    private int leftProgress = 0;
    private int rightProgress = 82;
    private int dragging = 0; // 0 无，1 左，2 右
    private OnSeekBarChangeListener listener;

    public IntervalSeekBar(Context context) {
        this(context, null);
    }

    public IntervalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        bgPaint.setStrokeWidth(lineWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStrokeWidth(lineWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2F80ED"));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(4, 0, 2, Color.parseColor("#40000000"));
    }

    public void setMax(int max) {
        // max is at least 1, so xOf never divides by zero. Both thumbs are pulled down if they
        // exceed the new max, and their order is kept.
        this.max = Math.max(1, max);
        leftProgress = Math.min(leftProgress, this.max);
        rightProgress = Math.min(rightProgress, this.max);
        invalidate();
    }

    public void setSeekProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setSeekBackgroundColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    public void setLeftProgress(int progress) {
        leftProgress = Math.max(0, Math.min(progress, rightProgress));
        invalidate();
    }

    public void setRightProgress(int progress) {
        rightProgress = Math.min(max, Math.max(progress, leftProgress));
        invalidate();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float xOf(int progress) {
        // Example: padding 0, radius 30 and width 388 give a 328 px track, so progress 41 of 82
        // sits at x = 30 + 164 = 194.
        return startX() + trackWidth() * progress / max;
    }

    private int progressOf(float x) {
        // Before layout, or when the view is narrower than two thumbs, the track has no length and
        // every x maps to 0.
        if (trackWidth() <= 0) return 0;
        // The fraction is clamped to 0..1, so a finger beyond either end gives 0 or max.
        return Math.round(Math.max(0, Math.min(1, (x - startX()) / trackWidth())) * max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(startX(), cy, startX() + trackWidth(), cy, bgPaint);
        canvas.drawLine(xOf(leftProgress), cy, xOf(rightProgress), cy, progressPaint);
        canvas.drawCircle(xOf(leftProgress), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(rightProgress), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 取离手指近的滑块；两个重叠时按方向在 MOVE 里再定
                dragging = Math.abs(x - xOf(leftProgress)) <= Math.abs(x - xOf(rightProgress)) ? 1 : 2;
                // When the thumbs overlap, the side of the finger decides: left of the shared spot
                // drags the left thumb, and anything else drags the right thumb.
                if (leftProgress == rightProgress) {
                    dragging = x < xOf(leftProgress) ? 1 : 2;
                }
                // Keeps parent views, such as scroll containers, from intercepting the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int p = progressOf(x);
                if (dragging == 1) {
                    // Each thumb stops at the other, so dragging the left thumb past the right
                    // leaves them together instead of swapping them.
                    leftProgress = Math.min(p, rightProgress);
                } else if (dragging == 2) {
                    rightProgress = Math.max(p, leftProgress);
                }
                invalidate();
                if (listener != null) {
                    // Fires on every move, even when neither value changed. Down and up events
                    // report nothing.
                    listener.onProgressChanged(this, leftProgress, rightProgress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the thumb choice means a stray move without a preceding down changes
                // neither value.
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IntervalSeekBar rangeSeekBar, int leftValue, int rightValue);
    }
}
