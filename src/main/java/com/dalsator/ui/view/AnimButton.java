/*
 * Shows an icon and a label whose image and text color come from two-element resource arrays
 * indexed by the checked flag, and plays a shrink-and-return animation on the icon when pressed.
 * Every setter that affects appearance calls refresh, so the arrays and the checked state can be
 * set in any order.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 首页底部的图标加文字标签按钮，有选中/未选中两种状态（数组下标 0 为未选中，1 为选中），按下时缩放回弹。
 */
public class AnimButton extends FrameLayout {
    private ImageView image;
    private TextView text;
    /**
     * Resource ids, index 0 for unchecked and 1 for checked; these may stay null.
     */
    private int[] imageRes;
    private int[] textColorRes;
    private boolean check;

    public AnimButton(Context context) {
        this(context, null);
    }

    public AnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_anim_button, this, true);
        image = findViewById(R.id.anim_btn_image);
        text = findViewById(R.id.anim_btn_text);
    }

    /** 两张图：未选中、选中 */
    public void setImageRes(int[] imageRes) {
        this.imageRes = imageRes;
        refresh();
    }

    /** 两个颜色资源：未选中、选中 */
    public void setTextColorRes(int[] textColorRes) {
        this.textColorRes = textColorRes;
        refresh();
    }

    public void setText(String t) {
        text.setText(t);
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        refresh();
    }

    private void refresh() {
        // Picks index 1 when checked and 0 otherwise; the length checks skip a missing array, or
        // one with only an unchecked entry, and leave the current image or color unchanged.
        int i = check ? 1 : 0;
        if (imageRes != null && imageRes.length > i) {
            image.setImageResource(imageRes[i]);
        }
        if (textColorRes != null && textColorRes.length > i) {
            text.setTextColor(getContext().getColor(textColorRes[i]));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Scales from full size to 85% around the center for 100 ms, then one reversed repeat
            // brings it back, for 200 ms in all.
            ScaleAnimation anim = new ScaleAnimation(1f, 0.85f, 1f, 0.85f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(100);
            anim.setRepeatCount(1);
            anim.setRepeatMode(ScaleAnimation.REVERSE);
            image.startAnimation(anim);
        }
        // The event still goes to FrameLayout, so click handling and the return value are not
        // changed by the animation.
        return super.onTouchEvent(event);
    }
}
