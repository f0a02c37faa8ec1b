/*
 * Wraps the category list that a JSON reply carries under data. The list stays null until setData
 * is called.
 */
package com.dalsator.dbbean.emoji;

import java.util.List;

/**
 * 表情分类回包（JSON）
 */
public class EmojiCategoryResponseBean {
    private List<EmojiCategoryInfoBean> data;

    public List<EmojiCategoryInfoBean> getData() {
        return data;
    }

    public void setData(List<EmojiCategoryInfoBean> data) {
        this.data = data;
    }
}
