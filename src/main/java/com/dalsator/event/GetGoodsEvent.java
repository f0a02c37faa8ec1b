/*
 * Carries goods-list and order replies in one class. TYPE names the case, beans and goodsIds carry
 * the list data, and the order fields hold payment data: an order bean, an order string, a sandbox
 * flag and a client id. Only the fields for the current reply are set; the others stay null or
 * false.
 */
package com.dalsator.event;

import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import java.util.List;

/**
 * 商品列表、下单（微信/支付宝/PayPal/积分）结果事件
 */
public class GetGoodsEvent extends BaseEvent {
    public enum TYPE {
        GOODS, PLAYINFO, ORDER_BY_POINT
    }

    private TYPE type;
    private List<GoodsDetailBean> beans;
    /**
     * Stored by reference alongside beans; nothing here keeps the two lists the same length or
     * order.
     */
    private List<Long> goodsIds;
    private OrderByWXBean orderByWXBean;
    private String orderStr;
    /**
     * Defaults to false for replies that never set it.
     */
    private boolean sandbox;
    private String client_id;

    /**
     * Explicit no-argument constructor; every field is filled afterwards through setters.
     */
    public GetGoodsEvent() {
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public List<GoodsDetailBean> getBeans() {
        return beans;
    }

    public void setBeans(List<GoodsDetailBean> beans) {
        this.beans = beans;
    }

    public List<Long> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public OrderByWXBean getOrderByWXBean() {
        return orderByWXBean;
    }

    public void setOrderByWXBean(OrderByWXBean orderByWXBean) {
        this.orderByWXBean = orderByWXBean;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
