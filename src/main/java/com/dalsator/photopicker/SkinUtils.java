package com.dalsator.photopicker;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalsator.R;

/**
 * 皮肤：应用只有一套皮肤，主色取自 colorPrimary。
 */
public class SkinUtils {

    public static Skin getSkin(Context context) {
        return new Skin(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public static class Skin {
        private final int primaryColor;

        Skin(int primaryColor) {
            this.primaryColor = primaryColor;
        }

        public int getPrimaryColor() {
            return primaryColor;
        }
    }
}
