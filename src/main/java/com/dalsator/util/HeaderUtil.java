/*
 * Builds a fresh request-header map on each call, holding a User-Agent and a Token taken from
 * SharedPreferenceUtil.
 */
package com.dalsator.util;

import android.content.pm.PackageManager;
import android.os.Build;

import com.dalsator.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtil {

    public static Map<String, String> getHeaderMap() {

        Map<String, String> headerMap = new HashMap<>();

        String userAgentValue = "JSPP/";

        String token = SharedPreferenceUtil.getTokenString();

        try {

            // Produces "JSPP/" followed by the app's versionName and
            // "(Android:release;model:manufacturer)". If the package lookup fails, the value stays
            // just "JSPP/".
            userAgentValue += BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionName
                    + " (Android:" + Build.VERSION.RELEASE + ";" + Build.MODEL + ":" + Build.MANUFACTURER + ")";

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        headerMap.put("User-Agent", userAgentValue);

        // The token is stored as returned, even if null, since HashMap accepts null values.
        headerMap.put("Token", token);

        return headerMap;
    }

}
