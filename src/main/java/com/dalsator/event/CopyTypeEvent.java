/*
 * Reports the result of claiming an invite reward by code. TYPE has a single value, ty_copy holds
 * a RegisterInviteCodeType and reward holds the amount as a long.
 */
package com.dalsator.event;

import com.galmevik.proto.RegisterInviteCodeType;

/**
 * 邀请码领奖的结果事件
 */
public class CopyTypeEvent extends BaseEvent {
    public enum TYPE {
        GET_INVITE_REWARD_BY_CODE
    }

    private TYPE type;
    /**
     * Null until set, unlike the primitive reward field, which defaults to 0.
     */
    private RegisterInviteCodeType ty_copy;
    private long reward;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public RegisterInviteCodeType getTy_copy() {
        return ty_copy;
    }

    public void setTy_copy(RegisterInviteCodeType ty_copy) {
        this.ty_copy = ty_copy;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }
}
