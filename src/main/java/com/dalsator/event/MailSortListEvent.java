/*
 * Wraps a list of LableBean passed to the constructor, on a BaseEvent subclass.
 */
package com.dalsator.event;

import com.dalsator.dbbean.LableBean;

import java.util.List;

public class MailSortListEvent extends BaseEvent {
    /**
     * type and count have no setter and no constructor assigns them, so their getters return 0.
     */
    private int type;
    private long count;

    public List<LableBean> getUserLabels() {
        return userLabels;
    }

    public void setUserLabels(List<LableBean> userLabels) {
        this.userLabels = userLabels;
    }

    private List<LableBean> userLabels;

    public MailSortListEvent(List<LableBean> userLabels) {
        this.userLabels = userLabels;
    }

    public int getType() {
        return type;
    }

    public long getCount() {
        return count;
    }
}
