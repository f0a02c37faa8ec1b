/*
 * Groups a count with two ids, lastUserId and publishId. All three are unchecked longs, set
 * independently, that read 0 when never set.
 */
package com.dalsator.event;

public class UnLookEvent extends BaseEvent {
    private long count;
    private long  lastUserId ;
    private  long publishId;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getPublishId() {
        return publishId;
    }

    public void setPublishId(long publishId) {
        this.publishId = publishId;
    }

    public long getLastUserId() {
        return lastUserId;
    }

    public void setLastUserId(long lastUserId) {
        this.lastUserId = lastUserId;
    }
}
