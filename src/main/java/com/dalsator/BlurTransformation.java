/*
 * Glide transformation that downsamples the source into a pooled ARGB_8888 bitmap, then blurs it
 * in place with a horizontal box pass followed by a vertical one. equals, hashCode and the disk
 * cache key all depend only on radius and sampling, so transformations with equal parameters share
 * cache entries.
 */
package com.dalsator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 模糊变换：先按 sampling 缩小，再做 radius 半径的盒式模糊（横、竖各一遍），
 * 用于朋友圈封面、名片背景、通话背景的虚化头像。
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.dalsator.BlurTransformation";
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        // Both parameters are clamped to at least 1, which keeps the division by sampling and the
        // averaging window valid.
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1000x600 source with sampling 4 becomes 250x150; a tiny source still gets at
        // least 1x1.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap, with
        // bitmap filtering on.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boxBlur(px, w, h, true);
        boxBlur(px, w, h, false);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // 一遍盒式模糊：horizontal 为 true 沿行，否则沿列
    private void boxBlur(int[] px, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int[] out = new int[len];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n shrinks there: with radius 2, index 0
                // averages only indices 0 to 2, giving n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = px[horizontal ? l * w + k : k * w + l];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                out[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
            // Results are buffered in out and written back only after the whole line is done, so
            // every average reads the values from before this pass.
            for (int i = 0; i < len; i++) px[horizontal ? l * w + i : i * w + l] = out[i];
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + "(radius=" + radius + ", sampling=" + sampling + ")").getBytes(CHARSET));
    }
}
