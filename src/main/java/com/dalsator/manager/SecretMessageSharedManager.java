/*
 * Builds secret-share requests with the current auth token, sends them through the inherited
 * sendPackage, and turns each response body into a SecretMsgSharedEvent posted on the default
 * EventBus. Generating a share link and querying the share configuration each pair a request
 * method with a response handler. The event's type and sequence tell subscribers which reply
 * arrived. A body that fails to parse is only printed, so no event is posted for it.
 */
package com.dalsator.manager;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.SecretMsgSharedEvent;
import com.galmevik.proto.GenerateSecretShareLinkRequest;
import com.galmevik.proto.GenerateSecretShareLinkResponse;
import com.galmevik.proto.QuerySecretShareConfigRequest;
import com.galmevik.proto.QuerySecretShareConfigResponse;
import com.galmevik.proto.SecretShareContent;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class SecretMessageSharedManager extends BaseManager {
    /**
     * The single shared instance, created lazily by the synchronized getInstance.
     */
    private static SecretMessageSharedManager instance;

    private SecretMessageSharedManager() {

    }

    public static synchronized SecretMessageSharedManager getInstance() {
        if (instance == null) {
            instance = new SecretMessageSharedManager();
        }
        return instance;
    }

    public int generateSecretShareLink(String text, String image, String voice, int voice_duration) {
        // Protobuf setters throw NullPointerException on null, so text, image and voice must be
        // non-null and an absent part needs an empty string; voice_duration is passed through
        // unchanged.
        SecretShareContent secretShareContent = SecretShareContent.newBuilder().setImageUrl(image).setText(text).setVoiceUrl(voice).setVoiceDuration(voice_duration).build();
        GenerateSecretShareLinkRequest generateSecretShareLinkRequest = GenerateSecretShareLinkRequest.newBuilder().setAuth(getToken()).setData(secretShareContent).build();
        LogUtil.e(image);
        return sendPackage(generateSecretShareLinkRequest, CommandUtil.GenerateSecretShareLink);
    }

    public void responseGenerateSecretShareLink(byte[] body, int sequece) {
        try {
            GenerateSecretShareLinkResponse generateSecretShareLinkResponse = GenerateSecretShareLinkResponse.parseFrom(body);
            LogUtil.e(JSON.toJSONString(generateSecretShareLinkResponse));
            SecretMsgSharedEvent event = new SecretMsgSharedEvent();
            event.setCode(generateSecretShareLinkResponse.getResponse().getResult());
            event.setSequece(sequece);
            event.setTitle(generateSecretShareLinkResponse.getTitle());
            event.setIcon(generateSecretShareLinkResponse.getIcon());
            event.setDesc(generateSecretShareLinkResponse.getDesc());
            event.setLink(generateSecretShareLinkResponse.getLink());
            // Posted with the SUCCESS type whatever the result code is, so subscribers must check
            // code to tell a failure apart.
            event.setType(SecretMsgSharedEvent.TYPE.GENERATE_SECRET_SHARE_LINK_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int querySecretShareConfig() {
        QuerySecretShareConfigRequest querySecretShareConfigRequest = QuerySecretShareConfigRequest.newBuilder().setAuth(getToken()).build();
        return sendPackage(querySecretShareConfigRequest, CommandUtil.QuerySecretShareConfig);
    }

    public void responseQuerySecretShareConfig(byte[] body, int sequece) {
        try {
            QuerySecretShareConfigResponse querySecretShareConfigResponse = QuerySecretShareConfigResponse.parseFrom(body);
            SecretMsgSharedEvent event = new SecretMsgSharedEvent();
            event.setSequece(sequece);
            // Only total and count from the config are copied; unlike the link reply, no result
            // code is set on this event.
            event.setTotal(querySecretShareConfigResponse.getConfig().getTotal());
            event.setCount(querySecretShareConfigResponse.getConfig().getCount());
            event.setType(SecretMsgSharedEvent.TYPE.QUERY_SECRET_SHARE_CONFIG_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
