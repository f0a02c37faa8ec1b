/*
 * Carries a voice clip: remote url, local file path, duration and byte size. Only a list converter
 * is nested here, so a column holds an array of clips as one JSON text; a single clip is carried
 * inside other beans such as MarkImageBean.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import java.io.Serializable;
import java.util.ArrayList;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 语音消息内容
 */
public class VoiceMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class VoiceMessageBeanListPropertyConverterImpl implements PropertyConverter<ArrayList<VoiceMessageBean>, String> {
        @Override
        public ArrayList<VoiceMessageBean> convertToEntityProperty(String databaseValue) {
            // The TypeReference subclass keeps the element type, so each array entry comes back as
            // a VoiceMessageBean; an input of "[]" gives an empty list.
            return JSON.parseObject(databaseValue, new TypeReference<ArrayList<VoiceMessageBean>>() {
            });
        }

        @Override
        public String convertToDatabaseValue(ArrayList<VoiceMessageBean> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private String url;
    /**
     * Serialised under the key file_path, matching ImageMessageBean.
     */
    private String file_path;
    private long duration;
    private long size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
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
