// 替身（Stand-in）：阿里云实人认证 SDK 的 IdentityPlatform，为本项目编写。本机不能做人脸核验：
// faceVerify 在主线程回调未通过（2006，认证不通过），不会给出通过。
package com.aliyun.identity.platform.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

public class IdentityPlatform {

    /** 认证不通过 */
    public static final int CODE_NOT_VERIFIED = 2006;

    private static final IdentityPlatform INSTANCE = new IdentityPlatform();

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing in this stub; in the real SDK this call initializes the SDK before faceVerify
     * can be used.
     */
    public void install(Context context) {
    }

    /** 设备信息（JSON），随认证请求交给服务端 */
    public static String getMetaInfo(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            meta.put("deviceModel", Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return meta.toString();
    }

    public void faceVerify(String certifyId, Map<String, String> extParams, IdentityCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.response(new IdentityResponse(CODE_NOT_VERIFIED, "本机无法进行人脸核验，认证不通过")));
    }
}
