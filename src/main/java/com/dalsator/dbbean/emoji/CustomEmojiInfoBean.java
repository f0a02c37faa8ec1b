/*
 * Holds one custom emoji: an id, a title, a url, a size and a sort order. It arrives in lists
 * through CustomEmojiInfoResponseBean and is stored in CUSTOM_EMOJI_INFO_BEAN by
 * CustomEmojiInfoBeanDao.
 */
package com.dalsator.dbbean.emoji;

/**
 * 自定义表情。
 */
public class CustomEmojiInfoBean {
    /**
     * This is the primary key in the DAO, which overwrites it with the SQLite row id after an
     * insert.
     */
    long id;
    String title;
    String url;
    long size;
    long order;// 排序，越小越靠前

    /**
     * The argument order matches the DAO's cursor offsets 0 to 4.
     */
    public CustomEmojiInfoBean(long id, String title, String url, long size, long order) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.size = size;
        this.order = order;
    }

    public CustomEmojiInfoBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getOrder() {
        return this.order;
    }

    public void setOrder(long order) {
        this.order = order;
    }
}
