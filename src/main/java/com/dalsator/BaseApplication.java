/*
 * Holds process-wide state. onCreate publishes the singleton, registers activity callbacks that
 * drive the started and main-page counters, opens the shared database, copies the built-in button
 * images, reopens the logged-in user's database, and runs init when privacy consent is already
 * stored. init runs at most once and starts analytics, vivo push and the chat service, while
 * initDatabase swaps the per-user session that getDaoSession hands out. The other methods answer
 * network, foreground, lock and push-token questions, and every device identifier getter returns
 * an empty string until consent is given.
 */
package com.dalsator;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.commonlibrary.LogUtil;
import com.dalsator.dbbean.DaoMaster;
import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.service.IMService;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.CallNoticeUser;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

/**
 * 全局 Application
 * 数据库（公共库 + 当前用户的库）、存储目录、网络状态、前后台状态、解锁状态、推送 token、设备标识，
 * 以及同意隐私政策后才能做的 SDK 初始化。
 */
public class BaseApplication extends Application {
    //渠道名放在清单的 meta-data 中
    private static final String META_CHANNEL = "CHANNEL";
    /**
     * Fallback channel, used when no instance exists yet, when the meta-data entry is missing, or
     * when its value is empty.
     */
    private static final String DEFAULT_CHANNEL = "official";
    //公共数据库（不区分用户：服务器地址、通用配置、木鱼、常用语等）
    private static final String PUBLIC_DATABASE = "public";
    /**
     * Compared with the exact runtime class name, so only that class itself counts as the main
     * page, not a subclass.
     */
    private static final String MAIN_ACTIVITY = "com.dalsator.ui.activity.MainActivity";
    //推送通道：vivo
    private static final int PUSH_CHANNEL_VIVO = 5;
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String COUNTLY_APP_KEY = "YOUR_COUNTLY_APP_KEY";

    /**
     * Assigned at the start of onCreate; before that, getInstance returns null.
     */
    private static BaseApplication instance;
    /**
     * Lazy cache of the resolved channel; once set, it is never read from the manifest again.
     */
    private static String channelName;

    //当前用户的数据库，未登录时为 null
    private volatile DaoSession daoSession;
    /**
     * Helper behind daoSession, kept so it can be closed when initDatabase switches to another
     * database.
     */
    private MyDevOpenHelper userOpenHelper;
    /**
     * Name of the open user database; together with a non-null daoSession it lets initDatabase
     * skip reopening the same one.
     */
    private String userDatabaseName;
    private DaoSession publicDaoSession;

    //已 start 未 stop 的页面数，为 0 时应用在后台
    private int startedActivityCount;
    //存活的首页数
    private int mainActivityCount;
    //是否已解锁（应用锁），进入后台时重新上锁
    private boolean unlock;
    //进入后台的时间
    private long backTime;

    /**
     * Never null: setPushToken maps null to "" and vivo_push_unstall resets it to "".
     */
    private String pushToken = "";
    private int channel;

    //不在首页时收到的通话通知，等首页处理
    private CallNoticeUser callNoticeUser;
    private long inCallTime;

