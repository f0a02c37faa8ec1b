/*
 * Carries a single boolean flag beside the inherited code, sequence and message; it stays false
 * until its setter is called.
 */
package com.dalsator.event;

/**
 * 群发消息的结果事件
 */
public class BatchMessageEvent extends BaseEvent {
    private boolean is_send;

    public boolean isIs_send() {
        return is_send;
    }

    public void setIs_send(boolean is_send) {
        this.is_send = is_send;
    }
}
