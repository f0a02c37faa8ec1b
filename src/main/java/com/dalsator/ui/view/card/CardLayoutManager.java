/*
 * Places every adapter item centred in the RecyclerView as a stack, with item 0 on top and items 1
 * and 2 drawn smaller and higher; items 3 and beyond take item 2's look. Views are added from the
 * last position down, so item 0 becomes the last child, the one CardItemTouchHelperCallback treats
 * as the top card.
 */
package com.dalsator.ui.view.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card的LayoutManager，用于重载默认的界面布局，摆放卡片
 */

public class CardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Scale step per stack level, the same value as CardConfig.DEFAULT_SCALE.
     */
    public static final float DEFAULT_SCALE = 0.1f;


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 当onLayoutChildren调用的时候，会首先调用detachAndScrapAttacheViews方法，为了找到当前界面上所有的子View，并把他们以ScrapView的方式暂存起来
        detachAndScrapAttachedViews(recycler);
        // 获取条目数
        int itemCount = getItemCount();
        // Adding in reverse puts item 0 last in child order, so it is drawn above the others.
        for (int i = itemCount-1; i >=0 ; i--) {
            // 获取条目对应的View
            View view = recycler.getViewForPosition(i);
            // 添加条目到ViewGroup
            addView(view);
            //测量子View
            measureChildWithMargins(view, 0, 0);
            // 获取测量宽度和高度
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // 摆放子View
            int l = (getWidth() - width) / 2;
            // Despite its name, r holds the top edge, which centres the card vertically.
            int r = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, l, r, l + width, r + height);

            // 设定子View的缩放和位移
            if(i>=3&&itemCount>3){
                view.setScaleX(1 - DEFAULT_SCALE * 2);
                view.setScaleY(1 - DEFAULT_SCALE * 2);
                view.setTranslationY(2 * view.getMeasuredHeight() / -16);
            }else if(i>0){
                view.setScaleX(1 - DEFAULT_SCALE * i);
                view.setScaleY(1 - DEFAULT_SCALE * i);
                view.setTranslationY(i * view.getMeasuredHeight() / -16);
            }

        }


    }

}
