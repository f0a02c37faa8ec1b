/*
 * Decodes a bitmap from the app's assets for an asset URI, returning null when the path is empty,
 * the asset cannot be opened, or decoding fails.
 */
package com.dalsator.imaging.core.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * asset:// 图片，路径去掉开头的斜杠后在 assets 中打开
 */
public class IMGAssetFileDecoder extends IMGDecoder {

    private final Context context;

    public IMGAssetFileDecoder(Context context, Uri uri) {
        super(uri);
        this.context = context;
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        String path = getUri().getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Asset paths are relative, so a URI path of /img/a.png is opened as img/a.png.
        path = path.startsWith("/") ? path.substring(1) : path;
        // try-with-resources closes the stream after decoding, also when decoding throws.
        try (InputStream in = context.getAssets().open(path)) {
            // options pass through unchanged, so with inJustDecodeBounds set the result is null
            // and only the size fields are filled.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
