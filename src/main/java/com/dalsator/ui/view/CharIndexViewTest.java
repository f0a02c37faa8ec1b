package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录首页的字母索引条：在 A-Z、# 之前还有“¬”（重要的人，对应数据里的 &）和“¡”（对应 *）两项。
 * 按下、滑动时回调 onCharIndexChanged / onCharIndexSelected(字符)，抬起时 onCharIndexSelected(null)。
 */
public class CharIndexViewTest extends View {
    private final String[] chars = {"¬", "¡", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentIndex = -1;
    private OnCharIndexChangedListener listener;

    public CharIndexViewTest(Context context) {
        this(context, null);
    }

    public CharIndexViewTest(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharIndexViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / chars.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < chars.length; i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#2F80ED") : Color.parseColor("#666666"));
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(chars[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * chars.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < chars.length && index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onCharIndexChanged(chars[index]);
                        listener.onCharIndexSelected(chars[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(String character);

        void onCharIndexSelected(String character);
    }
}
