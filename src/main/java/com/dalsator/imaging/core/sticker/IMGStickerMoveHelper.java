/*
 * Drags a view by the raw screen delta between successive touch events, and keeps the view's
 * center inside the image's displayed frame when that frame is not empty.
 */
package com.dalsator.imaging.core.sticker;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dalsator.imaging.core.IMGImage;

/**
 * 拖动贴纸；贴纸中心不移出图片显示区域
 */
public class IMGStickerMoveHelper {

    private float mX, mY;

    public boolean onTouch(View v, MotionEvent event, IMGImage image) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getRawX();
                mY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mX;
                float dy = event.getRawY() - mY;
                // The anchor moves with every event, so each delta covers only the last step and
                // the steps add up to the finger's path.
                mX = event.getRawX();
                mY = event.getRawY();
                float x = v.getX() + dx;
                float y = v.getY() + dy;
                if (image != null && !image.getFrame().isEmpty()) {
                    RectF f = image.getFrame();
                    // The center is clamped, not the edges, so half the view can hang outside the
                    // frame; e.g. frame left 100, width 80 and x 40 give center 80, clamped to
                    // 100, so x becomes 60.
                    float cx = Math.max(f.left, Math.min(f.right, x + v.getWidth() / 2f));
                    float cy = Math.max(f.top, Math.min(f.bottom, y + v.getHeight() / 2f));
                    x = cx - v.getWidth() / 2f;
                    y = cy - v.getHeight() / 2f;
                }
                v.setX(x);
                v.setY(y);
                return true;
        }
        return false;
    }
}
