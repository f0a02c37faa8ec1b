// 替身（Stand-in）：微信 OpenSDK 的请求基类，为本项目编写。
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
