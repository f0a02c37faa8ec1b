/*
 * Tells two reward-point messages apart by TYPE and carries a point id and a reward amount. Both
 * numbers stay zero until set, so a subscriber must check the type before reading them.
 */
package com.dalsator.event;

/**
 * 聊天奖励积分事件
 */
public class ChatPointEvent extends BaseEvent {
    public enum TYPE {
        CHAT_POINT_NOTIFICATION, GET_CHAT_POINT
    }

    private TYPE type;
    private long get_point_id;
    private int reward_point;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public long getGet_point_id() {
        return get_point_id;
    }

    public void setGet_point_id(long get_point_id) {
        this.get_point_id = get_point_id;
    }

    public int getReward_point() {
        return reward_point;
    }

    public void setReward_point(int reward_point) {
        this.reward_point = reward_point;
    }
}
