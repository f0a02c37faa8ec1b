/*
 * Pairs a sound resource id with a check flag, so a list of sound options can mark which ones are
 * selected; the flag starts false.
 */
package com.dalsator.dbbean.WoodenFish;

/**
 * 木鱼音效选项
 */
public class MediaBean {
    // 音效资源
    private int resMedia;
    private boolean check;

    public int getResMedia() {
        return resMedia;
    }

    public void setResMedia(int resMedia) {
        this.resMedia = resMedia;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
