/*
 * Recolors an ImageView's drawable with a single tint taken from a color resource id, keeping the
 * drawable's shape.
 */
package com.dalsator.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

public class ColorUtils {

    public static void setImageViewColor(ImageView imageView, int color) {
        //给drawable着色，保留原来图案的形状
        Drawable drawableState = imageView.getDrawable().mutate();
        // The drawable was mutated above, so the tint does not spread to other views sharing its
        // constant state.
        Drawable drawable = DrawableCompat.wrap(drawableState);
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(imageView.getResources().getColor(color, null)));
        imageView.setImageDrawable(drawable);
    }
}
