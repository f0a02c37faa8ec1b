/*
 * Reports a user lookup result named by TYPE, with a list of user ids, the paging fields
 * nextCursor and isEnd, a count and city_cody. Values are stored as given, and nothing links count
 * to the size of userIds.
 */
package com.dalsator.event;

import java.util.List;

public class UserEvent extends BaseEvent {
    public enum  TYPE {
        GET_FRIEND_SUCCESS,
        GET_FRIEND_FAIL,
        GET_USER_INFO_SUCCESS,
        GET_USER_INFO_FAIL ,
        GET_FRIEND_CATEGORY_SUCCESS,
        GET_FRIEND_CATEGORY_FAIL ,
        GET_LANGUAGE_LIST ,
        GET_USER_IP_REGION
    }
    private  List<Long> userIds;
    /**
     * The explicit false here and the 0 on nextCursor match Java's defaults, so a new event
     * already reads as not ended with cursor 0.
     */
    private   boolean    isEnd =false;

    public long getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(long nextCursor) {
        this.nextCursor = nextCursor;
    }

    private  long   nextCursor = 0;
    private  TYPE type;
    private  long count;
    private  long city_cody;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public long getCity_cody() {
        return city_cody;
    }

    public void setCity_cody(long city_cody) {
        this.city_cody = city_cody;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
