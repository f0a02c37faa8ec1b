// 替身（Stand-in）：PayPal Checkout SDK 的 PayPalCheckout，为本项目编写。本机没有 PayPal：
// startCheckout 取得订单号后，在主线程报告买家取消（未付款），从不报告批准。
package com.paypal.checkout;

import android.os.Handler;
import android.os.Looper;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.OnError;

public class PayPalCheckout {

    private static OnApprove onApprove;
    private static OnCancel onCancel;
    private static OnError onError;

    public static void registerCallbacks(OnApprove approve, OnCancel cancel, OnError error) {
        onApprove = approve;
        onCancel = cancel;
        onError = error;
    }

    /**
     * Shows no checkout screen, unlike the SDK; only the cancel callback runs, posted after create
     * returns.
     */
    public static void startCheckout(CreateOrder createOrder) {
        CreateOrderActions actions = new CreateOrderActions();
        createOrder.create(actions);
        final OnCancel cancel = onCancel;
        if (cancel != null) {
            new Handler(Looper.getMainLooper()).post(cancel::onCancel);
        }
    }
}
