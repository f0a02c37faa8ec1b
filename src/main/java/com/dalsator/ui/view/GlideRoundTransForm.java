/*
 * A Glide bitmap transformation that redraws each image at its own size with rounded corners,
 * using a radius given in dp. The pixel radius drives equals, hashCode and the disk cache key
 * together, so instances with the same radius share cached results.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransForm extends BitmapTransformation {
    private int radius;

    public GlideRoundTransForm(Context context, int dp) {
        super();
        // The radius is converted to pixels once here, so equality and cache keys compare pixel
        // radii for this context's density.
        this.radius = PhoneUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        //创建一张与要转换的原图尺寸相等，透明背景的bitmap。
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        // CLAMP fills the rounded rectangle with the source pixels at the same coordinates, and
        // the area outside the corners stays transparent.
        BitmapShader bitmapShader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransForm) {
            GlideRoundTransForm other = (GlideRoundTransForm) o;
            return this.radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(-117402046, Util.hashCode(radius));
    }


    private static final String ID = "com.xiaohe.www.lib.tools.glide.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes after the ID, so radius 16 and radius 20
        // give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

}
