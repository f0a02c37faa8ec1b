/*
 * Carries one boolean flag for switching the feed page; it is false unless set.
 */
package com.dalsator.event;

/**
 * 动态页切换事件
 */
public class DynamicEvent extends BaseEvent {
    private boolean friend;

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }
}
