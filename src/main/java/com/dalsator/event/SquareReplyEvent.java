/*
 * Paging state: isEnd, a long cursor and a string cursor, each set on its own. A fresh instance
 * reads false, 0 and null.
 */
package com.dalsator.event;

/**
 * 动态的回复
 */
public class SquareReplyEvent extends BaseEvent {
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    private  boolean isEnd;
    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    private  long  cursor ;
    private   String stringCursor;

    public String getStringCursor() {
        return stringCursor;
    }

    public void setStringCursor(String stringCursor) {
        this.stringCursor = stringCursor;
    }
}
