/*
 * Contract for a sticker's visibility and removal: show, dismiss and remove report whether they
 * took effect, getFrame gives the sticker's bounds, and one Callback hears of showing, dismissing
 * and removal.
 */
package com.dalsator.imaging.core.sticker;

import android.graphics.RectF;
import android.view.View;

/**
 * 贴纸的显示、隐藏与删除
 */
public interface IMGStickerPortrait {

    boolean show();

    boolean remove();

    boolean dismiss();

    boolean isShowing();

    RectF getFrame();

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {

        <V extends View & IMGSticker> void onDismiss(V stickerView);

        <V extends View & IMGSticker> void onShowing(V stickerView);

        <V extends View & IMGSticker> boolean onRemove(V stickerView);
    }
}
