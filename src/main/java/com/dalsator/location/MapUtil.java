/*
 * Checks whether three external map apps are installed and opens route planning in one of them.
 * Each isXxxInstalled call asks the package manager, reached through the application singleton,
 * about a fixed package name. Each openXxx call builds that app's own URI from start and
 * destination coordinates and names, then passes it to open, which pins the VIEW intent to that
 * package. open does no check of its own, and startActivity throws ActivityNotFoundException when
 * nothing in the package handles the URI, so the matching isXxxInstalled call belongs before it.
 */
package com.dalsator.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dalsator.BaseApplication;

/**
 * 外部地图导航：判断高德、百度、腾讯地图是否安装，并用它们各自的 URI 打开路线规划。
 */
public class MapUtil {
    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException for a package that is not on the
     * device, so the exception alone decides the answer.
     */
    private static boolean isInstalled(String packageName) {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT);
    }

    /**
     * setPackage limits resolution to the named app, so another app that registers the same scheme
     * is not picked.
     */
    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Names go through Uri.encode so spaces, '&' or non-ASCII text cannot break the query;
        // doubles use Java's default string form, e.g. 39.9 becomes "39.9".
        open(context, GAODE, "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0");
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // This app packs name and coordinates into one parameter as name:X|latlng:lat,lon, and the
        // '|' separator is left unencoded.
        open(context, BAIDU, "baidumap://map/direction?origin=name:" + Uri.encode(sname) + "|latlng:" + slat + "," + slon
                + "&destination=name:" + Uri.encode(dname) + "|latlng:" + dlat + "," + dlon
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Names (from, to) and coordinates (fromcoord, tocoord) go in separate parameters,
        // latitude before longitude.
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon + "&referer=" + context.getPackageName());
    }
}
