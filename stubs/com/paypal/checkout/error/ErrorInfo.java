// 替身（Stand-in）：PayPal Checkout SDK 的错误信息，为本项目编写。
package com.paypal.checkout.error;

public class ErrorInfo {

    private final String reason;

    public ErrorInfo(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
