// 替身：PhotoView 的 OnPhotoTapListener 的替代实现，为本项目编写。
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** 点在图片上；x、y 为点在图片显示区域里的相对位置 0..1 */
    void onPhotoTap(ImageView view, float x, float y);
}
