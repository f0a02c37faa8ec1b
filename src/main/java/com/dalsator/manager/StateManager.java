/*
 * Sends the status requests of the protocol and turns their replies into events. Each request
 * method takes the auth token from getToken, builds a protobuf request and passes it to
 * sendPackage with its command constant. When there is no token it returns -1 without sending. The
 * matching response method gets the reply bytes and the sequence number, parses them and posts a
 * StateEvent on the default EventBus, so callers can match replies to requests by that sequence.
 * Status changes pushed by the server take a separate path: they update the locally stored user
 * and post an event that carries only the user id.
 */
package com.dalsator.manager;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.StatusConfigBean;
import com.dalsator.dbbean.StatusEmojiBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.UserStatusBean;
import com.dalsator.event.BaseEvent;
import com.galmevik.proto.AutoReplyMessageType;
import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.EditStatusConfigRequest;
import com.galmevik.proto.EditStatusConfigResponse;
import com.galmevik.proto.GetStatusConfigListRequest;
import com.galmevik.proto.GetStatusConfigListResponse;
import com.galmevik.proto.GetStatusEmojiListRequest;
import com.galmevik.proto.GetStatusEmojiListResponse;
import com.galmevik.proto.SetStatusRequest;
import com.galmevik.proto.SetStatusResponse;
import com.galmevik.proto.StatusConfig;
import com.galmevik.proto.StatusConfigType;
import com.galmevik.proto.StatusEmoji;
import com.galmevik.proto.UserStatusChangeNotification;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton; the constructor is private, so the instance is reached only through getInstance.
 */
public class StateManager extends BaseManager {
    private static StateManager instance;

    private StateManager() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance; the first call
     * creates it lazily.
     */
    public static synchronized StateManager getInstance() {
        if (instance == null) {
            instance = new StateManager();
        }
        return instance;
    }

    /**
     * Asks the server to switch the current user to the status config with this id; the reply
     * arrives later in responseSetStatus. Returns -1 when there is no token, otherwise whatever
     * sendPackage returns.
     */
    public int setStatus(long status_config_id) {
        BaseRequest token = getToken();
        if (token == null) return -1;
        SetStatusRequest request = SetStatusRequest.newBuilder()
                .setAuth(token)
                .setStatusConfigId(status_config_id)
                .build();
        return sendPackage(request, CommandUtil.SetStatus);
    }

