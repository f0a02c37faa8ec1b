/*
 * Pairs a result code with a list of user ids. The list reference is stored as given, so a null or
 * empty list reaches subscribers unchanged.
 */
package com.dalsator.event;

import java.util.List;

/**
 * 黑名单列表事件
 */
public class BlackUserListEvent extends BaseEvent {
    private List<Long> user_ids;

    public BlackUserListEvent(long code, List<Long> user_ids) {
        setCode(code);
        this.user_ids = user_ids;
    }

    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }
}
