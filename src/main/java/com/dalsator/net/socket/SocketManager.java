/*
 * Keeps one connection to a socket server on port 443 through a shared NettyService and registers
 * the device once connected. connect opens the connection only when none is open. On success it
 * stores the clock offset and sends a registration request; on failure it schedules a reconnect
 * check. Each outgoing request goes through sendPackage, which records the payload by sequence so
 * replies can be matched with getSendPayLoad and removeSendPacketBean. A registration reply with
 * result 200 marks the manager registered, posts a connected event, runs follow-up work for a
 * logged-in user and starts a heartbeat thread that sends while the connection stays up.
 */
package com.dalsator.net.socket;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.commonlibrary.LogUtil;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.queue.SendPayLoadBean;
import com.dalsator.dbhelper.RequestDBHelper;
import com.dalsator.event.SocketEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.manager.LoginManager;
import com.dalsator.service.IMService;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.Appid;
import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.BuildInfo;
import com.galmevik.proto.ChannelType;
import com.galmevik.proto.CommonResponse;
import com.galmevik.proto.DeviceInfo;
import com.galmevik.proto.DeviceType;
import com.galmevik.proto.HeartbeatRequest;
import com.galmevik.proto.RegisterDeviceRequest;
import com.galmevik.proto.RegisterDeviceResponse;
import com.galmevik.socket.NettyService;
import com.galmevik.utils.CommandUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import ly.count.android.sdk.Countly;

import org.greenrobot.eventbus.EventBus;

public final class SocketManager {

    /**
     * Passed with every connect call; the host comes from the caller.
     */
    private static final int PORT = 443;

    private final NettyService socketService;

    /**
     * A new heartbeat thread is started only when this is null or the previous thread has ended.
     */
    private volatile Thread heartbeatThread;

    /**
     * Replaced with a fresh handler on each connect attempt and handed to NettyService.
     */
    private volatile PayloadHandler payloadHandler;

    /**
     * Set true by a registration reply with result 200 or by setRegisterDevice; nothing in this
     * class sets it back to false.
     */
    private volatile boolean isRegisterDevice = false;

    private static volatile SocketManager instance;

