/*
 * Draws a guide overlay: the whole view is dimmed with translucent black except for a circular
 * hole at (mX, mY). A dashed white ring surrounds the hole, and a title line and a content line
 * are written beneath it. setCircleLocation moves the hole and replaces both texts, then calls
 * invalidate so onDraw runs with the new values. Until it is called, the defaults set in init are
 * used.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class MyShadeView extends View {

    private Paint mPaint;

    private int mX;
    private int mY;
    private int mRadius;
    private String titile="第1/3步可在这里生成";
    private String content="多种电子名片样式及更多资料";

    private PorterDuffXfermode porterDuffXfermode;
    public MyShadeView(Context context) {
        super(context);
        init();
    }

    public MyShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyShadeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Default hole at (950, 280) with radius 100; since 950 is not below 200, onDraw takes the
        // right-aligned text branch.
        mX=950;
        mY=280;
        mRadius=100;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaint.setAntiAlias(true);
        effect = new DashPathEffect(new float[]{20, 20}, 0);

    }

    //设置绘画点的位置
    public void setCircleLocation(int x, int y,int radius,String title,String content) {
        this.mX=x;
        this.mY=y;
        this.mRadius=radius;
        this.titile=title;
        this.content=content;
        invalidate();
    }

    private DashPathEffect effect ;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dim rectangle and the hole are drawn into an offscreen layer so CLEAR erases only
        // that rectangle's pixels; restoreToCount then composites the layer, hole included, onto
        // the view.
        int layerID = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

        //绘制背景
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);

        mPaint.setXfermode(porterDuffXfermode);

        canvas.drawCircle(mX, mY, mRadius , mPaint);
        // mPaint is reused on the next draw, where the background must paint normally, so the
        // xfermode is reset here.
        mPaint.setXfermode(null);
        //恢复画布
        canvas.restoreToCount(layerID);


        Paint circlePaint=new Paint();
        circlePaint.setPathEffect(effect);
        circlePaint.setStrokeWidth(3);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        // The ring radius is 10 larger than the hole, drawn with dashes of 20 on and 20 off from
        // effect.
        canvas.drawCircle(mX, mY, mRadius + 10, circlePaint);
        //文字部分
        Paint t = new Paint();
        t.setStrokeWidth(0);
        t.setTextSize(40);
        t.setColor(Color.WHITE);
        t.setTypeface(Typeface.DEFAULT_BOLD);
        // For a hole near the left edge (x below 200), the text starts at x 20; otherwise it ends
        // at x 1050. With the defaults, the title baseline is 280 + 170 = 450 and the content
        // baseline is 280 + 235 = 515.
        if (mX<200){
            t.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(this.titile, 20, mY+185, t);
        }else {
            t.getFontMetrics();
            t.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(this.titile, 1050, mY+170, t);
        }
        Paint p = new Paint();
        p.setStrokeWidth(0);
        p.setTextSize(50);
        p.setColor(Color.parseColor("#A0D5FF"));
        p.setTypeface(Typeface.DEFAULT_BOLD);
        if (mX<200){
            p.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(this.content, 20, mY+245, p);
        }else {
            p.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(this.content, 1050, mY+235, p);
        }
    }
}
