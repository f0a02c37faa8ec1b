/*
 * Builds protobuf requests for general feedback, complaints against a user or a group, and reports
 * on a square reply. It sends each one through the inherited sendPackage with a CommandUtil
 * command code, and parses reply bytes into events posted on the default EventBus. Each response_
 * method is called separately with a raw body. Only the feedback and user-complaint handlers check
 * for result 401, and for it they post a FORCE_LOGOUT LoginEvent instead. Both complaint requests
 * turn stored MessageBean records into MessageItem protobufs by message type, removing the
 * CipDBHelper.getCipBean().getRaddr() prefix from media URLs. One lazily created instance is
 * shared through getInstance.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.FeedBackEvent;
import com.dalsator.event.LoginEvent;
import com.galmevik.proto.BusinessCardMessage;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.ComplaintGroupRequest;
import com.galmevik.proto.ComplaintGroupResponse;
import com.galmevik.proto.ComplaintUserRequest;
import com.galmevik.proto.ComplaintUserResponse;
import com.galmevik.proto.FeedbackRequest;
import com.galmevik.proto.FeedbackResponse;
import com.galmevik.proto.FileMessage;
import com.galmevik.proto.GifMessage;
import com.galmevik.proto.ImageMessage;
import com.galmevik.proto.LinkMessage;
import com.galmevik.proto.LocationMessage;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.MessageItemList;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.ReportSquareReplyRequest;
import com.galmevik.proto.ReportSquareReplyResponse;
import com.galmevik.proto.SecretFileMessage;
import com.galmevik.proto.TextMessage;
import com.galmevik.proto.VoiceMessage;
import com.galmevik.utils.CommandUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 意见反馈+投诉管理类
 */
public class FeedbackManager extends BaseManager {
    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static FeedbackManager instance;

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private FeedbackManager() {

    }

