/*
 * Holds one emoji of a category: an id, a title, a url, a size and the id of the category it
 * belongs to. It is filled from JSON replies and stored in EMOJI_INFO_BEAN by EmojiInfoBeanDao.
 */
package com.dalsator.dbbean.emoji;

/**
 * 分类表情。
 */
public class EmojiInfoBean {
    /**
     * This is the primary key, and the DAO replaces it with the SQLite row id after an insert.
     */
    long id;
    String title;
    String url;
    long size;
    long emoji_category;// 所属分类 id

    /**
     * The arguments follow the DAO column order, offsets 0 to 4.
     */
    public EmojiInfoBean(long id, String title, String url, long size, long emoji_category) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.size = size;
        this.emoji_category = emoji_category;
    }

    public EmojiInfoBean() {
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

    public long getEmoji_category() {
        return this.emoji_category;
    }

    public void setEmoji_category(long emoji_category) {
        this.emoji_category = emoji_category;
    }
}
