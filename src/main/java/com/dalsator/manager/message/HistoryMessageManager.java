/*
 * Handles clearing chat history, both on request and on a timer. Each request method builds a
 * protobuf message with the auth token from getToken(), sends it through sendPackage, and returns
 * the sequence number it gets back. Each response method takes the reply bytes and that sequence.
 * Replies and server notifications reach the UI by posting HistoryMessageEvent on the default
 * EventBus. The notification handlers also record rows through
 * ClearHistoryMessageNotificationDBHelper or delete local messages through greenDAO. Every handler
 * catches InvalidProtocolBufferException and only prints it, so a malformed packet posts nothing
 * and changes no data.
 */
package com.dalsator.manager.message;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbhelper.ClearHistoryMessageNotificationDBHelper;
import com.dalsator.event.HistoryMessageEvent;
import com.dalsator.manager.BaseManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AgreeClearHistoryMessageRequest;
import com.galmevik.proto.AgreeClearHistoryMessageResponse;
import com.galmevik.proto.ApplyOtherClearHistoryMessageRequest;
import com.galmevik.proto.ApplyOtherClearHistoryMessageResponse;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.ClearHistoryMessageNotification;
import com.galmevik.proto.CommitConfirmClearHistoryMessageRequest;
import com.galmevik.proto.CommitConfirmClearHistoryMessageResponse;
import com.galmevik.proto.GetIntervalTimingClearHistoryMessageRequest;
import com.galmevik.proto.GetIntervalTimingClearHistoryMessageResponse;
import com.galmevik.proto.RejectClearHistoryMessageRequest;
import com.galmevik.proto.RejectClearHistoryMessageResponse;
import com.galmevik.proto.SetFlagTimingClearHistoryMessageRequest;
import com.galmevik.proto.SetFlagTimingClearHistoryMessageResponse;
import com.galmevik.proto.SetIntervalTimingClearHistoryMessageRequest;
import com.galmevik.proto.SetIntervalTimingClearHistoryMessageResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class HistoryMessageManager extends BaseManager {
    private static HistoryMessageManager instance;

    /**
     * Creates the singleton lazily; the synchronized method stops two concurrent first calls from
     * building two managers.
     */
    public static synchronized HistoryMessageManager getInstance() {
        if (instance == null) {
            instance = new HistoryMessageManager();
        }
        return instance;
    }

    /**
     * 发送组成员或双方清除历史请求
     * @param toUserId
     * @param chatType
     * @return
     */
    public int applyOtherClearHistoryMessage(long toUserId, int chatType) {
        // ChatType.forNumber returns null for a number that matches no enum value, and the
        // generated builder rejects a null setter argument with a NullPointerException.
        ApplyOtherClearHistoryMessageRequest applyOtherClearHistoryMessageRequest = ApplyOtherClearHistoryMessageRequest.newBuilder().setAuth(getToken()).setChatType(ChatType.forNumber(chatType)).setToUserId(toUserId).build();
        // The sequence is returned so the caller can pair this request with its reply.
        int seqence = sendPackage(applyOtherClearHistoryMessageRequest, CommandUtil.ApplyOtherClearHistoryMessage);
        return seqence;
    }

    /**
     * Parses the reply and keeps nothing from it; no event is posted whether parsing succeeds or
     * fails.
     */
    public void responseApplyOtherClearHistoryMessage(byte[] bytes, int seqence) {
        try {
            ApplyOtherClearHistoryMessageResponse applyOtherClearHistoryMessageResponse = ApplyOtherClearHistoryMessageResponse.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意组成员或双方清除历史请求
     * @param toUserId
     * @return
     */
    public int agreeClearHistoryMessage(long toUserId) {
        // Unlike the apply request, this carries only the peer's user id and no chat type.
        AgreeClearHistoryMessageRequest agreeClearHistoryMessageRequest = AgreeClearHistoryMessageRequest.newBuilder().setAuth(getToken()).setToUserId(toUserId).build();
        int seqence = sendPackage(agreeClearHistoryMessageRequest, CommandUtil.AgreeClearHistoryMessage);
        return seqence;
    }

    /**
     * Like the apply reply, this posts no event, so callers get no UI signal for the agree
     * outcome.
     */
    public void responseAgreeClearHistoryMessage(byte[] bytes, int seqence) {
        try {
            AgreeClearHistoryMessageResponse agreeClearHistoryMessageResponse = AgreeClearHistoryMessageResponse.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拒绝组成员或双方清除历史请求
     * @param toUserId
     * @return
     */
    public int rejectClearHistoryMessage(long toUserId) {
        // Same shape as the agree request, sent under the reject command.
        RejectClearHistoryMessageRequest rejectClearHistoryMessageRequest = RejectClearHistoryMessageRequest.newBuilder().setAuth(getToken()).setToUserId(toUserId).build();
        int seqence = sendPackage(rejectClearHistoryMessageRequest, CommandUtil.RejectClearHistoryMessage);
        return seqence;
    }

    public void responseRejectClearHistoryMessage(byte[] bytes, int seqence) {
        try {
            RejectClearHistoryMessageResponse rejectClearHistoryMessageResponse = RejectClearHistoryMessageResponse.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除历史消息通知
     * @param bytes
     */
    public void clearHistoryMessageNotification(byte[] bytes) {
        try {

            // Reads the same ClearHistoryMessageNotification type that both timing handlers below
            // parse.
            ClearHistoryMessageNotification clearHistoryMessageNotification = ClearHistoryMessageNotification.parseFrom(bytes);
            ClearHistoryMessageNotificationBean clearHistoryMessageNotificationBean = new ClearHistoryMessageNotificationBean();
            clearHistoryMessageNotificationBean.setFrom_user_id(clearHistoryMessageNotification.getFromUserId());
            clearHistoryMessageNotificationBean.setTo_user_id(clearHistoryMessageNotification.getToUserId());
            // Interval and max message id are stored as 0 here, while
            // remindTimingClearHistoryMessageNotification stores the values from the message, so
            // these two fields tell the two kinds of saved rows apart.
            clearHistoryMessageNotificationBean.setIntervalHour(0);
            clearHistoryMessageNotificationBean.setMaxCleanMsgId(0L);
            // The row is inserted before the event is posted, so a subscriber that queries the
            // table while it handles the event already finds this record.
            ClearHistoryMessageNotificationDBHelper.insertClearHistoryMessageNotificationBean(clearHistoryMessageNotificationBean);
            HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
            // The event carries only its type, with no sequence or user ids.
            historyMessageEvent.setType(HistoryMessageEvent.TYPE.CLEAR_HISTORY_MESSAGE_NOTIFICATION);
            EventBus.getDefault().post(historyMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置双向人工定时清除消息标记
     *
     * @param toUserId
     * @return
     */
    public int setFlagTimingClearHistoryMessage(long toUserId, boolean remind, boolean clean) {
        // The remind argument goes into isConfirm and clean into isClean;
        // responseGetIntervalTimingClearHistoryMessage reads the same two fields back into remind
        // and clean.
        SetFlagTimingClearHistoryMessageRequest setFlagTimingClearHistoryMessageRequest = SetFlagTimingClearHistoryMessageRequest.newBuilder().setAuth(getToken()).setUserId(toUserId).setIsConfirm(remind).setIsClean(clean).build();
        int seqence = sendPackage(setFlagTimingClearHistoryMessageRequest, CommandUtil.SetFlagTimingClearHistoryMessage);
        return seqence;
    }

    public void responseSetFlagTimingClearHistoryMessage(byte[] bytes, int seqence) {
        try {
            // The reply's fields are not read; any reply that parses posts the event, tagged with
            // the sequence so the sender can match it.
            SetFlagTimingClearHistoryMessageResponse setFlagTimingClearHistoryMessageResponse = SetFlagTimingClearHistoryMessageResponse.parseFrom(bytes);
            HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
            historyMessageEvent.setType(HistoryMessageEvent.TYPE.SET_FLAG_TIMING_CLEAR_HISTORY_MESSAGE);
            historyMessageEvent.setSequece(seqence);
            EventBus.getDefault().post(historyMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置间隔定时清除消息
     *
     * @param toUserId
     * @return
     */
    public int setIntervalTimingClearHistoryMessage(long toUserId, int intervalHour) {
        // Logs both arguments at error level before the request is built.
        LogUtil.e("toUserId" + toUserId);
        LogUtil.e("intervalHour" + intervalHour);
        // The interval hour is sent unchanged, with no range check on this side.
        SetIntervalTimingClearHistoryMessageRequest setIntervalTimingClearHistoryMessageRequest = SetIntervalTimingClearHistoryMessageRequest.newBuilder().setAuth(getToken()).setUserId(toUserId).setIntervalHour(intervalHour).build();
        int seqence = sendPackage(setIntervalTimingClearHistoryMessageRequest, CommandUtil.SetIntervalTimingClearHistoryMessage);
        return seqence;
    }

    public void responseSetIntervalTimingClearHistoryMessage(byte[] bytes, int seqence) {
        try {
            // As with the flag reply, the content is not read, and only the type and sequence
            // reach subscribers.
            SetIntervalTimingClearHistoryMessageResponse setIntervalTimingClearHistoryMessageResponse = SetIntervalTimingClearHistoryMessageResponse.parseFrom(bytes);
            HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
            historyMessageEvent.setType(HistoryMessageEvent.TYPE.SET_INTERVAL_TIMING_CLEAR_HISTORY_MESSAGE);
            historyMessageEvent.setSequece(seqence);
            EventBus.getDefault().post(historyMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定好友间隔定时清除消息
     *
     * @param toUserId
     * @return
     */
    public int getIntervalTimingClearHistoryMessage(long toUserId) {
        GetIntervalTimingClearHistoryMessageRequest getIntervalTimingClearHistoryMessageRequest = GetIntervalTimingClearHistoryMessageRequest.newBuilder().setAuth(getToken()).setUserId(toUserId).build();
        int seqence = sendPackage(getIntervalTimingClearHistoryMessageRequest, CommandUtil.GetIntervalTimingClearHistoryMessage);
        return seqence;
    }

    public void responseGetIntervalTimingClearHistoryMessage(byte[] bytes, int seqence) {
        try {
            // Copies the interval hour and the two flags into the event; isConfirm becomes remind
            // and isClean becomes clean, matching the mapping used when the flags are set.
            GetIntervalTimingClearHistoryMessageResponse getIntervalTimingClearHistoryMessageResponse = GetIntervalTimingClearHistoryMessageResponse.parseFrom(bytes);
            HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
            historyMessageEvent.setType(HistoryMessageEvent.TYPE.GET_INTERVAL_TIMING_CLEAR_HISTORY_MESSAGE);
            historyMessageEvent.setIntervalHour(getIntervalTimingClearHistoryMessageResponse.getIntervalHour());
            historyMessageEvent.setRemind(getIntervalTimingClearHistoryMessageResponse.getIsConfirm());
            historyMessageEvent.setClean(getIntervalTimingClearHistoryMessageResponse.getIsClean());
            // No sequence is set here, so subscribers can identify this event only by its type.
            EventBus.getDefault().post(historyMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 定时清除历史消息通知
     * @param bytes
     */
    public void timingClearHistoryMessageNotification(byte[] bytes) {
        try {
            // Uses the same message type as the manual-clear notification, but reads the interval
            // and max message id from it.
            ClearHistoryMessageNotification response = ClearHistoryMessageNotification.parseFrom(bytes);
            LogUtil.e("response.getIntervalHour()"+response.getIntervalHour());
            // An interval of 0 leaves the local messages untouched; only a nonzero interval
            // triggers the delete.
            if(response.getIntervalHour()!=0){
                LogUtil.e("SharedPreferenceUtil.getUserId()"+SharedPreferenceUtil.getUserId());
                LogUtil.e("response.getToUserId()"+response.getToUserId());
                LogUtil.e("response.getMaxCleanMsgId()"+response.getMaxCleanMsgId());
                // Builds the delete on the app-wide greenDAO session's MessageBean table.
                QueryBuilder<MessageBean> qb = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().queryBuilder();
                // Deletes messages with chat type 0 between the current user and the response's
                // toUserId, in either direction, whose msg_id is strictly below maxCleanMsgId. For
                // example, 500 removes id 499 and lower but keeps 500. The rows are deleted in SQL
                // without detaching entities the session already holds.
                qb.where(qb.or(qb.and(MessageBeanDao.Properties.To_user_id.eq(SharedPreferenceUtil.getUserId()),MessageBeanDao.Properties.From_user_id.eq(response.getToUserId())),qb.and(MessageBeanDao.Properties.To_user_id.eq(response.getToUserId()),MessageBeanDao.Properties.From_user_id.eq(SharedPreferenceUtil.getUserId()))),MessageBeanDao.Properties.Chat_type.eq(0),MessageBeanDao.Properties.Msg_id.lt(response.getMaxCleanMsgId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public void remindTimingClearHistoryMessageNotification(byte[] bytes) {
        try {
            // Parses the same notification type as the timed clear; the four log lines only trace
            // its fields.
            ClearHistoryMessageNotification response = ClearHistoryMessageNotification.parseFrom(bytes);
            LogUtil.e("response.getIntervalHour()"+response.getIntervalHour());
            LogUtil.e("response.getMaxCleanMsgId()"+response.getMaxCleanMsgId());
            LogUtil.e("SharedPreferenceUtil.getUserId()"+SharedPreferenceUtil.getUserId());
            LogUtil.e("response.getToUserId()"+response.getToUserId());
            //提示对方或自己定时清除开关打开
            HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
            historyMessageEvent.setType(HistoryMessageEvent.TYPE.REMIND_TIMING_CLEAR_HISTORY_MESSAGE_NOTIFICATION);
            EventBus.getDefault().post(historyMessageEvent);
            ClearHistoryMessageNotificationBean clearHistoryMessageNotificationBean = new ClearHistoryMessageNotificationBean();
            // The from id is the current user's id, not the message's fromUserId as in
            // clearHistoryMessageNotification, while the interval and max id are copied from the
            // message.
            clearHistoryMessageNotificationBean.setFrom_user_id(SharedPreferenceUtil.getUserId());
            clearHistoryMessageNotificationBean.setTo_user_id(response.getToUserId());
            clearHistoryMessageNotificationBean.setIntervalHour(response.getIntervalHour());
            clearHistoryMessageNotificationBean.setMaxCleanMsgId(response.getMaxCleanMsgId());
            ClearHistoryMessageNotificationDBHelper.insertClearHistoryMessageNotificationBean(clearHistoryMessageNotificationBean);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 手动确认或取消间隔定时清除消息标记
     * @param toUserId
     * @param remind
     * @param clean
     * @return
     */
    public int commitConfirmClearHistoryMessage(long toUserId,boolean remind,boolean clean) {
        // Uses the same remind→isConfirm and clean→isClean mapping as
        // setFlagTimingClearHistoryMessage.
        CommitConfirmClearHistoryMessageRequest commitConfirmClearHistoryMessageRequest = CommitConfirmClearHistoryMessageRequest.newBuilder().setAuth(getToken()).setIsConfirm(remind).setIsClean(clean).setUserId(toUserId).build();
        int seqence = sendPackage(commitConfirmClearHistoryMessageRequest, CommandUtil.CommitConfirmClearHistoryMessage);
        return seqence;
    }

    public void responseCommitConfirmClearHistoryMessage(byte[] bytes, int seqence) {
        try {
            // The reply's fields are not read, and the event carries neither a sequence nor the
            // result.
            CommitConfirmClearHistoryMessageResponse commitConfirmClearHistoryMessageResponse = CommitConfirmClearHistoryMessageResponse.parseFrom(bytes);
            HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
            historyMessageEvent.setType(HistoryMessageEvent.TYPE.COMMIT_CONFIRM_CLEAR_HISTORY_MESSAGE);
            EventBus.getDefault().post(historyMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
