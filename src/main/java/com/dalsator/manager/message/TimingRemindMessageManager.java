/*
 * Manages scheduled reminders for chat messages. It can request the user's reminder list, schedule
 * a reminder for a given message, and delete one by id. Each request carries the auth token and
 * returns the sequence number from sendPackage. Each reply handler parses the bytes and posts one
 * TimingRemindMessageEvent, tagged with that sequence, on the default EventBus. The list reply is
 * turned into TimingRemindMessageBean objects with a preview string for each message. Parse errors
 * are printed, and then no event is posted.
 */
package com.dalsator.manager.message;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.message.TimingRemindMessageBean;
import com.dalsator.event.BaseEvent;
import com.dalsator.manager.BaseManager;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.DeleteTimingRemindRequest;
import com.galmevik.proto.DeleteTimingRemindResponse;
import com.galmevik.proto.GetTimingRemindsRequest;
import com.galmevik.proto.GetTimingRemindsResponse;
import com.galmevik.proto.GetTimingRemindsResponseItem;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.SetTimingRemindRequest;
import com.galmevik.proto.SetTimingRemindResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimingRemindMessageManager extends BaseManager {

    private static TimingRemindMessageManager instance;

    /**
     * Creates the singleton lazily; the synchronized method stops concurrent first calls from
     * creating two managers.
     */
    public static synchronized TimingRemindMessageManager getInstance() {
        if (instance == null) {
            instance = new TimingRemindMessageManager();
        }
        return instance;
    }

    /**
     * 获取所有定时提醒消息请求
     *
     * @return
     */
    public int getTimingReminds() {
        // The request carries only the auth token, so the reply holds all of the user's reminders,
        // with no filter.
        GetTimingRemindsRequest getTimingRemindsRequest = GetTimingRemindsRequest.newBuilder().setAuth(getToken()).build();
        int seqence = sendPackage(getTimingRemindsRequest, CommandUtil.GetTimingReminds);
        return seqence;
    }

    public void responseGetTimingReminds(byte[] bytes, int seqence) {
        try {
            GetTimingRemindsResponse getTimingRemindsResponse = GetTimingRemindsResponse.parseFrom(bytes);
            // An empty item list still posts a GET_TIMING_REMINDS event, with an empty bean list.
            List<GetTimingRemindsResponseItem> itemList = getTimingRemindsResponse.getItemsList();
            List<TimingRemindMessageBean> timingRemindMessageBeanList = new ArrayList<>();
            for (GetTimingRemindsResponseItem item : itemList) {
                //获得定时信息的基本信息
                TimingRemindMessageBean timingRemindMessageBean = new TimingRemindMessageBean();
                timingRemindMessageBean.setId(item.getId());
                // The execute time is stored exactly as received, with no unit conversion, whereas
                // setTimingRemind divides milliseconds by 1000 before sending.
                timingRemindMessageBean.setExecute_time(item.getTimingRemind().getExecuteTime());
                //在获取消息内容
                timingRemindMessageBean.setMsgId(item.getTimingRemind().getMessageItem().getMsgId());
                timingRemindMessageBean.setFromUserId(item.getTimingRemind().getMessageItem().getFromUserId());
                timingRemindMessageBean.setToUserId(item.getTimingRemind().getMessageItem().getToUserId());
                timingRemindMessageBean.setGroupId(item.getTimingRemind().getMessageItem().getToGroupId());
                // The chat type is stored as its enum number.
                timingRemindMessageBean.setChatType(item.getTimingRemind().getMessageItem().getChatType().getNumber());
                String text = "";
                // 按消息类型编号生成预览文字
                switch (item.getTimingRemind().getMessageItem().getMsgType().getNumber()) {
                    case 1:
                        // Text content gets the prefix "[自动回复] " when the auto-reply flag is set;
                        // for example, text "hi" with the flag becomes "[自动回复] hi".
                        if (item.getTimingRemind().getMessageItem().getContent().getText().getIsAutoReplyMessage()) {
                            text = "[自动回复] " + item.getTimingRemind().getMessageItem().getContent().getText().getText();
                        } else {
                            text = item.getTimingRemind().getMessageItem().getContent().getText().getText();
                        }
                        break;
                    case 2:
                        text = "[" + BaseApplication.getInstance().getString(R.string.public_speak) + "]";
                        break;
                    case 3:
                        text = "[" + BaseApplication.getInstance().getString(R.string.public_image) + "]";
                        break;
                    // Cases 4 and 9 both show the file label.
                    case 4:
                    case 9:
                        text = "[" + BaseApplication.getInstance().getString(R.string.public_file) + "]";
                        break;
                    case 5:
                        text = "[" + BaseApplication.getInstance().getString(R.string.my_card_title) + "]";
                        break;
                    case 6:
                        text = "[视频]";
                        break;
                    case 7:
                        // An empty or null gif title falls back to the image label; otherwise the
                        // title itself is shown in brackets.
                        if (TextUtils.isEmpty(item.getTimingRemind().getMessageItem().getContent().getGif().getTitle())) {
                            text = "[" + BaseApplication.getInstance().getString(R.string.public_image) + "]";
                        } else {
                            text = "[" + item.getTimingRemind().getMessageItem().getContent().getGif().getTitle() + "]";
                        }
                        break;
                    case 10:
                        text = "[" + BaseApplication.getInstance().getString(R.string.public_location) + "]";
                        break;
                    case 11:
                        // The link title follows the bracketed label with no separator, so a label
                        // L and a title T give "[L]T".
                        text = "[" + BaseApplication.getInstance().getString(R.string.public_linke) + "]" + item.getTimingRemind().getMessageItem().getContent().getLink().getTitle();
                        break;
                    case 14:
                        // Reply messages show their reply text as it is, without brackets.
                        text = item.getTimingRemind().getMessageItem().getContent().getReply().getReplyText();
                        break;
                    case 17:
                        text = "[礼物]";
                        break;
                    default:
                        // Any number not listed above, including 8, 12, 13 and 15, shows the
                        // unknown-type label.
                        text = "[" + BaseApplication.getInstance().getString(R.string.unknow_type) + "]";
                        break;
                }
                timingRemindMessageBean.setMessageText(text);
                timingRemindMessageBeanList.add(timingRemindMessageBean);
            }
            // One event is posted after the whole list is built, carrying the list and the
            // request's sequence.
            TimingRemindMessageEvent timingRemindMessageEvent = new TimingRemindMessageEvent();
            timingRemindMessageEvent.setType(TimingRemindMessageEvent.TYPE.GET_TIMING_REMINDS);
            timingRemindMessageEvent.setSequece(seqence);
            timingRemindMessageEvent.setTimingRemindMessageBeanList(timingRemindMessageBeanList);
            EventBus.getDefault().post(timingRemindMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置定时提醒消息请求
     *
     * @param messageBean
     * @param executeTime 毫秒
     * @return
     */
    public int setTimingRemind(MessageBean messageBean, long executeTime) {
        MessageItem.Builder messageItemBuilder = MessageItem.newBuilder();
        // Copies the bean into a MessageItem, building the content with
        // MessageManager.messageBean2MessageContent. ChatType.forNumber or MessageType.forNumber
        // returns null for an unmatched number, and the builder rejects null with a
        // NullPointerException.
        messageItemBuilder.setMsgId(messageBean.getMsg_id())
                .setFromUserId(messageBean.getFrom_user_id())
                .setToUserId(messageBean.getTo_user_id())
                .setToGroupId(messageBean.getTo_group_id())
                .setChatType(ChatType.forNumber(messageBean.getChat_type()))
                .setMsgType(MessageType.forNumber(messageBean.getMsg_type()))
                .setClientMsgId(messageBean.getClient_msg_id())
                .setContent(MessageManager.messageBean2MessageContent(messageBean))
                .setSecretChat(messageBean.getSecret_chat())
                .setAtAll(messageBean.getAt_all());
        // Mentioned-user ids are added only when the list is non-null and non-empty, so
        // addAllAtUserIds is never given null.
        if (messageBean.getAt_user_ids() != null && messageBean.getAt_user_ids().size() > 0) {
            messageItemBuilder.addAllAtUserIds(messageBean.getAt_user_ids());
        }
        // Milliseconds become seconds by integer division, which drops the remainder; for example,
        // 90500 ms is sent as 90.
        SetTimingRemindRequest setTimingRemindRequest = SetTimingRemindRequest.newBuilder().setAuth(getToken()).setMessageItem(messageItemBuilder.build()).setExecuteTime(executeTime / 1000).build();
        int seqence = sendPackage(setTimingRemindRequest, CommandUtil.SetTimingRemind);
        return seqence;
    }

    public void responseSetTimingRemind(byte[] bytes, int seqence) {
        try {
            SetTimingRemindResponse setTimingRemindResponse = SetTimingRemindResponse.parseFrom(bytes);
            TimingRemindMessageEvent timingRemindMessageEvent = new TimingRemindMessageEvent();
            timingRemindMessageEvent.setType(TimingRemindMessageEvent.TYPE.SET_TIMING_REMIND);
            timingRemindMessageEvent.setSequece(seqence);
            // The result code is copied whatever its value, and the event is posted either way, so
            // subscribers must check the code to learn whether the schedule succeeded.
            timingRemindMessageEvent.setCode(setTimingRemindResponse.getResponse().getResult());
            EventBus.getDefault().post(timingRemindMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条定时提醒消息
     */
    public int deleteTimingRemind(long timingRemindMessageId) {
        // Sends only the reminder's id with the token; the outcome arrives in
        // responseDeleteTimingRemindResponse.
        DeleteTimingRemindRequest deleteTimingRemindRequest = DeleteTimingRemindRequest.newBuilder().setAuth(getToken()).setTimingRemindId(timingRemindMessageId).build();
        int seqence = sendPackage(deleteTimingRemindRequest, CommandUtil.DeleteTimingRemind);
        return seqence;
    }

    public void responseDeleteTimingRemindResponse(byte[] bytes, int seqence) {
        try {
            DeleteTimingRemindResponse deleteTimingRemindResponse = DeleteTimingRemindResponse.parseFrom(bytes);
            TimingRemindMessageEvent timingRemindMessageEvent = new TimingRemindMessageEvent();
            timingRemindMessageEvent.setType(TimingRemindMessageEvent.TYPE.DELETE_TIMING_REMIND);
            timingRemindMessageEvent.setSequece(seqence);
            // As with the set reply, the result code goes into the event unchecked.
            timingRemindMessageEvent.setCode(deleteTimingRemindResponse.getResponse().getResult());
            EventBus.getDefault().post(timingRemindMessageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * A single event class serves every reminder reply and is told apart by TYPE: the list reply
     * fills the bean list, and the set and delete replies fill the code through the inherited
     * sequence and code setters.
     */
    public static class TimingRemindMessageEvent extends BaseEvent {

        private List<TimingRemindMessageBean> timingRemindMessageBeanList;
        private TimingRemindMessageBean timingRemindMessageBean;

        private TYPE type;

        public List<TimingRemindMessageBean> getTimingRemindMessageBeanList() {
            return timingRemindMessageBeanList;
        }

        public void setTimingRemindMessageBeanList(List<TimingRemindMessageBean> timingRemindMessageBeanList) {
            this.timingRemindMessageBeanList = timingRemindMessageBeanList;
        }

        public enum TYPE {
            GET_TIMING_REMINDS, SET_TIMING_REMIND, TIMING_REMIND_MESSAGE, DELETE_TIMING_REMIND
        }

        public TYPE getType() {
            return type;
        }

        public void setType(TYPE type) {
            this.type = type;
        }

        public TimingRemindMessageBean getTimingRemindMessageBean() {
            return timingRemindMessageBean;
        }

        public void setTimingRemindMessageBean(TimingRemindMessageBean timingRemindMessageBean) {
            this.timingRemindMessageBean = timingRemindMessageBean;
        }
    }

}
