// 替身：Mp4Composer 的 VideoFormatMimeType 的替代实现，为本项目编写。
package com.daasuu.mp4compose;

public enum VideoFormatMimeType {
    /**
     * Only AVC exists here; the library lists more formats.
     */
    AVC("video/avc");

    private final String mimeType;

    VideoFormatMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFormat() {
        return mimeType;
    }
}
