// 替身：JsBridge 的 BridgeHandler 的替代实现，为本项目编写。
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** 网页调用本地处理器：data 为网页传来的数据，function 用来回结果 */
    void handler(String data, CallBackFunction function);
}
