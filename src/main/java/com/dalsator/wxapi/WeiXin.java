package com.dalsator.wxapi;

/**
 * 微信回调结果（EventBus 事件），由微信回调页发出。
 * type：1 授权登录，3 支付；errCode：0 成功，-2 用户取消，其余失败；code：授权登录得到的 code。
 */
public class WeiXin {

    private int type;
    private int errCode;
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "WeiXin{type=" + type + ", errCode=" + errCode + ", code='" + code + "'}";
    }
}
