/*
 * Plain holder of a chat id and a boolean status, with an empty and a two-argument constructor
 * plus getters and setters. ChatSessionLockBeanDao stores it in CHAT_SESSION_LOCK_BEAN.
 */
package com.dalsator.dbbean;

public class ChatSessionLockBean {
    public ChatSessionLockBean(long chat_id, boolean chat_status) {
        this.chat_id = chat_id;
        this.chat_status = chat_status;
    }
    public ChatSessionLockBean() {
    }
    long chat_id;
    boolean chat_status;

    public long getChat_id() {
        return chat_id;
    }

    public void setChat_id(long chat_id) {
        this.chat_id = chat_id;
    }

    public boolean getChat_status() {
        return chat_status;
    }

    public void setChat_status(boolean chat_status) {
        this.chat_status = chat_status;
    }
}
