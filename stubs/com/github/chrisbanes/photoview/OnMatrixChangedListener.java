// 替身：PhotoView 的 OnMatrixChangedListener 的替代实现，为本项目编写。
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /** 图片显示区域（视图坐标）变化 */
    void onMatrixChanged(RectF rect);
}
