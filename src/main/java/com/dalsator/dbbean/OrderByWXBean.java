/*
 * Carries what comes back when an order is placed through WeChat Pay: our order number, the prepay
 * id, and the parameters with their signature that open the payment. The only constructor takes
 * all eight values, so every instance starts fully assigned and setters change fields afterwards.
 */
package com.dalsator.dbbean;

/**
 * 微信支付下单返回的调起参数
 */
public class OrderByWXBean {
    private String order_no;
    private String prepay_id;
    private String appid;
    private String partnerid;
    /**
     * The field is named package_value because package is a reserved word in Java and cannot be
     * used as a field name.
     */
    private String package_value;
    private String noncestr;
    /**
     * The timestamp is kept as a String, like every other field here, so callers pass it on as
     * text without converting it to a number.
     */
    private String timestamp;
    private String sign;

    /**
     * There is no no-argument constructor. Code that needs to create an instance must supply all
     * eight strings, in this order.
     */
    public OrderByWXBean(String order_no, String prepay_id, String appid, String partnerid, String package_value, String noncestr, String timestamp, String sign) {
        this.order_no = order_no;
        this.prepay_id = prepay_id;
        this.appid = appid;
        this.partnerid = partnerid;
        this.package_value = package_value;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPackage_value() {
        return package_value;
    }

    public void setPackage_value(String package_value) {
        this.package_value = package_value;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