    /**
     * Synchronized, so two threads calling this for the first time cannot each create their own
     * instance.
     */
    public static synchronized FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }


    /**
     * 意见反馈的请求
     *
     * @param feedback  意见反馈内容
     * @param imageList 图片列表
     */
    public void request_feedback(String feedback, List<String> imageList) {
        // Carries the auth token from BaseManager.getToken; addAllImageList copies the strings
        // into the repeated field, and protobuf's addAll rejects a null list or null element, so
        // imageList must be non-null and hold no nulls.
        FeedbackRequest request = FeedbackRequest.newBuilder()
                .setAuth(getToken())
                .setFeedback(feedback)
                .addAllImageList(imageList)
                .build();

        // The sendPackage result is dropped and nothing here waits for the reply; the outcome is
        // handled when response_feedback is called with its body.
        sendPackage(request, CommandUtil.Feedback);
    }

    /**
     * 意见反馈的响应
     *
     * @param body 消息体
     */
    public void response_feedback(byte[] body) {
        FeedbackResponse response = null;

        try {
            // parseFrom throws InvalidProtocolBufferException on malformed bytes; the catch below
            // only prints the stack trace, so no event of any kind is posted in that case.
            response = FeedbackResponse.parseFrom(body);
            // Result 401 posts a FORCE_LOGOUT LoginEvent and no FeedBackEvent; every other result,
            // success or failure, is passed on unchanged as the FeedBackEvent code.
            if (response.getResponse().getResult() == 401) {
                LoginEvent mevent = new LoginEvent();
                mevent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(mevent);
            } else {
                FeedBackEvent event = new FeedBackEvent();
                event.setCode(response.getResponse().getResult());
                EventBus.getDefault().post(event);
            }
            // Runs for every parsed reply, including 401, after the event has already been posted.
            Log.e("意见反馈请求", response.getResponse().getResult() + "");
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }


    }

    /**
     * 投诉某一个人的接口
     */
    public void request_ComplaintUser(String reason, List<String> imageList, List<MessageBean> msg_item_list, int complaint_type, long cuser_id) {
        // One MessageItem is appended per bean, in list order; an empty msg_item_list still sends
        // a request with an empty message list.
        MessageItemList.Builder buidler = MessageItemList.newBuilder();
        MessageItem messageItem;
        for (int i = 0; i < msg_item_list.size(); i++) {
            MessageBean msg = msg_item_list.get(i);
            MessageContent content = null;
            //文本
            if (msg.getMsg_type() == 1) {
                TextMessage text_message = TextMessage.newBuilder()
                        .setText(msg.getText())
                        .build();

                content = MessageContent.newBuilder().setText(text_message).build();
            }
            //音频
            else if (msg.getMsg_type() == 2) {
                // replaceAll treats the getRaddr() value as a regular expression and removes every
                // match, e.g. with a prefix of "a/" the URL "a/v/1.amr" becomes "v/1.amr"; the
                // main URL is not checked for empty before the call.
                VoiceMessage voice_message = VoiceMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setSize(msg.getSize())
                        .setDuration(msg.getDuration())
                        .build();

                content = MessageContent.newBuilder().setVoice(voice_message).build();

            }
            //图片
            else if (msg.getMsg_type() == 3) {
                // TextUtils.isEmpty is true for both null and zero length, so a missing thumbnail
                // is sent as "" instead of being passed to replaceAll or to a protobuf setter.
                String thumb_url = !TextUtils.isEmpty(msg.getThumbUrl()) ? msg.getThumbUrl().
                        replaceAll(CipDBHelper.getCipBean().getRaddr(), "") : "";
                ImageMessage image_message = ImageMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setWidth(msg.getWidth())
                        .setHasOrigin(msg.getHasOrigin())
                        .setHeight(msg.getHeight())
                        .setSize(msg.getSize())
                        .setThumbUrl(thumb_url)
                        .build();

                content = MessageContent.newBuilder().setImage(image_message).build();
            }
            //动图
            else if (msg.getMsg_type() == 7) {
                String thumb_url = !TextUtils.isEmpty(msg.getThumbUrl()) ? msg.getThumbUrl().
                        replaceAll(CipDBHelper.getCipBean().getRaddr(), "") : "";
                // A null or empty title is sent as "", since protobuf string setters do not accept
                // null.
                String title = !TextUtils.isEmpty(msg.getTitle()) ? msg.getTitle() : "";
                GifMessage gif_message = GifMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setTitle(title)
                        .setWidth(msg.getWidth())
                        .setHeight(msg.getHeight())
                        .setSize(msg.getSize())
                        .setThumbUrl(thumb_url)
                        .build();

                content = MessageContent.newBuilder().setGif(gif_message).build();
            }
            //名片
            else if (msg.getMsg_type() == 5) {

                // Only the avatar URL loses the prefix; pp, username and user id are copied as
                // stored.
                BusinessCardMessage card_message = BusinessCardMessage.newBuilder()
                        .setPp(msg.getPp())
                        .setAvatar(msg.getAvatar().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setUsername(msg.getUsername())
                        .setUserId(msg.getUser_id())
                        .build();

                content = MessageContent.newBuilder().setCard(card_message).build();
            }
            //文件
            else if (msg.getMsg_type() == 4) {

                // Only the URL is prefix-stripped; file name and size are copied as stored.
                FileMessage file_message = FileMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setFileName(msg.getFile_name())
                        .setFileSize(msg.getFile_size())
                        .build();
                content = MessageContent.newBuilder().setFile(file_message).build();
            }
            //密信文件
            else if (msg.getMsg_type() == 9) {
                // Same fields as the plain file branch plus the stored key, which is copied
                // unchanged.
                SecretFileMessage secret_file_message = SecretFileMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setFileName(msg.getFile_name())
                        .setFileSize(msg.getFile_size())
                        .setKey(msg.getKey())
                        .build();

                content = MessageContent.newBuilder().setSecretFile(secret_file_message).build();
            }
            //link类型
            else if (msg.getMsg_type() == 11) {
                // The link URL itself is sent exactly as stored; only icon and cover lose the
                // prefix, and each becomes "" when null or empty.
                LinkMessage link_message = LinkMessage.newBuilder().setUrl(msg.getUrl())
                        .setTitle(msg.getTitle())
                        .setDesc(msg.getDesc())
                        .setIcon(TextUtils.isEmpty(msg.getIcon()) ? "" : msg.getIcon().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setCover(TextUtils.isEmpty(msg.getCover()) ? "" : msg.getCover().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .build();

                content = MessageContent.newBuilder().setLink(link_message).build();
            }
            //位置
            else if (msg.getMsg_type() == 10) {

                // The URL is prefix-stripped; coordinates, title and address are copied as stored.
                LocationMessage location_message = LocationMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setLatitude(msg.getLatitude())
                        .setLongitude(msg.getLongitude())
                        .setTitle(msg.getTitle())
                        .setAddress(msg.getAddress())
                        .build();
                content = MessageContent.newBuilder().setLocation(location_message).build();
            }

            // Envelope fields come straight from the bean, with chat type fixed to PRIVATE and
            // toGroupId fixed to 0; MessageType.forNumber maps the same msg_type number used to
            // pick the branch above.
            messageItem = MessageItem.newBuilder()
                    .setFromUserId(msg.getFrom_user_id())
                    .setToUserId(msg.getTo_user_id())
                    .setToGroupId(0)
                    .setChatType(ChatType.PRIVATE)
                    .setMsgType(MessageType.forNumber(msg.getMsg_type()))
                    .setServerTime(msg.getServer_time())
                    .setMsgId(msg.getMsg_id())
                    .setContent(content)
                    .setClientMsgId(msg.getClient_msg_id())
                    .setSecretChat(msg.getSecret_chat())
                    .build();

            // Appended in the order of msg_item_list, so the server receives the messages in that
            // order.
            buidler.addMessageList(messageItem);
        }


        // The reported user goes in cUserId, next to the reason, the evidence images, the
        // complaint type number and the converted message list.
        ComplaintUserRequest request = ComplaintUserRequest.newBuilder()
                .setAuth(getToken())
                .setReason(reason)
                .addAllImageList(imageList)
                .setComplaintType(complaint_type)
                .setCUserId(cuser_id)
                .setMessageList(buidler.build())
                .build();

        // The returned value is dropped; the reply is handled by response_ComplaintUser.
        sendPackage(request, CommandUtil.ComplaintUser);

    }

    /**
     * 投诉接口的回调接口
     */
    public void response_ComplaintUser(byte[] body) {
        ComplaintUserResponse response = null;

        try {
            // A malformed body only prints a stack trace, and no event is posted.
            response = ComplaintUserResponse.parseFrom(body);
            // Only 401 leads to an event; every other result is just logged, and no FeedBackEvent
            // is posted from this handler.
            if (response.getResponse().getResult() == 401) {
                LoginEvent mevent = new LoginEvent();
                mevent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(mevent);
            } else {
                Log.e("投诉", response.getResponse().getResult() + "");
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the complaint requests, this returns sendPackage's int result; squareId and replyId
     * name the reported reply, and the images and report type are sent as given.
     */
    public  int requestReportSquareReply(String reason,List<String> imageList,int reportType,String squareId,String replyId) {
         ReportSquareReplyRequest mReportSquareReplyRequest = ReportSquareReplyRequest.newBuilder().setAuth(getToken()).setReason(reason)
               .addAllImageList(imageList).setReportType(reportType)
                 .setSquareId(squareId).setReplyId(replyId).build();
        return  sendPackage(mReportSquareReplyRequest,CommandUtil.ComplaintReply);
    }

    public void responseReportSquareReply(byte[] body, int sequence) {

        try {
            // There is no 401 check here: every parsed result, 401 included, becomes a
            // FeedBackEvent that also carries the sequence passed in.
            ReportSquareReplyResponse mReportSquareReplyResponse = ReportSquareReplyResponse.parseFrom(body);
            FeedBackEvent event = new FeedBackEvent();
            event.setSequece(sequence);
            event.setCode(mReportSquareReplyResponse.getResponse().getResult());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }



    /**
     * 投诉群聊的方法
     */
    public void request_ComplaintGroup(String reason, List<String> imageList, List<MessageBean> msg_item_list, int complaint_type, long group_id) {
        // Same bean-to-item conversion as request_ComplaintUser, branch for branch; a change to
        // one type's mapping has to be made in both methods to keep the two payloads alike.
        MessageItemList.Builder buidler = MessageItemList.newBuilder();
        MessageItem messageItem;
        for (int i = 0; i < msg_item_list.size(); i++) {
            MessageBean msg = msg_item_list.get(i);
            MessageContent content = null;
            //文本
            if (msg.getMsg_type() == 1) {
                TextMessage text_message = TextMessage.newBuilder()
                        .setText(msg.getText())
                        .build();

                content = MessageContent.newBuilder().setText(text_message).build();
            }
            //音频
            else if (msg.getMsg_type() == 2) {
                VoiceMessage voice_message = VoiceMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setSize(msg.getSize())
                        .setDuration(msg.getDuration())
                        .build();

                content = MessageContent.newBuilder().setVoice(voice_message).build();

            }
            //图片
            else if (msg.getMsg_type() == 3) {
                String thumb_url = !TextUtils.isEmpty(msg.getThumbUrl()) ? msg.getThumbUrl().
                        replaceAll(CipDBHelper.getCipBean().getRaddr(), "") : "";
                ImageMessage image_message = ImageMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setWidth(msg.getWidth())
                        .setHasOrigin(msg.getHasOrigin())
                        .setHeight(msg.getHeight())
                        .setSize(msg.getSize())
                        .setThumbUrl(thumb_url)
                        .build();

                content = MessageContent.newBuilder().setImage(image_message).build();
            }
            //动图
            else if (msg.getMsg_type() == 7) {
                String thumb_url = !TextUtils.isEmpty(msg.getThumbUrl()) ? msg.getThumbUrl().
                        replaceAll(CipDBHelper.getCipBean().getRaddr(), "") : "";
                String title = !TextUtils.isEmpty(msg.getTitle()) ? msg.getTitle() : "";
                GifMessage gif_message = GifMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setTitle(title)
                        .setWidth(msg.getWidth())
                        .setHeight(msg.getHeight())
                        .setSize(msg.getSize())
                        .setThumbUrl(thumb_url)
                        .build();

                content = MessageContent.newBuilder().setGif(gif_message).build();
            }
            //名片
            else if (msg.getMsg_type() == 5) {

                BusinessCardMessage card_message = BusinessCardMessage.newBuilder()
                        .setPp(msg.getPp())
                        .setAvatar(msg.getAvatar().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setUsername(msg.getUsername())
                        .setUserId(msg.getUser_id())
                        .build();

                content = MessageContent.newBuilder().setCard(card_message).build();
            }
            //文件
            else if (msg.getMsg_type() == 4) {

                FileMessage file_message = FileMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setFileName(msg.getFile_name())
                        .setFileSize(msg.getFile_size())
                        .build();
                content = MessageContent.newBuilder().setFile(file_message).build();
            }
            //密信文件
            else if (msg.getMsg_type() == 9) {
                SecretFileMessage secret_file_message = SecretFileMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setFileName(msg.getFile_name())
                        .setFileSize(msg.getFile_size())
                        .setKey(msg.getKey())
                        .build();

                content = MessageContent.newBuilder().setSecretFile(secret_file_message).build();
            }
            //link类型
            else if (msg.getMsg_type() == 11) {
                LinkMessage link_message = LinkMessage.newBuilder().setUrl(msg.getUrl())
                        .setTitle(msg.getTitle())
                        .setDesc(msg.getDesc())
                        .setIcon(TextUtils.isEmpty(msg.getIcon()) ? "" : msg.getIcon().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setCover(TextUtils.isEmpty(msg.getCover()) ? "" : msg.getCover().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .build();

                content = MessageContent.newBuilder().setLink(link_message).build();
            }
            //位置
            else if (msg.getMsg_type() == 10) {

                LocationMessage location_message = LocationMessage.newBuilder()
                        .setUrl(msg.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                        .setLatitude(msg.getLatitude())
                        .setLongitude(msg.getLongitude())
                        .setTitle(msg.getTitle())
                        .setAddress(msg.getAddress())
                        .build();
                content = MessageContent.newBuilder().setLocation(location_message).build();
            }
            // Differs from the user complaint only in ChatType.GROUP; toGroupId stays 0 and
            // toUserId is copied from the bean, while the group is sent once as groupId on the
            // request.
            messageItem = MessageItem.newBuilder()
                    .setFromUserId(msg.getFrom_user_id())
                    .setToUserId(msg.getTo_user_id())
                    .setToGroupId(0)
                    .setChatType(ChatType.GROUP)
                    .setMsgType(MessageType.forNumber(msg.getMsg_type()))
                    .setServerTime(msg.getServer_time())
                    .setMsgId(msg.getMsg_id())
                    .setContent(content)
                    .setClientMsgId(msg.getClient_msg_id())
                    .setSecretChat(msg.getSecret_chat())
                    .build();

            buidler.addMessageList(messageItem);
        }

        // The reported group goes in groupId; the other request fields match the user complaint.
        ComplaintGroupRequest request = ComplaintGroupRequest.newBuilder()
                .setAuth(getToken())
                .setReason(reason)
                .addAllImageList(imageList)
                .setComplaintType(complaint_type)
                .setGroupId(group_id)
                .setMessageList(buidler.build())
                .build();

        // The returned value is dropped; the reply is handled by response_ComplaintGroup.
        sendPackage(request, CommandUtil.ComplaintGroup);
    }
    /**
     * 群聊的回调方法
     */
    public void response_ComplaintGroup(byte[] body) {
        ComplaintGroupResponse response = null;

        try {
            // Every parsed result, 401 included, becomes a FeedBackEvent with no sequence set;
            // malformed bytes only print a stack trace.
            response = ComplaintGroupResponse.parseFrom(body);

            FeedBackEvent event = new FeedBackEvent();
            event.setCode(response.getResponse().getResult());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
