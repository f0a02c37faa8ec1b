/*
 * Runs three exchanges with the server: reading the authorization status of third-party app 3,
 * authorizing that app, and fetching a login link. Each request method returns sendPackage's int
 * result. Each handler parses its body and posts a PlayGameEvent with the received sequence and
 * result code, built with the status, with no value, or with the link. Parse failures only print a
 * stack trace, and one lazily created instance is shared through getInstance.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.PlayGameEvent;
import com.galmevik.proto.AuthorizeThirdPartyAppRequest;
import com.galmevik.proto.AuthorizeThirdPartyAppResponse;
import com.galmevik.proto.GetAuthorizeThirdPartyAppStatusRequest;
import com.galmevik.proto.GetAuthorizeThirdPartyAppStatusResponse;
import com.galmevik.proto.ShandwLoginLinkRequest;
import com.galmevik.proto.ShandwLoginLinkResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class GameUrlManager extends BaseManager {

    private static GameUrlManager instance;

    private GameUrlManager() {

    }

    public static synchronized GameUrlManager getInstance() {
        if (instance == null) {
            instance = new GameUrlManager();
        }
        return instance;
    }

    /**
     * 获取游戏状态
     */
    public int setThirdPartyAppStatus() {
        // This and setauthorize both send app id 3; change them together.
        GetAuthorizeThirdPartyAppStatusRequest request = GetAuthorizeThirdPartyAppStatusRequest.newBuilder().setAuth(getToken()).setAppId(3).build();
        // Returns sendPackage's result; getThirdpart later receives a sequence and stores it on
        // the event.
        return sendPackage(request, CommandUtil.GetAuthorizeThirdPartyAppStatus);
    }

    /**
     * 获取游戏状态的回调
     *
     * @param body
     * @param sequence
     */
    public void getThirdpart(byte[] body, int sequence) {
        try {
            GetAuthorizeThirdPartyAppStatusResponse response = GetAuthorizeThirdPartyAppStatusResponse.parseFrom(body);

            // The status goes into the constructor; the other handlers use the no-argument and
            // link constructors, so all three replies share one event type.
            PlayGameEvent event = new PlayGameEvent(response.getStatus());
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 授权
     */
    public int setauthorize() {
        // Same app id as the status request.
        AuthorizeThirdPartyAppRequest request = AuthorizeThirdPartyAppRequest.newBuilder().setAuth(getToken()).setAppId(3).build();
        return sendPackage(request, CommandUtil.AuthorizeThirdPartyApp);
    }

    public void getauthorize(byte[] body, int sequence) {
        try {
            AuthorizeThirdPartyAppResponse response = AuthorizeThirdPartyAppResponse.parseFrom(body);
            response.getResponse().getResult();

            // Carries no value beyond the result code and the sequence.
            PlayGameEvent event = new PlayGameEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取游戏h5地址
     */
    public int setShandwLoginLink() {
        // Only the auth token is sent; the link comes back in the reply.
        ShandwLoginLinkRequest request = ShandwLoginLinkRequest.newBuilder().setAuth(getToken()).build();
        return sendPackage(request, CommandUtil.PLAYGAME);
    }

    public void getShandwLoginLink(byte[] body, int sequence) {
        try {
            ShandwLoginLinkResponse response = ShandwLoginLinkResponse.parseFrom(body);

            // The link is posted whatever the result code is; this handler does not check it
            // first.
            PlayGameEvent event = new PlayGameEvent(response.getLink());
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
