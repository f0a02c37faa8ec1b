/*
 * Paging state only: an int cursor, a string cursor and isEnd. Unlike the long cursors in the
 * other events, cursor here is an int, so values above 2,147,483,647 cannot be stored.
 */
package com.dalsator.event;

public class SquareMessageEvent extends BaseEvent {
  private  int cursor;
    private    boolean isEnd;
    private String stringCursor;

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getStringCursor() {
        return stringCursor;
    }

    public void setStringCursor(String stringCursor) {
        this.stringCursor = stringCursor;
    }
}
