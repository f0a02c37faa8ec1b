// 替身（Stand-in）：PayPal Checkout SDK 的批准数据，为本项目编写。
package com.paypal.checkout.approve;

public class ApprovalData {

    private final String orderId;

    public ApprovalData(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
