/*
 * Carries a code with used and total sizes, all three required by the only constructor, since
 * declaring that constructor removes Java's default no-argument one. Nothing checks used_size
 * against total_size.
 */
package com.dalsator.event;

public class UsedSizeEvent extends BaseEvent {
    private long code;
    private long used_size;
    private long total_size;

    public UsedSizeEvent(long code, long used_size, long total_size) {
        this.code = code;
        this.used_size = used_size;
        this.total_size = total_size;
    }

    /**
     * Overrides the BaseEvent accessors so that getCode and setCode work on this class's own code
     * field.
     */
    @Override
    public long getCode() {
        return code;
    }

    @Override
    public void setCode(long code) {
        this.code = code;
    }

    public long getUsed_size() {
        return used_size;
    }

    public void setUsed_size(long used_size) {
        this.used_size = used_size;
    }

    public long getTotal_size() {
        return total_size;
    }

    public void setTotal_size(long total_size) {
        this.total_size = total_size;
    }
}
