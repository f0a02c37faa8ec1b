/*
 * Carries only paging state for the favorites list, an end flag and an int cursor. No items travel
 * in this event, and the two fields default to false and 0.
 */
package com.dalsator.event;

/**
 * 收藏列表分页结果事件
 */
public class CollectListEvent extends BaseEvent {
    private boolean is_end;
    private int next_cursor;

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public int getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(int next_cursor) {
        this.next_cursor = next_cursor;
    }
}
