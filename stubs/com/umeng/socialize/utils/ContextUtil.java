// 替身（Stand-in）：友盟分享 SDK 的 ContextUtil，为本项目编写；返回当前进程所属应用的包名。
package com.umeng.socialize.utils;

import android.app.ActivityThread;

public class ContextUtil {

    public static String getPackageName() {
        return ActivityThread.currentPackageName();
    }
}
