// 替身（Stand-in）：巨量引擎 AppLog（RangersAppLog）SDK，为本项目编写；事件不上报任何地方。
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {

    private static final AppLog INSTANCE = new AppLog();

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