    private SocketManager() {
        socketService = NettyService.getInstance();
    }

    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            synchronized (SocketManager.class) {
                if (instance == null)
                    instance = new SocketManager();
            }
        }
        return instance;
    }

    public String getSecretStr() {
        return socketService.getSecretStr();
    }

    public synchronized boolean isRegisterDevice() {
        return isRegisterDevice;
    }

    public void setRegisterDevice(boolean isRegisterDevice) {
        this.isRegisterDevice = isRegisterDevice;
    }


    /**
     * Synchronized so two callers cannot start connections together; when already connected it
     * only logs and returns.
     */
    public synchronized void connect(String host) {
        LogUtil.e("connect()");
        if (!isConnected()) {
            LogUtil.e("!isConnected()");
            payloadHandler = new PayloadHandler();
            socketService.connect(host, PORT
                    , payloadHandler, new NettyService.ConnectStateListener() {
                        @Override
                        public void connectSuccess(long serverTime) {
                            // Stores local minus server time, e.g. local 1,000,500 ms and server
                            // 1,000,000 ms give a difference of 500.
                            SharedPreferenceUtil.setTimeDiffer(System.currentTimeMillis() - serverTime);
                            LogUtil.e("connectSuccess()");
                            // Runs before registerDevice, so the clearing happens before the
                            // registration packet is recorded by sendPackage.
                            RequestDBHelper.clearSendPayLoadBeanSeq();
                            registerDevice();
                            if (BaseApplication.getInstance().isVPNOn()) {
                                MobclickAgent.onEvent(BaseApplication.getInstance(), "network.vpn");
                            }
                        }

                        @Override
                        public void connectFail() {
                            // One-shot timer: after 2000 ms its task cancels the timer, then asks
                            // the running IM service to recheck the connection, or starts the
                            // service if none exists.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    if (IMService.getInstance() != null) {
                                        IMService.getInstance().checkSocketConnect();
                                    } else {
                                        IMService.startIMService();
                                    }
                                }
                            }, 2000);
                        }
                    });
        }
    }

    public boolean isConnected() {
        return socketService.isConnected();
    }

    /**
     * Every packet, heartbeats included, is stored as type 1 with its sequence, command id, bytes
     * and send time. getSendPayLoad and removeSendPacketBean then look it up or remove it by that
     * sequence. The reply can arrive before the record is stored, so sending and storing hold the
     * same lock that getSendPayLoad waits for.
     */
    public synchronized int sendPackage(AbstractMessageLite message, int msgType) {
        byte[] bytes = message.toByteArray();
        int sequence = socketService.sendPackage(bytes, msgType, (short) 474);
        SendPayLoadBean sendPayLoadBean = new SendPayLoadBean();
        sendPayLoadBean.setSequence(sequence);
        sendPayLoadBean.setCommandId(msgType);
        sendPayLoadBean.setPayLoadByte(bytes);
        sendPayLoadBean.setTime(System.currentTimeMillis());
        sendPayLoadBean.setType(1);
        RequestDBHelper.insertSendPayLoadBean(sendPayLoadBean);
        return sequence;
    }

    public synchronized SendPayLoadBean getSendPayLoad(int sequence){
        return RequestDBHelper.getSendPayLoadBean(sequence);
    }

    /**
     * Delegates by the reply's sequence; unlike the two methods above it takes no lock.
     */
    public void removeSendPacketBean(int squence){
        RequestDBHelper.confirmSendPacketBean(squence);
    }

    /**
     * Acknowledges a packet from the server by echoing its sequence with result 200, sent directly
     * without the database record that sendPackage makes.
     */
    public void commonResponse(int sequence) {
        BaseResponse baseResponse = BaseResponse.newBuilder().setResult(200).build();
        CommonResponse commonResponse = CommonResponse.newBuilder().setResponse(baseResponse).build();
        socketService.commonResponse(sequence, commonResponse, 0, (short) 474);
    }

    // 发送心跳包
    public int heartbeat() {
        // The message is empty; only the Heartbeat command id marks it, and its sequence is
        // returned like any other request.
        HeartbeatRequest heartbeatResponse = HeartbeatRequest.newBuilder().build();
        return sendPackage(heartbeatResponse, CommandUtil.Heartbeat);
    }

    /**
     * Called on each successful connect; builds the request from the saved token, build data and
     * device identifiers, then returns the sequence from sendPackage.
     */
    public int registerDevice() {
        BaseRequest auth = null;
        // The auth part is attached only when a token is saved; otherwise the request carries
        // device info alone.
        if (SharedPreferenceUtil.getToken() != null) {
            auth = BaseRequest.newBuilder().setTokenRaw(SharedPreferenceUtil.getToken()).build();
        }

        ChannelType channelType;
        // Substring checks on the manufacturer string run in order and the first match wins; only
        // one branch tests two spellings, the rest are case-sensitive, and a string that matches
        // none maps to UNKNOWN.
        if (Build.MANUFACTURER.contains("Xiaomi")) {
            channelType = ChannelType.XIAOMI;
        } else if (Build.MANUFACTURER.contains("HUAWEI")) {
            channelType = ChannelType.HUAWEI;
        } else if (Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo")) {
            channelType = ChannelType.OPPO;
        } else if (Build.MANUFACTURER.contains("vivo")) {
            channelType = ChannelType.VIVO;
        } else {
            channelType = ChannelType.UNKNOWN;
        }

        BuildInfo buildInfo = BuildInfo.newBuilder()
                .setDeviceType(DeviceType.ANDROID)
                .setBuildNumber(474)
                .setBuildTime(System.currentTimeMillis())
                .setVersion("4.7.4")
                .setBundle(Build.FINGERPRINT)
                .setAppid(Appid.DalsaTor)
                .setChannel(channelType)
                .setDeviceName(Build.BRAND + "-" + Build.MODEL).build();

        String imei = BaseApplication.getInstance().getIMEI();
        String UUID = SharedPreferenceUtil.getUUID();
        // A saved device id is reused; on first use the analytics SDK's device id is taken and
        // saved, so later registrations send the same id.
        if (UUID == null) {
            UUID = Countly.sharedInstance().deviceId().getID();
            SharedPreferenceUtil.setUUID(UUID);
        }
        String mac = BaseApplication.getInstance().getMac();
        String androidId = BaseApplication.getInstance().getAndroidId();
        String oaid = BaseApplication.getInstance().getOaid();
        DeviceInfo.Builder builder = DeviceInfo.newBuilder();
        builder.setBuildInfo(buildInfo)
                .setDeviceId(UUID)
                .setOsType(Build.MANUFACTURER)
                .setLanguage(Locale.getDefault().getLanguage())
                .setTimeZone(Calendar.getInstance().getTimeZone().getID())
                .setTimestamp(System.currentTimeMillis())
                .setVpn(BaseApplication.getInstance().isVPNOn())
                .setClientIp("");
        // Each optional identifier is set only when it is neither null nor empty, so missing
        // values stay unset in the message.
        if (!TextUtils.isEmpty(imei)) {
            builder.setImei(imei);
            LogUtil.e("IMEI " + imei);
        }
        if (!TextUtils.isEmpty(androidId)) {
            builder.setAndroidId(androidId);
            LogUtil.e("androidId " + androidId);
        }
        if (!TextUtils.isEmpty(mac)) {
            builder.setMacAddress(mac);
            LogUtil.e("mac " + mac);
        }
        if (!TextUtils.isEmpty(oaid)){
            builder.setOaid(oaid);
            LogUtil.e("OAID " + oaid);
        }
        DeviceInfo deviceInfo = builder.build();
        RegisterDeviceRequest registerDeviceRequest;
        if (auth != null) {
            registerDeviceRequest = RegisterDeviceRequest.newBuilder().setAuth(auth).setInfo(deviceInfo).build();
        } else {
            registerDeviceRequest = RegisterDeviceRequest.newBuilder().setInfo(deviceInfo).build();
        }
        return sendPackage(registerDeviceRequest, CommandUtil.RegisterDevice);
    }

    /**
     * A payload that fails to parse is only logged, and a result other than 200 leaves all state
     * unchanged.
     */
    public void responseRegisterDevice(byte[] bytes) {
        RegisterDeviceResponse registerDeviceResponse = null;
        try {
            registerDeviceResponse = RegisterDeviceResponse.parseFrom(bytes);

            if (registerDeviceResponse.getResponse().getResult() == 200) {
                isRegisterDevice = true;
                ((NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                EventBus.getDefault().post(new SocketEvent(SocketEvent.TYPE.SOCKET_CONNECTED));
                if (SharedPreferenceUtil.isLogin()) {
                    if (!TextUtils.isEmpty(BaseApplication.getInstance().getPushToken()))
                        LoginManager.getInstance().registPush(BaseApplication.getInstance().getPushToken(), BaseApplication.getInstance().getChannel());

                    // Token time is in seconds; a refresh is sent when expiry is under 15 days
                    // (1,296,000 s) away or already past, e.g. token time 1,700,000 s with now
                    // 1,000,000 s gives 700,000, so it refreshes.
                    if (SharedPreferenceUtil.getTokenTime() - System.currentTimeMillis() / 1000 < 15 * 24 * 60 * 60)
                        LoginManager.getInstance().refreshToken(SharedPreferenceUtil.getToken());

                    LoginManager.getInstance().getInformationChange();

                    LuckDrawManager.INSTANCE.GetRedPacketTaskList(0);

                    long lSocketConnectPostTime = SharedPreferenceUtil.getSocketConnectPostTime();
                    long lCurrentTime = System.currentTimeMillis();
                    // The last run time is saved in preferences, so this runs at most once per
                    // hour across reconnects, e.g. a saved time of 0 and now 3,600,001 ms passes
                    // the check.
                    if (lCurrentTime - lSocketConnectPostTime > 60 * 60 * 1000) {
                        SharedPreferenceUtil.setSocketConnectPostTime(lCurrentTime);
                        LoginManager.getInstance().initOnSocketConnect();
                    }
                }
                // The thread outlives reconnects; a new one starts only when none is alive.
                if (heartbeatThread == null || !heartbeatThread.isAlive()) {
                    heartbeatThread = new Thread(new HeartbeatRunnable());
                    heartbeatThread.start();
                }
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public BaseRequest getToken() {
        return BaseRequest.newBuilder().setTokenRaw(SharedPreferenceUtil.getToken()).build();
    }

    public void disConnect() {
        socketService.disConnect();
    }

    // 心跳线程 每240秒发一次
    private class HeartbeatRunnable implements Runnable {
        public HeartbeatRunnable() {
        }

        @Override
        public void run() {
            // The connection is checked once per cycle before each send, so the first heartbeat
            // goes out right after registration and the loop ends only on a later check.
            while (isConnected()) {
                heartbeat();
                try {
                    Thread.sleep(4 * 60 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
