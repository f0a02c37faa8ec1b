/*
 * Pairs a wooden-fish style image resource id with a check flag, so a list of style options can
 * mark the selected one; the flag defaults to false.
 */
package com.dalsator.dbbean.WoodenFish;

/**
 * 木鱼样式选项
 */
public class WoodenFishStyleBean {
    // 木鱼样式图片资源
    private int resWoodenFishStyle;
    private boolean check;

    public int getResWoodenFishStyle() {
        return resWoodenFishStyle;
    }

    public void setResWoodenFishStyle(int resWoodenFishStyle) {
        this.resWoodenFishStyle = resWoodenFishStyle;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
