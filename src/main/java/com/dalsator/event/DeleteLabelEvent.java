/*
 * Carries the list position of the removed label, set by the only constructor; code stays 0 unless
 * set through the inherited setter.
 */
package com.dalsator.event;

/**
 * 删除标签的结果事件
 */
public class DeleteLabelEvent extends BaseEvent {
    private int position;

    public DeleteLabelEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
