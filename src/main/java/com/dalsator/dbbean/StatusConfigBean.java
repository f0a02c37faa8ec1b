package com.dalsator.dbbean;

/**
 * 状态配置（JSON）
 */
public class StatusConfigBean {
    private long status_config_id;
    private String status;
    private String emoji;
    private int type;
    private int auto_reply_message_type;
    private String custom_auto_reply_message;
    private String auto_reply_message;

    public long getStatus_config_id() {
        return status_config_id;
    }

    public void setStatus_config_id(long status_config_id) {
        this.status_config_id = status_config_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuto_reply_message_type() {
        return auto_reply_message_type;
    }

    public void setAuto_reply_message_type(int auto_reply_message_type) {
        this.auto_reply_message_type = auto_reply_message_type;
    }

    public String getCustom_auto_reply_message() {
        return custom_auto_reply_message;
    }

    public void setCustom_auto_reply_message(String custom_auto_reply_message) {
        this.custom_auto_reply_message = custom_auto_reply_message;
    }

    public String getAuto_reply_message() {
        return auto_reply_message;
    }

    public void setAuto_reply_message(String auto_reply_message) {
        this.auto_reply_message = auto_reply_message;
    }
}
