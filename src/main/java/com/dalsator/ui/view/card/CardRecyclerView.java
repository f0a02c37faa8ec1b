/*
 * RecyclerView that keeps the Canvas passed to its latest onDraw and returns it from getCanvas.
 * Before the first draw, the getter returns a blank Canvas created along with the view.
 */
package com.dalsator.ui.view.card;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片堆叠用的 RecyclerView：记住最近一次绘制用的 Canvas，供 CardItemTouchHelperCallback.swipeNext
 * 手动驱动滑出动画时使用。
 */
public class CardRecyclerView extends RecyclerView {
    private Canvas canvas = new Canvas();

    public CardRecyclerView(Context context) {
        super(context);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas c) {
        // The field is replaced on every draw pass, so getCanvas always gives the canvas of the
        // most recent frame.
        canvas = c;
        super.onDraw(c);
    }

    public Canvas getCanvas() {
        return canvas;
    }
}
