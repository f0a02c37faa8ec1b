/*
 * Handles sign-in and session work over the packet channel: each request method builds a protobuf
 * message, sends it with sendPackage under a CommandUtil code and returns what sendPackage gives,
 * and most matching response methods parse the reply bytes, update stored preferences or databases
 * and post an event on EventBus. A successful code or password login opens the per-user database,
 * resets friend-sync flags, registers push, starts the information-change fetch and runs
 * initOnSocketConnect. initOnSocketConnect also resumes the current user's unpublished moments,
 * uploading their images one at a time before publishing. The information-change fetch pages
 * through server changes, hands each entry to another manager by command, keeps only the newest
 * message per conversation in a map shared across pages, acknowledges each non-empty page and
 * flushes that map into chats once paging ends. isICHEnd reports whether such a fetch chain has
 * finished.
 */
package com.dalsator.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.commonlibrary.LogUtil;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.LastAccountEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.NewFriendEvent;
import com.dalsator.event.PcCLoginEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.manager.ad.ADManager;
import com.dalsator.manager.message.HistoryMessageManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.net.bean.Update;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.proto.AccountAppealRequest;
import com.galmevik.proto.AccountAppealResponse;
import com.galmevik.proto.Appid;
import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.BuildInfo;
import com.galmevik.proto.ChannelType;
import com.galmevik.proto.CheckVersionRequest;
import com.galmevik.proto.CheckVersionResponse;
import com.galmevik.proto.ConfirmInformationChangeRequest;
import com.galmevik.proto.ConfirmInformationChangeResponse;
import com.galmevik.proto.DeviceType;
import com.galmevik.proto.ForceLogout;
import com.galmevik.proto.GetInformationChangeRequest;
import com.galmevik.proto.GetInformationChangeResponse;
import com.galmevik.proto.GetLastAccountAppealRequest;
import com.galmevik.proto.GetLastAccountAppealResponse;
import com.galmevik.proto.InformationChangeData;
import com.galmevik.proto.LoginRequest;
import com.galmevik.proto.LoginResponse;
import com.galmevik.proto.LoginType;
import com.galmevik.proto.LogoutRequest;
import com.galmevik.proto.LogoutResponse;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.NewFriendRequest;
import com.galmevik.proto.PasswordLoginRequest;
import com.galmevik.proto.PasswordLoginResponse;
import com.galmevik.proto.RefreshTokenRequest;
import com.galmevik.proto.RefreshTokenResponse;
import com.galmevik.proto.RegisterPusherTokenRequest;
import com.galmevik.proto.RegisterPusherTokenResponse;
import com.galmevik.proto.SendSmsRequest;
import com.galmevik.proto.SendSmsResponse;
import com.galmevik.proto.ThirdLoginRequest;
import com.galmevik.proto.UserAccountAppeal;
import com.galmevik.proto.UserInfo;
import com.galmevik.utils.CommandUtil;
import com.galmevik.utils.SHA1Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared manager; its only mutable state is the information-change flag and the
 * pending-message map, both of which live across calls and across pages of one fetch chain.
 */
public class LoginManager extends BaseManager {
    /**
     * Set to false by getInformationChange when a request goes out, and back to true when a
     * response ends the chain, whether by an empty page, the last page or a parse failure.
     * Volatile so that a read on another thread sees the latest write.
     */
    private volatile boolean isICHEnd = false;
    /**
     * Newest message per conversation gathered across every page of one information-change chain.
     * Keys are "group" plus the group id, or "private:" plus the other user's id. It is a field
     * rather than a local because pages arrive in separate responses; it is flushed into chats and
     * cleared only when the chain ends.
     */
    private final Map<String, MessageBean> updateMessageBeanMap = new HashMap<>();

    /**
     * Lets other code poll whether the information-change chain has finished; false while pages
     * are still being requested.
     */
    public synchronized boolean isICHEnd() {
        return isICHEnd;
    }

    /**
     * Used by the parse-failure path of responseGetInformationChange to mark the chain as
     * finished.
     */
    public synchronized void setICHEnd(boolean ICHEnd) {
        isICHEnd = ICHEnd;
    }


    /**
     * Private so that instances come only from getInstance or setInstance.
     */
    private LoginManager() {
    }

    /**
     * Created lazily on the first getInstance call, or replaced through setInstance.
     */
    private static LoginManager instance;

    /**
     * Synchronized so two threads calling this before the instance exists cannot each create one.
     */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Replaces the instance that getInstance returns; passing null makes the next getInstance call
     * build a fresh one, which starts with an empty pending-message map.
     */
    public static void setInstance(LoginManager instance) {
        LoginManager.instance = instance;
    }

    //登录成功后初始化调用
    public void initOnSocketConnect() {
        // Each call below starts a fetch on another manager; nothing here waits for or reads their
        // results, so they run in the order written but complete independently.
        EmojiManager.getInstance().getEmojiCategory();
        EmojiManager.getInstance().getKeywordAnimationList();
        PrivateManager.getInstance().get_setting();
        PayManager.getInstance().QueryWishPayStatus();
        ADManager.getInstance().adsConfig();
        ChumManger.getInstance().GetIntimateRelationshipConfig();
        //恢复发布动态
        QueryBuilder<MomentInfoBean> momentQueryBuilder = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao().queryBuilder();
        // Selects the current user's moments whose ReleaseStatus is anything but 2, newest publish
        // time first, so each unfinished moment is retried once per call.
        List<MomentInfoBean> momentInfoBeanList = momentQueryBuilder.where(momentQueryBuilder.and(MomentInfoBeanDao.Properties.User_id.eq(SharedPreferenceUtil.getUserId())
                , MomentInfoBeanDao.Properties.ReleaseStatus.notEq(2))).orderDesc(MomentInfoBeanDao.Properties.Publish_time).list();
        // With no unfinished moments the method ends after the manager fetches above.
        if (momentInfoBeanList != null && momentInfoBeanList.size() > 0) {
            for (int i = 0; i < momentInfoBeanList.size(); i++) {
                MomentInfoBean momentInfoBean = momentInfoBeanList.get(i);
                List<MediaBean> mediumBeanList = momentInfoBean.getMedium();
                // Text-only moments request publishing right here inside the loop, while moments
                // with media publish only after their uploads finish, so publish requests can go
                // out in a different order from the query.
                if (mediumBeanList.size() == 0) {
                    //纯文字动态
                    PublishMomentManager.getInstance().requestPublishMoment(momentInfoBean);
                } else {
                    //带图片视频动态
                    List<String> imgList = new ArrayList<>();
                    // Builds one entry per medium, in medium order: the local file path when no
                    // url was saved, otherwise the saved url. For media [{url empty, file p1},
                    // {url u1}] the list is [p1, u1]; uploadImage later uses isUploadedUrl to skip
                    // u1.
                    for (int imgNum = 0; imgNum < mediumBeanList.size(); imgNum++) {
                        if (TextUtils.isEmpty(mediumBeanList.get(imgNum).getUrl())) {
                            //未上传成功图片，重新上传
                            imgList.add(mediumBeanList.get(imgNum).getFilePath());
                        } else {
                            //已经上传成功图片，不重新上传
                            imgList.add(mediumBeanList.get(imgNum).getUrl());
                        }
                    }
                    // Each moment gets its own path list and its own result list, so concurrent
                    // upload chains for different moments share no state. The path list is
                    // non-empty here because the medium list had at least one entry.
                    uploadImage(imgList, momentInfoBean, new ArrayList<>());
                }
            }
        }
    }

