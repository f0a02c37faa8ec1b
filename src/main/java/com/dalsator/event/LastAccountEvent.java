/*
 * Holds two reason strings, a long time value and an appeal flag as plain properties of a
 * BaseEvent subclass.
 */
package com.dalsator.event;

public class LastAccountEvent extends BaseEvent {
    /**
     * These fields are package-private, so code in the same package can read or set them without
     * the accessors; the strings start null, block_time at 0 and the flag false.
     */
    String abort_reason;
    String block_reason;
    long block_time;
    boolean has_unhandle_appeal;

    public String getAbort_reason() {
        return abort_reason;
    }

    public void setAbort_reason(String abort_reason) {
        this.abort_reason = abort_reason;
    }

    public String getBlock_reason() {
        return block_reason;
    }

    public void setBlock_reason(String block_reason) {
        this.block_reason = block_reason;
    }

    public long getBlock_time() {
        return block_time;
    }

    public void setBlock_time(long block_time) {
        this.block_time = block_time;
    }

    public boolean isHas_unhandle_appeal() {
        return has_unhandle_appeal;
    }

    public void setHas_unhandle_appeal(boolean has_unhandle_appeal) {
        this.has_unhandle_appeal = has_unhandle_appeal;
    }
}
