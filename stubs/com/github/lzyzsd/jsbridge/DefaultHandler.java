// 替身：JsBridge 的 DefaultHandler 的替代实现，为本项目编写。
// 网页调用了没有注册的处理器时使用：回一个空结果。
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // Replies with an empty string, whereas the library's DefaultHandler replies with a
            // fixed text of its own.
            function.onCallBack("");
        }
    }
}
