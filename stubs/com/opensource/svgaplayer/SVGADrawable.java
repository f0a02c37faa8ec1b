// 替身：SVGAPlayer 的 SVGADrawable 的替代实现，为本项目编写。
// 把占位动画的当前帧画成一块纯色圆角矩形，透明度随帧变化，能看出在播放。
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        paint.setColor(videoItem.getColor());
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int frames = videoItem.getFrames();
        // 透明度在一轮内由 255 渐到 90 再回到 255
        double t = frames > 1 ? (double) currentFrame / (frames - 1) : 0;
        int alpha = (int) (90 + 165 * Math.abs(1 - 2 * t));
        int base = videoItem.getColor() >>> 24;
        paint.setAlpha(alpha * base / 255);
        rect.set(getBounds());
        float r = Math.min(rect.width(), rect.height()) / 8f;
        // SVGAPlayer draws the frame's sprite images and shapes here; this stub only fills the
        // bounds with one rounded rectangle, its corner radius an eighth of the shorter side.
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
