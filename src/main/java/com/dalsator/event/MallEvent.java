/*
 * Holds a UserDecorationBean, a point total and a first good id alongside a TYPE whose only
 * constant is DECORATION.
 */
package com.dalsator.event;

import com.dalsator.dbbean.goods.UserDecorationBean;

public class MallEvent extends BaseEvent {
    private UserDecorationBean bean;
    /**
     * total_point and firstGoodId are longs starting at 0, while bean and type start null until
     * their setters run.
     */
    private long total_point;
    private String source_url;
    private long firstGoodId;

    public long getFirstGoodId() {
        return firstGoodId;
    }

    public void setFirstGoodId(long firstGoodId) {
        this.firstGoodId = firstGoodId;
    }

    public long getTotal_point() {
        return total_point;
    }

    public void setTotal_point(long total_point) {
        this.total_point = total_point;
    }

    public UserDecorationBean getBean() {
        return bean;
    }

    public void setBean(UserDecorationBean bean) {
        this.bean = bean;
    }

    private TYPE type;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    private long decorationType;

    public enum TYPE {
        DECORATION,

    }
}
