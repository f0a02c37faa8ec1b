// 替身：PhotoView 的 OnOutsidePhotoTapListener 的替代实现，为本项目编写。
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    /** 点在图片显示区域之外 */
    void onOutsidePhotoTap(ImageView imageView);
}
