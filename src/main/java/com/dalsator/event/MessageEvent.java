/*
 * Describes a message-related outcome on a BaseEvent subclass: a TYPE, current and old message
 * ids, sender and target user or group ids, a read flag, and two text values. Accessors store and
 * return fields as given, so a receiver can rely only on the fields the sender filled for that
 * TYPE.
 */
package com.dalsator.event;

public class MessageEvent extends BaseEvent {
    private TYPE type;
    /**
     * Every id field starts at 0, so a receiver cannot tell an id that was never set from one set
     * to 0.
     */
    private long msgId = 0;
    private long oldMsgId = 0;

    public long getOldMsgId() {
        return oldMsgId;
    }

    public void setOldMsgId(long oldMsgId) {
        this.oldMsgId = oldMsgId;
    }

    public String getTransText() {
        return transText;
    }


    public void setTransText(String transText) {
        this.transText = transText;
    }


    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    /**
     * toast and transText start as empty strings, so their getters return null only if null was
     * passed to a setter.
     */
    private String toast = "";//提示语句
    private String transText = "";
    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    private long fromUserId = 0;

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * toUserId and toGroupId are independent; nothing here stops both being non-zero on one event.
     */
    private long toUserId = 0;

    public long getToGroupId() {
        return toGroupId;
    }

    public void setToGroupId(long toGroupId) {
        this.toGroupId = toGroupId;
    }

    private long toGroupId = 0;

    private boolean isRead = false;

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public enum TYPE {
        HISTORY_MESSAGE,
        SENDING_MESSAGE,
        RECEIVE_MESSAGE,
        DELETE_MESSAGE,
        RECALLED_MESSAGE,
        RECALLED_MESSAGE_LIST,
        SEND_MESSAGE_SUCCESS,
        SEND_MESSAGE_FAIL,
        SEND_MESSAGE_FAIL_BLACK,
        SEND_MESSAGE_FAIL_NOT_FRIEND,
        CLEAR_HISTORY_MESSAGE_SUCCESS,
        SEND_MESSAGE_FAIL_GROUP_SECRET_NO_PAY,
        CLEAR_HISTORY_MESSAGE_FAIL,
        REFRESH_ADAPTER,
        READ_SECRET,
        READ_SECRET_NOTIFICATION,
        VOICE_TRANS_TEXT,
        TEXT_TRANS_TEXT,
        INVITE_ERROR_SYSTEM_MESSAGE,
        KICK_GROUP_SYSTEM_MESSAGE,
        CHECK_SECRET_CHAT_MESSAGE_STATUS,
        UPDATE_TIMING_MESSAGE_SUCCESS,
        DELETE_TIMING_MESSAGE_SUCCESS
    }

}
