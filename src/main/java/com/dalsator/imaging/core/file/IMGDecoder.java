/*
 * Holds the Uri fixed at construction; each subclass's decode reads it through getUri and returns
 * a Bitmap built with the BitmapFactory.Options it is given.
 */
package com.dalsator.imaging.core.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * 把 Uri 指向的图片解码成 Bitmap
 */
public abstract class IMGDecoder {

    private final Uri uri;

    public IMGDecoder(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public abstract Bitmap decode(BitmapFactory.Options options);
}
