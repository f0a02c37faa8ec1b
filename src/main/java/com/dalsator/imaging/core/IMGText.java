/*
 * Holds a text sticker's string and color as final fields.
 */
package com.dalsator.imaging.core;

import android.text.TextUtils;

/**
 * 文字贴纸的内容与颜色
 */
public class IMGText {

    private final String text;
    private final int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    /**
     * True for null or "", but false for whitespace only, so "  " counts as content here.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }
}
