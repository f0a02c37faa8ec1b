/*
 * Scatters card views at random spots inside a FrameLayout and reports card clicks with the object
 * and id given when each card was added. Each card is added as wrap-content and then positioned in
 * a posted place() call once it has a size. place() draws up to TRY_COUNT random positions and
 * keeps the first one that overlaps no other tracked card. randomViews holds every card added this
 * way and serves both the overlap test and removeAllRandomView.
 */
package com.dalsator.ui.view.wish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 随机摆放子控件的布局（在线匹配的用户卡片）：addViewAtRandomXY 把卡片放到一个随机且尽量不与已有卡片
 * 重叠的位置，点卡片回调 onRandomItemClick(卡片, 附带对象, id)。
 */
public class RandomLayout extends FrameLayout {
    private static final int TRY_COUNT = 30;
    private final Random random = new Random();
    /**
     * Holds only cards added through addViewAtRandomXY. Other children are not checked for overlap
     * and are not removed by removeAllRandomView.
     */
    private final List<View> randomViews = new ArrayList<>();
    private OnRandomItemClickListener listener;

    public RandomLayout(Context context) {
        super(context);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener listener) {
        this.listener = listener;
    }

    public void removeAllRandomView() {
        for (View v : randomViews) {
            removeView(v);
        }
        randomViews.clear();
    }

    /**
     * @param view   要放的卡片
     * @param object 附带对象（-1 等表示无），点击时原样交回
     * @param id     点击时交回的 id
     */
    public void addViewAtRandomXY(final View view, final Object object, final long id) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRandomItemClick(v, object, id);
            }
        });
        randomViews.add(view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // 尺寸要等布局后才知道
        post(() -> place(view));
    }

    private void place(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // Clamped at 0, so a card larger than the layout sits at the edge instead of making
        // nextInt throw. Example: layout 1000 wide, card 200 wide gives x in 0..800.
        int maxX = Math.max(0, getWidth() - w);
        int maxY = Math.max(0, getHeight() - h);
        int x = 0;
        int y = 0;
        // If all 30 draws overlap, the loop ends and the last draw is used anyway.
        for (int i = 0; i < TRY_COUNT; i++) {
            x = maxX == 0 ? 0 : random.nextInt(maxX + 1);
            y = maxY == 0 ? 0 : random.nextInt(maxY + 1);
            if (!overlaps(view, x, y, w, h)) {
                break;
            }
        }
        view.setX(x);
        view.setY(y);
    }

    private boolean overlaps(View self, int x, int y, int w, int h) {
        for (View v : randomViews) {
            if (v == self) continue;
            // The comparisons are strict, so rectangles that only share an edge do not count as
            // overlapping.
            if (x < v.getX() + v.getWidth() && x + w > v.getX() && y < v.getY() + v.getHeight() && y + h > v.getY()) {
                return true;
            }
        }
        return false;
    }

    public interface OnRandomItemClickListener {
        void onRandomItemClick(View view, Object object, long myobj_id);
    }
}
