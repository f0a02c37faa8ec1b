/*
 * Carries the result of a WeChat authorization or payment callback as a mutable event object. It
 * holds a type, an error code and an optional auth code, set through its setters.
 */
package com.dalsator.wxapi;

/**
 * 微信授权、支付回调的 EventBus 事件
 */
public class WeiXin {
    // 1 微信授权登录，3 微信支付
    private int type;
    // 微信回调的错误码，0 为成功
    private int errCode;
    // 授权回调的 code
    private String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Prints every field, including the auth code, which helps when logging events.
     */
    @Override
    public String toString() {
        return "WeiXin{type=" + type + ", errCode=" + errCode + ", code='" + code + "'}";
    }
}
