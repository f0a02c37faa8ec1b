/*
 * Carries growth-task and check-in data. TYPE has one value. The fields give level, total
 * experience, experience left to the next level, experience of the current level, points and
 * consecutive days. All of them are primitives, so unset ones read as 0.
 */
package com.dalsator.event;

/**
 * 成长任务（等级、签到）事件
 */
public class GrowthTaskEvent extends BaseEvent {
    public enum TYPE {
        GET_SEVEN_DAY
    }

    private TYPE type;
    private int level;
    /**
     * Held as long while level is int, so a total past 2,147,483,647 still fits without
     * overflowing.
     */
    private long experience;
    private long left_to_next;
    private long current_level_exp;
    private long point;
    /**
     * An int, unlike the long experience counters, and 0 until set.
     */
    private int continue_days;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getExperience() {
        return experience;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }

    public long getLeft_to_next() {
        return left_to_next;
    }

    public void setLeft_to_next(long left_to_next) {
        this.left_to_next = left_to_next;
    }

    public long getCurrent_level_exp() {
        return current_level_exp;
    }

    public void setCurrent_level_exp(long current_level_exp) {
        this.current_level_exp = current_level_exp;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public int getContinue_days() {
        return continue_days;
    }

    public void setContinue_days(int continue_days) {
        this.continue_days = continue_days;
    }
}
