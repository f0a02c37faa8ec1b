/*
 * A serializable record of one sign-in day with five fields. It is filled either all at once by
 * the full constructor, as SigninDayBeanDao.readEntity does from a cursor row, or field by field
 * through setters after the empty constructor.
 */
package com.dalsator.dbbean.growthTask;

import java.io.Serializable;

public class SigninDayBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable across rebuilds, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1991L;

    /**
     * The three numeric fields map to NOT NULL INTEGER columns in SigninDayBeanDao. The two String
     * fields are the only ones that may be null, and they map to nullable TEXT columns.
     */
    private long day;
    private int sign_in_status;
    private int reward_point;
    private String reward_preview_url;
    private String desc;

    public SigninDayBean(long day, int sign_in_status, int reward_point,
            String reward_preview_url, String desc) {
        this.day = day;
        this.sign_in_status = sign_in_status;
        this.reward_point = reward_point;
        this.reward_preview_url = reward_preview_url;
        this.desc = desc;
    }

    /**
     * Leaves the numbers at 0 and the strings null until setters, or the refill form of
     * SigninDayBeanDao.readEntity, fill them in.
     */
    public SigninDayBean() {
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public int getSign_in_status() {
        return sign_in_status;
    }

    public void setSign_in_status(int sign_in_status) {
        this.sign_in_status = sign_in_status;
    }

    public int getReward_point() {
        return reward_point;
    }

    public void setReward_point(int reward_point) {
        this.reward_point = reward_point;
    }

    public String getReward_preview_url() {
        return reward_preview_url;
    }

    public void setReward_preview_url(String reward_preview_url) {
        this.reward_preview_url = reward_preview_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
