package com.dalsator.event;

import java.util.List;

/**
 * 加好友、搜索用户的结果事件
 */
public class AddFriendEvent extends BaseEvent {
    public enum TYPE {
        ADDFRIEND, BUSINESS, WISH, NEWFRIEND, PHONEMAIL, lbs
    }

    // 1 加好友结果，2 按号码搜索结果，3 扫码查用户结果
    private int type;
    private long user_id;
    private List<Long> user_ids;
    // 发起加好友的页面
    private TYPE activity_type;

    public AddFriendEvent(long code, int type, TYPE activity_type) {
        setCode(code);
        this.type = type;
        this.activity_type = activity_type;
    }

    public AddFriendEvent(long user_id, long code, int type) {
        this.user_id = user_id;
        setCode(code);
        this.type = type;
    }

    public AddFriendEvent(int type, List<Long> user_ids, long code) {
        this.type = type;
        this.user_ids = user_ids;
        setCode(code);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public List<Long> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<Long> user_ids) {
        this.user_ids = user_ids;
    }

    public TYPE getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(TYPE activity_type) {
        this.activity_type = activity_type;
    }
}
