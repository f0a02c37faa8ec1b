/*
 * Receives card stack events: onSwiping gets a ratio in [-1, 1] and a SWIPING_ code, and onSwiped
 * gets a SWIPED_ code.
 */
package com.dalsator.ui.view.card;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card 滑动的Listener，用于处理滑动时的回调
 */

public interface OnSwipeListener {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction); // 滑动完成
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction); // 滑动进行时
}
