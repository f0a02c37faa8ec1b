/*
 * Describes one media item in a moment, square post or wish: its type code, server url, local file
 * path, thumbnail, size, duration and a mark. It is Serializable and is also turned into JSON by
 * Meadia_Converter, so its property names become the stored JSON keys.
 */
package com.dalsator.dbbean.QueryFriend;

import com.dalsator.dbbean.message.MarkImageMessageBean;
import java.io.Serializable;

/**
 * 朋友圈、广场、心愿里的一个媒体
 */
public class MediaBean implements Serializable {
    /**
     * Fixed at 1L. Changing it makes previously serialized items unreadable.
     */
    private static final long serialVersionUID = 1L;

    // 0 图片，1 视频，2 语音，3 标记图
    private int resource_type;
    /**
     * url and filePath are separate fields, so one item can carry a server address, a local file,
     * or both.
     */
    private String url;
    private String filePath;
    private String thumbnail;
    private int width;
    private int height;
    private int duration;
    /**
     * Serializing a MediaBean also serializes mark, so a non-null mark must be of a Serializable
     * class.
     */
    private MarkImageMessageBean mark;

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public MarkImageMessageBean getMark() {
        return mark;
    }

    public void setMark(MarkImageMessageBean mark) {
        this.mark = mark;
    }
}
