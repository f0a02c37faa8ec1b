// 替身：Mp4Composer 的 FillMode 的替代实现，为本项目编写。
package com.daasuu.mp4compose;

public enum FillMode {
    /** 保持宽高比放进目标尺寸 */
    PRESERVE_ASPECT_FIT
}
