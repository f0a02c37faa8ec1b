/*
 * Describes one purchase record: payment status and method, redeem code and outbound link, goods
 * name and thumbnail, order time, and the amounts paid in money and in energy points. The
 * constructor sets all nine fields together, in declaration order, and each field has a plain
 * getter and setter.
 */
package com.dalsator.dbbean;

/**
 * 购买记录
 */
public class OrdersBean {
    /**
     * pay_status and pay_way are plain int codes, and nothing in this class interprets their
     * values.
     */
    private int pay_status;
    private int pay_way;
    private String cdkey;
    private String outbound_link;
    private String goods_name;
    private String thumb_url;
    /**
     * order_time is a String, so sorting records by it compares text, not points in time.
     */
    private String order_time;
    // 实付，单位分
    private long actual_pay;
    // 消耗的能量
    private long actual_point;

    /**
     * The two long amounts come last. actual_pay is in fen, so 1990 means 19.90 yuan, and
     * actual_point is the energy consumed. Passing the two amounts in swapped order still
     * compiles.
     */
    public OrdersBean(int pay_status, int pay_way, String cdkey, String outbound_link, String goods_name, String thumb_url, String order_time, long actual_pay, long actual_point) {
        this.pay_status = pay_status;
        this.pay_way = pay_way;
        this.cdkey = cdkey;
        this.outbound_link = outbound_link;
        this.goods_name = goods_name;
        this.thumb_url = thumb_url;
        this.order_time = order_time;
        this.actual_pay = actual_pay;
        this.actual_point = actual_point;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public String getOutbound_link() {
        return outbound_link;
    }

    public void setOutbound_link(String outbound_link) {
        this.outbound_link = outbound_link;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public long getActual_pay() {
        return actual_pay;
    }

    public void setActual_pay(long actual_pay) {
        this.actual_pay = actual_pay;
    }

    public long getActual_point() {
        return actual_point;
    }

    public void setActual_point(long actual_point) {
        this.actual_point = actual_point;
    }
}
