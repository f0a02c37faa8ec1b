/*
 * Wraps the emoji list that a JSON reply carries under data. The list stays null until it is set.
 */
package com.dalsator.dbbean.emoji;

import java.util.List;

/**
 * 表情库回包（JSON）
 */
public class EmojiInfoResponseBean {
    private List<EmojiInfoBean> data;

    public List<EmojiInfoBean> getData() {
        return data;
    }

    public void setData(List<EmojiInfoBean> data) {
        this.data = data;
    }
}
