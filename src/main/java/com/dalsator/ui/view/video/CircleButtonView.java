/*
 * Draws a round capture button and turns touches into photo or video callbacks. ACTION_DOWN
 * schedules the longPress runnable. Releasing before it fires counts as a photo; once it has fired
 * the button is recording, and the progress runnable redraws every 50 ms until release, cancel or
 * the 10 s limit. The done flag locks the button after a photo or a finished recording, so later
 * touches are ignored until setReturn(false) clears it. onDraw reads the same recording and
 * recordStart fields to enlarge the outer ring and sweep the progress arc.
 */
package com.dalsator.ui.view.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拍摄按钮：轻点拍照（onTakePhoto）；长按开始录制（onRecordStart），外圈显示录制进度，
 * 松手或满 10 秒时结束（onRecordFinish）。setCloseRecord(true) 时只能拍照。
 * setReturn(false) 把按钮恢复到初始状态。
 */
public class CircleButtonView extends View {
    /**
     * A press held at least this long becomes a recording instead of a photo.
     */
    private static final long LONG_PRESS_MS = 500;
    private static final long MAX_RECORD_MS = 10000;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean closeRecord;
    private boolean recording;
    private boolean done;
    private long recordStart;
    private OnButtonTouchListener onButtonTouchListener;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            recording = true;
            recordStart = System.currentTimeMillis();
            if (onButtonTouchListener != null) onButtonTouchListener.onRecordStart();
            // Starts the redraw loop on the next pass of the message queue, so the arc appears
            // without a 50 ms wait.
            post(progress);
        }
    };
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if recording stopped between two posts.
            if (!recording) return;
            invalidate();
            // Once 10,000 ms or more have passed since recordStart, recording finishes on its own.
            // The user's later ACTION_UP then finds done true and is ignored, so no photo is
            // taken.
            if (System.currentTimeMillis() - recordStart >= MAX_RECORD_MS) {
                finishRecord();
            } else {
                postDelayed(this, 50);
            }
        }
    };

    public CircleButtonView(Context context) {
        this(context, null);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outPaint.setColor(Color.parseColor("#CCFFFFFF"));
        inPaint.setColor(Color.WHITE);
        progressPaint.setColor(Color.parseColor("#2F80ED"));
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnButtonTouchListener(OnButtonTouchListener listener) {
        this.onButtonTouchListener = listener;
    }

    /** true：关闭录制，只能拍照 */
    public void setCloseRecord(boolean closeRecord) {
        this.closeRecord = closeRecord;
    }

    /** 恢复初始状态（ret 为 true 时保持已完成状态，不再响应） */
    public void setReturn(boolean ret) {
        // Both runnables are dropped, so a pending long press or redraw cannot start recording
        // again after the reset.
        removeCallbacks(longPress);
        removeCallbacks(progress);
        recording = false;
        done = ret;
        invalidate();
    }

    private void finishRecord() {
        recording = false;
        done = true;
        removeCallbacks(progress);
        invalidate();
        if (onButtonTouchListener != null) onButtonTouchListener.onRecordFinish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also ignores the rest of the current gesture, for example the release
        // after a 10 s auto-finish.
        if (done) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!closeRecord) {
                    // With recording closed no long press is scheduled, so every release falls
                    // into the photo branch.
                    postDelayed(longPress, LONG_PRESS_MS);
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (recording) {
                    finishRecord();
                } else {
                    // A short tap also locks the button; setReturn(false) must be called before
                    // another capture.
                    done = true;
                    if (onButtonTouchListener != null) onButtonTouchListener.onTakePhoto();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends an active recording but, unlike ACTION_UP, never takes
                // a photo.
                removeCallbacks(longPress);
                if (recording) finishRecord();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller side, so both circles stay inside the view.
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, recording ? r : r * 0.85f, outPaint);
        canvas.drawCircle(cx, cy, recording ? r * 0.5f : r * 0.65f, inPaint);
        if (recording) {
            float stroke = r * 0.1f;
            progressPaint.setStrokeWidth(stroke);
            // The oval is inset by half the stroke, so the arc's outer edge meets the view bounds
            // instead of being clipped.
            oval.set(cx - r + stroke / 2, cy - r + stroke / 2, cx + r - stroke / 2, cy + r - stroke / 2);
            // Elapsed time over 10 s, capped at 1. After 2.5 s this is 360 × 0.25 = 90°, drawn
            // clockwise from -90°, the top of the circle.
            float sweep = 360f * Math.min(1f, (System.currentTimeMillis() - recordStart) / (float) MAX_RECORD_MS);
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
    }

    public interface OnButtonTouchListener {
        void onRecordStart();

        void onTakePhoto();

        void onRecordFinish();
    }
}
