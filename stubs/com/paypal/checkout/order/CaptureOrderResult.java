// 替身（Stand-in）：PayPal Checkout SDK 的收款结果，为本项目编写。
package com.paypal.checkout.order;

public abstract class CaptureOrderResult {

    public static class Success extends CaptureOrderResult {
    }

    public static class Error extends CaptureOrderResult {

        private final String reason;

        public Error(String reason) {
            this.reason = reason;
        }

        @Override
        public String toString() {
            return "Error(" + reason + ")";
        }
    }
}
