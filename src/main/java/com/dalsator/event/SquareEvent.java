/*
 * Reports an action or paging result named by its own QuerFriendType. That enum is a separate type
 * from QueryFriendEvent's enum of the same name, so passing one where the other is expected does
 * not compile, even where the constant names match. The event keeps both a numeric cursor and a
 * string cursor, and each is set independently of the other.
 */
package com.dalsator.event;

import java.util.List;

public class SquareEvent extends BaseEvent {
    public enum QuerFriendType {
        UPDATAINFO,     //刷新
        LOCATION,       //位置
        SENDMESSAGE,    // 发消息
        DELETEMESSAGE,  // 删除消息
        LIKEMOMENT,     //点赞
        CANCELMOMENT,   //取消点赞
        DELETESQUARE,   //删除广场
        UNLOOKNUM       //未看过 数量
    }

    private QuerFriendType type;
    private boolean isEnd;
    private long cursor;
    private String stringCursor;
    private long count;
    /**
     * Stored by reference: it is null until set, and the getter returns the same list the setter
     * received.
     */
    private List<Long> usre_ids;

    public List<Long> getUsre_ids() {
        return usre_ids;
    }

    public void setUsre_ids(List<Long> usre_ids) {
        this.usre_ids = usre_ids;
    }

    public QuerFriendType getType() {
        return type;
    }

    public void setType(QuerFriendType type) {
        this.type = type;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public String getStringCursor() {
        return stringCursor;
    }

    public void setStringCursor(String stringCursor) {
        this.stringCursor = stringCursor;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
