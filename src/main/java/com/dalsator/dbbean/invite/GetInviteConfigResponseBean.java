/*
 * Holds invite configuration values: an invite code, a reward amount, a flag for the invite
 * activity, and a separate reward amount for register-invite wish queries, each with a getter and
 * setter.
 */
package com.dalsator.dbbean.invite;

public class GetInviteConfigResponseBean
{

    /**
     * code :
     * reward : 123
     * register_invite_reward : true
     */

    String       code;                 //邀请码
    /**
     * Fields have package access, so code in this package can read or write them without going
     * through the accessors.
     */
    long         reward;
    boolean      register_invite_reward;//是否开启邀请活动
    long register_invite_wish_query_reward;

    public long getRegister_invite_wish_query_reward()
    {
        return register_invite_wish_query_reward;
    }

    public void setRegister_invite_wish_query_reward(long register_invite_wish_query_reward)
    {
        this.register_invite_wish_query_reward = register_invite_wish_query_reward;
    }
    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public long getReward()
    {
        return reward;
    }

    public void setReward(long reward)
    {
        this.reward = reward;
    }

    public boolean isRegister_invite_reward()
    {
        return register_invite_reward;
    }

    public void setRegister_invite_reward(boolean register_invite_reward)
    {
        this.register_invite_reward = register_invite_reward;
    }
}
