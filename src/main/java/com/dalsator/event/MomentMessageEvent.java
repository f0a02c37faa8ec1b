/*
 * Carries only an end flag for the moments message list; it is false until set.
 */
package com.dalsator.event;

/**
 * 朋友圈消息列表事件
 */
public class MomentMessageEvent extends BaseEvent {
    private boolean end;

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
