/*
 * Handles runtime permission checks and requests for one activity, plus static shortcuts into
 * system settings pages. requestPermission drops permissions already granted, stores the callback
 * in mPending under a new code from a process-wide counter, and asks the system. The page forwards
 * the result to onRequestPermissionsResult, which looks up the code, removes it and reports
 * success, plain denial or denial without rationale. Settings helpers open a device-specific
 * auto-start page, the app details page or battery optimization screens, and fall back when an
 * intent cannot be started.
 */
package com.commonlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 运行时权限申请
 * 每个页面持有一个实例；页面的 onRequestPermissionsResult 转给 {@link #onRequestPermissionsResult}。
 * 每次申请用独立的请求码，Activity 和其中的 Fragment 各自的实例都会收到同一个结果，只有发起申请的那个实例回调。
 */
public class PermissionUtil {
    //请求码范围：FragmentActivity 只接受低 16 位的请求码
    private static final int REQUEST_CODE_START = 0x5000;
    /**
     * Codes run from 0x5000 to 0xFFFF, which is 45056 values, and then wrap back to the start.
     */
    private static final int REQUEST_CODE_END = 0xFFFF;
    /**
     * Static, so it is shared by every instance; it is read and advanced only inside the
     * synchronized obtainRequestCode.
     */
    private static int nextRequestCode = REQUEST_CODE_START;

    private final Activity mActivity;
    //请求码 -> 回调
    private final SparseArray<RequestPermission> mPending = new SparseArray<>();

    public PermissionUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 权限申请结果回调
     */
    public interface RequestPermission {
        /**
         * 全部权限已获得
         */
        void onRequestPermissionSuccess();

        /**
         * 用户拒绝了部分权限，permissions 为被拒绝的权限
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 用户拒绝并勾选了“不再询问”（或系统不再弹框），permissions 为被拒绝的权限，需要到设置中手动开启
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * 是否缺少其中任一权限
     */
    public boolean lacksPermissions(String... permissions) {
        return lacksPermissions(mActivity, permissions);
    }

    /**
     * 是否缺少其中任一权限
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Below API 23, or with a null array, nothing is reported as missing, so this returns
        // false.
        return !getLackedPermissions(context, permissions).isEmpty();
    }

    /**
     * 申请权限：已全部拥有时直接回调成功，否则只申请缺少的权限，结果在 onRequestPermissionsResult 中回调
     */
    public void requestPermission(RequestPermission requestPermission, String... permissions) {
        List<String> lacked = getLackedPermissions(mActivity, permissions);
        // When nothing is missing, the callback runs at once and no request code is used. If a
        // null callback is stored instead, mPending.get later returns null and the result is
        // ignored.
        if (lacked.isEmpty()) {
            if (requestPermission != null) {
                requestPermission.onRequestPermissionSuccess();
            }
            return;
        }
        int requestCode = obtainRequestCode();
        mPending.put(requestCode, requestPermission);
        // Only the missing permissions are requested, so the arrays passed back to
        // onRequestPermissionsResult list only those.
        ActivityCompat.requestPermissions(mActivity, lacked.toArray(new String[0]), requestCode);
    }

    /**
     * 页面的 onRequestPermissionsResult 中调用
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RequestPermission callback = mPending.get(requestCode);
        if (callback == null) {
            //不是本实例发起的申请
            return;
        }
        // The code is removed before dispatch, so each code fires its callback at most once even
        // if the same result arrives again.
        mPending.remove(requestCode);

        List<String> denied = new ArrayList<>();
        if (permissions == null || grantResults == null || grantResults.length == 0) {
            //申请被打断（例如页面被销毁），按全部被拒绝处理
            if (permissions != null) {
                for (String permission : permissions) {
                    denied.add(permission);
                }
            }
            callback.onRequestPermissionFailure(denied);
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // If the grant array is shorter than the permission array, the unmatched permissions
            // count as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        //被拒绝后系统不再给出解释说明的，视为“不再询问”
        boolean askNeverAgain = false;
        // One denied permission without a rationale is enough to report the whole list as
        // never-ask-again. For example, if camera is denied with a rationale and location without
        // one, the never-ask-again callback receives both.
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                askNeverAgain = true;
                break;
            }
        }
        if (askNeverAgain) {
            callback.onRequestPermissionFailureWithAskNeverAgain(denied);
        } else {
            callback.onRequestPermissionFailure(denied);
        }
    }

    /**
     * 打开本应用的系统设置页（应用详情），用户可在其中手动开启权限
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startSafely(context, intent);
    }

    /**
     * 跳转到各厂商的“自启动管理”页面，找不到时打开本应用的设置页
     */
    public static void jumpStartInterface(Context context) {
        // Lowercased with Locale.ROOT so that matching does not depend on the device language. A
        // null manufacturer becomes "" and ends up with no candidates.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String[][] candidates;
        // Each branch lists settings activities, by package and class name, for one group of
        // manufacturers, and they are tried in order. Any other manufacturer gets an empty list.
        if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
            candidates = new String[][]{
                    {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"}};
        } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            candidates = new String[][]{
                    {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
                    {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"}};
        } else if (manufacturer.contains("oppo") || manufacturer.contains("realme") || manufacturer.contains("oneplus")) {
            candidates = new String[][]{
                    {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
                    {"com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"},
                    {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"}};
        } else if (manufacturer.contains("vivo")) {
            candidates = new String[][]{
                    {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
                    {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"}};
        } else if (manufacturer.contains("meizu")) {
            candidates = new String[][]{
                    {"com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"}};
        } else if (manufacturer.contains("samsung")) {
            candidates = new String[][]{
                    {"com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"}};
        } else {
            candidates = new String[0][];
        }
        PackageManager packageManager = context.getPackageManager();
        // A candidate is started only if it resolves to an activity, and the first one that starts
        // ends the method. If none starts, the app details page is opened.
        for (String[] candidate : candidates) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(candidate[0], candidate[1]));
            if (intent.resolveActivity(packageManager) != null && startSafely(context, intent)) {
                return;
            }
        }
        toSelfSetting(context);
    }

    /**
     * 是否已在电池优化的白名单中（Android 6.0 以下没有电池优化，视为是）
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // If no PowerManager is available, the app is reported as not whitelisted.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * 申请加入电池优化白名单（需要 REQUEST_IGNORE_BATTERY_OPTIMIZATIONS 权限），
     * 弹不出系统对话框时打开电池优化设置列表
     */
    public static void requestIgnoreBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // If the direct request dialog cannot be started, the general battery optimization list is
        // opened instead, and its result is not checked.
        if (startSafely(context, intent)) {
            return;
        }
        startSafely(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    private static List<String> getLackedPermissions(Context context, String... permissions) {
        List<String> lacked = new ArrayList<>();
        if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return lacked;
        }
        for (String permission : permissions) {
            // Null entries are skipped, and so are storage permissions on API 33 and above, so
            // they never appear in lacked and are never requested.
            if (permission == null || isObsolete(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        return lacked;
    }

    /**
     * Android 13 起系统不再授予存储读写权限（总是拒绝且不弹框），
     * 应用访问自己的目录和媒体库不需要它们，这里视为已拥有，避免功能被永久拦住
     */
    private static boolean isObsolete(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission));
    }

    private static synchronized int obtainRequestCode() {
        int code = nextRequestCode;
        // Returns the current code and advances the counter, wrapping from 0xFFFF back to 0x5000.
        // It is synchronized so that two instances cannot read the same value at once.
        nextRequestCode = code >= REQUEST_CODE_END ? REQUEST_CODE_START : code + 1;
        return code;
    }

    private static boolean startSafely(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtil.e("无法打开设置页：" + intent);
            return false;
        }
    }
}
