/*
 * Drives a swipeable card stack through RecyclerView's ItemTouchHelper. While the top card is
 * swiped, onChildDraw lets the base class move it, then tilts it and grows and lifts the two cards
 * beneath it in step with how far it has moved, and reports the progress to an OnSwipeListener. A
 * finished swipe, from touch through onSwiped or from the animated swipeNext, reaches the same
 * listener with a left or right code. Reordering by drag is disabled. A static threshold,
 * rewritten on every draw, makes mostly vertical gestures practically impossible to complete by
 * distance or by speed.
 */
package com.dalsator.ui.view.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Card的ItemTouchHelper.Callback ，用于处理滑动时的处理
 * 关键在于重写onChildDraw方法，并且对RecyclerView中的ChildView进行UI变化
 */

public class CardItemTouchHelperCallback extends ItemTouchHelper.Callback {


    /**
     * Static, so every instance of this callback shares it; onChildDraw sets it to 10 for mostly
     * vertical movement and back to 0.3 otherwise, and getSwipeThreshold and
     * getSwipeEscapeVelocity read it.
     */
    private static float threshold = 0.3f;
    /*
     * 回调对象
     */
    private final OnSwipeListener mListener;

    /**
     * A null listener is accepted; every call to it below checks for null first.
     */
    public CardItemTouchHelperCallback(OnSwipeListener swipeListener) {
        mListener = swipeListener;
    }

    /**
     * RecyclerView 滑动时对Card的缩放和角度变化
     */
    public static float drawScaleAndLayout(float dx, RecyclerView recyclerView) {
        // CardLayoutManager adds views from the last adapter position down to 0, so the last child
        // is item 0, the top card; at least one child is required because topChild is used
        // unconditionally.
        View topChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);

        // 计算比率
        float ratio = dx / (recyclerView.getWidth() * 0.3f);
        // Example: with a width of 1000, dx 150 gives 150/300 = 0.5 and a tilt of 7.5 degrees; dx
        // 450 gives 1.5, which is clamped to 1.
        if (ratio > 1) {
            ratio = 1;
        } else if (ratio < -1) {
            ratio = -1;
        }

        // 设置旋转角度
        topChild.setRotation(ratio * CardConfig.DEFAULT_ROTATE_DEGREE);

        // 处理一下滑动时的缩放和位移
        int itemCount = recyclerView.getChildCount();
        // Stops before the last index so the top card is not rescaled; with four children,
        // position 2 has level 1, position 1 has level 2, and position 0 (level 3) is skipped.
        for (int position = 0; position < itemCount - 1; position++) {
            View itemView = recyclerView.getChildAt(position);

            float level = itemCount - position - 1;
            // Cards below level 2 stay where CardLayoutManager put them, at level 2.
            if (level > 2) {
                continue;
            }
            // Level 1 at ratio 0.5 gives 1 - 0.1 + 0.05 = 0.95; at a full swipe it reaches 1.0 and
            // its lift drops to 0, taking the top card's place, while level 2 reaches level 1's
            // resting scale of 0.9.
            float scale = 1 - 0.1f * level + 0.1f * Math.abs(ratio);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
            // 逐层上移
            itemView.setTranslationY((level - Math.abs(ratio))
                    * topChild.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
        }

        // The returned value stays within [-1, 1], and its sign gives the swipe direction that
        // onChildDraw reports.
        return ratio;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The drag flags are 0, so items are never reordered; a swipe may start in any of the four
        // directions.
        return makeMovementFlags(0,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder viewHolder1) {
        // Never reports a move, consistent with dragging being disabled.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // viewHolder 可能为null
        // actionState 有三个值:
        // ItemTouchHelper.ACTION_STATE_DRAG 拖动
        // ItemTouchHelper.ACTION_STATE_IDLE 闲置
        // ItemTouchHelper.ACTION_STATE_SWIPE 滑动
    }

    /**
     * 在子View之上绘制
     */
    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * 停止绘制对应View
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 是否允许滑动 ItemView
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        // Allows a swipe to start from a touch on any item, without an explicit startSwipe call.
        return true;
    }

