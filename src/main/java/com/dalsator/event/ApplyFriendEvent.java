package com.dalsator.event;

/**
 * 好友申请、通过、忽略、拉黑的结果事件
 */
public class ApplyFriendEvent extends BaseEvent {
    public enum TYPE {
        APPLY, ACCEPT, IGNORE, BLACK
    }

    private TYPE type;
    private long user_id;

    public ApplyFriendEvent(long user_id, TYPE type, long code) {
        this.user_id = user_id;
        this.type = type;
        setCode(code);
    }

    public ApplyFriendEvent(TYPE type, long code) {
        this.type = type;
        setCode(code);
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
