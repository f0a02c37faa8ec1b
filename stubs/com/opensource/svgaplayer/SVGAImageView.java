// 替身：SVGAPlayer 的 SVGAImageView 的替代实现，为本项目编写。
// 按占位动画的帧数与帧率逐帧播放 SVGADrawable，并把进度、循环与结束报给 SVGACallback。
// loops 为 0 表示无限循环；布局里可用 app:loopCount 指定（与原库同名的属性）。
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private int loops;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readLoopCount(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readLoopCount(context, attrs);
    }

    /** 读布局里的 app:loopCount（应用资源里没有这个属性时保持 0） */
    private void readLoopCount(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("loopCount", "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        loops = a.getInt(0, 0);
        a.recycle();
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** 从第 0 帧开始播放当前的 SVGADrawable */
    public void startAnimation() {
        // This stub has no pauseAnimation, so callback.onPause is never called, unlike the
        // library.
        stopAnimator();
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) {
            return;
        }
        final SVGADrawable drawable = (SVGADrawable) d;
        final SVGAVideoEntity entity = drawable.getVideoItem();
        final int frames = entity.getFrames();
        ValueAnimator a = ValueAnimator.ofInt(0, frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(Math.max(1, frames * 1000L / entity.getFPS()));
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        final int[] lastFrame = {-1};
        a.addUpdateListener(animation -> {
            int frame = (int) animation.getAnimatedValue();
            if (frame == lastFrame[0]) {
                return;
            }
            lastFrame[0] = frame;
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, frames > 1 ? (double) frame / (frames - 1) : 1.0);
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = a;
        a.start();
    }

    /** 停止播放并清掉画面 */
    public void clear() {
        stopAnimator();
        setImageDrawable(null);
    }

    private void stopAnimator() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.removeAllUpdateListeners();
            a.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
