/*
 * Paints a blurred copy of another view under a tinted overlay by rendering that view into a
 * bitmap one eighth its size and stretching it back with bitmap filtering. The bitmap and its
 * scaled canvas are cached between draws and are rebuilt only when the target's size changes.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 毛玻璃遮罩：把 setBlurredView 指定的视图缩小 8 倍画出再放大（得到模糊效果），上面再盖一层半透明白色。
 * 没有指定视图时只画半透明遮罩。
 */
public class BlurringView extends View {
    private static final int DOWNSAMPLE = 8;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int overlayColor = Color.parseColor("#AAFFFFFF");

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            // Integer division, floored at 1: a 400×300 target gives a 50×37 bitmap.
            int w = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
            int h = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
                // The canvas shrinks everything by 1/8 so the target's full-size drawing fits the
                // small bitmap; it is set only once, since the canvas is kept together with its
                // bitmap.
                bitmapCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            }
            // Clears the previous frame so transparent parts of the target don't keep old pixels.
            bitmap.eraseColor(Color.TRANSPARENT);
            blurredView.draw(bitmapCanvas);
            int save = canvas.save();
            // 对齐被模糊视图与本视图的位置
            canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, blurredView.getWidth(), blurredView.getHeight()), bitmapPaint);
            canvas.restoreToCount(save);
        }
        // Drawn on every pass, even with no target or with a target not yet laid out.
        canvas.drawColor(overlayColor);
    }
}
