/*
 * Draws the text once as a semi-transparent dark outline, then lets TextView draw the normal text
 * on top.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带描边的文字（图片上的数字角标）：先用黑色描边画一遍，再画正文。
 */
public class StrokeTextView extends AppCompatTextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 先用描边样式把文字画一遍，再由 TextView 画正文
        if (getLayout() != null) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // onDraw uses the same Paint for both passes. Style and width are put back to FILL and
            // 0 afterwards; TextView's own onDraw sets the text color again before drawing.
            paint.setStrokeWidth(3);
            paint.setColor(Color.parseColor("#80000000"));
            int save = canvas.save();
            // Offsets the layout by the left compound padding and top extended padding, the same
            // offsets used for the text, so the outline sits under the glyphs.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restoreToCount(save);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }
}
