// 替身（Stand-in）：阿里云实人认证 SDK 的认证结果回调，为本项目编写。
package com.aliyun.identity.platform.api;

public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
