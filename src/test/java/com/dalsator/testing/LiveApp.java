/*
 * Brings the app up for a test the way it starts itself. start launches the local IM and file
 * servers on free ports and stores their addresses in CipBean. It resets EventBus state left by
 * the previous test, runs BaseApplication.init after privacy consent, starts IMService, and waits
 * for connection and device registration. login signs in with the SMS code read straight from
 * server state. A Listener feeds socket and login events into one queue that the waits read.
 * Activities from launch and host are recorded so stop can destroy them after the service, servers
 * and connection are shut down.
 */
package com.dalsator.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.poisearch.PoiSearch;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.SocketEvent;
import com.dalsator.manager.LoginManager;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.service.IMService;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.MyCaptureActivity;
import com.dalsator.util.SharedPreferenceUtil;
import com.king.zxing.CameraScan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import fileserver.FileServer;
import imserver.ContactsHandler;
import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试用：按程序自己的路径把应用跑起来——本机起替身 IM 与文件服务器，服务器配置写进 CipBean，
 * 同意隐私政策后 BaseApplication.init()，起 IMService 连上并注册设备，再经 LoginManager 用验证码登录
 * （与登录页一样）。界面测试在此之后打开自己的界面。用法：@Before start()、login(...)，@After stop()。
 */
public final class LiveApp {

    /** 文件服务器的存放目录 */
    public static File files;
    /**
     * Controller of the IMService built in start; stop destroys it first and clears the field.
     */
    private static ServiceController<IMService> service;
    /**
     * Every controller made by launch or host, destroyed in reverse order by stop.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Events may be posted off the test thread, so a concurrent queue is used. It is cleared
     * before each wait that looks for a fresh event.
     */
    private static final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private static final Listener listener = new Listener();

    /** EventBus 只调公有类的订阅方法 */
    public static class Listener {
        @Subscribe
        public void onSocketEvent(SocketEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onLoginEvent(LoginEvent event) {
            events.add(event);
        }
    }

    private LiveApp() {
    }

    public static void start() throws Exception {
        int port = ImServer.start(0);
        files = Files.createTempDirectory("fileserver").toFile();
        String base = FileServer.start(0, files).getBaseUrl();
        CipDBHelper.insertCipBean(new CipBean(base, "localhost:" + port, base, base, base, ""));
        // 高德搜索的替身向文件服务器的地点库查地点
        System.setProperty(PoiSearch.URL_PROPERTY, base);
        // Robolectric 在测试之间清空主线程队列：EventBus 的主线程投递若有一条排着队就从此停住，每个测试换一个新的总线
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        SharedPreferenceUtil.setPrivacy_rights();
        BaseApplication.getInstance().init();
        // blankj 的工具类（启动别的界面、弹输入法）记着它第一次见到的 Application；每个测试换了新的，交给它这一个
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Events left from earlier work are dropped before the listener starts collecting for this
        // test.
        events.clear();
        // Acts on whichever bus getDefault returns at this point, which is the one the listener
        // registers with next.
        resetMainPoster();
        EventBus.getDefault().register(listener);
        // startCommand with flags 0 and start id 1 delivers a first start to the service, as the
        // system would.
        service = Robolectric.buildService(IMService.class).create().startCommand(0, 1);
        // 上一个测试断开的连接可能稍后才报 SOCKET_DISCONNECTED：等到本次连上
        await("连上 IM 服务器", () -> {
            // Each poll removes one event, so stale events, such as a late disconnect, are
            // consumed until a SOCKET_CONNECTED arrives.
            Object event = events.poll();
            return event instanceof SocketEvent && ((SocketEvent) event).type == SocketEvent.TYPE.SOCKET_CONNECTED;
        });
        // Being connected is not enough; login waits for device registration too.
        await("设备注册", () -> SocketManager.getInstance().isRegisterDevice());
    }

