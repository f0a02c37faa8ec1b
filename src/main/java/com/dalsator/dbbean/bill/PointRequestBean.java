/*
 * Wraps the reward_details list from the energy-detail JSON response; the list is null until it is
 * set.
 */
package com.dalsator.dbbean.bill;

import java.util.List;

/**
 * 能量明细回包（JSON）
 */
public class PointRequestBean {
    private List<RewardPointDetailBean> reward_details;

    public List<RewardPointDetailBean> getReward_details() {
        return reward_details;
    }

    public void setReward_details(List<RewardPointDetailBean> reward_details) {
        this.reward_details = reward_details;
    }
}
