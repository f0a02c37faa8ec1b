/*
 * Tracks whether one sticker view is showing and forwards each change to a single registered
 * Callback. show and dismiss act only on a real state change: they flip the flag, redraw the view,
 * notify the callback and return true, or return false with no effect. remove hands the whole
 * decision to the callback and is false when none is registered.
 */
package com.dalsator.imaging.core.sticker;

import android.graphics.RectF;
import android.view.View;

/**
 * 贴纸显示状态与回调：显示、隐藏、删除时通知编辑视图
 */
public class IMGStickerHelper<StickerView extends View & IMGSticker> implements IMGStickerPortrait {

    private final StickerView mView;
    private RectF mFrame;
    private Callback mCallback;
    private boolean isShowing = false;

    public IMGStickerHelper(StickerView view) {
        mView = view;
    }

    @Override
    public boolean show() {
        if (!isShowing()) {
            isShowing = true;
            mView.invalidate();
            if (mCallback != null) {
                mCallback.onShowing(mView);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean remove() {
        if (mCallback != null) {
            return mCallback.onRemove(mView);
        }
        return false;
    }

    @Override
    public boolean dismiss() {
        if (isShowing()) {
            isShowing = false;
            mView.invalidate();
            if (mCallback != null) {
                mCallback.onDismiss(mView);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public RectF getFrame() {
        // The RectF is created once and reused, so each call overwrites the rectangle returned by
        // the previous one; a caller that keeps it will see it change.
        if (mFrame == null) {
            mFrame = new RectF();
        }
        mFrame.set(mView.getX(), mView.getY(), mView.getX() + mView.getWidth(), mView.getY() + mView.getHeight());
        return mFrame;
    }

    @Override
    public void registerCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void unregisterCallback(Callback callback) {
        // Only the callback currently registered is cleared; passing any other instance leaves it
        // in place.
        if (mCallback == callback) {
            mCallback = null;
        }
    }
}
