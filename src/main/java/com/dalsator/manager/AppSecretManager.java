/*
 * Requests the app secret and carries out the one-click login exchange, posting the results on the
 * event bus. get_appSecretRequest and set_OneClickLoginRequest each return the socket sequence,
 * and each response handler copies it onto its event. When the login result is 200, the handler
 * saves the token, expiry and user id, opens the per-user database, resets the sync flags, stores
 * the user and starts follow-up requests. Any other result posts a login failure that carries the
 * code, the blocked time and the avatar. A parse failure is printed and posts nothing.
 */
package com.dalsator.manager;

import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.AppSecretEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.GetAppSecretRequest;
import com.galmevik.proto.GetAppSecretResponse;
import com.galmevik.proto.OneClickLoginRequest;
import com.galmevik.proto.OneClickLoginResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class AppSecretManager extends BaseManager {
    private static AppSecretManager instance;


    public static synchronized AppSecretManager getInstance() {
        if (instance == null) {
            instance = new AppSecretManager();
        }
        return instance;
    }

    private AppSecretManager() {
    }

    // -------------------------------获取appSecret-----------------------------------------------

    public int get_appSecretRequest() {
        GetAppSecretRequest getAppSecretRequest = GetAppSecretRequest.newBuilder()
                .setAppid(getAppId())
                .build();
        return sendPackage(getAppSecretRequest, CommandUtil.AppSecret);

    }

    public void get_AppSecretResponse(byte[] payLoadBytes, int sequence) {
        try {
            GetAppSecretResponse GetAppSecret = GetAppSecretResponse.parseFrom(payLoadBytes);
            GetAppSecret.getAppSecret();
            // The secret is posted whatever the result code is, so listeners must check the code
            // set on the next line.
            AppSecretEvent event = new AppSecretEvent(GetAppSecret.getAppSecret());
            event.setCode(GetAppSecret.getResponse().getResult());
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    private String qrcode;

    //上報給服務器
    public int set_OneClickLoginRequest(String token, String id) {
        // Sends the verification token and id with the fixed app id; no auth token is needed
        // because this call is what obtains one.
        OneClickLoginRequest oneClickLogin = OneClickLoginRequest.newBuilder()
                .setVerifyToken(token)
                .setVerifyId(id)
                .setAppid(getAppId())
                .build();
        return sendPackage(oneClickLogin, CommandUtil.OneClickLog);
    }

    //登录回调
    public void get_OneClickLoginResponse(byte[] payLoadBytes, int sequence) {
        try {
            OneClickLoginResponse oneClickLogin = OneClickLoginResponse.parseFrom(payLoadBytes);
            LoginEvent loginEvent = new LoginEvent();
            // Set before the branch, so both success and failure events carry the sequence.
            loginEvent.setSequece(sequence);
            if (oneClickLogin.getResponse().getResult() == 200) {
                // The registration report goes out only on success, when the channel name contains
                // the checked text and the server marks this login as a new registration.
                if (BaseApplication.getChannelName().contains("Douyin")) {
                    //抖音渠道首次注册时上报给抖音
                    if (oneClickLogin.getRegisterStatus()) {
                        //当前使用手机号注册
                        GameReportHelper.onEventRegister("mobile", true);
                    }
                }
                // The token is saved first because BaseManager.getToken reads this stored value,
                // so the follow-up requests below send it.
                SharedPreferenceUtil.setToken(oneClickLogin.getToken());
                SharedPreferenceUtil.setTokenTime(oneClickLogin.getExpires());
                UserInfo userInfo = oneClickLogin.getUserInfo();
                SharedPreferenceUtil.setUserId(userInfo.getUserId());
                SharedPreferenceUtil.sethas_password(userInfo.getHasPassword());
                // The database name is the user id, with "test" appended when the dev switch is
                // off; for example, user 42 opens "42" or "42test".
                if (SharedPreferenceUtil.get_switch_dev()) {
                    BaseApplication.getInstance().initDatabase(userInfo.getUserId() + "");
                } else {
                    BaseApplication.getInstance().initDatabase(userInfo.getUserId() + "test");
                }
                CommonDBHelper.setFirstLogin(oneClickLogin.getRegisterStatus());
                UserManager.insertUserInfoBean(userInfo, "", 5L, 0L, false);
                // A positive delete time still completes the whole login setup below, but it is
                // reported as ONE_CLICK_LOG_FAIL once that time is saved.
                if (oneClickLogin.getDeleteTime() > 0) {
                    SharedPreferenceUtil.setDeleteTime(oneClickLogin.getDeleteTime());
                    loginEvent.setType(LoginEvent.TYPE.ONE_CLICK_LOG_FAIL);
                } else {
                    loginEvent.setType(LoginEvent.TYPE.ONE_CLICK_LOG_SUCCESS);
                }
                //--------------------------------增量好友------------------------------------
                if (oneClickLogin.getFriendUpdateTime() != 0 && CommonDBHelper.getFriendUpdateTime() >= oneClickLogin.getFriendUpdateTime()) {
                    CommonDBHelper.setNeedUpdateFriend(false);
                } else {
                    CommonDBHelper.setNeedUpdateFriend(true);
                    CommonDBHelper.setFriendCursor(0);
                }
                // The server time is stored in both branches, so the next login compares against
                // it.
                CommonDBHelper.setFriendUpdateTime(oneClickLogin.getFriendUpdateTime());
                CommonDBHelper.setInitDataDone(false);
                // Push registration happens only when a push token is already known.
                if (!BaseApplication.getInstance().getPushToken().isEmpty())
                    LoginManager.getInstance().registPush(BaseApplication.getInstance().getPushToken(), BaseApplication.getInstance().getChannel());
                LoginManager.getInstance().getInformationChange();
                LuckDrawManager.INSTANCE.GetRedPacketTaskList(0L);
                // Runs last, after the token, database and sync flags are all in place.
                LoginManager.getInstance().initOnSocketConnect();
            } else {
                // On failure the blocked time and avatar come from the user info, which parses as
                // defaults if the server left it out.
                loginEvent.setDatatime(oneClickLogin.getUserInfo().getBlockedTime());
                loginEvent.setHead_url(oneClickLogin.getUserInfo().getAvatar());
                Log.e("登录返回", oneClickLogin.getResponse().getResult() + "");
                loginEvent.setType(LoginEvent.TYPE.LOGIN_FAIL);
                loginEvent.setCode(oneClickLogin.getResponse().getResult());
            }
            EventBus.getDefault().post(loginEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
