/*
 * Shows one two-digit number in a single bold TextView and changes it either at once or with a
 * flip on the X axis. value is the shared state: show is the only method that writes it, and
 * smoothFlip steps from it. The flip and smoothFlip methods store timeTag so that a listener can
 * read it back through getTimeTag.
 */
package com.dalsator.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 翻页时钟的一位（两位数字）：flip 直接显示数值；smoothFlip 按步长加减并以翻转动画切换；
 * 倒计时用 flip_countdown / smoothFlip_countdown 直接给出新数值。
 * 翻页结束时，若所在页面实现了 FlipOverListener，回调 onFLipOver。
 */
public class FlipClockLayout extends FrameLayout {
    private final TextView tvNumber;
    private int value;
    private String timeTag = "";

    public FlipClockLayout(Context context) {
        this(context, null);
    }

    public FlipClockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipClockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvNumber = new TextView(context);
        tvNumber.setGravity(Gravity.CENTER);
        tvNumber.setTextColor(Color.WHITE);
        tvNumber.setTypeface(Typeface.DEFAULT_BOLD);
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        tvNumber.setBackgroundColor(Color.parseColor("#222222"));
        addView(tvNumber, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(0);
    }

    public int getValue() {
        return value;
    }

    public String getTimeTag() {
        return timeTag;
    }

    private void show(int v) {
        value = v;
        // Pads to two digits, so 7 becomes "07"; values of 100 or more show all their digits.
        tvNumber.setText(String.format(Locale.getDefault(), "%02d", v));
    }

    /** 直接显示 value（对 maxValue 取模） */
    public void flip(int value, int maxValue, String timeTag) {
        this.timeTag = timeTag;
        // The double modulo also wraps negatives, so value -1 with maxValue 60 gives 59; maxValue
        // must be positive.
        show(((value % maxValue) + maxValue) % maxValue);
    }

    /** 按 change 加（isMinus 为 true 时减）一步，超出 [0, maxValue) 时回绕，带翻转动画 */
    public void smoothFlip(int change, int maxValue, String timeTag, boolean isMinus) {
        this.timeTag = timeTag;
        int next = isMinus ? value - change : value + change;
        // For example, value 58 with change 3 and maxValue 60 gives 61, which wraps to 1; stepping
        // down from 1 by 3 gives -2, which wraps to 58.
        animateTo(((next % maxValue) + maxValue) % maxValue);
    }

    /** 倒计时：直接显示新数值 */
    public void flip_countdown(int value) {
        // Negative values show as 00.
        show(Math.max(0, value));
    }

    /** 倒计时：以翻转动画切到新数值 */
    public void smoothFlip_countdown(int value, boolean isMinus) {
        animateTo(Math.max(0, value));
    }

    private void animateTo(final int target) {
        // The first half turns the digit edge-on in 150 ms, and the number is swapped only at that
        // point. The second half then turns it back from -90°, for 300 ms in total.
        ObjectAnimator out = ObjectAnimator.ofFloat(tvNumber, "rotationX", 0f, 90f);
        out.setDuration(150);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                show(target);
                ObjectAnimator in = ObjectAnimator.ofFloat(tvNumber, "rotationX", -90f, 0f);
                in.setDuration(150);
                in.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only a context that itself implements FlipOverListener gets the
                        // callback, and only after an animated change, not after flip or
                        // flip_countdown.
                        if (getContext() instanceof FlipOverListener) {
                            ((FlipOverListener) getContext()).onFLipOver(FlipClockLayout.this);
                        }
                    }
                });
                in.start();
            }
        });
        out.start();
    }

    public interface FlipOverListener {
        void onFLipOver(FlipClockLayout flipClockLayout);
    }
}
