/*
 * Holds the image frame in view coordinates. setFrame copies the values into the one owned RectF,
 * while getFrame returns that same instance.
 */
package com.dalsator.imaging.core;

import android.graphics.RectF;

/**
 * 图片在编辑视图中的显示区域（视图坐标），贴纸移动时以此为界
 */
public class IMGImage {

    private final RectF frame = new RectF();

    public RectF getFrame() {
        return frame;
    }

    public void setFrame(RectF rect) {
        frame.set(rect);
    }
}
