// 替身（Stand-in）：PayPal Checkout SDK 的批准结果，为本项目编写（替身本身从不产生批准）。
package com.paypal.checkout.approve;

import com.paypal.checkout.order.OrderActions;

public class Approval {

    private final ApprovalData data;
    private final OrderActions orderActions;

    public Approval(ApprovalData data, OrderActions orderActions) {
        this.data = data;
        this.orderActions = orderActions;
    }

    public ApprovalData getData() {
        return data;
    }

    public OrderActions getOrderActions() {
        return orderActions;
    }
}
