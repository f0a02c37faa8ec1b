// 替身（Stand-in）：PayPal Checkout SDK 的订单操作，为本项目编写。没有 PayPal 服务：capture 报告失败。
package com.paypal.checkout.order;

public class OrderActions {

    public void capture(OnCaptureComplete onComplete) {
        onComplete.onCaptureComplete(new CaptureOrderResult.Error("没有 PayPal 服务，无法收款"));
    }
}
