package com.dalsator.dbbean;

/**
 * 状态表情（JSON）
 */
public class StatusEmojiBean {
    private int status;
    private String emoji;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
