// 替身（Stand-in）：微信 OpenSDK 的 IWXAPI，为本项目编写。
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Declares only registerApp and sendReq, far fewer than the SDK interface.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
