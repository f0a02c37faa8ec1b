// 替身（Stand-in）：PayPal Checkout SDK 的错误回调，为本项目编写。
package com.paypal.checkout.error;

public interface OnError {
    void onError(ErrorInfo errorInfo);
}
