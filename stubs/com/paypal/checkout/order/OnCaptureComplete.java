// 替身（Stand-in）：PayPal Checkout SDK 的收款结果回调，为本项目编写。
package com.paypal.checkout.order;

public interface OnCaptureComplete {
    void onCaptureComplete(CaptureOrderResult result);
}
