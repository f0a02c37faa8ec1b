/*
 * Draws a translucent dark pie wedge over its full bounds, used as an overlay whose size is set in
 * degrees through setSweep. The wedge starts at the 12 o'clock position and runs counterclockwise.
 * Its default of 360 covers the whole oval.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FileProgressView extends View {

    private RectF rectF;
    private Paint paint;
    /**
     * Angle in degrees that the wedge spans; 360 gives a full oval and 0 draws nothing.
     */
    private float mSweep = 360;

    public FileProgressView(Context context) {
        super(context);
        init();
    }

    public FileProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FileProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        // The alpha byte 0x60 makes the black fill partly transparent, so the content underneath
        // stays visible.
        paint.setColor(0x60000000);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Stores the new angle and invalidates the view so that onDraw repaints with it.
     */
    public void setSweep(float sweep) {
        mSweep = sweep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc's bounding oval is the view's current size, so a square view draws a circle.
        rectF = new RectF(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A start angle of -90 is 12 o'clock, and the negated sweep turns counterclockwise. For
        // example, setSweep(90) fills the quarter from 12 to 9 o'clock. Passing true joins the arc
        // to the center, which makes a filled wedge.
        canvas.drawArc(rectF, -90, -mSweep, true, paint);
    }
}
