// 替身（Stand-in）：vivo 推送 SDK 的操作结果回调，为本项目编写。
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
