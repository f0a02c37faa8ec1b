// 替身（Stand-in）：巨量引擎 AppLog SDK 的游戏事件助手，为本项目编写；事件不上报任何地方。
package com.bytedance.applog.game;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
    }
}
