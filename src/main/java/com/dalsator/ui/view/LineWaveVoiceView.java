/*
 * Animates a row of vertical bars as a recording indicator. startRecord posts the ticker, which
 * shifts every stored height one slot right, puts a new random height at the left, redraws, and
 * reposts itself every 100 ms while recording is true. stopRecord and detaching both clear the
 * flag and remove any pending tick. stopRecord also flattens the bars to the minimum height.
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
 * 录音时的声波竖线：startRecord 后每 100ms 让一排竖线高低起伏，stopRecord 后停止并回到最低。
 */
public class LineWaveVoiceView extends View {
    private static final int LINE_COUNT = 20;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fractions from 0.2 to 1.0 of the maximum bar length. Index 0 is the newest value and is
     * drawn as the leftmost bar.
     */
    private final float[] heights = new float[LINE_COUNT];
    private final java.util.Random random = new java.util.Random();
    private boolean recording;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // 整体右移一格，最左边补一个新的随机高度
            System.arraycopy(heights, 0, heights, 1, LINE_COUNT - 1);
            // nextFloat returns a value in [0, 1), so each new height lies in [0.2, 1.0).
            heights[0] = 0.2f + random.nextFloat() * 0.8f;
            invalidate();
            // Checking the flag here lets a tick that is already running end the loop after
            // stopRecord.
            if (recording) {
                postDelayed(this, 100);
            }
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        resetHeights();
    }

    private void resetHeights() {
        for (int i = 0; i < LINE_COUNT; i++) {
            heights[i] = 0.2f;
        }
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startRecord() {
        // Without this guard, a second post would start a second self-reposting chain and the bars
        // would move twice as often.
        if (recording) {
            return;
        }
        recording = true;
        post(ticker);
    }

    public void stopRecord() {
        recording = false;
        removeCallbacks(ticker);
        resetHeights();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        recording = false;
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using LINE_COUNT + 1 equal gaps puts bar i at gap*(i+1), so neither edge has a bar. For
        // example, a 210 px width gives a gap of 10 and bars at x = 10 through 200.
        float gap = (float) getWidth() / (LINE_COUNT + 1);
        float maxH = getHeight() * 0.6f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < LINE_COUNT; i++) {
            float x = gap * (i + 1);
            // h is half the bar length, so each bar is centered on cy. A height of 1.0 spans 60%
            // of the view height.
            float h = maxH * heights[i] / 2;
            canvas.drawLine(x, cy - h, x, cy + h, paint);
        }
    }
}
