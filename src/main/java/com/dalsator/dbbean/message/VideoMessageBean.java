/*
 * Carries a video message: remote url and thumbnail url, local video and thumbnail file paths,
 * pixel width and height, duration and byte size. The nested converter writes the bean as one
 * fastjson JSON string for a text column and parses it back on load.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 视频消息内容
 */
public class VideoMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class VideoMessageBeanPropertyConverterImpl implements PropertyConverter<VideoMessageBean, String> {
        @Override
        public VideoMessageBean convertToEntityProperty(String databaseValue) {
            // Keys are matched to getters, so the remote thumbnail is read from thumb_url but the
            // local one from thumbFilePath; JSON using other spellings leaves those fields null.
            return JSON.parseObject(databaseValue, VideoMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(VideoMessageBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private String url;
    private String thumb_url;
    /**
     * Local paths use camel case keys, unlike url and thumb_url, as in
     * {"thumb_url":"t","thumbFilePath":"p"}.
     */
    private String filePath;
    private String thumbFilePath;
    private int width;
    private int height;
    /**
     * A long with no unit fixed by this class; any JSON number is taken as is.
     */
    private long duration;
    private long size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
