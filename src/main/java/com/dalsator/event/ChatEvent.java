/*
 * Uses one event class for many dialog-list outcomes. The TYPE value tells a subscriber which
 * operation finished, and only the fields that operation needs are filled through setters. The
 * rest keep their defaults of null, 0 or false, so the type must be checked before any other field
 * is trusted.
 */
package com.dalsator.event;

/**
 * 会话列表（置顶、未读、删除）事件
 */
public class ChatEvent extends BaseEvent {
    public enum TYPE {
        DOUBLE_CLICK_MESSAGE_TAB, SET_DIALOG_TOP_SUCCESS, SET_DIALOG_TOP_FAIL, CANCEL_DIALOG_TOP_SUCCESS, CANCEL_DIALOG_TOP_FAIL, GET_TOP_DIALOG_LIST_SUCCESS, GET_DIALOG_LIST_SUCCESS, CLEAR_DIALOG_UNREAD_SUCCESS, CLEAR_DIALOG_UNREAD_FAIL, REMOVE_UNREAD_DIALOG_SUCCESS, REMOVE_UNREAD_DIALOG_FAIL, REMOVE_DIALOG_SUCCESS, REMOVE_DIALOG_FAIL
    }

    private TYPE type;
    /**
     * Paging state read together with end; both stay 0 and false for replies that never set them.
     */
    private long readNextCursor;
    private boolean end;
    /**
     * Stays 0 unless set, so it only means something for the types that fill it.
     */
    private long userId;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public long getReadNextCursor() {
        return readNextCursor;
    }

    public void setReadNextCursor(long readNextCursor) {
        this.readNextCursor = readNextCursor;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