    /**
     * Guarded by the synchronized init, so the SDK setup happens at most once per process.
     */
    private boolean sdkInitialized;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 渠道名（清单 meta-data CHANNEL），如 Alpha、Douyin、Oppo；没有配置时为 official
     */
    @SuppressWarnings("deprecation")
    public static String getChannelName() {
        if (channelName != null) {
            return channelName;
        }
        // This early return does not fill the cache, so a call made before onCreate does not pin
        // the fallback.
        if (instance == null) {
            return DEFAULT_CHANNEL;
        }
        String name = null;
        try {
            ApplicationInfo info = instance.getPackageManager()
                    .getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Meta-data values are not always strings, so the object is converted with
                // String.valueOf.
                Object value = info.metaData.get(META_CHANNEL);
                if (value != null) {
                    name = String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("读取渠道失败", e);
        }
        // Example: a CHANNEL entry that is absent or empty gives "official", and every later call
        // returns the cached value.
        channelName = TextUtils.isEmpty(name) ? DEFAULT_CHANNEL : name;
        return channelName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because init and other code reach the application through getInstance.
        instance = this;
        // Registered before any activity starts, so the counters behind isAppBackground and
        // isInMainActivity stay in step with the activities.
        registerActivityLifecycleCallbacks(new ActivityLifecycle());
        // The shared database is opened on every start, whatever the login state.
        publicDaoSession = new DaoMaster(new MyDevOpenHelper(this, PUBLIC_DATABASE).getWritableDb()).newSession();
        // Only missing files are copied, so after the first start this is mostly existence checks.
        copyButtonStyleImages();
        //已登录：打开当前用户的数据库，规则同登录（开发服的库名加 test）
        if (SharedPreferenceUtil.isLogin()) {
            long userId = SharedPreferenceUtil.getUserId();
            if (SharedPreferenceUtil.get_switch_dev()) {
                initDatabase(userId + "");
            } else {
                initDatabase(userId + "test");
            }
        }
        //已同意隐私政策，直接初始化 SDK；否则等用户在欢迎页同意后再初始化
        if (SharedPreferenceUtil.getPrivacy_rights()) {
            // Otherwise init is left for the code that records consent to call later; the
            // sdkInitialized flag makes a second call harmless.
            init();
        }
    }

    /**
     * 同意隐私政策后初始化第三方 SDK（只执行一次）
     */
    public synchronized void init() {
        if (sdkInitialized) {
            return;
        }
        // Set before any SDK call, so even if a later step throws, a repeated call will not run
        // the setup again.
        sdkInitialized = true;
        //友盟统计
        try {
            // Each SDK start is wrapped on its own, so a RuntimeException in one is logged and the
            // following steps still run.
            UMConfigure.init(this, UMENG_APP_KEY, getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (RuntimeException e) {
            LogUtil.e("友盟初始化失败", e);
        }
        //Countly 统计，上报到服务器配置中的接口地址；设备号也取自它（注册设备时用）
        try {
            Countly.sharedInstance().init(new CountlyConfig(this, COUNTLY_APP_KEY, CipDBHelper.getCipBean().getSaddr()));
        } catch (RuntimeException e) {
            LogUtil.e("Countly 初始化失败", e);
        }
        //vivo 手机：打开了 vivo 推送时重新开启，拿到 token
        if (Build.MANUFACTURER.contains("vivo") && SharedPreferenceUtil.isOpenVivoNotification()) {
            // The manifest components are switched on before the client is initialized, since
            // vivo_push_unstall may have disabled them earlier.
            vivo_push_install();
            try {
                PushClient.getInstance(getApplicationContext()).initialize();
                PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int responseCode) {
                        // 0 表示推送开启成功
                        if (responseCode == 0) {
                            // Token and channel are set together so that vivo_push_unstall can
                            // later recognise and clear a vivo token.
                            setPushToken(PushClient.getInstance(getApplicationContext()).getRegId());
                            setChannel(PUSH_CHANNEL_VIVO);
                        }
                    }
                });
            } catch (RuntimeException e) {
                LogUtil.e("vivo 推送初始化失败", e);
            }
        }
        //同意隐私政策后才连接聊天服务器（注册设备会上报设备信息）；登录页等 SocketManager 连上并注册设备
        IMService.startIMService();
    }

    // ---------------------------------------------------------------- 数据库

    /**
     * 打开当前用户的数据库（库名：用户 id，开发服为 用户 id + "test"）。
     * 与已打开的是同一个库时不重复打开；切换到另一个库时关闭旧库。
     */
    public synchronized void initDatabase(String name) {
        // Reopening is skipped only when a session exists and the name matches; any other name,
        // including the first call, builds a new session.
        if (daoSession != null && TextUtils.equals(name, userDatabaseName)) {
            return;
        }
        // The old helper is captured here and closed only after the new session is published, so
        // daoSession never refers to a closed database.
        MyDevOpenHelper oldHelper = userOpenHelper;
        //MyDevOpenHelper 升级时保留数据
        MyDevOpenHelper helper = new MyDevOpenHelper(this, name);
        // daoSession is volatile, so readers on other threads see the new session without taking
        // the lock.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        userOpenHelper = helper;
        userDatabaseName = name;
        if (oldHelper != null) {
            oldHelper.close();
        }
    }

    /**
     * 当前用户的数据库，未登录时为 null
     */
    public DaoSession getDaoSession() {
        // Returns null until initDatabase has run for a logged-in user, so callers must check.
        return daoSession;
    }

