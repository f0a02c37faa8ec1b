// 替身（Stand-in）：友盟一键登录 SDK 的授权页控件点击回调，为本项目编写。
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
