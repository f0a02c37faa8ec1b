/*
 * Connects the app's IMService and SocketManager to the local IM server and logs a user in. The
 * server then pushes ForceLogout to that user. The test checks that the app turns the push into a
 * FORCE_LOGOUT LoginEvent carrying the pushed message. It also checks that the server's connection
 * ends up with no unacknowledged pushes.
 */
package com.dalsator.net.socket;

import com.dalsator.event.LoginEvent;
import com.dalsator.testing.LiveApp;
import com.galmevik.proto.ForceLogout;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.assertTrue;

/**
 * 应用自己的 IMService / SocketManager 连到替身 IM 服务器（本机空闲端口）：推送的确认与分发。
 */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    private static final long PHONE = 13800000000L;

    /**
     * Filled on whatever thread EventBus delivers on and read from the test thread, so a
     * concurrent queue is used.
     */
    private final BlockingQueue<LoginEvent> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // 起替身服务器、同意隐私政策、起 IMService，等到本次连接完成握手与设备注册
        LiveApp.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        LiveApp.stop();
    }

    @Test
    public void pushIsAckedAndDispatched() {
        ServerState.User me = LiveApp.login(PHONE);
        ServerState state = ImServer.state();
        // push sends the command over the user's current server connection; a false result fails
        // the test before any waiting.
        assertTrue(state.push(me.id, CommandUtil.ForceLogout, ForceLogout.newBuilder().setMsg("在别处登录").build()));
        LiveApp.await("推送分发", () -> events.stream().anyMatch(e -> e.getType() == LoginEvent.TYPE.FORCE_LOGOUT
                && "在别处登录".equals(e.getMsg())));
        // Zero unacknowledged pushes means the app answered the push with an acknowledgement.
        LiveApp.await("推送确认", () -> state.onlineConnection(me.id).unackedPushCount() == 0);
    }
}
