/*
 * Wraps the emoji list of a JSON reply. The list stays null until setEmoji is called.
 */
package com.dalsator.dbbean.emoji;

import java.util.List;

/**
 * 自定义表情回包（JSON）
 */
public class CustomEmojiInfoResponseBean {
    private List<CustomEmojiInfoBean> emoji;

    public List<CustomEmojiInfoBean> getEmoji() {
        return emoji;
    }

    public void setEmoji(List<CustomEmojiInfoBean> emoji) {
        this.emoji = emoji;
    }
}
