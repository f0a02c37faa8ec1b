/*
 * Carries an image message: remote url, thumbnail url, local file path, pixel size, byte size and
 * whether the original is sent. Two nested converters let a column hold either one image or a list
 * of images as JSON text, and both rebuild beans on load.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import java.io.Serializable;
import java.util.ArrayList;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 图片消息内容
 */
public class ImageMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class ImageMessageBeanPropertyConverterImpl implements PropertyConverter<ImageMessageBean, String> {
        @Override
        public ImageMessageBean convertToEntityProperty(String databaseValue) {
            // Parses one JSON object, such as {"url":"a","width":100,"height":50}, into a bean
            // whose unmentioned fields keep their defaults.
            return JSON.parseObject(databaseValue, ImageMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(ImageMessageBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class ImageMessageBeanListPropertyConverterImpl implements PropertyConverter<ArrayList<ImageMessageBean>, String> {
        @Override
        public ArrayList<ImageMessageBean> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeReference subclass keeps the full ArrayList<ImageMessageBean> type
            // at runtime, so fastjson builds each element as an ImageMessageBean; a plain class
            // argument would lose the element type to erasure.
            return JSON.parseObject(databaseValue, new TypeReference<ArrayList<ImageMessageBean>>() {
            });
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ImageMessageBean> entityProperty) {
            // A list of two images becomes one JSON array text holding two objects.
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private String url;
    private String thumb_url;
    private String file_path;
    private int width;
    private int height;
    private long size;
    // 是否发原图
    private boolean has_origin;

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

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isHas_origin() {
        return has_origin;
    }

    public void setHas_origin(boolean has_origin) {
        this.has_origin = has_origin;
    }
}
