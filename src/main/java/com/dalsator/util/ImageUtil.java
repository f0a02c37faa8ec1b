/*
 * Loads bitmaps from the app's assets and computes display sizes from an aspect ratio. The two
 * resize methods share the same banding and differ only in their bounds: 204, 405 and 510 for
 * getResizeWH, and 306, 607 and 765 for getFriendResizeWH.
 */
package com.dalsator.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalsator.BaseApplication;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    public static Bitmap getImageFromAssetsFile(String fileName) {

        Bitmap image = null;

        AssetManager am = BaseApplication.getInstance().getResources().getAssets();

        try {

            // A missing file throws IOException, which is rethrown unchecked. BitmapFactory
            // returns null for data it cannot decode, and that null is returned.
            InputStream is = am.open(fileName);

            image = BitmapFactory.decodeStream(is);

            is.close();

        } catch (IOException e) {

            throw new RuntimeException(e);
        }

        return image;
    }


    // Fits the size to the aspect ratio, scaled down by 3; returns {h, w}
    public static float[] getFriendResizeWH(float w_h, float h_w) {

        float w = 0;

        float h = 0;

        // Between 0.4 and 2.5 the result keeps h / w equal to ratio, so ratio acts as height over
        // width; outside that range the size is clamped to the fixed ends. A zero h_w gives
        // Infinity and 0/0 gives NaN, which fails every comparison, so both land in the last
        // branch.
        float ratio = w_h / h_w;

        if (ratio < 0.4) {

            w = 765.0F;

            h = 306.0F;

        } else if (ratio >= 0.4 && ratio <= 0.5) {

            w = 306.0F / ratio;

            h = 306.0F;

        } else if (ratio > 0.5 && ratio < 1) {

            w = 607.0F;

            h = ratio * 607.0F;

        } else if (ratio >= 1 && ratio < 2) {

            w = 1 / ratio * 607.0F;

            h = 607.0F;

        } else if (ratio >= 2 && ratio < 2.5) {

            w = 306.0F / (1 / ratio);

            h = w;

            w = 306.0F;

        } else {

            w = 306.0F;

            h = 765.0F;
        }

        w = w / 3;

        h = h / 3;

        return new float[]{h, w};
    }


    // Fits the size to the aspect ratio, scaled down by 3; returns {h, w}
    public static float[] getResizeWH(float w_h, float h_w) {

        float w = 0;

        float h = 0;

        // For ratio 1.5, w = 405 / 1.5 = 270 and h = 405, giving {135, 90} after the division by
        // 3. For ratio 2.2, h = 448.8 and w = 204, giving about {149.6, 68}.
        float ratio = w_h / h_w;

        if (ratio < 0.4) {

            w = 510.0F;

            h = 204.0F;

        } else if (ratio >= 0.4 && ratio <= 0.5) {

            w = 204.0F / ratio;

            h = 204.0F;

        } else if (ratio > 0.5 && ratio < 1) {

            w = 405.0F;

            h = ratio * 405.0F;

        } else if (ratio >= 1 && ratio < 2) {

            w = 1 / ratio * 405.0F;

            h = 405.0F;

        } else if (ratio >= 2 && ratio < 2.5) {

            // h is taken from the temporary w before w is overwritten with the fixed shorter side.
            w = 204.0F / (1 / ratio);

            h = w;

            w = 204.0F;

        } else {

            w = 204.0F;

            h = 510.0F;
        }

        w = w / 3;

        h = h / 3;

        return new float[]{h, w};
    }

}
