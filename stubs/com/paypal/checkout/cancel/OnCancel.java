// 替身（Stand-in）：PayPal Checkout SDK 的买家取消回调，为本项目编写。
package com.paypal.checkout.cancel;

public interface OnCancel {
    void onCancel();
}
