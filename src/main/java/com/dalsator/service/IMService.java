package com.dalsator.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.net.socket.SocketManager;

/**
 * 聊天长连接服务：按设置里的聊天服务器地址（CipBean.laddr，可写成 "主机:端口"）连接 IM 服务器，
 * 断线或连接失败后由 SocketManager / PayloadHandler 回调 checkSocketConnect 重连。
 */
public class IMService extends Service {

    private static IMService instance;

    // 当前使用的聊天服务器地址；切换服务器后置 needUpdateUrl，下次连接前重新读取
    private String laddr;
    private volatile boolean needUpdateUrl = true;

    public static IMService getInstance() {
        return instance;
    }

    public static void startIMService() {
        BaseApplication.getInstance().startService(new Intent(BaseApplication.getInstance(), IMService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkSocketConnect();
        return START_STICKY;
    }

    /**
     * 未连接时按当前地址连接；已连接则什么也不做
     */
    public synchronized void checkSocketConnect() {
        if (SocketManager.getInstance().isConnected()) {
            return;
        }
        if (needUpdateUrl || TextUtils.isEmpty(laddr)) {
            laddr = CipDBHelper.getCipBean().getLaddr();
            needUpdateUrl = false;
        }
        if (TextUtils.isEmpty(laddr)) {
            LogUtil.e("IMService: 未设置聊天服务器地址，不连接");
            return;
        }
        SocketManager.getInstance().connect(laddr);
    }

    public void setNeedUpdateUrl(boolean needUpdateUrl) {
        this.needUpdateUrl = needUpdateUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
