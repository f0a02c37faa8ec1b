/*
 * Adds scale control and drawing onto a Canvas to the show, dismiss and remove contract of
 * IMGStickerPortrait.
 */
package com.dalsator.imaging.core.sticker;

import android.graphics.Canvas;

/**
 * 可缩放、可画到图片上的贴纸
 */
public interface IMGSticker extends IMGStickerPortrait {

    float getScale();

    void setScale(float scale);

    void addScale(float diff);

    void onSticker(Canvas canvas);
}
