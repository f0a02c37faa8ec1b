/*
 * Holds a stats code and optionally a list of ids, both fixed at construction; it does not extend
 * BaseEvent and offers getters only.
 */
package com.dalsator.event;

import java.util.List;

public class MailListNewEvent {
    private int stats;
    private int type;
    private long count;
    private List<Long> firend_lis;

    public List<Long> getFirend_lis() {
        return firend_lis;
    }

    public MailListNewEvent(int stats, List<Long> firend_lis) {
        this.stats = stats;
        this.firend_lis = firend_lis;
    }

    public int getType() {
        return type;
    }

    public long getCount() {
        return count;
    }

    /**
     * This form leaves firend_lis null, and neither constructor assigns type or count, so they
     * stay 0.
     */
    public MailListNewEvent(int stats) {
        this.stats = stats;
    }

    public int getStats() {
        return stats;
    }
}
