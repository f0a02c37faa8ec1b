/*
 * Callback reporting a slide item opening or closing, with its position and whether a click caused
 * it.
 */
package com.dalsator.ui.view;

public interface SlideItemListener {
    /**
     * 关闭触发事件
     */
    void onClosed(int position, boolean viaClick);

    /**
     * 开启触发事件
     */
    void onOpend(int position, boolean viaClick);
}
