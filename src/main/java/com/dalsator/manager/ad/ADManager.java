/*
 * Sends two ad-related requests and turns their protobuf replies into ADEvent posts on the default
 * EventBus. A video-ad red packet reply is posted only when it succeeds with a non-zero amount. An
 * ads config reply first saves its switches and splash interval locally on success, then is posted
 * whatever its result code. Each request method returns sendPackage's result, and each response
 * method copies the sequence value it is given onto the event.
 */
package com.dalsator.manager.ad;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.dbbean.common.CommonBean;
import com.dalsator.dbbean.redbag.RedPacketInfoBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.BaseEvent;
import com.dalsator.manager.BaseManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AdsConfigRequest;
import com.galmevik.proto.AdsConfigResponse;
import com.galmevik.proto.SendVideoAdRedPacketRequest;
import com.galmevik.proto.SendVideoAdRedPacketResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告
 */
public class ADManager extends BaseManager {
    private ADManager() {

    }

    private static ADManager instance;

    /**
     * Lazily creates the single instance on the first call, and every later call returns that same
     * object; synchronized stops two threads from each creating one.
     */
    public static synchronized ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    /**
     * Both replies post the same ADEvent class, so listeners check this tag to tell them apart.
     */
    public enum TYPE {
        /**
         * 发广告包
         */
        SEND_VIDEO_AD_RED_PACKET,
        /**
         * 广告配置
         */
        ADS_CONFIG
    }

    /**
     * Non-static inner class, so each event is tied to a manager instance; the result code and
     * sequence are set through BaseEvent setters.
     */
    public class ADEvent extends BaseEvent {

        private TYPE type;
        private RedPacketInfoBean redPacketInfoBean;

        public TYPE getType() {
            return type;
        }

        public void setType(TYPE type) {
            this.type = type;
        }

        public RedPacketInfoBean getRedPacketInfoBean() {
            return redPacketInfoBean;
        }

        public void setRedPacketInfoBean(RedPacketInfoBean redPacketInfoBean) {
            this.redPacketInfoBean = redPacketInfoBean;
        }
    }

    /**
     * 广告的红包
     */
    public int sendVideoAdRedPacket() {
        // The token is read through getToken and put on the request as its auth field.
        return sendPackage(SendVideoAdRedPacketRequest.newBuilder().setAuth(getToken())
                .build(), 3617);
    }

    public void responseSendVideoAdRedPacket(byte[] bodyData, int sequece) {
        try {
            SendVideoAdRedPacketResponse response = SendVideoAdRedPacketResponse.parseFrom(bodyData);
            // Any result other than 200 returns with no event, so listeners never see a failed red
            // packet reply.
            if (response.getResponse().getResult() != 200L) {
                return;
            }
            // A zero amount is dropped as well, so every SEND_VIDEO_AD_RED_PACKET event carries
            // code 200 and a non-zero amount.
            if (response.getRedPacketInfo().getAmount() == 0) {
                return;
            }
            ADEvent adEvent = new ADEvent();
            adEvent.setType(TYPE.SEND_VIDEO_AD_RED_PACKET);
            adEvent.setCode(response.getResponse().getResult());
            adEvent.setSequece(sequece);
            // The nine red packet fields are passed in the RedPacketInfoBean constructor's order;
            // the type goes in as its numeric value.
            adEvent.setRedPacketInfoBean(new RedPacketInfoBean(response.getRedPacketInfo().getRedPacketId(),
                    response.getRedPacketInfo().getTypeValue(), response.getRedPacketInfo().getUserId(),
                    response.getRedPacketInfo().getTitle(), response.getRedPacketInfo().getDesc(),
                    response.getRedPacketInfo().getCover(), response.getRedPacketInfo().getAvatar(),
                    response.getRedPacketInfo().getAmount(), response.getRedPacketInfo().getTransactionId()));
            EventBus.getDefault().post(adEvent);
        } catch (InvalidProtocolBufferException e) {
            // A body that fails to parse only prints a stack trace, and no event is posted.
            e.printStackTrace();
        }
    }

    public int adsConfig() {
        AdsConfigRequest.Builder builder = AdsConfigRequest.newBuilder();
        // With no token, the request is sent without auth.
        if (getToken() != null) {
            builder.setAuth(getToken());
        }
        return sendPackage(builder.build(), CommandUtil.AdsConfig);
    }

    public void responseAdsConfig(byte[] bodyData, int sequece) {
        try {
            AdsConfigResponse response = AdsConfigResponse.parseFrom(bodyData);

            if (response.getResponse().getResult() == 200L) {
                // Reads the stored bean, overwrites only the four open switches, and writes it
                // back, so its other fields keep their stored values; the splash interval goes to
                // shared preferences instead.
                CommonBean commonBean = CommonDBHelper.getCommonBean();
                commonBean.setWishReplyOpen(response.getWishReply());
                commonBean.setWishCardDetailOpen(response.getWishCardDetail());
                commonBean.setMomentOpen(response.getMoment());
                commonBean.setSplashOpen(response.getSplash());
                SharedPreferenceUtil.setSplashInterval(response.getSplashInterval());
                CommonDBHelper.setCommonBean(commonBean);
            }

            // This is posted after any settings are saved, so listeners read the new values. It is
            // posted whatever the result code, so listeners must check getCode.
            ADEvent adEvent = new ADEvent();
            adEvent.setType(TYPE.ADS_CONFIG);
            adEvent.setCode(response.getResponse().getResult());
            adEvent.setSequece(sequece);
            EventBus.getDefault().post(adEvent);
        } catch (InvalidProtocolBufferException e) {
            // Parse failure posts no ADS_CONFIG event.
            e.printStackTrace();
        }
    }
}