    /**
     * Sends a platform-issued token as the code together with a platform number and the fixed Jspp
     * app id; the returned int is whatever sendPackage returns.
     */
    public int thirdLogin(String platToken, int plat) {
        ThirdLoginRequest request = ThirdLoginRequest.newBuilder()
                .setCode(platToken)
                .setAppId(Appid.Jspp)
                .setPlatform(plat)
                .build();
        return sendPackage(request, CommandUtil.ThirdLogin);
    }

    /**
     * Logs in by phone number and SMS code; the reply is handled by responseCodeLogin.
     */
    public int codeLogin(long mobilePhone, long code, String inviteCode, long countryCode) {
        LoginRequest.Builder builder = LoginRequest.newBuilder();
        builder
                .setPhoneNumber(mobilePhone)
                .setCountryCode(countryCode)
                .setAppid(getAppId())
                .setCode(code);

        //如果输入了邀请码
        if (!TextUtils.isEmpty(inviteCode)) {
            // TextUtils.isEmpty is true for both null and "", so the optional invite code is only
            // set when present; protobuf string setters reject null with a NullPointerException.
            builder.setInviteCode(inviteCode);
        }
        LoginRequest request = builder.build();
        return sendPackage(request, CommandUtil.CodeLogin);
    }

    /**
     * Parses a code-login reply, stores the session, opens the user's database and posts one
     * LoginEvent tagged with sequece. On result 200 it also runs the full post-login setup; on any
     * other result the event carries the failure details instead.
     */
    public void responseCodeLogin(byte[] data, int sequece) {
        try {
            LoginResponse response = LoginResponse.parseFrom(data);
            LoginEvent event = new LoginEvent();
            event.setSequece(sequece);
            // Token and user id are stored and the database opened before the result code is
            // checked, so a rejected login also overwrites them with whatever the reply holds.
            SharedPreferenceUtil.setToken(response.getToken());
            UserInfo userInfo = response.getUserInfo();
            SharedPreferenceUtil.setUserId(userInfo.getUserId());

            // Picks the database name from the user id: with get_switch_dev true, user 1234 gets
            // database "1234"; with it false, the name is "1234test", keeping the two data sets
            // apart.
            if (SharedPreferenceUtil.get_switch_dev())//如果为false，不是临时切换到开发服
                BaseApplication.getInstance().initDatabase(userInfo.getUserId() + "");
            else{
                //当前为开发环境，但用户为非内部账号
                BaseApplication.getInstance().initDatabase(userInfo.getUserId()+"test");
            }
            //更新用户信息
            UserManager.insertUserInfoBean(userInfo, "", 5L, 0L, false);
            // Only result 200 counts as a login; every other code falls to the LOGIN_FAIL branch.
            if (response.getResponse().getResult() == 200) {
                // Registration analytics fire only for a channel name containing the checked
                // marker and only when the reply says this login registered a new account. A
                // JSONException from building the event is printed and does not stop the login.
                if (BaseApplication.getChannelName().contains("Douyin") && response.getRegisterStatus()) {
                    try {
                        GameReportHelper.onEventRegister("active_register", true);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("origin_event", "active_register");
                        AppLog.onEventV3("game_addiction", jsonObject);
                        Log.i("game_addiction_login", "active_register");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Stores the token expiry and the has-password flag, and records whether this
                // login registered a new account as the first-login flag.
                SharedPreferenceUtil.setTokenTime(response.getExpires());
                SharedPreferenceUtil.sethas_password(userInfo.getHasPassword());
                CommonDBHelper.setFirstLogin(response.getRegisterStatus());
                // A positive delete time is saved and turns the event into LOGIN_OFF, but the rest
                // of the post-login setup below still runs.
                if (response.getDeleteTime() > 0) {
                    SharedPreferenceUtil.setDeleteTime(response.getDeleteTime());
                    event.setType(LoginEvent.TYPE.LOGIN_OFF);
                } else {
                    event.setType(LoginEvent.TYPE.LOGIN_SUCCESS);
                }
                // Friend sync is forced when the server time is 0 or newer than the stored one.
                // Stored 100, server 150 gives a sync with the cursor reset to 0; stored 150,
                // server 150 gives none; server 0 always syncs.
                if (response.getFriendUpdateTime() == 0 || CommonDBHelper.getFriendUpdateTime() < response.getFriendUpdateTime()) {
                    //需要更新好友
                    CommonDBHelper.setNeedUpdateFriend(true);
                    CommonDBHelper.setFriendCursor(0L);
                } else
                    CommonDBHelper.setNeedUpdateFriend(false);
                // The server time is stored even when no sync is needed, becoming the baseline for
                // the comparison on the next login.
                CommonDBHelper.setFriendUpdateTime(response.getFriendUpdateTime());
                //登录成功后，初始化标志清空
                CommonDBHelper.setInitDataDone(false);

                //先注册推送
                if (!BaseApplication.getInstance().getPushToken().isEmpty())
                    getInstance().registPush(BaseApplication.getInstance().getPushToken(), BaseApplication.getInstance().getChannel());

                //获取变更
                getInstance().getInformationChange();
                //获取红包任务列表
                LuckDrawManager.INSTANCE.GetRedPacketTaskList(0L);
                // 其它初始化项
                initOnSocketConnect();
            } else {
                // Failure event carries the result code plus the blocked time, avatar and mobile
                // number from the reply's user info, for the screen that shows a blocked account.
                event.setType(LoginEvent.TYPE.LOGIN_FAIL);
                event.setCode(response.getResponse().getResult());
                //封禁使用
                event.setDatatime(response.getUserInfo().getBlockedTime());
                event.setHead_url(response.getUserInfo().getAvatar());
                event.setPhoneNumber(response.getUserInfo().getCard().getMobilePhone());
            }
            // Posted for success and failure alike; a reply that fails to parse posts nothing and
            // only prints the stack trace.
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads imgList one entry at a time, head first, removing each entry after a successful
     * upload and recursing until the list is empty, then publishes the moment. An entry that is
     * already one of the moment's urls is kept without uploading. imgList must be
     * non-empty. A failed request or a non-2xx reply ends the chain silently, and the moment is
     * not published.
     */
    private void uploadImage(List<String> imgList, MomentInfoBean momentInfoBean, List<String> uploadImgList) {
        // Always takes the head; each successful step removes it, so the next call sees the next
        // entry.
        String imgPath = imgList.get(0);
        // Entries that already match a saved url are moved to the result list without any network
        // request, keeping their position in the final media order.
        if (isUploadedUrl(momentInfoBean, imgPath)) {
            uploadImgList.add(imgPath);
            imgList.remove(0);
            if (imgList.size() > 0) {
                uploadImage(imgList, momentInfoBean, uploadImgList);
            } else {
                publishWithUploadedMedia(momentInfoBean, uploadImgList);
            }
            return;
        }
        // Glide decodes the file only to learn its pixel size, which becomes part of the upload
        // URL.
        Glide.with(BaseApplication.getInstance()).asBitmap().load(imgPath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // URL is the server address from the stored CIP bean, "/upload/image/", the file's
                // SHA-1, a dash and width x height, for example
                // "<saddr>/upload/image/<sha1>-1080x1920".
                String uploadUrl = CipDBHelper.getCipBean().getSaddr() + "/upload/image/" +
                        SHA1Util.sha1ForFile(new File(imgPath)) + "-" + resource.getWidth() + "x" + resource.getHeight();
                // Sends the raw file, not the decoded bitmap, with the standard header map.
                OkHttpService.getInstance().uploadFile(uploadUrl, HeaderUtil.getHeaderMap(), new File(imgPath), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only a 2xx reply continues the chain; the response body is read as JSON
                        // to get the stored location.
                        if (response.isSuccessful()) {
                            // The location from the reply is what ends up as the medium's url in
                            // the published moment.
                            UpLoadResponseBean responseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                            uploadImgList.add(responseBean.getLocation());
                            // Removes by value; since imgPath was taken from the head, this drops
                            // the first matching entry, normally the head.
                            imgList.remove(imgPath);
                            if (imgList.size() > 0) {
                                uploadImage(imgList, momentInfoBean, uploadImgList);
                            } else {
                                publishWithUploadedMedia(momentInfoBean, uploadImgList);
                            }
                        } else {
                            // On a non-2xx reply the response is closed and no further upload or
                            // publish happens for this moment.
                            response.close();
                        }
                    }
                });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * True only when path equals a non-empty url of one of the moment's media. Local file paths
     * are never stored as urls, so for media [{url u1}], isUploadedUrl(u1) is true and
     * isUploadedUrl(p1) is false.
     */
    private boolean isUploadedUrl(MomentInfoBean momentInfoBean, String path) {
        for (MediaBean mediaBean : momentInfoBean.getMedium()) {
            if (!TextUtils.isEmpty(mediaBean.getUrl()) && mediaBean.getUrl().equals(path)) {
                return true;
            }
        }
        return false;
    }

    // Replaces the moment's media with the uploaded locations in upload order, each with
    // resource_type 0, then publishes the moment.
    private void publishWithUploadedMedia(MomentInfoBean momentInfoBean, List<String> uploadImgList) {
        List<MediaBean> mediaBeanList = new ArrayList<>();
        for (int i = 0; i < uploadImgList.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setResource_type(0);
            mediaBean.setUrl(uploadImgList.get(i));
            mediaBeanList.add(mediaBean);
        }
        // The new list holds only url entries, so the local file paths the moment carried before
        // are dropped from the bean handed to publishing.
        momentInfoBean.setMedium(mediaBeanList);
        PublishMomentManager.getInstance().requestPublishMoment(momentInfoBean);
    }

    /**
     * 手机号或PP号密码登录
     */
    public int pwdLogin(long contactType, String password, long countryCode) {
        // The number field carries either a phone number or an account number, told apart
        // server-side by the TypeMobileOrPP login type; the country code goes along for phone
        // numbers.
        PasswordLoginRequest request = PasswordLoginRequest.newBuilder()
                .setNumber(contactType)
                .setAppid(getAppId())
                .setCountryCode(countryCode)
                .setPassword(password)
                .setType(LoginType.TypeMobileOrPP)
                .build();
        return sendPackage(request, CommandUtil.login_pwd);
    }

    /**
     * Email variant: no country code and the TypeEmail type. Both overloads use the same command,
     * so their replies go to responsePwdLogin.
     */
    public int pwdLogin(String email, String password) {
        PasswordLoginRequest request = PasswordLoginRequest.newBuilder()
                .setEmail(email)
                .setAppid(getAppId())
                .setPassword(password)
                .setType(LoginType.TypeEmail)
                .build();
        return sendPackage(request, CommandUtil.login_pwd);
    }

    /**
     * Password-login counterpart of responseCodeLogin with the same storage, database choice and
     * post-login setup. The differences are that it logs the user level, sends no registration
     * analytics and always clears the first-login flag.
     */
    public void responsePwdLogin(byte[] data, int sequece) {
        try {
            PasswordLoginResponse response = PasswordLoginResponse.parseFrom(data);

            LoginEvent event = new LoginEvent();
            event.setSequece(sequece);
            SharedPreferenceUtil.setToken(response.getToken());
            UserInfo userInfo = response.getUserInfo();
            SharedPreferenceUtil.setUserId(userInfo.getUserId());
            if (SharedPreferenceUtil.get_switch_dev())//如果为false，不是临时切换到开发服
                BaseApplication.getInstance().initDatabase(userInfo.getUserId() + "");
            else{
                //当前为开发环境，但用户为非内部账号
                BaseApplication.getInstance().initDatabase(userInfo.getUserId()+"test");
            }
            // The level is read from the reply before the result check, so it is logged for failed
            // logins as well.
            LogUtil.e("登录返回：用户等级" + userInfo.getLevel());
            //更新用户信息
            UserManager.insertUserInfoBean(userInfo, "", 5L, 0L, false);
            if (response.getResponse().getResult() == 200) {
                SharedPreferenceUtil.setTokenTime(response.getExpires());
                SharedPreferenceUtil.sethas_password(userInfo.getHasPassword());
                // A password login is never treated as a first login, unlike the code login, which
                // uses the reply's register status.
                CommonDBHelper.setFirstLogin(false);
                if (response.getDeleteTime() > 0) {
                    SharedPreferenceUtil.setDeleteTime(response.getDeleteTime());
                    event.setType(LoginEvent.TYPE.LOGIN_OFF);
                } else {
                    event.setType(LoginEvent.TYPE.LOGIN_SUCCESS);
                }
                // Same friend-sync rule as in responseCodeLogin: server time 0 or newer than the
                // stored time forces a sync from cursor 0.
                if (response.getFriendUpdateTime() == 0 || CommonDBHelper.getFriendUpdateTime() < response.getFriendUpdateTime()) {
                    //需要更新好友
                    CommonDBHelper.setNeedUpdateFriend(true);
                    CommonDBHelper.setFriendCursor(0L);
                } else
                    CommonDBHelper.setNeedUpdateFriend(false);
                CommonDBHelper.setFriendUpdateTime(response.getFriendUpdateTime());
                //登录成功后，初始化标志清空
                CommonDBHelper.setInitDataDone(false);

                //先注册推送
                if (!BaseApplication.getInstance().getPushToken().isEmpty())
                    getInstance().registPush(BaseApplication.getInstance().getPushToken(), BaseApplication.getInstance().getChannel());

                //获取变更
                getInstance().getInformationChange();
                //获取红包任务列表
                LuckDrawManager.INSTANCE.GetRedPacketTaskList(0L);
                // 其它初始化项
                getInstance().initOnSocketConnect();
            } else {
                // Failure event fields mirror responseCodeLogin, so the same screen can show
                // either login's failure.
                event.setType(LoginEvent.TYPE.LOGIN_FAIL);
                event.setCode(response.getResponse().getResult());
                event.setDatatime(response.getUserInfo().getBlockedTime());
                event.setHead_url(response.getUserInfo().getAvatar());
                event.setPhoneNumber(response.getUserInfo().getCard().getMobilePhone());
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    // 刷新token
    public int refreshToken(ByteString tokenRaw) {
        // The raw token bytes are wrapped in a BaseRequest that serves as the request's auth.
        BaseRequest authRequest = BaseRequest.newBuilder().setTokenRaw(tokenRaw).build();
        RefreshTokenRequest request = RefreshTokenRequest.newBuilder().setAuth(authRequest).build();
        return sendPackage(request, CommandUtil.RefreshToken);
    }

    /**
     * Stores the new token and expiry and posts REFRESH_TOKEN_SUCCESS without looking at any
     * result code; only a parse failure stops it, and that posts nothing.
     */
    public void responseRefreshToken(byte[] data, int sequece) {
        try {
            RefreshTokenResponse response = RefreshTokenResponse.parseFrom(data);
            SharedPreferenceUtil.setToken(response.getToken());
            SharedPreferenceUtil.setTokenTime(response.getExpires());

            LoginEvent event = new LoginEvent();
            event.setSequece(sequece);
            event.setType(LoginEvent.TYPE.REFRESH_TOKEN_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信验证码
     */
    public int sendSms(long cell, long countryCode, long SmsTarget) {
        // The SMS purpose is passed through unchanged in the Tp field, together with phone,
        // country code and app id.
        SendSmsRequest request = SendSmsRequest.newBuilder()
                .setPhoneNumber(cell)
                .setCountryCode(countryCode)
                .setTp(SmsTarget)
                .setAppid(getAppId())
                .build();
        return sendPackage(request, CommandUtil.SendSms);
    }

    /**
     * Posts SEND_SMS_SUCCESS for result 200; any other result gives SEND_SMS_FAIL with the code
     * attached.
     */
    public void responseSendSms(byte[] data, int sequece) {
        try {
            SendSmsResponse response = SendSmsResponse.parseFrom(data);
            LoginEvent event = new LoginEvent();
            event.setSequece(sequece);
            if (response.getResponse().getResult() == 200) {
                event.setType(LoginEvent.TYPE.SEND_SMS_SUCCESS);
            } else {
                event.setCode(response.getResponse().getResult());
                // Only a 302 result adds the redirect URL from the reply; for example, 302 gives a
                // failure event with code 302 and that URL, while 500 gives code 500 and no URL.
                if (response.getResponse().getResult() == 302) {
                    event.setRedirect_url(response.getRedirectUrl());
                }
                event.setType(LoginEvent.TYPE.SEND_SMS_FAIL);
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //退出登录
    public int logout() {
        // Authenticates with the current token from getToken; the reply goes to responseLogout.
        LogoutRequest request = LogoutRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.Logout);
    }

    /**
     * Acts only on result 200; any other result or a parse failure leaves the stored login
     * untouched and posts no event.
     */
    public void responseLogout(byte[] data, int sequece) {
        try {
            LogoutResponse response = LogoutResponse.parseFrom(data);
            if (response.getResponse().getResult() == 200) {
                // Login data is cleared before the analytics profile is signed off and before the
                // event is posted, so subscribers already see a logged-out state.
                SharedPreferenceUtil.clearLogin();

                MobclickAgent.onProfileSignOff();
                LoginEvent event = new LoginEvent();
                event.setSequece(sequece);
                event.setType(LoginEvent.TYPE.LOGIN_OUT_SUCCESS);
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    //注册推送
    public int registPush(String deviceToken, int channel) {
        // The channel int is sent as the enum's raw value, so a number with no matching constant
        // still goes through.
        RegisterPusherTokenRequest request = RegisterPusherTokenRequest.newBuilder()
                .setAuth(getToken())
                .setChannelValue(channel)
                .setDeviceToken(deviceToken)
                .setAppid(getAppId())
                .build();
        return sendPackage(request, CommandUtil.RegisterPusherToken);
    }

    /**
     * Maps result 200 to REGIST_PUSH_SUCCESS and every other result to REGIST_PUSH_FAIL.
     */
    public void responseRegistPush(byte[] data, int sequece) {
        try {
            RegisterPusherTokenResponse response = RegisterPusherTokenResponse.parseFrom(data);
            LoginEvent event = new LoginEvent();
            event.setSequece(sequece);
            if (response.getResponse().getResult() == 200) {
                event.setType(LoginEvent.TYPE.REGIST_PUSH_SUCCESS);
            } else {
                event.setType(LoginEvent.TYPE.REGIST_PUSH_FAIL);
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a version check describing this device and build; the request carries auth only when
     * a token is stored, so it also works before login.
     */
    public int checkVersion(boolean ignoreLimit) {
        ChannelType channel;
        // Case-sensitive substring checks on the manufacturer string; only one marker is tested in
        // two casings, and anything unmatched is sent as UNKNOWN.
        if (Build.MANUFACTURER.contains("Xiaomi"))
            channel = ChannelType.XIAOMI;
        else if (Build.MANUFACTURER.contains("HUAWEI"))
            channel = ChannelType.HUAWEI;
        else if (Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo"))
            channel = ChannelType.OPPO;
        else if (Build.MANUFACTURER.contains("vivo"))
            channel = ChannelType.VIVO;
        else channel = ChannelType.UNKNOWN;
        // Build number and version are fixed literals, the bundle is the device fingerprint, and
        // the build time field carries the clock at the moment of the request.
        BuildInfo info = BuildInfo.newBuilder()
                .setDeviceType(DeviceType.ANDROID)
                .setBuildNumber(474)
                .setBuildTime(System.currentTimeMillis())
                .setVersion("4.7.4")
                .setBundle(Build.FINGERPRINT)
                .setAppid(getAppId())
                .setChannel(channel)
                .build();
        //BaseRequest可以为null
        BaseRequest authRequest = SharedPreferenceUtil.getToken() == null ? null :
                BaseRequest.newBuilder().setTokenRaw(SharedPreferenceUtil.getToken()).build();
        // Two builder paths because protobuf setters reject a null message; with no stored token
        // the auth field is simply left unset.
        CheckVersionRequest request = authRequest != null ?
                CheckVersionRequest.newBuilder().setAuth(authRequest)
                        .setInfo(info)
                        .setIgnoreLimit(ignoreLimit).build() :
                CheckVersionRequest.newBuilder()
                        .setInfo(info)
                        .setIgnoreLimit(ignoreLimit).build();
        return sendPackage(request, CommandUtil.CheckVersion);
    }

    /**
     * Always posts an UPDATE event; whether an update is needed is left to the subscriber through
     * the status inside the Update object.
     */
    public void responseCheckVersion(byte[] data, int sequece) {
        try {
            CheckVersionResponse response = CheckVersionResponse.parseFrom(data);
            LoginEvent event = new LoginEvent();
            event.setSequece(sequece);
            event.setType(LoginEvent.TYPE.UPDATE);
            // Copies the description images into a plain ArrayList so the Update receives a
            // mutable list rather than the protobuf one.
            List<String> descImageList = new ArrayList<>();
            descImageList.addAll(response.getDescImageList());
            event.setUpdate(new Update(response.getStatus(), response.getNewVersion(), response.getUrl(), response.getFileSize(),
                    response.getChecksum(), response.getDescription(), response.getTitle(), response.getSummary(),
                    response.getApkDownloadSource(), descImageList));
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acknowledges one page of information changes by the cursor range the server gave for it, so
     * those entries are not sent again.
     */
    public int confirmInformationChange(long confirmStartCursor, long confirmEndCursor) {
        ConfirmInformationChangeRequest request = ConfirmInformationChangeRequest.newBuilder()
                .setAuth(getToken())
                .setStartCursor(confirmStartCursor)
                .setEndCursor(confirmEndCursor)
                .build();
        return sendPackage(request, CommandUtil.ConfirmInformationChange);
    }

    /**
     * The reply is parsed and its result discarded; the only visible effect is a printed stack
     * trace when the bytes do not parse.
     */
    public void responseConfirmInformationChange(byte[] data) {
        try {
            ConfirmInformationChangeResponse.parseFrom(data).getResponse();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts or continues an information-change chain; the same call is reused for each further
     * page.
     */
    public int getInformationChange() {
        // Reset before sending so that isICHEnd reads false for the whole time pages are
        // outstanding.
        isICHEnd = false;
        LogUtil.e("getInformationChange======================================");
        GetInformationChangeRequest request = GetInformationChangeRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.GetInformationChange);
    }

    /**
     * Processes one page of information changes. Each entry is dispatched by command. A non-empty
     * page is confirmed and, if more pages remain, the next one is requested. The chain ends on an
     * empty page, on a page marked as the end, or on a parse failure. At the end the pending
     * newest messages are written to chats, isICHEnd is set and GET_INFORMATION_CHANGE_SUCCESS is
     * posted.
     */
    public void responseGetInformationChange(byte[] data, int sequece) {
        try {
            GetInformationChangeResponse response = GetInformationChangeResponse.parseFrom(data);
            List<InformationChangeData> informationChangeDataList = response.getIchList();
            // Call notices are gathered here instead of being handled one by one. The list is
            // local to this page, so only notices from the page where paging ends reach
            // RtcManager.
            List<InformationChangeData> callInformationChangeDataList = new ArrayList<>();
            for (int i = 0; i < informationChangeDataList.size(); i++) {
                // Commands without a case are skipped silently.
                switch (informationChangeDataList.get(i).getCmd()) {
                    //收到消息
                    case CommandUtil.ReceiveMessage:
                        LogUtil.e("===========================ICH ReceiveMessage===================================");
                        // A payload that fails to parse throws out of the whole loop into the
                        // catch block, so later entries on this page are not processed.
                        MessageItem item = MessageItem.parseFrom(informationChangeDataList.get(i).getPayload().toByteArray());
                        MessageBean messageBean = MessageManager.getInstance().protoBuf2MessageBeanInDB(item, false);
                        // 每个会话只保留最新一条消息
                        String key;
                        // Group messages key by group, e.g. "group42". A private message keys by
                        // the other party: when self is user 7, a message from 7 to 9 and one from
                        // 9 to 7 both key to "private:9", so both directions share one slot.
                        if (messageBean.getChat_type() == 1) {
                            key = "group" + messageBean.getTo_group_id();
                        } else if (messageBean.getFrom_user_id() == SharedPreferenceUtil.getUserId()) {
                            key = "private" + ":" + messageBean.getTo_user_id();
                        } else {
                            key = "private" + ":" + messageBean.getFrom_user_id();
                        }
                        // A later entry for the same key replaces the earlier one, so after all
                        // pages each conversation holds only the last message processed, in server
                        // order.
                        if (updateMessageBeanMap.containsKey(key)) {
                            updateMessageBeanMap.replace(key, messageBean);
                        } else {
                            updateMessageBeanMap.put(key, messageBean);
                        }
                        LogUtil.e("===========================ICH ReceiveMessage===================================");
                        break;
                    //申请加群通知
                    case CommandUtil.GroupApply:
                        LogUtil.e("===========================申请进群通知===================================");
                        // Each notification case below hands the raw payload bytes straight to the
                        // named manager; this method does not look inside them.
                        ChatManager.getInstance().GroupApplyNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================申请进群通知===================================");
                        break;
                    //全员禁言
                    case CommandUtil.SetAllForiddenNotification:
                        LogUtil.e("===========================SetAllForiddenNotification===================================");
                        GroupManager.getInstance().setAllForbiddenNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================SetAllForiddenNotification===================================");
                        break;

                    //设置群管理员
                    case CommandUtil.SetGroupAdminNotification:
                        LogUtil.e("===========================SetGroupAdminNotification===================================");
                        GroupManager.getInstance().setGroupAdminNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================SetGroupAdminNotification===================================");
                        break;
                    //禁言群成员
                    case CommandUtil.SetForbiddenUserChatNotification:
                        LogUtil.e("===========================SetForbiddenUserChatNotification===================================");
                        GroupManager.getInstance().setForbiddenUserChatNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================SetForbiddenUserChatNotification===================================");
                        break;
                    //解除群成员禁言
                    case CommandUtil.CancelForbiddenUserChatNotification:
                        LogUtil.e("===========================CancelForbiddenUserChatNotification===================================");
                        GroupManager.getInstance().cancelForbiddenUserChatNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================CancelForbiddenUserChatNotification===================================");
                        break;
                    //清空聊天记录
                    case CommandUtil.ClearHistoryMessageNotification:
                        LogUtil.e("===========================ClearHistoryMessageNotification===================================");
                        HistoryMessageManager.getInstance().clearHistoryMessageNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================ClearHistoryMessageNotification===================================");
                        break;

                    //群转让
                    case CommandUtil.GroupOwnerTransferNotification:
                        LogUtil.e("===========================GroupOwnerTransferNotification===================================");
                        GroupManager.getInstance().GroupOwnerTransferNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================GroupOwnerTransferNotification===================================");
                        break;
                    //解除全员禁言
                    case CommandUtil.CancelAllForiddenNotification:
                        LogUtil.e("===========================CancelAllForiddenNotification===================================");
                        GroupManager.getInstance().cancelAllForbiddenNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================CancelAllForiddenNotification===================================");
                        break;
                    //取消群管理员
                    case CommandUtil.CancelGroupAdminNotification:
                        LogUtil.e("===========================CancelGroupAdminNotification===================================");
                        GroupManager.getInstance().cancelGroupAdminNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================CancelGroupAdminNotification===================================");
                        break;
                    //踢出群
                    case CommandUtil.KickGroupNotification:
                        LogUtil.e("===========================KickGroupNotification===================================");
                        GroupManager.getInstance().kickGroupNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================KickGroupNotification===================================");
                        break;
                    //设置群匿名
                    case CommandUtil.GroupAnonymityNotification:
                        LogUtil.e("===========================GroupAnonymityNotification===================================");
                        GroupManagementManager.getInstance().groupAnonymityNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================GroupAnonymityNotification===================================");
                        break;
                    //已读通知
                    case CommandUtil.ReadSecretChatConfirmNotification:
                        LogUtil.e("===========================ReadSecretChatConfirmNotication===================================");
                        MessageManager.getInstance().receiveReadSecretChatConfirmNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================ReadSecretChatConfirmNotication===================================");
                        break;
                    //撤回消息
                    case CommandUtil.RecalledMessage:
                        LogUtil.e("===========================RecalledMessage===================================");
                        MessageManager.getInstance().receiveRecalledMessage(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================RecalledMessage===================================");
                        break;
                    //被强制下线
                    case CommandUtil.SYSTEM_OUT_PC:
                        // Unlike the other cases this one logs nothing. It clears the stored PC
                        // login status and posts a SYSTEM_OUT_LOGIN event right away.
                        SharedPreferenceUtil.setpc_login_status(false);
                        PcCLoginEvent forceEvent = new PcCLoginEvent();
                        forceEvent.setType(PcCLoginEvent.PCLoginType.SYSTEM_OUT_LOGIN);
                        EventBus.getDefault().post(forceEvent);
                        break;
                    //群名称变更
                    case CommandUtil.GroupTitleChange:
                        LogUtil.e("===========================GroupTitleChange===================================");
                        GroupManager.getInstance().groupTitleChange(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================GroupTitleChange===================================");
                        break;
                    //入群成功
                    case CommandUtil.JoinGroupNotification:
                        LogUtil.e("===========================JoinGroupNotification===================================");
                        GroupManager.getInstance().joinGroupNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================JoinGroupNotification===================================");
                        break;
                    //用户状态变更
                    case CommandUtil.UserStatusChangeNotification:
                        LogUtil.e("===========================UserStatusChangeNotification===================================");
                        StateManager.getInstance().userStatusChangeNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================UserStatusChangeNotification===================================");
                        break;
                    //通话状态
                    case CommandUtil.CallNoticeUser:
                        LogUtil.e("===========================CallNoticeUser===================================");
                        // The whole entry is kept, not just the payload, so RtcManager receives
                        // command and payload together after the last page.
                        callInformationChangeDataList.add(informationChangeDataList.get(i));
                        LogUtil.e("===========================CallNoticeUser===================================");
                        break;
                    //新好友
                    case CommandUtil.NewFriend:
                        LogUtil.e("===========================NewFriend===================================");
                        // Parsed from the ByteString directly. Any parse error ends the page
                        // through the catch block, like a message payload would.
                        NewFriendRequest newFriendRequest = NewFriendRequest.parseFrom(informationChangeDataList.get(i).getPayload());
                        UserInfoBeanDao beanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                        // A user not yet stored locally is inserted with only the id and fetched
                        // from the server. For example, new friend 55 unknown locally becomes a
                        // bean {id 55, is_friend 1} and triggers get_UserInfo(55); a known user
                        // keeps its fields and only gains is_friend 1.
                        UserInfoBean userInfoBeanDa = beanDao.load(newFriendRequest.getUserId());
                        if (userInfoBeanDa == null) {
                            userInfoBeanDa = new UserInfoBean();
                            userInfoBeanDa.setUser_id(newFriendRequest.getUserId());
                            //去服务器获取好友信息
                            UserManager.getInstance().get_UserInfo(newFriendRequest.getUserId());
                        }
                        userInfoBeanDa.setIs_friend(1);
                        beanDao.insertOrReplace(userInfoBeanDa);
                        EventBus.getDefault().post(new NewFriendEvent(NewFriendEvent.TYPE.NEW_FRIEND_AGREE));
                        break;
                    //好友申请
                    case CommandUtil.ApplyFriendList:
                        LogUtil.e("===========================ApplyFriendList===================================");
                        // The page's sequece is passed on so the friend-apply handler can tag its
                        // own events.
                        ApplyFriendListManager.getInstance().response_ApplyFriendList(informationChangeDataList.get(i).getPayload().toByteArray(), sequece);
                        LogUtil.e("===========================ApplyFriendList===================================");
                        break;
                    case CommandUtil.GroupAnnouncementChange:
                        LogUtil.e("===========================GroupAnnouncementChange===================================");
                        GroupManager.getInstance().GroupAnnouncementChangeNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================GroupAnnouncementChange===================================");
                        break;
                    case CommandUtil.GroupMessageFrequency:
                        LogUtil.e("===========================群消息发言频率===================================");
                        ChatManager.getInstance().GroupMessageFrequencyNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================群消息发言频率===================================");
                        break;
                    case CommandUtil.TimingClearHistoryMessageNotification:
                        LogUtil.e("===========================TimingClearHistoryMessageNotification===================================");
                        HistoryMessageManager.getInstance().timingClearHistoryMessageNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================TimingClearHistoryMessageNotification===================================");
                        break;
                    case CommandUtil.RemindTimingClearHistoryMessageNotification:
                        LogUtil.e("===========================RemindTimingClearHistoryMessageNotification===================================");
                        HistoryMessageManager.getInstance().remindTimingClearHistoryMessageNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        LogUtil.e("===========================RemindTimingClearHistoryMessageNotification===================================");
                        break;
                    case CommandUtil.RedPacketTaskRewardNotification:
                        // Handled without the logging the other cases use; the payload goes to the
                        // lucky-draw manager.
                        LuckDrawManager.INSTANCE.responseRedPacketTaskRewardNotification(informationChangeDataList.get(i).getPayload().toByteArray());
                        break;
                }
            }
            // An empty page ends the chain without any confirm request, since there are no cursors
            // to acknowledge.
            if (informationChangeDataList.size() == 0) {
                LogUtil.e("informationChangeDataList.size() == 0 +++++++++++++++GET_INFORMATION_CHANGE_SUCCESS");
                // Each pending message decides its own unread increment and is written into its
                // chat, creating the chat when absent; the map is then emptied for the next chain.
                if (updateMessageBeanMap.size() > 0) {
                    for (Map.Entry<String, MessageBean> entry : updateMessageBeanMap.entrySet()) {
                        MessageBean messageBean = entry.getValue();
                        boolean isAddUnRead = MessageManager.getInstance().isAddUnRead(messageBean);
                        ChatManager.updateChatMessage(ChatManager.checkAndCreateChat(messageBean.getFrom_user_id(), messageBean.getTo_user_id(), messageBean.getTo_group_id(), messageBean.getChat_type()), messageBean, isAddUnRead);
                    }
                    updateMessageBeanMap.clear();
                }
                // The flag is set before the event is posted so that subscribers reading isICHEnd
                // see the chain as finished.
                isICHEnd = true;
                LoginEvent event = new LoginEvent();
                event.setSequece(sequece);
                event.setType(LoginEvent.TYPE.GET_INFORMATION_CHANGE_SUCCESS);
                EventBus.getDefault().post(event);
            } else {
                // Confirms before deciding whether to fetch more, so each non-empty page is
                // acknowledged exactly once in this path.
                confirmInformationChange(response.getConfirmStartCursor(), response.getConfirmEndCursor());
                //依然有更多数据，需要再次请求
                if (!response.getPagination().getIsEnd()) {
                    // Requests the next page; this resets isICHEnd to false, and the pending map
                    // carries over into that page's handling.
                    getInformationChange();
                } else {
                    //处理收集到的通话通知
                    if (callInformationChangeDataList.size() > 0) {
                        // Only reached on the page whose pagination is marked as the end;
                        // RtcManager gets the call notices collected on that page.
                        LogUtil.e("===========================CallNoticeUserList===================================");
                        RtcManager.getInstance().callNoticeUserList(callInformationChangeDataList);
                        LogUtil.e("===========================CallNoticeUserList===================================");
                    }

                    // Same flush as the empty-page path: write each conversation's newest message
                    // into its chat, then clear the map.
                    if (updateMessageBeanMap.size() > 0) {
                        for (Map.Entry<String, MessageBean> entry : updateMessageBeanMap.entrySet()) {
                            LogUtil.e(entry.getKey() + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
                            MessageBean messageBean = entry.getValue();
                            boolean isAddUnRead = MessageManager.getInstance().isAddUnRead(messageBean);
                            ChatManager.updateChatMessage(ChatManager.checkAndCreateChat(messageBean.getFrom_user_id(), messageBean.getTo_user_id(), messageBean.getTo_group_id(), messageBean.getChat_type()), messageBean, isAddUnRead);
                        }
                        updateMessageBeanMap.clear();
                    }
                    isICHEnd = true;
                    LoginEvent event = new LoginEvent();
                    event.setSequece(sequece);
                    event.setType(LoginEvent.TYPE.GET_INFORMATION_CHANGE_SUCCESS);
                    EventBus.getDefault().post(event);
                    LogUtil.e(" updateMessageBeanMap.size() > 0+++++++++++++++GET_INFORMATION_CHANGE_SUCCESS");
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Any payload that failed to parse lands here. What was gathered so far is still
            // flushed and the chain is closed, so a bad entry cannot leave isICHEnd false forever.
            e.printStackTrace();

            LogUtil.e(" Exception +++++++++++++++GET_INFORMATION_CHANGE_SUCCESS");
            if (updateMessageBeanMap.size() > 0) {
                for (Map.Entry<String, MessageBean> entry : updateMessageBeanMap.entrySet()) {
                    LogUtil.e(entry.getKey() + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
                    MessageBean messageBean = entry.getValue();
                    boolean isAddUnRead = MessageManager.getInstance().isAddUnRead(messageBean);
                    ChatManager.updateChatMessage(ChatManager.checkAndCreateChat(messageBean.getFrom_user_id(), messageBean.getTo_user_id(), messageBean.getTo_group_id(), messageBean.getChat_type()), messageBean, isAddUnRead);
                }
                updateMessageBeanMap.clear();
            }
            // Goes through the synchronized setter; the end state is the same as on the normal
            // paths.
            getInstance().setICHEnd(true);
            LoginEvent event = new LoginEvent();
            event.setSequece(sequece);
            // The posted type is still GET_INFORMATION_CHANGE_SUCCESS, so subscribers cannot tell
            // a parse failure from a normal end by the event alone.
            event.setType(LoginEvent.TYPE.GET_INFORMATION_CHANGE_SUCCESS);
            EventBus.getDefault().post(event);
        }
    }

    //被强制下线
    public void responseForceLogout(byte[] data) {
        try {
            // Cleared before parsing, so the PC login status is reset even when the reply cannot
            // be read.
            SharedPreferenceUtil.setpc_login_status(false);
            ForceLogout forceLogout = ForceLogout.parseFrom(data);
            String message = forceLogout.getMsg();
            LoginEvent event = new LoginEvent();
            event.setType(LoginEvent.TYPE.FORCE_LOGOUT);
            event.setMsg(forceLogout.getMsg());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //查询最近一次账号申诉
    public int get_last_account_appeal() {
        // Identifies the account by the stored user id alone; no token is attached, so this works
        // for an account that could not log in.
        GetLastAccountAppealRequest request = GetLastAccountAppealRequest.newBuilder()
                .setUserId(SharedPreferenceUtil.getUserId()).build();
        return sendPackage(request, CommandUtil.LastAccountAppeal);
    }

    /**
     * The result code is always copied into the event; the appeal details are filled only on 200,
     * so other codes post an event with just the code and sequence.
     */
    public void response_last_account(byte[] data, int i) {
        try {
            GetLastAccountAppealResponse getLastAccountAppealResponse = GetLastAccountAppealResponse.parseFrom(data);
            LastAccountEvent lastAccountEvent = new LastAccountEvent();
            lastAccountEvent.setSequece(i);
            lastAccountEvent.setCode(getLastAccountAppealResponse.getResponse().getResult());
            if (getLastAccountAppealResponse.getResponse().getResult() == 200) {
                lastAccountEvent.setAbort_reason(getLastAccountAppealResponse.getAbortReason());
                lastAccountEvent.setBlock_reason(getLastAccountAppealResponse.getBlockReason());
                lastAccountEvent.setBlock_time(getLastAccountAppealResponse.getBlockTime());
                lastAccountEvent.setHas_unhandle_appeal(getLastAccountAppealResponse.getHasUnhandleAppeal());
            }
            EventBus.getDefault().post(lastAccountEvent);
        } catch (InvalidProtocolBufferException e) {
            // Unlike the login handlers, which only print parse errors, this rethrows as an
            // unchecked exception on the calling thread.
            throw new RuntimeException(e);
        }
    }

    /**
     * Bundles the appeal form fields with the stored user id. Every string goes straight into a
     * protobuf setter, so a null argument throws before anything is sent.
     */
    public int get_AccountAppeal(String realName, String idNum, String handCert, String certFront, String reasonAppeal, String email, String deviceNumName, String last_time, String description) {
        LogUtil.e("last_time:" + last_time + "------description:" + description);
        UserAccountAppeal userAccountAppeal = UserAccountAppeal.newBuilder().setRealName(realName)
                .setIdNum(idNum)
                .setHandCert(handCert)
                .setCertFront(certFront)
                .setReasonAppeal(reasonAppeal)
                .setEmail(email)
                .setDeviceNumName(deviceNumName)
                .setLastTime(last_time)
                .setDescription(description)
                .setUserId(SharedPreferenceUtil.getUserId()).build();
        // With no stored token the request goes out without auth, matching the checkVersion rule,
        // so a blocked or logged-out account can still appeal.
        BaseRequest authRequest = SharedPreferenceUtil.getToken() == null ? null :
                BaseRequest.newBuilder().setTokenRaw(SharedPreferenceUtil.getToken()).build();
        AccountAppealRequest.Builder requestBuilder = AccountAppealRequest.newBuilder()
                .setAppeal(userAccountAppeal);
        //BaseRequest可以为null
        if (authRequest != null) {
            requestBuilder.setAuth(authRequest);
        }
        AccountAppealRequest request = requestBuilder.build();
        return sendPackage(request, CommandUtil.AccountAppeal);
    }

    /**
     * Posts a LastAccountEvent carrying only the sequence and the result code; the subscriber
     * decides from the code whether the appeal was accepted.
     */
    public void response_get_AccountAppeal(byte[] data, int i) {
        try {
            AccountAppealResponse accountAppealResponse = AccountAppealResponse.parseFrom(data);
            LastAccountEvent lastAccountEvent = new LastAccountEvent();
            lastAccountEvent.setSequece(i);
            lastAccountEvent.setCode(accountAppealResponse.getResponse().getResult());
            EventBus.getDefault().post(lastAccountEvent);
        } catch (InvalidProtocolBufferException e) {
            // Same rethrow as response_last_account: a reply that does not parse surfaces as a
            // RuntimeException instead of an event.
            throw new RuntimeException(e);
        }
    }
}
