package com.dalsator.photopicker;

/**
 * 选图模式。toString() 给出数字（PhotoPickerIntent 用 Integer.parseInt 取它），与 PhotoPickerActivity 的
 * MODE_SINGLE / MODE_MULTI 一致。
 */
public enum SelectModel {
    SINGLE(PhotoPickerActivity.MODE_SINGLE),
    MULTI(PhotoPickerActivity.MODE_MULTI);

    private final int mode;

    SelectModel(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return String.valueOf(mode);
    }
}
