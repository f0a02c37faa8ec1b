package com.dalsator.net.socket;

import com.dalsator.event.LoginEvent;
import com.dalsator.manager.LoginManager;
import com.dalsator.testing.LiveApp;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ForceLogout;
import com.google.protobuf.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 应用自己的 IMService / SocketManager 连到替身 IM 服务器（本机空闲端口）：
 * 握手与设备注册、验证码登录、推送的确认与分发、401 应答强制下线。
 */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    private static final long PHONE = 13800000000L;

    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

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

    private <T> T next(Class<T> type) throws InterruptedException {
        while (true) {
            Object event = events.poll(10, TimeUnit.SECONDS);
            assertNotNull("等待 " + type.getSimpleName() + " 超时", event);
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
    }

    private LoginEvent nextLogin(LoginEvent.TYPE type) throws InterruptedException {
        while (true) {
            LoginEvent event = next(LoginEvent.class);
            if (event.getType() == type) {
                return event;
            }
        }
    }

    private void codeLogin() throws InterruptedException {
        LoginManager.getInstance().sendSms(PHONE, 86, 1);
        nextLogin(LoginEvent.TYPE.SEND_SMS_SUCCESS);
        long code = ImServer.state().smsCode(String.valueOf(PHONE));
        LoginManager.getInstance().codeLogin(PHONE, code, "", 86);
        nextLogin(LoginEvent.TYPE.LOGIN_SUCCESS);
    }

    @Test
    public void connectsRegistersAndLogsInWithCode() throws Exception {
        assertTrue(SocketManager.getInstance().isRegisterDevice());
        codeLogin();
        ServerState.User user = ImServer.state().userByPhone(String.valueOf(PHONE));
        assertEquals(user.id, SharedPreferenceUtil.getUserId());
        assertNotNull(ImServer.state().onlineConnection(user.id));
    }

    @Test
    public void pushIsAckedAndDispatched() throws Exception {
        codeLogin();
        long userId = SharedPreferenceUtil.getUserId();
        ServerState state = ImServer.state();
        state.push(userId, 261, ForceLogout.newBuilder().setMsg("在别处登录").build());
        assertEquals("在别处登录", nextLogin(LoginEvent.TYPE.FORCE_LOGOUT).getMsg());
        long deadline = System.currentTimeMillis() + 5000;
        while (state.onlineConnection(userId).unackedPushCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(0, state.onlineConnection(userId).unackedPushCount());
    }

    @Test
    public void reply401ForcesLogout() throws Exception {
        ByteString stale = ByteString.copyFromUtf8("stale-token");
        SharedPreferenceUtil.setToken(stale);
        LoginManager.getInstance().refreshToken(stale);
        nextLogin(LoginEvent.TYPE.FORCE_LOGOUT);
        // 401 的应答不交给刷新令牌的处理：令牌没有被换掉
        assertEquals(stale, SharedPreferenceUtil.getToken());
    }

    @Test
    public void passwordLoginAndLogout() throws Exception {
        codeLogin();
        ServerState.User user = ImServer.state().userByPhone(String.valueOf(PHONE));
        LoginManager.getInstance().logout();
        nextLogin(LoginEvent.TYPE.LOGIN_OUT_SUCCESS);
        assertEquals(null, ImServer.state().onlineConnection(user.id));
        user.password = "pw-123456";
        LoginManager.getInstance().pwdLogin(PHONE, "wrong-pw", 86);
        assertEquals(403, nextLogin(LoginEvent.TYPE.LOGIN_FAIL).getCode());
        LoginManager.getInstance().pwdLogin(PHONE, "pw-123456", 86);
        nextLogin(LoginEvent.TYPE.LOGIN_SUCCESS);
        assertEquals(user.id, SharedPreferenceUtil.getUserId());
        assertNotNull(ImServer.state().onlineConnection(user.id));
    }
}
