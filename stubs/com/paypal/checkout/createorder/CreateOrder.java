// 替身（Stand-in）：PayPal Checkout SDK 的建单回调，为本项目编写。
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