    /**
     * 上一个测试结束时 Robolectric 清空了主线程队列：EventBus 的主线程投递器若正有消息排队，会一直以为自己
     * 在工作（handlerActive），此后的 MAIN 事件都不再送达。每个测试开始时复位它。
     */
    private static void resetMainPoster() throws Exception {
        Field field = EventBus.class.getDeclaredField("mainThreadPoster");
        field.setAccessible(true);
        Object poster = field.get(EventBus.getDefault());
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        // With handlerActive false, the next MAIN post sends a fresh message to the handler
        // instead of assuming one is already queued.
        active.set(poster, false);
    }

    /**
     * 验证码登录（新号码即注册），等到 LOGIN_SUCCESS；返回服务器上的用户
     */
    public static ServerState.User login(long phone) {
        // Cleared so the LOGIN_SUCCESS awaited below comes from this login.
        events.clear();
        LoginManager.getInstance().sendSms(phone, 86, 1);
        // The server stores a code per phone number; a value above 0 shows sendSms reached it, and
        // that code is used below instead of any real SMS.
        await("验证码发出", () -> ImServer.state().smsCode(String.valueOf(phone)) > 0);
        LoginManager.getInstance().codeLogin(phone, ImServer.state().smsCode(String.valueOf(phone)), "", 86);
        await("登录成功", () -> {
            Object event = events.poll();
            return event instanceof LoginEvent && ((LoginEvent) event).getType() == LoginEvent.TYPE.LOGIN_SUCCESS;
        });
        // Returns the server's record for the number, which is new when the number has just
        // registered.
        return ImServer.state().userByPhone(String.valueOf(phone));
    }

    /**
     * 服务器上的另一个用户（不登录），可用 ContactsHandler.makeFriends 与登录用户加为好友
     */
    public static ServerState.User otherUser(String phone) {
        ServerState.User user = ImServer.state().userByPhone(phone);
        // Reuses an existing user, so calling twice with the same phone does not create a second
        // account.
        return user != null ? user : ImServer.state().createUser(phone, 86);
    }

    /** 服务器上的另一个用户与登录用户加为好友，等到好友资料进了本地库 */
    public static ServerState.User friendOf(ServerState.User me, String phone) {
        ServerState.User other = otherUser(phone);
        ContactsHandler.makeFriends(me.id, other.id);
        // Friend data reaches the local database asynchronously. The wait ends only when the
        // stored UserInfoBean has the server's username and is_friend 1.
        await("好友资料入库", () -> {
            UserInfoBean info = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(other.id);
            return info != null && other.username.equals(info.getUsername()) && info.getIs_friend() == 1;
        });
        return other;
    }

    /** 与好友的单聊界面，按好友名片页打开它的方式，走完打开时排下的界面工作 */
    public static MessageActivity openChat(ServerState.User with) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("mChatType", 0).putExtra("to_user_id", with.id);
        MessageActivity activity = launch(MessageActivity.class, intent);
        // Advances the main looper clock by 300 ms so delayed work posted while the chat opens
        // runs.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * 先销毁服务（连接断开时应用不再就地重连），再关服务器、断开连接，等旧连接报告断开（它的 channelInactive
     * 会清掉 NettyService 的连接状态，晚到时会清掉下一个测试的新连接）；界面在销毁时出错也照样关掉
     */
    public static void stop() {
        try {
            if (service != null) {
                service.destroy();
                service = null;
            }
        } finally {
            // Read before disconnecting. Without a connection no SOCKET_DISCONNECTED would come,
            // and the loop would spin the full 5 seconds.
            boolean connected = SocketManager.getInstance().isConnected();
            // Cleared so disconnected() only sees events produced from here on.
            events.clear();
            ImServer.stop();
            FileServer.stop();
            SocketManager.getInstance().disConnect();
            long deadline = System.currentTimeMillis() + 5000;
            while (connected && !disconnected() && System.currentTimeMillis() < deadline) {
                // settle(10) pumps the main looper so main-thread events can reach the listener
                // while waiting, for at most 5 seconds.
                settle(10);
            }
            // Unregistered only after the wait, because the disconnect event reaches the queue
            // through this listener.
            EventBus.getDefault().unregister(listener);
            // 最后销毁界面：之后不再推进主线程，界面排着的延时任务随测试结束丢弃
            for (int i = opened.size() - 1; i >= 0; i--) {
                try {
                    // pause, stop and destroy take the screen down its lifecycle; a screen that
                    // already finished throws, which is caught.
                    opened.get(i).pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // 已经结束的界面
                }
            }
            opened.clear();
        }
    }

