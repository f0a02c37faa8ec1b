/*
 * Entity for the COMMON_EXPRESSIONS_BEAN table, read and written by CommonExpressionsBeanDao: a
 * nullable id, the phrase text and its sort value.
 */
package com.dalsator.dbbean;

/**
 * 常用语，按 number_count 倒序显示。
 */
public class CommonExpressionsBean {
    /**
     * Null until inserted; the Dao then writes the generated row id back here.
     */
    Long id;
    String content_title;// 常用语内容
    int number_count;// 排序

    public CommonExpressionsBean(Long id, String content_title, int number_count) {
        this.id = id;
        this.content_title = content_title;
        this.number_count = number_count;
    }

    /**
     * Leaves id and content_title null and number_count at 0.
     */
    public CommonExpressionsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent_title() {
        return this.content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public int getNumber_count() {
        return this.number_count;
    }

    public void setNumber_count(int number_count) {
        this.number_count = number_count;
    }
}
