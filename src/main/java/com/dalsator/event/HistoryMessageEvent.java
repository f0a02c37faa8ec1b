/*
 * Carries a TYPE plus two boolean flags and an int interval as plain properties of a BaseEvent
 * subclass; setters store values without checks.
 */
package com.dalsator.event;

public class HistoryMessageEvent extends BaseEvent {
    /**
     * type starts null, both flags start false and intervalHour starts at 0 until set.
     */
    private TYPE type;
    private boolean isClean;

    public boolean isClean() {
        return isClean;
    }

    public void setClean(boolean clean) {
        isClean = clean;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    private boolean isRemind;

    public int getIntervalHour() {
        return intervalHour;
    }

    /**
     * Any int is stored, including 0 or negative values; no range is enforced here.
     */
    public void setIntervalHour(int intervalHour) {
        this.intervalHour = intervalHour;
    }

    private int intervalHour;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public enum TYPE {
        CLEAR_HISTORY_MESSAGE_NOTIFICATION,
        GET_INTERVAL_TIMING_CLEAR_HISTORY_MESSAGE,
        SET_INTERVAL_TIMING_CLEAR_HISTORY_MESSAGE,
        SET_FLAG_TIMING_CLEAR_HISTORY_MESSAGE,
        TIMING_CLEAR_HISTORY_MESSAGE_NOTIFICATION,
        REMIND_TIMING_CLEAR_HISTORY_MESSAGE_NOTIFICATION,
        COMMIT_CONFIRM_CLEAR_HISTORY_MESSAGE,
        INTIMATE_RELATIONSHIP_SUCCESS_NOTIFICATION,
    }
}
