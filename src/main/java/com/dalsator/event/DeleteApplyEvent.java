/*
 * Carries the result code and the user id of the deleted friend request, both set by the only
 * constructor.
 */
package com.dalsator.event;

/**
 * 删除好友申请的结果事件
 */
public class DeleteApplyEvent extends BaseEvent {
    private long user_id;

    public DeleteApplyEvent(long code, long user_id) {
        setCode(code);
        this.user_id = user_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
