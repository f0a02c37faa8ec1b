/*
 * Reports whether adding a favorite succeeded as a boolean fixed by the only constructor, separate
 * from the inherited numeric code.
 */
package com.dalsator.event;

/**
 * 添加收藏的结果事件
 */
public class CollectEvent extends BaseEvent {
    private boolean success;

    public CollectEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
