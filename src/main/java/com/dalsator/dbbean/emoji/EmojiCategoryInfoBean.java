/*
 * Holds one emoji category, made of an id and a name. It is filled from JSON and stored in
 * EMOJI_CATEGORY_INFO_BEAN by EmojiCategoryInfoBeanDao.
 */
package com.dalsator.dbbean.emoji;

/**
 * 表情分类。
 */
public class EmojiCategoryInfoBean {
    long id;
    String name;

    /**
     * The argument order matches the DAO's cursor offsets 0 and 1.
     */
    public EmojiCategoryInfoBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public EmojiCategoryInfoBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