    private static boolean disconnected() {
        // Scans without removing; stop only needs to know whether a disconnect has arrived.
        for (Object event : events) {
            if (event instanceof SocketEvent && ((SocketEvent) event).type == SocketEvent.TYPE.SOCKET_DISCONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 一边处理主线程的消息（EventBus 的 MAIN 订阅、Handler.post），一边等条件成立；10 秒内不成立则失败
     */
    public static void await(String what, BooleanSupplier condition) {
        // The 10-second limit uses wall-clock time, not the looper's clock, since replies come
        // from real network threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("等待超时：" + what);
            }
            // Each round handles due main-thread messages, then sleeps 10 ms so background threads
            // can deliver.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One more pass, so work posted by whatever made the condition true runs before the caller
        // continues.
        ShadowLooper.idleMainLooper();
    }

    /**
     * 处理主线程消息一段时间（等应答到达后界面刷新）
     */
    public static void settle(long millis) {
        // Wall-clock duration: settle(300) makes roughly 30 rounds of idle plus a 10 ms sleep.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * 建好并显示界面，记下它：stop() 时销毁（退出时取消 EventBus 订阅、停掉定时器），不留给下一个测试
     */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so stop still tries to destroy the screen if setup throws part
        // way.
        opened.add(controller);
        T activity = controller.setup().get();
        // Handles messages posted during creation and resume.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * 没有宿主界面的碎片：放进一个空的 FragmentActivity 里显示
     */
    public static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        opened.add(controller);
        // commitNow adds the fragment into the content view at once, rather than on a later looper
        // pass.
        controller.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * 界面上的点击：performClick 后处理主线程消息
     */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            // fail throws, so performClick is never reached with a missing view.
            fail("界面上没有这个控件：" + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * 手指轻点 view 显示出来的中心：按下、松开经界面的窗口分发，点中的是那一点上能点的控件
     */
    public static void tap(View view) {
        press(view, 0);
    }

    /** 手指在 view 显示出来的中心按住过系统的长按时长再松开 */
    public static void longPress(View view) {
        // Holds for the long-press timeout plus the tap timeout plus 50 ms of margin, so the
        // long-press check fires before release.
        press(view, ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50);
    }

    private static void press(View view, long holdMillis) {
        // A hidden or zero-sized view has no centre to hit, so the tap is refused.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("看不见，点不到：" + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates, as root dispatch expects: a view at (100, 200) sized
        // 300x80 is hit at (250, 240).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Both events share the same down time, which marks them as one gesture; the up event uses
        // the time after the hold.
        touch(view, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper clock by the hold time while the finger is down; for a tap this
        // is 0.
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        touch(view, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // 列表项的点击在按下状态显示过一段时长后才执行
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static void touch(View view, MotionEvent event) {
        // Dispatching from the root lets hit-testing choose whatever view sits at that point, not
        // necessarily the one passed in.
        view.getRootView().dispatchTouchEvent(event);
        // Dispatch is synchronous, so the event can be returned to the pool right after.
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** 打开手机的 GPS（界面开始定位之前） */
    public static void gpsOn() {
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * 等（真的）高德定位库开始收 GPS，报出一个真的 GPS 定位（有卫星数与海拔，定位库不当它是模拟的）；
     * 定位库按开机以来的时间限频，先让时钟走过一个间隔
     */
    public static void gpsFix(double latitude, double longitude) {
        ShadowLocationManager gps = gps();
        // The fix is sent only once the location library has registered a GPS listener, otherwise
        // nobody would receive it.
        await("定位库开始收 GPS", () -> !gps.getLocationUpdateListeners().isEmpty());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setAltitude(50);
        fix.setSpeed(1);
        // Wall time and elapsed-realtime are both set to now, so the fix reads as current.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        fix.setExtras(extras);
        gps.simulateLocation(fix);
    }

    private static ShadowLocationManager gps() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * 界面上 ImageView 显示的图（如二维码）画成一张位图
     */
    public static Bitmap drawn(ImageView view) {
        // Uses the drawable's own size, so the image is rendered at its intrinsic resolution
        // rather than the view's scaled size.
        Bitmap shown = Bitmap.createBitmap(view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, shown.getWidth(), shown.getHeight());
        view.getDrawable().draw(new Canvas(shown));
        return shown;
    }

    /**
     * 扫码页的预览面就绪、相机打开后，把 code 放在白底正中作为一帧 NV21 预览交给相机回调
     */
    public static void showToCamera(MyCaptureActivity scan, Bitmap code) throws Exception {
        SurfaceView preview = scan.findViewById(R.id.zxing_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            // Robolectric's surface is never created by itself, so every registered callback is
            // told the surface exists; the camera field is read afterwards.
            callback.surfaceCreated(preview.getHolder());
        }
        Field field = CameraScan.class.getDeclaredField("camera");
        field.setAccessible(true);
        // The camera is a private field of CameraScan, read by reflection.
        Camera camera = (Camera) field.get(scan.getCameraScan());
        if (camera == null) {
            fail("相机没有打开");
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // The code square is the shorter side minus 40 px: a 640x480 preview gives side 440, drawn
        // from (100, 20) to (540, 460).
        int side = Math.min(w, h) - 40;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        new Canvas(frame).drawBitmap(code, null, new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2), null);
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes. Filling with 128
        // leaves the chroma neutral, so the frame is grey.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < w * h; i++) {
            // Luma is taken as the mean of red, green and blue: white gives 255 and black gives 0.
            nv21[i] = (byte) ((Color.red(pixels[i]) + Color.green(pixels[i]) + Color.blue(pixels[i])) / 3);
        }
        // Hands the frame to the registered preview callback, as a camera frame would arrive.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** 界面里显示 text 的那个 TextView（没有时为 null） */
    public static TextView find(View view, String text) {
        // Matches on contains, depth-first, so the first view whose text includes the string is
        // returned, even if its text is longer.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 点 text 所在的、能点的那一层（列表行或按钮） */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("界面上没有：" + text);
        }
        // Climbs from the text view through its parents until it reaches one with a click
        // listener, such as a list row or button.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * 该界面最近打开的下一个界面（没有时为 null）
     */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * 等该界面打开指向 cls 的下一个界面并返回它的 Intent；等待时推进主线程时钟（动画播完才跳转的界面）
     */
    public static Intent awaitStarted(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        await("打开 " + cls.getSimpleName(), () -> {
            // Each round advances the main looper clock by 100 ms, so screens that start the next
            // one after an animation get there.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Drains every recorded start and keeps the last one aimed at cls; starts for other
            // classes are discarded.
            for (Intent i; (i = nextStarted(from)) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * 界面上所有显示着的 TextView 的文字，一行一个
     */
    public static String shownText(View view) {
        StringBuilder sb = new StringBuilder();
        // A hidden TextView adds nothing. Children are still visited, but isShown also covers
        // ancestors, so text under a hidden parent is skipped too.
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * 等列表（按屏幕排版后）显示出 text；应答在 Netty 线程上到达，时间不定
     */
    public static void awaitShown(RecyclerView list, String text) {
        await("列表里出现：" + text, () -> shownText(laidOut(list)).contains(text));
    }

    /**
     * 列表在 Robolectric 里不一定排过版：按屏幕大小排一次，好让条目成为子视图
     */
    public static RecyclerView laidOut(RecyclerView list) {
        // A fixed exact size of 1080x4000 px makes the list lay out and bind rows as child views;
        // rows beyond 4000 px stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
