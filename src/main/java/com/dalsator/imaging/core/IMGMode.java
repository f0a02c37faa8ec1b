/*
 * Names the four edit modes, with NONE as the idle state.
 */
package com.dalsator.imaging.core;

/**
 * 图片编辑模式：无、涂鸦、马赛克、裁剪
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
