// 替身（Stand-in）：PayPal Checkout SDK 的买家批准回调，为本项目编写。
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(Approval approval);
}
