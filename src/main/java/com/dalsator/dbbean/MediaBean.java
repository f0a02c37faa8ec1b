/*
 * Describes one album image or video by path, times, size and dimensions, plus a selected flag
 * that is changed in place. Sorting a list of these by their natural order puts the newest
 * createTime first.
 */
package com.dalsator.dbbean;

/**
 * 相册里的一张图片或一段视频
 */
public class MediaBean implements Comparable<MediaBean> {
    // 是否被选中
    private boolean selected;
    private String filePath;
    private String desc;
    private long createTime;
    // 字节
    private long fileSize;
    // 视频时长（秒），图片为 0
    private long fileLength;
    /**
     * Dimensions are longs here, unlike the int width and height in MessageBean.
     */
    private long width;
    private long height;

    public MediaBean() {
    }

    /**
     * Short form that leaves desc null and fileLength 0, matching the image case in the field note
     * above.
     */
    public MediaBean(boolean selected, String filePath, long createTime, long fileSize, long width, long height) {
        this.selected = selected;
        this.filePath = filePath;
        this.createTime = createTime;
        this.fileSize = fileSize;
        this.width = width;
        this.height = height;
    }

    /**
     * Full form that also sets desc and fileLength.
     */
    public MediaBean(boolean selected, String filePath, String desc, long createTime, long fileSize, long fileLength, long width, long height) {
        this.selected = selected;
        this.filePath = filePath;
        this.desc = desc;
        this.createTime = createTime;
        this.fileSize = fileSize;
        this.fileLength = fileLength;
        this.width = width;
        this.height = height;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    /**
     * 按时间倒序：新的排前面
     */
    @Override
    public int compareTo(MediaBean o) {
        // The arguments are swapped to give descending order. With this.createTime 200 and
        // o.createTime 100, Long.compare(100, 200) returns -1, so this item sorts first.
        // Long.compare avoids the overflow that a subtraction cast to int could hit.
        return Long.compare(o.createTime, createTime);
    }
}
