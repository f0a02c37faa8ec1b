// 替身（Stand-in）：PayPal Checkout SDK 的建单操作，为本项目编写；记下要付款的订单号。
package com.paypal.checkout.createorder;

public class CreateOrderActions {

    private String orderId;

    /**
     * Only stores the id; nothing is sent to PayPal.
     */
    public void set(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
