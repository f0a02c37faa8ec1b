/*
 * Carries a group solitaire message: a title, an example line, a list of entry lines, extra text,
 * a url and two view values, expand and lineNum. The nested converter turns the whole bean into
 * one JSON string for a text column and parses it back on load, so every field with a public
 * accessor travels through that string.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.List;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 群接龙消息内容
 */
public class GroupSolitaireMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class GroupSolitaireMessageBeanPropertyConverterImpl implements PropertyConverter<GroupSolitaireMessageBean, String> {
        @Override
        public GroupSolitaireMessageBean convertToEntityProperty(String databaseValue) {
            // The contents list is rebuilt from the JSON array as a list of strings, with its
            // order kept.
            return JSON.parseObject(databaseValue, GroupSolitaireMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(GroupSolitaireMessageBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private String title;
    private String example;
    /**
     * Kept as a JSON array inside the stored text; it stays null when the JSON has no contents
     * key.
     */
    private List<String> contents;
    private String extra_info;
    private String url;
    /**
     * expand and lineNum have public accessors, so they are saved in the JSON too; expand is read
     * through isExpand and appears under the key expand.
     */
    private boolean expand;
    private int lineNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(String extra_info) {
        this.extra_info = extra_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }
}
