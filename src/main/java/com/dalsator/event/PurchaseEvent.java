/*
 * Carries one page of purchase records: the order beans, a next cursor and an end flag. The cursor
 * is a long that defaults to 0, the flag defaults to false, and the list is stored by reference.
 */
package com.dalsator.event;

import com.dalsator.dbbean.OrdersBean;
import java.util.List;

/**
 * 购买记录列表事件
 */
public class PurchaseEvent extends BaseEvent {
    private List<OrdersBean> ordersBeans;
    private long next_coures;
    private boolean is_end;

    public List<OrdersBean> getOrdersBeans() {
        return ordersBeans;
    }

    public void setOrdersBeans(List<OrdersBean> ordersBeans) {
        this.ordersBeans = ordersBeans;
    }

    public long getNext_coures() {
        return next_coures;
    }

    public void setNext_coures(long next_coures) {
        this.next_coures = next_coures;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }
}
