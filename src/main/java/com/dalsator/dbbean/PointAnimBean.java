/*
 * Mutable holder that pairs an ImageView with a long visiTime; it has no logic beyond its getters
 * and setters.
 */
package com.dalsator.dbbean;

import android.widget.ImageView;

public class PointAnimBean {
    private long visiTime;//显示时间

    private ImageView imageView;

    public long getVisiTime() {
        return visiTime;
    }

    public void setVisiTime(long visiTime) {
        this.visiTime = visiTime;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

}
