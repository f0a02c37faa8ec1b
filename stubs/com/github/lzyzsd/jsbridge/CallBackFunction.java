// 替身：JsBridge 的 CallBackFunction 的替代实现，为本项目编写。
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    /** 把结果回给网页的回调 */
    void onCallBack(String data);
}