    /**
     * 公共数据库（与用户无关的数据）
     */
    public DaoSession getPublicDaoSession() {
        return publicDaoSession;
    }

    // ---------------------------------------------------------------- 存储目录

    /**
     * 图片目录，以“/”结尾
     */
    public String getImageSavePath() {
        return getSaveDir("image");
    }

    /**
     * 文件目录，以“/”结尾
     */
    public String getFileSavePath() {
        return getSaveDir("file");
    }

    /**
     * 语音目录，以“/”结尾
     */
    public String getPodCastsSavePath() {
        return getSaveDir("podcasts");
    }

    /**
     * 聊天底栏内置按钮样式的图（assets/msg_btn）：按钮按图片目录下的文件路径读图，目录里没有时复制过去
     */
    private void copyButtonStyleImages() {
        try {
            for (String name : getAssets().list("msg_btn")) {
                File file = new File(getImageSavePath(), name);
                // Existing files are left as they are, so a file already in the image folder is
                // never overwritten by the asset.
                if (file.exists()) {
                    continue;
                }
                try (InputStream in = getAssets().open("msg_btn/" + name); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // read returns -1 at the end of the stream; the loop stops on any count that
                    // is not positive.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            // A single IOException ends the whole loop, leaving later assets uncopied until the
            // next start.
            LogUtil.e("复制按钮样式图失败", e);
        }
    }

    /**
     * 应用专属目录下的子目录（外部存储不可用时用内部存储），不存在时创建
     */
    private String getSaveDir(String folder) {
        File root = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        if (root == null) {
            root = getFilesDir();
        }
        File dir = new File(root, folder);
        // A failed mkdirs is only logged; the path is still returned, and writes to it may fail.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.e("创建目录失败：" + dir);
        }
        // Example: folder "image" yields <root>/image/ with a trailing separator, so callers can
        // append file names directly.
        return dir.getAbsolutePath() + File.separator;
    }

    // ---------------------------------------------------------------- 网络

    /**
     * 当前是否有可用网络
     */
    @SuppressWarnings("deprecation")
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Uses the deprecated active-network info: the result is false when there is no active
        // network or it is not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前是否通过 VPN 联网
     */
    public boolean isVPNOn() {
        try {
            // From Android 6.0 the transport flags of the active network are checked; older
            // versions fall back to scanning the network interfaces.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return false;
                }
                Network network = manager.getActiveNetwork();
                NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
                return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
            //低版本：看有没有已启用的隧道网卡
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                String name = networkInterface.getName();
                // An interface counts only if it is up and its name starts with tun, ppp or pptp;
                // the first match returns true.
                if (networkInterface.isUp() && name != null
                        && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("isVPNOn 检测失败", e);
        }
        return false;
    }

    // ---------------------------------------------------------------- 前后台、解锁

    /**
     * 应用是否在后台（没有可见的页面）
     */
    public boolean isAppBackground() {
        // Uses <= 0 as a guard, although onActivityStopped never lets the counter go below zero.
        return startedActivityCount <= 0;
    }

    /**
     * 首页是否存在（已创建未销毁）
     */
    public boolean isInMainActivity() {
        return mainActivityCount > 0;
    }

    public boolean isUnlock() {
        return unlock;
    }

    /**
     * Nothing in this class changes the flag except this setter.
     */
    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public long getBackTime() {
        return backTime;
    }

    public void setBackTime(long backTime) {
        this.backTime = backTime;
    }

    // ---------------------------------------------------------------- 通话通知

    public void setCallNoticeUser(CallNoticeUser callNoticeUser) {
        // Kept until replaced; passing null is the only way to clear it.
        this.callNoticeUser = callNoticeUser;
    }

    public CallNoticeUser getCallNoticeUser() {
        return callNoticeUser;
    }

    /**
     * 通话通知的时间（毫秒）
     */
    public void setInCallTime(long inCallTime) {
        this.inCallTime = inCallTime;
    }

    public long getInCallTime() {
        return inCallTime;
    }

    // ---------------------------------------------------------------- 推送

    /**
     * 推送 token，没有时为 ""
     */
    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        // Turns null into "" so getPushToken never returns null.
        this.pushToken = pushToken == null ? "" : pushToken;
    }

    /**
     * 推送通道（5：vivo），没有时为 0
     */
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * 启用 vivo 推送的组件（清单中 vivo 推送的服务、广播等）
     */
    public void vivo_push_install() {
        setVivoPushComponentsEnabled(true);
    }

