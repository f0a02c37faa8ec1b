/*
 * Shows a text view rotated 45 degrees counter-clockwise about its centre by turning the canvas
 * before the normal text drawing runs.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ObliqueTextview extends AppCompatTextView {

    /**
     * Only the layout-inflation constructor exists.
     */
    public ObliqueTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //先绕中心旋转画布，再交给父类绘制，文字即为倾斜显示
        canvas.rotate(-45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        //调用父方法走完绘制
        super.onDraw(canvas);
    }
}
