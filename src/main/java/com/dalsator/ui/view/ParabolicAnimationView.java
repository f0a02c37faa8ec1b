/*
 * Plays a burst of three bitmaps that fly out from a tapped point along cubic Bezier curves (left,
 * up-left and right) and fade out over one second. setTargetView must be called first; it computes
 * each curve's start, two control points and end from the tap position and a size.
 * startOutwardAnimation then decodes the bitmaps and runs a ValueAnimator whose updates move the
 * current points and alpha. onDraw paints the bitmaps at those points.
 */
package com.dalsator.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalsator.R;

public class ParabolicAnimationView extends View {

    /**
     * Each group of eight holds one curve: start, first control, second control and end, each as x
     * and y.
     */
    private float leftStartX, leftStartY, leftControlX1, leftControlY1, leftControlX2, leftControlY2, leftEndX, leftEndY;

    private float topStartX, topStartY, topControlX1, topControlY1, topControlX2, topControlY2, topEndX, topEndY;

    private float rightStartX, rightStartY, rightControlX1, rightControlY1, rightControlX2, rightControlY2, rightEndX, rightEndY;

    private float leftCurrentX;
    private float leftCurrentY;

    private float topCurrentX;
    private float topCurrentY;

    private float rightCurrentX;
    private float rightCurrentY;
    private Paint paint;
    private Bitmap imageBitmap;

    private Bitmap imageBitmaptwo;

    private Bitmap imageBitmapthree;
    /**
     * Shared by all three bitmaps through paint; it runs from 255 down to 0 as the animation
     * advances.
     */
    private ValueAnimator animator;    private float alpha=255;
    private View targetView;

    public ParabolicAnimationView(Context context) {
        super(context);
        init();
    }

    public ParabolicAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParabolicAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The quarter and half offsets use integer division. With width and height 100 and a tap at
     * (500, 800): left ends at (300, 800) with controls (525, 750) and (275, 750); top ends at
     * (300, 600) with controls (550, 825) and (350, 625); right ends at (700, 800) with controls
     * (525, 750) and (675, 750).
     */
    public void setTargetView(int animationWidth, int animationHeight, int clickpositionx, int clickpositiony) {
          leftStartX = clickpositionx;
          leftStartY = clickpositiony;
          leftEndX = clickpositionx-animationWidth * 2;
          leftEndY = clickpositiony;
          leftControlX1 = clickpositionx + animationWidth / 4;
          leftControlY1 = clickpositiony - animationHeight / 2;
          leftControlX2 = (clickpositionx-animationWidth * 2) - animationWidth / 4;
          leftControlY2 = (clickpositiony) - animationHeight / 2;

          topStartX = clickpositionx;
          topStartY = clickpositiony;
          topEndX = clickpositionx-animationWidth * 2;
          topEndY = clickpositiony-(animationHeight * 2);
          topControlX1 = clickpositionx + animationWidth / 2;
          topControlY1 = clickpositiony + animationHeight / 4;
          topControlX2 = topEndX + animationWidth / 2;
          topControlY2 = topEndY + animationHeight / 4;

          rightStartX = clickpositionx;
          rightStartY = clickpositiony;
          rightEndX = clickpositionx+animationWidth * 2;
          rightEndY = clickpositiony;
          rightControlX1 = clickpositionx + animationWidth / 4;
          rightControlY1 = clickpositiony - animationHeight / 2;
          rightControlX2 = (clickpositionx+animationWidth * 2)- animationWidth / 4;
          rightControlY2 = clickpositiony - animationHeight / 2;
    }

    public void startOutwardAnimation() {
        // Cancelling first leaves a single animator writing the current points, so a second tap
        // restarts the burst along the new curves.
        if (animator != null) {
            animator.cancel();
        }
         animator = ValueAnimator.ofFloat(0f, 1f);

        animator.setDuration(1000);

        // The three bitmaps are decoded again on every start; onDraw draws nothing while the first
        // is null, so nothing appears before the first start.
        imageBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_friend_circle_zan_one);
        imageBitmaptwo =   BitmapFactory.decodeResource(getResources(), R.mipmap.icon_friend_circle_zan_two);
        imageBitmapthree =   BitmapFactory.decodeResource(getResources(), R.mipmap.icon_friend_circle_zan_three);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                leftCurrentX = calculateOutwardBezierPoint(fraction,
                        leftStartX, leftControlX1, leftControlX2, leftEndX);
                leftCurrentY = calculateOutwardBezierPoint(fraction,
                        leftStartY, leftControlY1, leftControlY2, leftEndY);

                topCurrentX = calculateOutwardBezierPoint(fraction,
                        topStartX, topControlX1, topControlX2, topEndX);
                topCurrentY = calculateOutwardBezierPoint(fraction,
                        topStartY, topControlY1, topControlY2, topEndY);

                rightCurrentX = calculateOutwardBezierPoint(fraction,
                        rightStartX, rightControlX1, rightControlX2, rightEndX);
                rightCurrentY = calculateOutwardBezierPoint(fraction,
                        rightStartY, rightControlY1, rightControlY2, rightEndY);

                // Alpha falls linearly with the fraction: at fraction 0.5 it is 127.5, which the
                // int cast in onDraw turns into 127.
                alpha= 255*(1-fraction);
                invalidate();

            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageBitmap != null) {
            paint.setAlpha((int) alpha);
            canvas.drawBitmap(imageBitmap, leftCurrentX - imageBitmap.getWidth() / 2, leftCurrentY - imageBitmap.getHeight() / 2, paint);

            canvas.drawBitmap(imageBitmaptwo, topCurrentX - imageBitmap.getWidth() / 2, topCurrentY - imageBitmap.getHeight() / 2, paint);

            canvas.drawBitmap(imageBitmapthree, rightCurrentX - imageBitmap.getWidth() / 2, rightCurrentY - imageBitmap.getHeight() / 2, paint);
        }
    }

    /**
     * Cubic Bezier in Bernstein form for one coordinate: t of 0 returns start and t of 1 returns
     * end. With the left x values above at t 0.5: 0.125*500 + 0.375*525 + 0.375*275 + 0.125*300 =
     * 400.
     */
    private float calculateOutwardBezierPoint(float t, float start, float control1, float control2, float end) {
        float u = 1 - t;
        float tt = t * t;
        float uu = u * u;
        float uuu = uu * u;
        float ttt = tt * t;

        return uuu * start + 3 * uu * t * control1 + 3 * u * tt * control2 + ttt * end;
    }
}