    /**
     * 停用 vivo 推送的组件，并清掉 vivo 的推送 token
     */
    public void vivo_push_unstall() {
        setVivoPushComponentsEnabled(false);
        // Only a vivo token is cleared, so a token from another channel survives; the components
        // are disabled either way.
        if (channel == PUSH_CHANNEL_VIVO) {
            pushToken = "";
            channel = 0;
        }
    }

    /**
     * 本应用清单中名字含 vivo 的组件全部启用/停用
     */
    private void setVivoPushComponentsEnabled(boolean enabled) {
        PackageManager packageManager = getPackageManager();
        List<ComponentInfo> components = new ArrayList<>();
        try {
            // MATCH_DISABLED_COMPONENTS makes currently disabled components appear in the lists,
            // so they can be enabled again.
            int flags = PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                    | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS
                    | PackageManager.MATCH_DISABLED_COMPONENTS;
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), flags);
            addAll(components, packageInfo.activities);
            addAll(components, packageInfo.services);
            addAll(components, packageInfo.receivers);
            addAll(components, packageInfo.providers);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, no component state is changed.
            return;
        }
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        for (ComponentInfo component : components) {
            // The full class name is lowercased with Locale.ROOT so the match does not depend on
            // the device language; any component whose name contains vivo is toggled.
            if (component.name != null && component.name.toLowerCase(Locale.ROOT).contains("vivo")) {
                try {
                    // DONT_KILL_APP keeps the running process alive while component states change.
                    packageManager.setComponentEnabledSetting(new ComponentName(getPackageName(), component.name),
                            state, PackageManager.DONT_KILL_APP);
                } catch (RuntimeException e) {
                    // A failure on one component is logged, and the loop moves on to the rest.
                    LogUtil.e("设置组件状态失败：" + component.name, e);
                }
            }
        }
    }

    private static void addAll(List<ComponentInfo> list, ComponentInfo[] array) {
        // PackageInfo leaves an array null when the app declares no components of that kind.
        if (array != null) {
            Collections.addAll(list, array);
        }
    }

    // ---------------------------------------------------------------- 设备标识
    // 只在同意隐私政策后读取；拿不到的返回 ""

    /**
     * IMEI：Android 10 起普通应用无法获取
     */
    @SuppressWarnings("deprecation")
    public String getIMEI() {
        // From Android 10 on, the identifier is not read at all, even when the permission is
        // granted.
        if (!SharedPreferenceUtil.getPrivacy_rights() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            // getImei exists from Android 8.0; older versions use getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            // A SecurityException or any other RuntimeException yields "" instead of failing.
            return "";
        }
    }

    /**
     * WLAN 网卡的 MAC 地址：Android 11 起普通应用无法获取
     */
    public String getMac() {
        if (!SharedPreferenceUtil.getPrivacy_rights()) {
            return "";
        }
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("wlan0");
            byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
            // A missing interface, a null hardware address and an empty one all give "".
            if (address == null || address.length == 0) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // Each byte becomes two upper-case hex digits; Formatter treats a Byte as unsigned
                // for %X, so byte -1 prints as FF, and a six-byte address yields 17 characters.
                builder.append(String.format(Locale.ROOT, "%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String getAndroidId() {
        if (!SharedPreferenceUtil.getPrivacy_rights()) {
            return "";
        }
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null, which is turned into "".
        return androidId == null ? "" : androidId;
    }

    /**
     * OAID 需要移动安全联盟的 SDK，应用没有集成，返回 ""
     */
    public String getOaid() {
        return "";
    }

    // ---------------------------------------------------------------- 页面生命周期

    private class ActivityLifecycle implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Counts creations, so isInMainActivity stays true while a main page exists, even when
            // it is stopped.
            if (MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                mainActivityCount++;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Every started activity counts, so the app is in the foreground while any one of them
            // is visible.
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The counter never drops below zero, even if a stop arrives without a matching start.
            if (startedActivityCount > 0) {
                startedActivityCount--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Decrements only for the main page and only while the count is positive, matching the
            // increment in onActivityCreated.
            if (MAIN_ACTIVITY.equals(activity.getClass().getName()) && mainActivityCount > 0) {
                mainActivityCount--;
            }
        }
    }
}
