/*
 * Holds a TYPE given at construction, a list of user ids, and cursor and end-flag values on a
 * BaseEvent subclass; setType can still change the TYPE later.
 */
package com.dalsator.event;

import java.util.List;

public class NewFriendEvent extends BaseEvent {

    private TYPE type;
    /**
     * apply_user_id stays null until setApply_user_id runs, is_end starts false and next_cursor
     * starts at 0.
     */
    private List<Long> apply_user_id;
    private boolean is_end;
    private long next_cursor;

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public long getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(long next_cursor) {
        this.next_cursor = next_cursor;
    }


    public NewFriendEvent(TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public List<Long> getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(List<Long> apply_user_id) {
        this.apply_user_id = apply_user_id;
    }


    public enum TYPE {NEW_FRIEND_APPLY, NEW_FRIEND_AGREE, NEW_FRIEND_APPLY_LIST, NEW_FRIEND_APPLY_ALREADY_LIST}
}
