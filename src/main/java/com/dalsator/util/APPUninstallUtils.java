/*
 * Detects whether certain other apps are installed on the device. Three methods look up a fixed
 * package name through the application-wide PackageManager and treat NameNotFoundException as "not
 * installed". The fourth instead asks whether any activity can handle a fixed URI, resolved
 * through the caller's Context.
 */
package com.dalsator.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dalsator.BaseApplication;

public class APPUninstallUtils {
    /**
     * 判断当前手机是否有安装微信APP
     */
    public static boolean isWeixinAvilible() {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            // The returned package info is not kept: whether this call throws is all that decides
            // the result.
            pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            pm.getPackageInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSinatAvailable(Context context) {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            pm.getPackageInfo("com.sina.weibo", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAliAvailable(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent aliIntent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity can handle a VIEW intent for
        // this URI scheme, so a non-null component means a handler is present.
        ComponentName componentName = aliIntent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


}
