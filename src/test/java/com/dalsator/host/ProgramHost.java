/*
 * Runs the whole app as a host under Robolectric. It starts a local IM socket server and a file
 * HTTP server on free ports, writes a CipBean pointing at them into the shared database, then
 * takes the package's launcher intent. For each screen it starts any services the app asked for,
 * builds and sets up the activity, and lets the main looper run for three seconds. It then prints
 * the visible texts and follows the next activity that screen started, up to MAX_SCREENS screens.
 */
package com.dalsator.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.amap.api.services.poisearch.PoiSearch;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbhelper.CipDBHelper;

import fileserver.FileServer;
import imserver.ImServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * 宿主：在 Robolectric 里运行本程序（README 的启动命令：mvn test -Dtest=ProgramHost）。
 * 先在本机起两个替身服务器（IM 套接字、文件 HTTP），把服务器配置（CipBean：laddr 指向 IM 服务器，
 * saddr/raddr/waddr 指向文件服务器）写进公共库，再启动桌面入口 Activity，打印屏幕上可见的文字，
 * 跟随它打开的后续界面；应用要起的服务（IMService）也在这里起（Robolectric 只记录 startService）。
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramHost {

    /** 最多跟随的界面数 */
    private static final int MAX_SCREENS = 5;

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick any free port; the returned number becomes the host:port in
        // laddr.
        int imPort = ImServer.start(0);
        File folder = Files.createTempDirectory("fileserver").toFile();
        String base = FileServer.start(0, folder).getBaseUrl();
        // 服务器配置：IMService 读 laddr（主机:端口），HTTP 与资源地址都指向文件服务器
        CipBean cip = new CipBean(base, "localhost:" + imPort, base, base, base, "");
        CipDBHelper.insertCipBean(cip);
        // 高德搜索的替身向文件服务器的地点库查地点
        System.setProperty(PoiSearch.URL_PROPERTY, base);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The walk ends when a screen starts no further activity (getNextStartedActivity gives
        // null) or after 5 screens.
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            // Runs before setup for services queued by application start-up or earlier screens,
            // and again after setup for those the new activity asked for while being created.
            startServices();
            // The intent only names the class; buildActivity needs a Class, so it is loaded by
            // name and checked to be an Activity subclass.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            startServices();
            // Advances the main looper clock by 3 seconds so delayed work posted during setup runs
            // before the texts are read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            print(activity);
            // Only the first queued start is followed; any further starts from the same screen
            // stay queued.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * 应用经 startService 要起的服务（同意隐私政策后 BaseApplication.init() 起 IMService）在这里真正创建并启动
     */
    @SuppressWarnings("unchecked")
    private static void startServices() throws Exception {
        Intent service;
        // Each getNextStartedService call removes one recorded intent, so the loop drains the
        // queue and each request is built once.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName());
            // create followed by startCommand with flags 0 and start id 1, as for a service's
            // first start.
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are dropped so the printout lists only views that show something.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