    /**
     * 当 ItemView 被移除后的动作
     *
     * @param viewHolder 操作的ViewHolder
     * @param direction  移除的方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only LEFT maps to SWIPED_LEFT; UP, DOWN and RIGHT all map to SWIPED_RIGHT.
        if (mListener != null) {
            mListener.onSwiped(viewHolder, direction == ItemTouchHelper.LEFT ?
                    CardConfig.SWIPED_LEFT :
                    CardConfig.SWIPED_RIGHT);
        }
    }

    /**
     * 通过动画移除当前ItemView
     *
     * @param cardRecyclerView RecyclerView
     * @param direction        移除的方向
     */

    public void swipeNext(final CardRecyclerView cardRecyclerView, final int direction) {
        final Canvas canvas = cardRecyclerView.getCanvas();
        // 获取屏幕最上面的ViewHolder
        final RecyclerView.ViewHolder viewHolder =
                cardRecyclerView.getChildViewHolder(
                        cardRecyclerView.getChildAt(cardRecyclerView.getChildCount() - 1));
        // The animation runs the top card one full RecyclerView width off screen.
        final int width = cardRecyclerView.getWidth();

        // 将被移除的ViewHolder弹出屏幕外
        ValueAnimator animator;
        // Any direction other than LEFT animates to the right.
        if (direction == ItemTouchHelper.LEFT) {
            animator = ValueAnimator.ofInt(0, -width);
        } else {
            animator = ValueAnimator.ofInt(0, width);
        }
        animator.addUpdateListener(animation -> {
            int dragged = (Integer) animation.getAnimatedValue();
            // The value 1 is ItemTouchHelper.ACTION_STATE_SWIPE, so each frame reuses the
            // touch-swipe drawing: the base class shifts the card by dragged pixels and
            // drawScaleAndLayout tilts it and rescales the cards below.
            onChildDraw(canvas, cardRecyclerView, viewHolder, dragged, 0, 1, true);
        });

        animator.setDuration(300);
        // The end listener is added after start() and still receives the end, because the 300 ms
        // animation advances on later frames.
        animator.start();

        // 动画过后把ViewHolder移除
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Uses the same direction mapping as onSwiped, so the listener cannot tell an
                // animated swipe from a touch swipe.
                if (mListener != null) {
                    mListener.onSwiped(viewHolder, direction == ItemTouchHelper.LEFT ?
                            CardConfig.SWIPED_LEFT :
                            CardConfig.SWIPED_RIGHT);
                }
                // Called after the listener so that the card is reset only once the listener has
                // handled the swipe.
                clearView(cardRecyclerView, viewHolder);
            }
        });
    }

    /**
     * 滑动时的处理，主要用于切换卡片方向时候的标识符
     *
     * @param dX             滑动横轴的值
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Set before super, so ItemTouchHelper's later threshold and velocity checks see the value
        // chosen for this frame.
        if(Math.abs(dY)>Math.abs(dX)){
            threshold = 10;
        }else{
            threshold = 0.3f;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only swipes reach the tilt and scale logic; drag states cannot occur because the drag
        // flags are 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float ratio = drawScaleAndLayout(dX, recyclerView); // 处理缩放和角度变换
            if (mListener != null) {
                // A ratio of 0 reports SWIPING_NONE, a negative ratio SWIPING_LEFT, and a positive
                // one SWIPING_RIGHT.
                if (ratio != 0) { // 如果顶Card有变化，向左或向右滑动状态
                    mListener.onSwiping(viewHolder, ratio,
                            ratio < 0 ? CardConfig.SWIPING_LEFT : CardConfig.SWIPING_RIGHT);
                } else { // 没有滑动
                    mListener.onSwiping(viewHolder, ratio, CardConfig.SWIPING_NONE);
                }
            }
        }
    }

    /**
     * 判断是否滑动成功
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper reads this as a fraction of the view's size: 0.3 needs 30% of it, while
        // 10 needs ten times it, which a drag cannot reach.
        return threshold;
    }

    /**
     * 滑动的最小速度，超过这个速度可以认为滑动的方向和滑动成功
     *
     */
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Any threshold other than 0.3, which means the last movement was mostly vertical, raises
        // the fling speed needed to 10000 so a vertical fling does not complete the swipe.
        if(threshold != 0.3f)
            return 10000;
        return defaultValue;
    }

}
