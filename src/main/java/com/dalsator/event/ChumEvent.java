/*
 * Carries replies for the close-relationship feature in one shape: a relationship list, an apply
 * list, an unread count, a send marker and paging state. Which fields are filled depends on the
 * reply. Unset lists stay null, numbers stay 0 and the end flag stays false, so a subscriber must
 * pick the fields that match the reply it expects.
 */
package com.dalsator.event;

import com.dalsator.dbbean.chum.IntimateRelationshipApplyBean;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import java.util.List;

/**
 * 亲密关系（密友）相关回包事件
 */
public class ChumEvent extends BaseEvent {
    private List<IntimateRelationshipBean> ship_beans;
    private List<IntimateRelationshipApplyBean> applyBeans;
    private long unread_count;
    // 发送申请的回包标记为 "send"
    private String send_chum;
    private boolean is_end;
    /**
     * Paired with is_end as paging state; defaults of 0 and false look the same as a real reply
     * carrying those values.
     */
    private long next_cursor;

    public List<IntimateRelationshipBean> getShip_beans() {
        return ship_beans;
    }

    public void setShip_beans(List<IntimateRelationshipBean> ship_beans) {
        this.ship_beans = ship_beans;
    }

    public List<IntimateRelationshipApplyBean> getApplyBeans() {
        return applyBeans;
    }

    public void setApplyBeans(List<IntimateRelationshipApplyBean> applyBeans) {
        this.applyBeans = applyBeans;
    }

    public long getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(long unread_count) {
        this.unread_count = unread_count;
    }

    public String getSend_chum() {
        return send_chum;
    }

    public void setSend_chum(String send_chum) {
        this.send_chum = send_chum;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public long getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(long next_cursor) {
        this.next_cursor = next_cursor;
    }
}
