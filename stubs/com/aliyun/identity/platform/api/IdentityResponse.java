// 替身（Stand-in）：阿里云实人认证 SDK 的认证结果，为本项目编写。code 1000 表示通过。
package com.aliyun.identity.platform.api;

public class IdentityResponse {

    public int code;
    public String message;

    public IdentityResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
