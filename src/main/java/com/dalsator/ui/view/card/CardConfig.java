/*
 * Holds the shared constants for the card stack: the tilt and scale amounts, the divisor used for
 * the vertical offset, and the direction codes that OnSwipeListener receives.
 */
package com.dalsator.ui.view.card;

public final class CardConfig {

    public static final float DEFAULT_ROTATE_DEGREE = 15f; // 最大旋转角度
    public static final float DEFAULT_SCALE = 0.1f; // 缩放大小
    /**
     * Used as a divisor: a card's measured height divided by -16 gives its upward shift per stack
     * level.
     */
    public static final int DEFAULT_TRANSLATE_Y = -16;

    public static final int SWIPED_LEFT = 1; // 已经向左滑动了
    public static final int SWIPED_RIGHT = 4; // 已经向右滑动了

    public static final int SWIPING_NONE = 1; // 没有滑动的方向
    public static final int SWIPING_LEFT = 4; // 向左滑动的过程中
    public static final int SWIPING_RIGHT = 8; // 向右滑动的过程中

}
