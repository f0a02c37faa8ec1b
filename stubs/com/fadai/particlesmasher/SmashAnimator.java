// 替身：ParticleSmasher 的 SmashAnimator 的替代实现，为本项目编写。
// 简单的消失动画：视图按设定的横纵倍数拉开、缩小并淡出；结束回调之后复原变换（视图可能被复用）。
package com.fadai.particlesmasher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class SmashAnimator {

    /** 动画开始与结束的回调，按需覆写 */
    public static class OnAnimatorListener {
        public void onAnimatorStart() {
        }

        public void onAnimatorEnd() {
        }
    }

    private final View view;
    private long duration = 1000;
    private long startDelay = 150;
    private float horizontalMultiple = 3;
    private float verticalMultiple = 4;
    private OnAnimatorListener listener;

    SmashAnimator(View view) {
        this.view = view;
    }

    /** 样式编号；本替代实现各样式动画相同 */
    public SmashAnimator setStyle(int style) {
        return this;
    }

    public SmashAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SmashAnimator setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public SmashAnimator setHorizontalMultiple(float multiple) {
        this.horizontalMultiple = multiple;
        return this;
    }

    public SmashAnimator setVerticalMultiple(float multiple) {
        this.verticalMultiple = multiple;
        return this;
    }

    public SmashAnimator addAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Here the view itself is stretched and faded, where the library breaks it into drawn
     * particles; the multiples only stretch the scale. With the defaults, at the end scaleX is 1 +
     * 2 × 0.3 − 0.5 = 1.1 and scaleY is 1 + 3 × 0.3 − 0.5 = 1.4.
     */
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            view.setScaleX(1 + (horizontalMultiple - 1) * f * 0.3f - f * 0.5f);
            view.setScaleY(1 + (verticalMultiple - 1) * f * 0.3f - f * 0.5f);
            view.setAlpha(1 - f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimatorStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimatorEnd();
                }
                // 视图可能被列表复用，结束后复原
                view.setScaleX(1);
                view.setScaleY(1);
                view.setAlpha(1);
            }
        });
        animator.start();
    }
}