    /**
     * Posts a SET_STATUS event with the server's result code and the caller's sequence number. If
     * the bytes cannot be parsed, the exception is only printed and no event is posted, so a
     * subscriber waiting on this sequence gets no reply.
     */
    public void responseSetStatus(byte[] data, int sequece) {
        try {
            SetStatusResponse response = SetStatusResponse.parseFrom(data);
            LogUtil.e("response.getResponse().getRequestId()" + response.getResponse().getRequestId());
            LogUtil.e("response.getResponse().getResult()" + response.getResponse().getResult());
            StateEvent stateEvent = new StateEvent();
            stateEvent.setType(StateEvent.TYPE.SET_STATUS);
            stateEvent.setCode(response.getResponse().getResult());
            stateEvent.setSequece(sequece);
            EventBus.getDefault().post(stateEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the user's list of status configs; the request carries nothing but the token.
     */
    public int getStatusConfigList() {
        BaseRequest token = getToken();
        if (token == null) return -1;
        GetStatusConfigListRequest request = GetStatusConfigListRequest.newBuilder()
                .setAuth(token)
                .build();
        return sendPackage(request, CommandUtil.GetStatusConfigList);
    }

    /**
     * Converts each StatusConfig into a StatusConfigBean and posts them all in one
     * GET_STATUS_CONFIG_LIST event. An empty server list gives an event with an empty list, not
     * null.
     */
    public void responseGetStatusConfigList(byte[] data, int sequece) {
        try {
            GetStatusConfigListResponse response = GetStatusConfigListResponse.parseFrom(data);
            List<StatusConfig> statusConfigList = response.getListList();
            LogUtil.e("statusConfigList" + statusConfigList.size());
            List<StatusConfigBean> statusConfigBeanList = new ArrayList<>();
            for (StatusConfig statusConfig : statusConfigList) {
                // Enums are printed as their numeric values, so the bean's int fields such as type
                // receive a number like 1 rather than a constant name. This matches
                // editStatusConfig, which maps those ints back with forNumber.
                JsonFormat.Printer printer = JsonFormat.printer()
                        .printingEnumsAsInts();
                String json = printer.print(statusConfig);
                LogUtil.e("json" + json);
                // The protobuf message reaches the bean through a JSON string: JsonFormat prints
                // it and fastjson parses that text into the bean class.
                StatusConfigBean statusConfigBean = JSON.parseObject(json, StatusConfigBean.class);
                statusConfigBeanList.add(statusConfigBean);
            }
            LogUtil.e("statusConfigBeanList" + statusConfigBeanList);
            StateEvent chatEvent = new StateEvent();
            chatEvent.setType(StateEvent.TYPE.GET_STATUS_CONFIG_LIST);
            chatEvent.setStatusConfigBeanList(statusConfigBeanList);
            chatEvent.setSequece(sequece);
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one edited status config back to the server, copying each bean field into a
     * StatusConfig; the reply comes to responseEditStatusConfig.
     */
    public int editStatusConfig(StatusConfigBean statusConfigBean) {
        BaseRequest token = getToken();
        if (token == null) return -1;
        // forNumber turns the stored int back into the enum constant and yields null when no
        // constant has that number.
        StatusConfig statusConfig = StatusConfig.newBuilder()
                .setStatusConfigId(statusConfigBean.getStatus_config_id())
                .setStatus(statusConfigBean.getStatus())
                .setEmoji(statusConfigBean.getEmoji())
                .setType(StatusConfigType.forNumber(statusConfigBean.getType()))
                .setAutoReplyMessageType(AutoReplyMessageType.forNumber(statusConfigBean.getAuto_reply_message_type()))
                .setCustomAutoReplyMessage(statusConfigBean.getCustom_auto_reply_message())
                .setAutoReplyMessage(statusConfigBean.getAuto_reply_message())
                .build();
        EditStatusConfigRequest request = EditStatusConfigRequest.newBuilder()
                .setAuth(token)
                .setConfig(statusConfig)
                .build();
        return sendPackage(request, CommandUtil.EditStatusConfig);
    }

    /**
     * Reports only the result code and the sequence. The edited config is not in the event, so the
     * updated list has to be fetched with getStatusConfigList.
     */
    public void responseEditStatusConfig(byte[] data, int sequece) {
        try {
            EditStatusConfigResponse response = EditStatusConfigResponse.parseFrom(data);
            StateEvent stateEvent = new StateEvent();
            stateEvent.setType(StateEvent.TYPE.EDIT_STATUS_CONFIG);
            stateEvent.setCode(response.getResponse().getResult());
            stateEvent.setSequece(sequece);
            EventBus.getDefault().post(stateEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the status emoji list; only the token is sent.
     */
    public int getStatusEmojiList() {
        BaseRequest token = getToken();
        if (token == null) return -1;
        GetStatusEmojiListRequest request = GetStatusEmojiListRequest.newBuilder()
                .setAuth(token)
                .build();
        return sendPackage(request, CommandUtil.GetStatusEmojiList);
    }

    /**
     * Uses the same conversion as responseGetStatusConfigList, with enums as ints, but the result
     * goes into the event's emoji list under GET_STATUS_EMOJI_LIST.
     */
    public void responseGetStatusEmojiList(byte[] data, int sequece) {
        try {
            GetStatusEmojiListResponse response = GetStatusEmojiListResponse.parseFrom(data);
            List<StatusEmoji> statusEmojiList = response.getListList();
            List<StatusEmojiBean> statusEmojiBeanList = new ArrayList<>();
            for (StatusEmoji statusEmoji : statusEmojiList) {
                JsonFormat.Printer printer = JsonFormat.printer()
                        .printingEnumsAsInts();
                String json = printer.print(statusEmoji);
                LogUtil.e("json" + json);
                StatusEmojiBean statusEmojiBean = JSON.parseObject(json, StatusEmojiBean.class);
                statusEmojiBeanList.add(statusEmojiBean);
            }
            StateEvent chatEvent = new StateEvent();
            chatEvent.setType(StateEvent.TYPE.GET_STATUS_EMOJI_LIST);
            chatEvent.setStatusEmojiBeanList(statusEmojiBeanList);
            chatEvent.setSequece(sequece);
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a status change pushed by the server. A user missing from the local user table is
     * ignored: nothing is stored and no event is posted.
     */
    public void userStatusChangeNotification(byte[] data) {
        try {
            UserStatusChangeNotification response = UserStatusChangeNotification.parseFrom(data);
            UserInfoBeanDao userInfoDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao(); // 获得DAO对象
            LogUtil.e("response.getUserId()" + response.getUserId());
            UserInfoBean userInfoBean = userInfoDao.load(response.getUserId());
            if (userInfoBean != null) {
                // A new UserStatusBean replaces the stored one and holds only the pushed status
                // and emoji.
                UserStatusBean userStatusBean = new UserStatusBean();
                userStatusBean.setStatus(response.getStatus());
                userStatusBean.setEmoji(response.getEmoji());
                userInfoBean.setUserStatus(userStatusBean);
                //修改userstatys数据
                userInfoDao.insertOrReplace(userInfoBean);
                // The event carries only the user id, so the new status has to be read from the
                // stored user. No sequence is set because no request started this.
                StateEvent chatEvent = new StateEvent();
                chatEvent.setType(StateEvent.TYPE.USER_STATUS_CHANGE_NOTIFICATION);
                chatEvent.setUserId(response.getUserId());
                EventBus.getDefault().post(chatEvent);
                LogUtil.e("USER_STATUS_CHANGE_NOTIFICATION>>>");
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted for every reply and notification handled above. Which fields are filled depends on
     * type: the result code for SET_STATUS and EDIT_STATUS_CONFIG, statusConfigBeanList for
     * GET_STATUS_CONFIG_LIST, statusEmojiBeanList for GET_STATUS_EMOJI_LIST, and userId for
     * USER_STATUS_CHANGE_NOTIFICATION. The remaining fields keep their defaults of null lists or
     * zero.
     */
    public static class StateEvent extends BaseEvent {
        public enum TYPE {
            GET_STATUS_CONFIG_LIST,
            SET_STATUS,
            EDIT_STATUS_CONFIG,
            GET_STATUS_EMOJI_LIST,
            USER_STATUS_CHANGE_NOTIFICATION
        }

        private TYPE type;

        private List<StatusConfigBean> statusConfigBeanList;

        private List<StatusEmojiBean> statusEmojiBeanList;

        /**
         * Zero unless the event is a user status change notification.
         */
        private long userId;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public TYPE getType() {
            return type;
        }

        public void setType(TYPE type) {
            this.type = type;
        }

        public List<StatusConfigBean> getStatusConfigBeanList() {
            return statusConfigBeanList;
        }

        public void setStatusConfigBeanList(List<StatusConfigBean> statusConfigBeanList) {
            this.statusConfigBeanList = statusConfigBeanList;
        }

        public List<StatusEmojiBean> getStatusEmojiBeanList() {
            return statusEmojiBeanList;
        }

        public void setStatusEmojiBeanList(List<StatusEmojiBean> statusEmojiBeanList) {
            this.statusEmojiBeanList = statusEmojiBeanList;
        }
    }
}
