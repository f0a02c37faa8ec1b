package com.dalsator.manager.message;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.VideoFormatMimeType;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbbean.group.GroupFrequencyBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.ClientButtonMessageBean;
import com.dalsator.dbbean.message.GiftMessageBean;
import com.dalsator.dbbean.message.GroupInviteMessageBean;
import com.dalsator.dbbean.message.GroupSolitaireMessageBean;
import com.dalsator.dbbean.message.ImageMessageBean;
import com.dalsator.dbbean.message.IntimateRelationshipApplyMessageBean;
import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbbean.message.RtcMessageBean;
import com.dalsator.dbbean.message.SystemMessageBean;
import com.dalsator.dbbean.message.TimingRemindMessageBean;
import com.dalsator.dbbean.message.VideoMessageBean;
import com.dalsator.dbbean.queue.SendMessageFailBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.dbhelper.RequestDBHelper;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.BaseManager;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.file.FileUpLoadAndDownLoadManager;
import com.dalsator.manager.file.ImgUpLoadManager;
import com.dalsator.manager.file.MarkImgDownLoadManager;
import com.dalsator.manager.file.VideoUpLoadAndDownLoadManager;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.util.FileUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ShowInNotificationUtils;
import com.dalsator.util.VideoUtils;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnDownloadListener;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.BatchRecallMessageRequest;
import com.galmevik.proto.BatchRecallMessageResponse;
import com.galmevik.proto.BusinessCardMessage;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.CheckSecretChatMessageStatusRequest;
import com.galmevik.proto.CheckSecretChatMessageStatusResponse;
import com.galmevik.proto.ClearHistoryMessageRequest;
import com.galmevik.proto.ClearHistoryMessageResponse;
import com.galmevik.proto.ClientButtonMessage;
import com.galmevik.proto.DeleteMessageRequest;
import com.galmevik.proto.DeleteMessageResponse;
import com.galmevik.proto.DeleteMessagesRequest;
import com.galmevik.proto.DeleteMessagesResponse;
import com.galmevik.proto.DeleteTimingMessageRequest;
import com.galmevik.proto.DeleteTimingMessageResponse;
import com.galmevik.proto.FileMessage;
import com.galmevik.proto.GifMessage;
import com.galmevik.proto.GifMessageType;
import com.galmevik.proto.GiftMessage;
import com.galmevik.proto.GroupSolitaireMessage;
import com.galmevik.proto.ImageMessage;
import com.galmevik.proto.IntimateRelationshipApplyMessage;
import com.galmevik.proto.LinkMessage;
import com.galmevik.proto.LocationMessage;
import com.galmevik.proto.MarkImage;
import com.galmevik.proto.MarkImageMessage;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.OperationMessageType;
import com.galmevik.proto.ReadSecretChatConfirmNotification;
import com.galmevik.proto.ReadSecretChatConfirmRequest;
import com.galmevik.proto.ReadSecretChatConfirmResponse;
import com.galmevik.proto.RecallMessageRequest;
import com.galmevik.proto.RecallMessageResponse;
import com.galmevik.proto.RecalledMessageItem;
import com.galmevik.proto.ReplyMessage;
import com.galmevik.proto.RtcMessage;
import com.galmevik.proto.RtcType;
import com.galmevik.proto.SecretFileMessage;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.SendMessageResponse;
import com.galmevik.proto.SystemMessageType;
import com.galmevik.proto.TextMessage;
import com.galmevik.proto.TimingRemindMessage;
import com.galmevik.proto.UpdateTimingMessageRequest;
import com.galmevik.proto.UpdateTimingMessageResponse;
import com.galmevik.proto.VideoMessage;
import com.galmevik.proto.VoiceMessage;
import com.galmevik.proto.VoiceTransTextRequest;
import com.galmevik.proto.VoiceTransTextResponse;
import com.galmevik.utils.CommandUtil;
import com.galmevik.utils.SHA1Util;
import com.vanniktech.blurhash.BlurHash;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import top.zibin.luban.Luban;

/**
 * Singleton manager: the static helpers do conversion and local bookkeeping, while the instance
 * methods that talk to the server build requests with getToken() and pass them to sendPackage,
 * with a response* method per request type to apply the server's reply.
 */
public class MessageManager extends BaseManager {

    /**
     * Kept for the life of the process once created; the private constructor leaves getInstance as
     * the only way to obtain it.
     */
    private static MessageManager instance;

    /**
     * Synchronized so two threads making the first call together cannot both see null and build
     * separate managers. Callbacks such as the Mp4Composer listener in upLoadAndSend go back
     * through this method instead of holding the enclosing instance.
     */
    public static synchronized MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    private MessageManager() {
    }

    /**
     * Called by every send* method before any upload or network work. Returns true when a group's
     * per-minute limit refuses the message, after showing a toast and without storing anything,
     * and the caller must then stop. Otherwise the bean is written to the message table in sending
     * state, a SENDING_MESSAGE event is posted with its ids, and false is returned. Private chats
     * skip the limit entirely.
     */
    public static boolean postSendingEvent(MessageBean messageBean) {
        // 频率限制
        if (messageBean.getChat_type() == 1) {
            // Both the group's settings and its counter row are loaded by group id. The counter
            // row is created with zero window start and zero count the first time a group is seen,
            // even when the group has no limit or no local GroupInfoBean, so the code below always
            // has a row to read.
            GroupInfoBean groupInfoBean = GroupDBHelper.getGroupInfo(messageBean.getTo_group_id());
            GroupFrequencyBean groupFrequencyBean = BaseApplication.getInstance().getDaoSession().getGroupFrequencyBeanDao().load(messageBean.getTo_group_id());
            if (groupFrequencyBean == null) {
                groupFrequencyBean = new GroupFrequencyBean();
                groupFrequencyBean.setGroup_id(messageBean.getTo_group_id());
                groupFrequencyBean.setSendtime(0);
                groupFrequencyBean.setItem_number(0);
                BaseApplication.getInstance().getDaoSession().getGroupFrequencyBeanDao().insert(groupFrequencyBean);
            }
            // Without a local GroupInfoBean neither the anonymity setting nor the limit is
            // applied.
            if (groupInfoBean != null) {
                // A group in anonymity mode forces the flag on the outgoing message; a group
                // without it does not clear a flag the bean already carries.
                if (groupInfoBean.getAnonymity()) {
                    messageBean.setAnonymity(true);
                }
                // frequency is the number of messages allowed per minute; zero or less means
                // unlimited and the counter row is left untouched.
                if (groupInfoBean.getFrequency() > 0) {
                    long item_number = groupFrequencyBean.getItem_number();
                    long sendtime = groupFrequencyBean.getSendtime();
                    // Fixed one-minute windows, not a sliding one: once more than 60,000 ms have
                    // passed since the stored window start, the count resets and the window
                    // restarts now. Example: limit 3, window began at 0 s with 3 sent; a message
                    // at 40 s is refused, one at 61 s opens a new window at 61 s with count 1.
                    if (System.currentTimeMillis() - sendtime > 60 * 1000) {
                        item_number = 0;
                        sendtime = System.currentTimeMillis();
                    }
                    // Refusal happens before the insert further down, so a refused message leaves
                    // no row and does not raise the count; callers that saved the row earlier
                    // delete it themselves.
                    if (item_number >= groupInfoBean.getFrequency()) {
                        Toast.makeText(BaseApplication.getInstance(), "本群每分钟只能发" + groupInfoBean.getFrequency() + "条信息", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        // Only accepted messages move the window start and raise the count, and
                        // insertOrReplace keeps a single counter row per group id.
                        groupFrequencyBean.setSendtime(sendtime);
                        groupFrequencyBean.setItem_number(item_number + 1);
                        BaseApplication.getInstance().getDaoSession().getGroupFrequencyBeanDao().insertOrReplace(groupFrequencyBean);
                    }
                }
            }
        }
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        // loadingType 1 is the sending state; responseSendMessage later stores 0 for a 200 result
        // or 2 for any failure.
        messageBean.setLoadingType(1);
        // Locally created messages are marked continuous; responseReadSecretChatConfirm deletes
        // continuous rows outright, whereas rows stored with isContinuity false are kept as type-0
        // placeholders.
        messageBean.setIsContinuity(true);
        LogUtil.e("insertOrReplace" + messageBean.getMsg_id());
        // insertOrReplace is keyed by msg_id, so calling this again for the same bean overwrites
        // its row instead of adding a duplicate.
        messageBeanDao.insertOrReplace(messageBean);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(MessageEvent.TYPE.SENDING_MESSAGE);
        messageEvent.setMsgId(messageBean.getMsg_id());
        messageEvent.setFromUserId(messageBean.getFrom_user_id());
        messageEvent.setToUserId(messageBean.getTo_user_id());
        messageEvent.setToGroupId(messageBean.getTo_group_id());
        EventBus.getDefault().post(messageEvent);
        LogUtil.e("postSendingEvent");
        return false;
    }

    /**
     * Converts one received MessageItem into a stored MessageBean. An existing row with the same
     * msg_id is loaded and updated rather than replaced, so fields this method does not set, such
     * as a downloaded voice or video path or a relationship-apply status, survive a repeat
     * delivery. Returns the saved bean, or null for items that must not show as a message of their
     * own: this user's own complaint and risk-tip notices, secret-message destruction and recall
     * operations. Callers must handle null.
     */
    public static MessageBean protoBuf2MessageBeanInDB(MessageItem messageItem,
                                                       boolean isContinuity) {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        MessageBean messageBean = messageBeanDao.load(messageItem.getMsgId());
        if (messageBean == null) {
            messageBean = new MessageBean();
        }
        // Header fields are overwritten on every delivery; chat_type stores the ChatType enum's
        // number.
        messageBean.setMsg_id(messageItem.getMsgId());
        messageBean.setFrom_user_id(messageItem.getFromUserId());
        messageBean.setTo_user_id(messageItem.getToUserId());
        messageBean.setTo_group_id(messageItem.getToGroupId());
        messageBean.setChat_type(messageItem.getChatType().getNumber());
        // An enum value the generated code does not know reads as UNRECOGNIZED; it is stored as
        // local type 1999, and since no branch below matches 1999 it ends in the unsupported
        // branch that keeps the raw bytes.
        if (messageItem.getMsgType() == MessageType.UNRECOGNIZED) {
            messageBean.setMsg_type(1999);
        } else {
            messageBean.setMsg_type(messageItem.getMsgType().getNumber());
        }
        messageBean.setServer_time(messageItem.getServerTime());
        messageBean.setClient_msg_id(messageItem.getClientMsgId());
        messageBean.setSecret_chat(messageItem.getSecretChat());
        // isContinuity is stored exactly as the caller passes it: receiveMessage uses false,
        // checkMessageSupport reuses the row's previous value.
        messageBean.setIsContinuity(isContinuity);
        // Mentions are copied only for non-secret messages; for a secret message at_all and
        // at_user_ids keep the values of the stored row or of a fresh bean.
        if (!messageItem.getSecretChat()) {
            messageBean.setAt_all(messageItem.getAtAll());
        }
        if (!messageItem.getSecretChat()) {
            messageBean.setAt_user_ids(new ArrayList<>(messageItem.getAtUserIdsList()));
        }
        messageBean.setAnonymity(messageItem.getAnonymity());
        // Branches are mostly chosen by the proto enum, but video, gift, timing-remind,
        // relationship-apply and group-solitaire are chosen by the stored type number set above;
        // for known types both tests give the same answer.
        if (messageItem.getMsgType() == MessageType.TEXT) {
            messageBean.setText(messageItem.getContent().getText().getText());
            messageBean.setIsTimingMessage(messageItem.getContent().getText().getIsTimingMessage());
            messageBean.setIs_auto_reply_message(messageItem.getContent().getText().getIsAutoReplyMessage());
        } else if (messageItem.getMsgType() == MessageType.IMAGE) {
            // Image URLs arrive relative to the server prefix held in CipBean's raddr and are
            // stored absolute; messageBean2MessageContent and parseQuoteMessageBean strip raddr
            // again when the message is re-encoded.
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getImage().getUrl());
            messageBean.setBlurHash(messageItem.getContent().getImage().getBlurHash());
            messageBean.setSize(messageItem.getContent().getImage().getSize());
            messageBean.setWidth(messageItem.getContent().getImage().getWidth());
            messageBean.setHeight(messageItem.getContent().getImage().getHeight());
            messageBean.setHasOrigin(messageItem.getContent().getImage().getHasOrigin());
            // An empty thumbnail leaves the stored thumbUrl untouched. A value containing "https"
            // is treated as already absolute and kept; any other value gets the raddr prefix, so
            // "/img/a-small" becomes raddr + "/img/a-small".
            if (!TextUtils.isEmpty(messageItem.getContent().getImage().getThumbUrl())) {
                if (messageItem.getContent().getImage().getThumbUrl().contains("https")) {
                    messageBean.setThumbUrl(messageItem.getContent().getImage().getThumbUrl());
                } else {
                    messageBean.setThumbUrl(CipDBHelper.getCipBean().getRaddr()
                            + messageItem.getContent().getImage().getThumbUrl());
                }
            }
        } else if (messageItem.getMsgType() == MessageType.GIF) {
            messageBean.setGifType(messageItem.getContent().getGif().getType().getNumber());
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getGif().getUrl());
            messageBean.setTitle(messageItem.getContent().getGif().getTitle());
            messageBean.setSize(messageItem.getContent().getGif().getSize());
            messageBean.setWidth(messageItem.getContent().getGif().getWidth());
            messageBean.setHeight(messageItem.getContent().getGif().getHeight());
            messageBean.setHasOrigin(messageItem.getContent().getImage().getHasOrigin());
            if (!TextUtils.isEmpty(messageItem.getContent().getGif().getThumbUrl())) {
                if (messageItem.getContent().getGif().getThumbUrl().contains("https")) {
                    messageBean.setThumbUrl(messageItem.getContent().getGif().getThumbUrl());
                } else {
                    messageBean.setThumbUrl(CipDBHelper.getCipBean().getRaddr()
                            + messageItem.getContent().getGif().getThumbUrl());
                }
            }
        } else if (messageItem.getMsgType() == MessageType.MARK_IMAGE) {
            // Structured contents such as mark images are converted by printing the proto with
            // JsonFormat and parsing that JSON with fastjson, so the bean classes must accept the
            // field names JsonFormat prints. The mark download manager is started with this bean
            // before the bean is saved below.
            try {
                MarkImageMessage markImageMessage = messageItem.getContent().getMark();
                MarkImageMessageBean markImageMessageBean = JSONObject.parseObject(JsonFormat.printer().print(markImageMessage), MarkImageMessageBean.class);
                messageBean.setMark(markImageMessageBean);
                MarkImgDownLoadManager.getInstance().downloadMark(messageBean);
            } catch (InvalidProtocolBufferException e) {
                // The checked print exception is wrapped unchecked; receiveMessage only catches
                // InvalidProtocolBufferException, so a wrapped failure propagates to whoever
                // called it.
                throw new RuntimeException(e);
            }
        } else if (messageItem.getMsgType() == MessageType.VOICE) {
            // A voice counts as unread only if it is not secret, its server time is later than the
            // stored login time, and someone other than this user sent it. The flag is only ever
            // set to true here, so otherwise a stored row keeps its earlier value.
            if (!messageItem.getSecretChat() &&
                    messageItem.getServerTime() > SharedPreferenceUtil.getloginsc() &&
                    messageItem.getFromUserId() != SharedPreferenceUtil.getUserId()) {
                messageBean.setUnread(true);
            }
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getVoice().getUrl());
            messageBean.setDuration(messageItem.getContent().getVoice().getDuration());
            messageBean.setSize(messageItem.getContent().getVoice().getSize());
            // 当同一个语音消息收到多条的时候   防止重复下载
            if (TextUtils.isEmpty( messageBean.getFilePath() )) {
                // loadingType 1 shows the voice as downloading; only a successful download sets it
                // back to 0, so a failed download leaves it at 1 with no file path and the next
                // delivery of the same item downloads again.
                messageBean.setLoadingType(1);
                // Saved in the podcast folder under the current time in milliseconds with an .amr
                // extension; the server's file name is not reused.
                String savePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".amr";
                OkHttpService.getInstance().downloadFile(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getVoice().getUrl(), HeaderUtil.getHeaderMap(), savePath, new OnDownloadListener() {
                    @Override
                    public void onDownloadStart() {

                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    // Runs after this method has already saved and returned the bean, so it
                    // reloads the row by msg_id instead of using the captured bean; if the row was
                    // deleted meanwhile, for example by secret-message destruction or a read
                    // confirmation, the downloaded path is not recorded.
                    @Override
                    public void onDownloadSuccess() {
                        MessageBeanDao messageBeanDaoD = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                        MessageBean messageBeanI = messageBeanDaoD.load(messageItem.getMsgId());
                        // The REFRESH_ADAPTER event names the conversation and msg id whose voice
                        // file just became local.
                        if (messageBeanI != null) {
                            messageBeanI.setFilePath(savePath);
                            messageBeanI.setLoadingType(0);
                            messageBeanDaoD.insertOrReplace(messageBeanI);
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);
                            messageEvent.setFromUserId(messageBeanI.getFrom_user_id());
                            messageEvent.setToUserId(messageBeanI.getTo_user_id());
                            messageEvent.setToGroupId(messageBeanI.getTo_group_id());
                            messageEvent.setMsgId(messageBeanI.getMsg_id());
                            EventBus.getDefault().post(messageEvent);
                        }
                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
            }
        } else if (messageBean.getMsg_type() == 6) {
            try {
                VideoMessage videoMessage = messageItem.getContent().getVideo();
                VideoMessageBean videoMessageBean = JSONObject.parseObject(JsonFormat.printer().print(videoMessage), VideoMessageBean.class);
                if (messageBean.getVideo() != null) {
                    videoMessageBean.setFilePath(messageBean.getVideo().getFilePath());
                }
                messageBean.setVideo(videoMessageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageItem.getMsgType() == MessageType.FILE) {
            // The local copy's name is the last segment of the server URL plus the extension of
            // the original file name. Example: URL "/file/ab12" with name "report.pdf" gives
            // "<fileSavePath>/ab12.pdf". A name without a dot makes lastIndexOf return -1, so the
            // whole name becomes the extension: "README" gives "ab12.README".
            int index = messageItem.getContent().getFile().getUrl().lastIndexOf("/");
            String type = messageItem.getContent().getFile().getFileName().substring(messageItem.getContent().getFile().getFileName().lastIndexOf(".") + 1);
            String name = messageItem.getContent().getFile().getUrl().substring(index + 1);
            String saveFilePath = BaseApplication.getInstance().getFileSavePath() + File.separator + name + "." + type;
            // The path is recorded only when it resolves inside the save folder and the file
            // exists; otherwise filePath keeps whatever the stored row had. The URL itself is
            // stored as received, without the raddr prefix.
            if (isInFileSaveFolder(saveFilePath) && FileUtils.fileIsExists(saveFilePath)) {
                messageBean.setFilePath(saveFilePath);
            }
            messageBean.setUrl(messageItem.getContent().getFile().getUrl());
            messageBean.setFile_name(messageItem.getContent().getFile().getFileName());
            messageBean.setFile_size(messageItem.getContent().getFile().getFileSize());
        } else if (messageItem.getMsgType() == MessageType.SECRET_FILE) {
            int index = messageItem.getContent().getSecretFile().getUrl().lastIndexOf("/");
            String type = messageItem.getContent().getSecretFile().getFileName().substring(messageItem.getContent().getSecretFile().getFileName().lastIndexOf(".") + 1);
            String name = messageItem.getContent().getSecretFile().getUrl().substring(index + 1);
            String saveFilePath = BaseApplication.getInstance().getFileSavePath() + File.separator + name + "." + type;
            if (isInFileSaveFolder(saveFilePath) && FileUtils.fileIsExists(saveFilePath)) {
                messageBean.setFilePath(saveFilePath);
            }
            messageBean.setUrl(messageItem.getContent().getSecretFile().getUrl());
            messageBean.setFile_name(messageItem.getContent().getSecretFile().getFileName());
            messageBean.setFile_size(messageItem.getContent().getSecretFile().getFileSize());
        } else if (messageItem.getMsgType() == MessageType.BUSINESS_CARD) {
            messageBean.setUrl(messageItem.getContent().getFile().getUrl());
            messageBean.setUser_id(messageItem.getContent().getCard().getUserId());
            messageBean.setAvatar(messageItem.getContent().getCard().getAvatar());
            messageBean.setUsername(messageItem.getContent().getCard().getUsername());
            messageBean.setPp(messageItem.getContent().getCard().getPp());
        } else if (messageItem.getMsgType() == MessageType.LOCATION) {
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getLocation().getUrl());
            messageBean.setLatitude(messageItem.getContent().getLocation().getLatitude());
            messageBean.setLongitude(messageItem.getContent().getLocation().getLongitude());
            messageBean.setTitle(messageItem.getContent().getLocation().getTitle());
            messageBean.setAddress(messageItem.getContent().getLocation().getAddress());
        } else if (messageItem.getMsgType() == MessageType.LINK) {
            messageBean.setUrl(messageItem.getContent().getLink().getUrl());
            messageBean.setTitle(messageItem.getContent().getLink().getTitle());
            messageBean.setIcon(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getLink().getIcon());
            messageBean.setDesc(messageItem.getContent().getLink().getDesc());
            messageBean.setCover(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getLink().getCover());
        } else if (messageItem.getMsgType() == MessageType.SYSTEM) {
            // This user's own complaint-status and risk-tip notices are dropped: null is returned
            // before anything is written, so a stored row with this id is not updated either.
            if ((messageItem.getContent().getSys().getType() == SystemMessageType.COMPLAIN_STATUS_MESSAGE
                    || messageItem.getContent().getSys().getType() == SystemMessageType.RISK_TIP_MESSAGE) &&
                    messageItem.getFromUserId() == SharedPreferenceUtil.getUserId()) {
                return null;
            }
            try {
                // The system part goes through the same JsonFormat-to-fastjson conversion;
                // parseSystemMessage then builds the toast, saves the row and returns the bean
                // that replaces the local reference.
                messageBean.setSys(JSONObject.parseObject(JsonFormat.printer().print(messageItem.getContent().getSys()), SystemMessageBean.class));
                messageBean = parseSystemMessage(messageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageItem.getMsgType() == MessageType.GROUP_INVITE) {
            try {
                GroupInviteMessageBean groupInviteMessageBean = JSONObject.parseObject(JsonFormat.printer().print(messageItem.getContent().getGroupInvite()), GroupInviteMessageBean.class);
                messageBean.setGroup_invite(groupInviteMessageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageItem.getMsgType() == MessageType.OPT) {
            // Destruction deletes the target message by its origin id and stores nothing for the
            // operation itself.
            if (messageItem.getContent().getOpt().getType() == OperationMessageType.OPT_DESTRUCTION_SECRET_MESSAGE) {
                messageBeanDao.deleteByKey(messageItem.getContent().getOpt().getOriginMsgId());
                return null;
            } else if (messageItem.getContent().getOpt().getType() == OperationMessageType.OPT_RECALL_MESSAGE) {
                MessageBean originalMessageBean = messageBeanDao.load(messageItem.getContent().getOpt().getOriginMsgId());
                if (originalMessageBean != null) {
                    originalMessageBean.setMsg_type(0);
                    SystemMessageBean systemMessageBean = new SystemMessageBean();
                    systemMessageBean.setOpt_user_id(messageBean.getFrom_user_id());
                    systemMessageBean.setType("RECALL_MESSAGE");
                    originalMessageBean.setSys(systemMessageBean);
                    parseSystemMessage(originalMessageBean);
                    messageBeanDao.insertOrReplace(originalMessageBean);
                } else {
                    messageBean.setMsg_type(0);
                    SystemMessageBean systemMessageBean = new SystemMessageBean();
                    systemMessageBean.setOpt_user_id(messageBean.getFrom_user_id());
                    systemMessageBean.setType("RECALL_MESSAGE");
                    messageBean.setSys(systemMessageBean);
                }
                // Returning null keeps receiveMessage from notifying, touching the chat list or
                // posting RECEIVE_MESSAGE for the recall operation.
                return null;
            }
        } else if (messageItem.getMsgType() == MessageType.REPLY) {
            messageBean.setReply_text(messageItem.getContent().getReply().getReplyText());
            MessageItem quoteMessageItem = messageItem.getContent().getReply().getMessageItem();
            // An absent embedded item reads as the protobuf default instance with msg id 0, so id
            // 0 means no quote and reply_message is left as it was.
            if (!(quoteMessageItem == null || quoteMessageItem.getMsgId() == 0)) {
                MessageBean quoteMessageBean = messageBeanDao.load(quoteMessageItem.getMsgId());
                if (quoteMessageBean == null) {
                    // parseQuoteMessageItem receives this reply bean so a voice download it starts
                    // can re-save the reply when it finishes.
                    quoteMessageBean = parseQuoteMessageItem(quoteMessageItem, messageBean);
                    if (quoteMessageBean != null) {
                        messageBean.setReply_message(JSON.toJSONString(quoteMessageBean));
                    }
                } else {
                    messageBean.setReply_message(JSON.toJSONString(quoteMessageBean));
                }
            }
        } else if (messageItem.getMsgType() == MessageType.CLIENT_BUTTON) {
            try {
                ClientButtonMessage clientButtonMessage = messageItem.getContent().getButton();
                ClientButtonMessageBean clientButtonMessageBean = JSONObject.parseObject(JsonFormat.printer().print(clientButtonMessage), ClientButtonMessageBean.class);
                messageBean.setButton(clientButtonMessageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageItem.getMsgType() == MessageType.RTC) {
            try {
                RtcMessage rtcMessage = messageItem.getContent().getRtc();
                RtcMessageBean rtcMessageBean = JSONObject.parseObject(JsonFormat.printer().print(rtcMessage), RtcMessageBean.class);
                messageBean.setRtc(rtcMessageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageBean.getMsg_type() == 17) {
            try {
                GiftMessage giftMessage = messageItem.getContent().getGift();
                GiftMessageBean giftMessageBean = JSONObject.parseObject(JsonFormat.printer().print(giftMessage), GiftMessageBean.class);
                if (messageBean.getVideo() != null) {
                    giftMessageBean.setAnimation(giftMessage.getAnimation());
                    giftMessageBean.setCount(giftMessage.getCount());
                    giftMessageBean.setGift_name(giftMessage.getGiftName());
                    giftMessageBean.setPreview_image(giftMessage.getPreviewImage());
                }
                messageBean.setGift(giftMessageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageBean.getMsg_type() == 18) {
            TimingRemindMessage timingRemindMessage = messageItem.getContent().getTimingRemind();
            TimingRemindMessageBean timingRemindMessageBean = new TimingRemindMessageBean();
            timingRemindMessageBean.setId(timingRemindMessage.getId());
            timingRemindMessageBean.setExecute_time(timingRemindMessage.getExecuteTime());
            timingRemindMessageBean.setMsgId(timingRemindMessage.getMessageItem().getMsgId());
            timingRemindMessageBean.setFromUserId(timingRemindMessage.getMessageItem().getFromUserId());
            timingRemindMessageBean.setToUserId(timingRemindMessage.getMessageItem().getToUserId());
            timingRemindMessageBean.setGroupId(timingRemindMessage.getMessageItem().getToGroupId());
            timingRemindMessageBean.setChatType(timingRemindMessage.getMessageItem().getChatType().getNumber());
            String messageText;
            switch (timingRemindMessage.getMessageItem().getMsgType().getNumber()) {
                case 5:
                    messageText = "[" + BaseApplication.getInstance().getString(R.string.my_card_title) + "]";
                    break;
                // File and secret-file types share one label.
                case 4:
                case 9:
                    messageText = "[" + BaseApplication.getInstance().getString(R.string.public_file) + "]";
                    break;
                case 3:
                    messageText = "[" + BaseApplication.getInstance().getString(R.string.public_image) + "]";
                    break;
                case 2:
                    messageText = "[" + BaseApplication.getInstance().getString(R.string.public_speak) + "]";
                    break;
                case 1:
                    if (timingRemindMessage.getMessageItem().getContent().getText().getIsAutoReplyMessage()) {
                        messageText = "[自动回复] " + timingRemindMessage.getMessageItem().getContent().getText().getText();
                    } else {
                        messageText = timingRemindMessage.getMessageItem().getContent().getText().getText();
                    }
                    break;
                // GIF previews show their title in brackets when one is set, otherwise the image
                // label.
                case 7:
                    if (TextUtils.isEmpty(timingRemindMessage.getMessageItem().getContent().getGif().getTitle())) {
                        messageText = "[" + BaseApplication.getInstance().getString(R.string.public_image) + "]";
                    } else {
                        messageText = "[" + timingRemindMessage.getMessageItem().getContent().getGif().getTitle() + "]";
                    }
                    break;
                // A reply previews only its own reply text, not the quoted message.
                case 14:
                    messageText = timingRemindMessage.getMessageItem().getContent().getReply().getReplyText();
                    break;
                case 6:
                    messageText = "[视频]";
                    break;
                case 10:
                    messageText = "[" + BaseApplication.getInstance().getString(R.string.public_location) + "]";
                    break;
                case 11:
                    messageText = "[" + BaseApplication.getInstance().getString(R.string.public_linke) + "]" +
                            timingRemindMessage.getMessageItem().getContent().getLink().getTitle();
                    break;
                case 17:
                    messageText = "[礼物]";
                    break;
                default:
                    messageText = "[" + BaseApplication.getInstance().getString(R.string.unknow_type) + "]";
            }
            timingRemindMessageBean.setMessageText(messageText);
            messageBean.setTimingRemind(timingRemindMessageBean);
        } else if (messageBean.getMsg_type() == 20) {
            IntimateRelationshipApplyMessage intimateRelationshipApplyMessage = messageItem.getContent().getIntimateRelationshipApply();
            IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean = new IntimateRelationshipApplyMessageBean();
            intimateRelationshipApplyMessageBean.setApply_id(intimateRelationshipApplyMessage.getApplyId());
            intimateRelationshipApplyMessageBean.setConfig_id(intimateRelationshipApplyMessage.getConfigId());
            if (messageBean.getIntimateRelationshipApplyMessageBean() != null) {
                intimateRelationshipApplyMessageBean.setStatus(messageBean.getIntimateRelationshipApplyMessageBean().getStatus());
            }
            messageBean.setIntimateRelationshipApplyMessageBean(intimateRelationshipApplyMessageBean);
        } else if (messageBean.getMsg_type() == 21) {
            GroupSolitaireMessage groupSolitaireMessage = messageItem.getContent().getGroupSolitaire();
            GroupSolitaireMessageBean groupSolitaireMessageBean = new GroupSolitaireMessageBean();
            groupSolitaireMessageBean.setTitle(groupSolitaireMessage.getTitle());
            groupSolitaireMessageBean.setContents(groupSolitaireMessage.getContentsList());
            groupSolitaireMessageBean.setExample(groupSolitaireMessage.getExample());
            groupSolitaireMessageBean.setUrl(groupSolitaireMessage.getUrl());
            groupSolitaireMessageBean.setExtra_info(groupSolitaireMessage.getExtraInfo());
            messageBean.setGroupSolitaire(groupSolitaireMessageBean);
        } else {
            LogUtil.e("UNKNOWN_TYPE");
            messageBean.setMsg_type(1999);
            messageBean.setMessageItemByte(messageItem.toByteArray());
            messageBean.setText("[" + BaseApplication.getInstance().getString(R.string.current_version_dose_not_supporte_display) + "]");
        }
        // Every path that did not return null saves here, so the returned bean matches the stored
        // row.
        messageBeanDao.insertOrReplace(messageBean);
        return messageBean;
    }

    /**
     * Builds and saves the display text (sys.toast) of a type-0 system message; getSys() and its
     * type must be non-null. Depending on the type, names come from the operator, the message's
     * sender or recipient, or the listed user_id values, resolved through group nickname, remark
     * name and username in varying orders, and an unknown person often shows as an empty quoted
     * name. Returns the same bean after insertOrReplace.
     */
    public static MessageBean parseSystemMessage(MessageBean messageBean) {
        DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
        MessageBeanDao messageBeanDao = daoSession.getMessageBeanDao();
        UserInfoBeanDao userInfoBeanDao = daoSession.getUserInfoBeanDao();
        SystemMessageBean systemMessageBean = messageBean.getSys();
        // The operator's user record and, for group chats, the operator's membership in the
        // message's group are looked up once and reused by the branches below; in private chats
        // the membership stays null, so nickname choices are skipped.
        UserInfoBean optUserInfoBean = userInfoBeanDao.load(systemMessageBean.getOpt_user_id());
        GroupMemberBean fromUserGroupMemberBean = null;
        if (messageBean.getChat_type() == 1) {
            fromUserGroupMemberBean = GroupDBHelper.getGroupMemberBean(messageBean.getTo_group_id(), systemMessageBean.getOpt_user_id());
        }
        List<Long> userIds = systemMessageBean.getUser_id();
        List<Long> notComUserIds = new ArrayList<>();
        // Every id without a local UserInfoBean, the operator's and the listed users', is
        // collected. Example: operator known, user_id [7, 9] with 9 unknown gives notComplete true
        // and a lookup for [9]; with every id known notComplete is false. The toast is still built
        // now from whatever names are available.
        if (optUserInfoBean == null) {
            notComUserIds.add(systemMessageBean.getOpt_user_id());
        }
        if (userIds != null && userIds.size() > 0) {
            for (int i = 0; i < userIds.size(); i++) {
                long userId = userIds.get(i);
                UserInfoBean userInfoBean = userInfoBeanDao.load(userId);
                if (userInfoBean == null) {
                    notComUserIds.add(userId);
                }
            }
        }
        if (notComUserIds.size() > 0) {
            systemMessageBean.setNotComplete(true);
            // The lookup passes the message's group id and the unknown ids to GroupManager; this
            // method does not wait for its result.
            GroupManager.getInstance().queryGroupUserInfoByUserIds(messageBean.getTo_group_id(), notComUserIds, true);
        } else {
            systemMessageBean.setNotComplete(false);
        }
        // Starts empty; unmatched cases and missing records leave it empty, and several branches
        // append to it with += rather than assigning.
        String toast = "";
        // Friend-request acceptance, matched on the type string exactly as spelled: the other
        // party is the recipient when this user sent the notice and the sender otherwise. A remark
        // name wins over the username; with no stored record the toast stays empty.
        if (systemMessageBean.getType().equals("FRIEND_APPLEY_ACCEPT_MESSAGE")) {
            UserInfoBean userInfoBean;
            if (SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
                userInfoBean = userInfoBeanDao.load(messageBean.getTo_user_id());
            } else {
                userInfoBean = userInfoBeanDao.load(messageBean.getFrom_user_id());
            }
            if (userInfoBean != null) {
                if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                    toast = BaseApplication.getInstance().getString(R.string.been_working_with) + "\"" + userInfoBean.getUsername() + "\"" +
                            BaseApplication.getInstance().getString(R.string.been_working_with_queen);
                } else {
                    toast = BaseApplication.getInstance().getString(R.string.been_working_with) + "\"" + userInfoBean.getRemark_name() + "\"" +
                            BaseApplication.getInstance().getString(R.string.been_working_with_queen);
                }
            }
        } else if (systemMessageBean.getType().equals("RECALL_MESSAGE")) {
            // This user was the operator: an own message gives the plain first-person string;
            // someone else's names its sender by remark name or username, or uses the anonymity
            // label for anonymous messages, and stays empty when the sender has no record.
            if (systemMessageBean.getOpt_user_id() == SharedPreferenceUtil.getUserId()) {
                if (messageBean.getFrom_user_id() == SharedPreferenceUtil.getUserId()) {
                    toast = BaseApplication.getInstance().getString(R.string.withdrew_a_message);
                } else {
                    if (messageBean.getAnonymity()) {
                        toast = BaseApplication.getInstance().getString(R.string.withdrew_a_message_two) + "蒙面" +
                                BaseApplication.getInstance().getString(R.string.withdrew_a_message_three);
                    } else {
                        UserInfoBean userInfoBean = userInfoBeanDao.load(messageBean.getFrom_user_id());
                        if (userInfoBean != null) {
                            if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                                toast = BaseApplication.getInstance().getString(R.string.withdrew_a_message_two) + "\"" + userInfoBean.getUsername() + "\"" +
                                        BaseApplication.getInstance().getString(R.string.withdrew_a_message_three);
                            } else {
                                toast = BaseApplication.getInstance().getString(R.string.withdrew_a_message_two) + "\"" + userInfoBean.getRemark_name() + "\"" +
                                        BaseApplication.getInstance().getString(R.string.withdrew_a_message_three);
                            }
                        }
                    }
                }
            } else {
                // The sender recalled their own message: anonymous messages show the anonymity
                // label; otherwise the group nickname is preferred, then remark name, then
                // username, and an unknown operator shows an empty quoted name.
                if (systemMessageBean.getOpt_user_id() == messageBean.getFrom_user_id()) {
                    if (messageBean.getAnonymity()) {
                        toast = "蒙面" + BaseApplication.getInstance().getString(R.string.withdrew_a_message_four);
                    } else {
                        if (fromUserGroupMemberBean != null && !TextUtils.isEmpty(fromUserGroupMemberBean.getNickname())) {
                            toast = "\"" + fromUserGroupMemberBean.getNickname() + "\"" + BaseApplication.getInstance().getString(R.string.withdrew_a_message_four);
                        } else if (optUserInfoBean != null) {
                            if (TextUtils.isEmpty(optUserInfoBean.getRemark_name())) {
                                toast = "\"" + optUserInfoBean.getUsername() + "\"" + BaseApplication.getInstance().getString(R.string.withdrew_a_message_four);
                            } else {
                                toast = "\"" + optUserInfoBean.getRemark_name() + "\"" + BaseApplication.getInstance().getString(R.string.withdrew_a_message_four);
                            }
                        } else {
                            toast = "\"\"" + BaseApplication.getInstance().getString(R.string.withdrew_a_message_four);
                        }
                    }
                } else {
                    // A third party recalled the message: the group_adminwithdrew strings are
                    // used, the plain one when the message was this user's own, otherwise with the
                    // sender's anonymity label, remark name or username. An unknown sender leaves
                    // the toast empty.
                    UserInfoBean userInfoBean = userInfoBeanDao.load(messageBean.getFrom_user_id());
                    if (messageBean.getFrom_user_id() == SharedPreferenceUtil.getUserId()) {
                        toast = BaseApplication.getInstance().getString(R.string.group_adminwithdrew_a_message);
                    } else {
                        if (messageBean.getAnonymity()) {
                            toast = BaseApplication.getInstance().getString(R.string.group_adminwithdrew_a_message_two) + "蒙面" +
                                    BaseApplication.getInstance().getString(R.string.withdrew_a_message_three);
                        } else {
                            if (userInfoBean != null) {
                                if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                                    toast = BaseApplication.getInstance().getString(R.string.group_adminwithdrew_a_message_two) + "\"" + userInfoBean.getUsername() + "\"" +
                                            BaseApplication.getInstance().getString(R.string.withdrew_a_message_three);
                                } else {
                                    toast = BaseApplication.getInstance().getString(R.string.group_adminwithdrew_a_message_two) + "\"" + userInfoBean.getRemark_name() + "\"" +
                                            BaseApplication.getInstance().getString(R.string.withdrew_a_message_three);
                                }
                            }
                        }
                    }
                }
            }
        } else if (systemMessageBean.getType().equals("COMPLAIN_STATUS_MESSAGE")) {
            toast = BaseApplication.getInstance().getString(R.string.system_message_dialog);
        } else if (systemMessageBean.getType().equals("RISK_TIP_MESSAGE")) {
            toast = BaseApplication.getInstance().getString(R.string.system_message_dialog_two);
        } else if (systemMessageBean.getType().equals("RECORDING_SCREEN_MESSAGE")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast = BaseApplication.getInstance().getString(R.string.u_message_screen_recording);
            } else {
                if (optUserInfoBean != null) {
                    if (TextUtils.isEmpty(optUserInfoBean.getRemark_name())) {
                        toast = "\"" + optUserInfoBean.getUsername() + "\"" +
                                BaseApplication.getInstance().getString(R.string.u_message_screen_recording_two);
                    } else {
                        toast = "\"" + optUserInfoBean.getRemark_name() + "\"" +
                                BaseApplication.getInstance().getString(R.string.u_message_screen_recording_two);
                    }
                } else {
                    toast = "\"\"" + BaseApplication.getInstance().getString(R.string.u_message_screen_recording_two);
                }
            }
        } else if (systemMessageBean.getType().equals("SCREENSHOT_MESSAGE")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast = BaseApplication.getInstance().getString(R.string.u_message_screen_shot);
            } else {
                if (optUserInfoBean != null) {
                    if (TextUtils.isEmpty(optUserInfoBean.getRemark_name())) {
                        toast = "\"" + optUserInfoBean.getUsername() + "\"" +
                                BaseApplication.getInstance().getString(R.string.u_message_screen_shot_two);
                    } else {
                        toast = "\"" + optUserInfoBean.getRemark_name() + "\"" +
                                BaseApplication.getInstance().getString(R.string.u_message_screen_shot_two);
                    }
                } else {
                    toast = "\"\"" + BaseApplication.getInstance().getString(R.string.u_message_screen_shot_two);
                }
            }
        } else if (systemMessageBean.getType().equals("CREATE_GROUP_MESSAGE") ||
                systemMessageBean.getType().equals("INVITE_GROUP_MESSAGE")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (userIds != null) {
                userIds.remove(systemMessageBean.getOpt_user_id());
            }
            if (userIds != null && userIds.size() > 0) {
                stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
                // The inviter is this user when the message came from this user's id; otherwise
                // the inviter is named by group nickname, remark name, username, or an empty
                // quoted name.
                if (SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
                    toast = BaseApplication.getInstance().getString(R.string.message_me_invite) + "\"" + stringBuffer + "\"" +
                            BaseApplication.getInstance().getString(R.string.join_group_bt);
                } else {
                    if (fromUserGroupMemberBean != null && !TextUtils.isEmpty(fromUserGroupMemberBean.getNickname())) {
                        toast = "\"" + fromUserGroupMemberBean.getNickname() + "\"" +
                                BaseApplication.getInstance().getString(R.string.invitaitoin) + "\"" + stringBuffer + "\"" +
                                BaseApplication.getInstance().getString(R.string.join_group_bt);
                    } else if (optUserInfoBean != null) {
                        if (TextUtils.isEmpty(optUserInfoBean.getRemark_name())) {
                            toast = "\"" + optUserInfoBean.getUsername() + "\"" +
                                    BaseApplication.getInstance().getString(R.string.invitaitoin) + "\"" + stringBuffer + "\"" +
                                    BaseApplication.getInstance().getString(R.string.join_group_bt);
                        } else {
                            toast = "\"" + optUserInfoBean.getRemark_name() + "\"" +
                                    BaseApplication.getInstance().getString(R.string.invitaitoin) + "\"" + stringBuffer + "\"" +
                                    BaseApplication.getInstance().getString(R.string.join_group_bt);
                        }
                    } else {
                        toast = "\"\"" + BaseApplication.getInstance().getString(R.string.invitaitoin) + "\"" + stringBuffer + "\"" +
                                BaseApplication.getInstance().getString(R.string.join_group_bt);
                    }
                }
            } else {
                toast = "你发起了群聊";
            }
        } else if (systemMessageBean.getType().equals("GROUP_TITLE_CHANGE")) {
            if (systemMessageBean.getMsg() != null) {
                if (systemMessageBean.getMsg().size() > 0) {
                    toast = systemMessageBean.getMsg().get(0);
                }
            }
            if (SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
                toast = BaseApplication.getInstance().getString(R.string.u) + BaseApplication.getInstance().getString(R.string.changing_the_group_name) + "\"" + toast + "\"";
            } else {
                if (messageBean.getAnonymity()) {
                    toast = "蒙面" + BaseApplication.getInstance().getString(R.string.changing_the_group_name) + "\"" + toast + "\"";
                } else {
                    if (fromUserGroupMemberBean != null && !TextUtils.isEmpty(fromUserGroupMemberBean.getNickname())) {
                        toast = "\"" + fromUserGroupMemberBean.getNickname() + "\"" +
                                BaseApplication.getInstance().getString(R.string.changing_the_group_name) + "\"" + toast + "\"";
                    } else if (optUserInfoBean != null) {
                        if (TextUtils.isEmpty(optUserInfoBean.getRemark_name())) {
                            toast = "\"" + optUserInfoBean.getUsername() + "\"" +
                                    BaseApplication.getInstance().getString(R.string.changing_the_group_name) + "\"" + toast + "\"";
                        } else {
                            toast = "\"" + optUserInfoBean.getRemark_name() + "\"" +
                                    BaseApplication.getInstance().getString(R.string.changing_the_group_name) + "\"" + toast + "\"";
                        }
                    } else {
                        toast = "\"\"" + BaseApplication.getInstance().getString(R.string.changing_the_group_name) + "\"" + toast + "\"";
                    }
                }
            }
        } else if (systemMessageBean.getType().equals("GROUP_MEMBER_KICK")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (userIds != null && userIds.size() > 0) {
                stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
            }
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast = BaseApplication.getInstance().getString(R.string.youll) + "\"" + stringBuffer + "\"" +
                        BaseApplication.getInstance().getString(R.string.move_out_of_the_group_chat);
            } else {
                if (fromUserGroupMemberBean != null && !TextUtils.isEmpty(fromUserGroupMemberBean.getNickname())) {
                    toast = "\"" + fromUserGroupMemberBean.getNickname() + "\"" +
                            BaseApplication.getInstance().getString(R.string.will) + "\"" + stringBuffer + "\"" +
                            BaseApplication.getInstance().getString(R.string.move_out_of_the_group_chat);
                } else if (optUserInfoBean != null) {
                    if (TextUtils.isEmpty(optUserInfoBean.getRemark_name())) {
                        toast = "\"" + optUserInfoBean.getUsername() + "\"" +
                                BaseApplication.getInstance().getString(R.string.will) + "\"" + stringBuffer + "\"" +
                                BaseApplication.getInstance().getString(R.string.move_out_of_the_group_chat);
                    } else {
                        toast = "\"" + optUserInfoBean.getRemark_name() + "\"" +
                                BaseApplication.getInstance().getString(R.string.will) + "\"" + stringBuffer + "\"" +
                                BaseApplication.getInstance().getString(R.string.move_out_of_the_group_chat);
                    }
                } else {
                    toast = "\"\"" + BaseApplication.getInstance().getString(R.string.will) + "\"" + stringBuffer + "\"" +
                            BaseApplication.getInstance().getString(R.string.move_out_of_the_group_chat);
                }
            }
        } else if (systemMessageBean.getType().equals("GROUP_INVITE_FAIL_MEMBER")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (userIds != null && userIds.size() > 0) {
                stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
                toast = "\"" + stringBuffer + "\"" + BaseApplication.getInstance().getString(R.string.not_you_best_friend);
            }
        } else if (systemMessageBean.getType().equals("SET_FORBIDDEN_USER")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (userIds != null && userIds.size() > 0) {
                stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
            }
            toast = "\"" + stringBuffer + "\"" + BaseApplication.getInstance().getString(R.string.by);
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.u);
            } else {
                if (fromUserGroupMemberBean != null) {
                    // id_type 3 selects the message_group_owner string and any other value the
                    // public_admin_count string; without a membership row no actor label is added.
                    if (fromUserGroupMemberBean.getId_type() == 3) {
                        toast += BaseApplication.getInstance().getString(R.string.message_group_owner);
                    } else {
                        toast += BaseApplication.getInstance().getString(R.string.public_admin_count);
                    }
                }
            }

            // duration is in seconds and shown in one unit by integer division: under 3,600 in
            // minutes, under 86,400 in hours, otherwise in days. Example: 5,400 s gives 1 hour, 90
            // s gives 1 minute, 30 s gives 0 minutes, 172,800 s gives 2 days.
            if (systemMessageBean.getDuration() < 60 * 60) {
                toast += BaseApplication.getInstance().getString(R.string.banned_to_post) + "(" + (systemMessageBean.getDuration() / 60) + BaseApplication.getInstance().getString(R.string.minute) + ")";
            } else if (systemMessageBean.getDuration() >= 60 * 60 && systemMessageBean.getDuration() < 60 * 60 * 24) {
                toast += BaseApplication.getInstance().getString(R.string.banned_to_post) + "(" + (systemMessageBean.getDuration() / (60 * 60)) + BaseApplication.getInstance().getString(R.string.hous) + ")";
            } else if (systemMessageBean.getDuration() >= 60 * 60 * 24) {
                toast += BaseApplication.getInstance().getString(R.string.banned_to_post) + "(" + (systemMessageBean.getDuration() / (60 * 60 * 24)) + BaseApplication.getInstance().getString(R.string.day) + "天)";
            }
        } else if (systemMessageBean.getType().equals("CANCEl_FORBIDDEN_USER")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (userIds != null && userIds.size() > 0) {
                stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
            }
            toast = "\"" + stringBuffer + "\"" + BaseApplication.getInstance().getString(R.string.by);
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.u);
            } else {
                if (fromUserGroupMemberBean != null) {
                    if (fromUserGroupMemberBean.getId_type() == 3) {
                        toast += BaseApplication.getInstance().getString(R.string.message_group_owner);
                    } else {
                        toast += BaseApplication.getInstance().getString(R.string.public_admin_count);
                    }
                }
            }
            toast += BaseApplication.getInstance().getString(R.string.banned_list_open_other);
        } else if (systemMessageBean.getType().equals("SET_FORBIDDEN_ALL")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.u);
            } else {
                if (fromUserGroupMemberBean != null) {
                    if (fromUserGroupMemberBean.getId_type() == 3) {
                        toast += BaseApplication.getInstance().getString(R.string.message_group_owner);
                    } else {
                        toast += BaseApplication.getInstance().getString(R.string.public_admin_count);
                    }
                }
            }
            toast += BaseApplication.getInstance().getString(R.string.open_group_banned_list_all);
        } else if (systemMessageBean.getType().equals("CANCEL_FORBIDDEN_ALL")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.u);
            } else {
                if (fromUserGroupMemberBean != null) {
                    if (fromUserGroupMemberBean.getId_type() == 3) {
                        toast += BaseApplication.getInstance().getString(R.string.message_group_owner);
                    } else {
                        toast += BaseApplication.getInstance().getString(R.string.public_admin_count);
                    }
                }
            }
            toast += BaseApplication.getInstance().getString(R.string.close_group_banned_list_all);
        } else if (systemMessageBean.getType().equals("TRANSFER_GROUP_OWNER")) {
            if (userIds != null && userIds.size() > 0) {
                long userId = userIds.get(0);
                if (SharedPreferenceUtil.getUserId() == userId) {
                    toast += BaseApplication.getInstance().getString(R.string.group_owner_transfers_you);
                } else {
                    UserInfoBean userInfoBean = userInfoBeanDao.load(userId);
                    if (userInfoBean != null) {
                        if (!TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                            toast = "\"" + userInfoBean.getRemark_name() + "\"";
                        } else {
                            toast = "\"" + userInfoBean.getUsername() + "\"";
                        }
                    }
                    toast += BaseApplication.getInstance().getString(R.string.group_owner_transfers_you_new);
                }
            }
        } else if (systemMessageBean.getType().equals("SET_GROUP_ADMIN")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.will);
                if (userIds != null && userIds.size() > 0) {
                    stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
                }
                toast += "\"" + stringBuffer + "\"" + BaseApplication.getInstance().getString(R.string.setting_admin);
            } else {
                if (userIds != null && userIds.size() > 0) {
                    stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
                }
                toast = "\"" + stringBuffer + "\"" + BaseApplication.getInstance().getString(R.string.setting_admin_as);
            }
        } else if (systemMessageBean.getType().equals("CANCEL_GROUP_ADMIN")) {
            StringBuffer stringBuffer = new StringBuffer();
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.will);
                if (userIds != null && userIds.size() > 0) {
                    stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
                }
                toast += "\"" + stringBuffer + "\"" + BaseApplication.getInstance().getString(R.string.remove_admin_as);
            } else {
                if (userIds != null && userIds.size() > 0) {
                    stringBuffer.append(getNameStringById(messageBean.getTo_group_id(), userIds));
                }
                toast = "\"" + stringBuffer + "\"" + BaseApplication.getInstance().getString(R.string.remove_admin_as);
            }
        } else if (systemMessageBean.getType().equals("REJECT_CLEAR_HISTORY_MESSAGE")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast = "你拒绝了清除历史记录请求";
            } else {
                if (optUserInfoBean != null) {
                    if (TextUtils.isEmpty(optUserInfoBean.getRemark_name())) {
                        toast = "\"" + optUserInfoBean.getUsername() + "\"" + "拒绝了清除历史记录请求";
                    } else {
                        toast = "\"" + optUserInfoBean.getRemark_name() + "\"" + "拒绝了清除历史记录请求";
                    }
                } else {
                    toast = "\"\"" + "拒绝了清除历史记录请求";
                }
            }
        } else if (systemMessageBean.getType().equals("RULE_CHANGE_CLEAR_HISTORY_MESSAGE")) {
            long duration = systemMessageBean.getDuration();
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                if (duration == 24) {
                    toast = "你已更新定时删除消息保留期限，该对话中的所有消息将在发送24小时后自动消失";
                } else if (duration == 168) {
                    toast = "你已更新定时删除消息保留期限，该对话中的所有消息将在发送7天后自动消失";
                } else if (duration == 720) {
                    toast = "你已更新定时删除消息保留期限，该对话中的所有消息将在发送30天后自动消失";
                } else if (duration == 0) {
                    toast = "你已关闭定时删除消息";
                }
            } else {
                if (duration == 24) {
                    toast = "对方已更新定时删除消息保留期限，该对话中的所有消息将在发送24小时后自动消失";
                } else if (duration == 168) {
                    toast = "对方已更新定时删除消息保留期限，该对话中的所有消息将在发送7天后自动消失";
                } else if (duration == 720) {
                    toast = "对方已更新定时删除消息保留期限，该对话中的所有消息将在发送30天后自动消失";
                } else if (duration == 0) {
                    toast = "对方已关闭定时删除消息";
                }
            }
        } else if (systemMessageBean.getType().equals("ENABLE_GROUP_ANONYMITY")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.u);
            } else {
                if (fromUserGroupMemberBean != null) {
                    if (fromUserGroupMemberBean.getId_type() == 3) {
                        toast += BaseApplication.getInstance().getString(R.string.message_group_owner);
                    } else {
                        toast += BaseApplication.getInstance().getString(R.string.public_admin_count);
                    }
                }
            }
            toast += "开启了群蒙面聊天";
        } else if (systemMessageBean.getType().equals("DISABLE_GROUP_ANONYMITY")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast += BaseApplication.getInstance().getString(R.string.u);
            } else {
                if (fromUserGroupMemberBean != null) {
                    if (fromUserGroupMemberBean.getId_type() == 3) {
                        toast += BaseApplication.getInstance().getString(R.string.message_group_owner);
                    } else {
                        toast += BaseApplication.getInstance().getString(R.string.public_admin_count);
                    }
                }
            }
            toast += "关闭了群蒙面聊天";
        } else if (systemMessageBean.getType().equals("UNBIND_INTIMATE_RELATIONSHIP")) {
            if (SharedPreferenceUtil.getUserId() == systemMessageBean.getOpt_user_id()) {
                toast = BaseApplication.getInstance().getString(R.string.u);
            } else {
                toast = "\"对方\"";
            }
            toast += "解除了你们的 ";
            IntimateRelationshipConfigBean intimateRelationshipConfigBean = daoSession.getIntimateRelationshipConfigBeanDao().load(
                    systemMessageBean.getIntimate_relationship_config_id());
            if (intimateRelationshipConfigBean != null) {
                toast += intimateRelationshipConfigBean.getTitle();
            }
            toast += " 关系";
        } else {
            LogUtil.e("unknow_system_message" + systemMessageBean.getType());
            toast = BaseApplication.getInstance().getString(R.string.unknow_system_message);
        }
        // The toast is written into the sys bean and the row saved here, so callers such as
        // responseRecallMessage need no insert of their own.
        systemMessageBean.setToast(toast);
        messageBean.setSys(systemMessageBean);
        messageBeanDao.insertOrReplace(messageBean);
        return messageBean;
    }

    /**
     * Joins display names of the given users with commas in list order. This user appears as the u
     * string; others by group nickname in that group, then remark name, then username, or as an
     * empty name when no record exists, so an unknown user still takes a slot. Example: [this
     * user, 8, 99 unknown] gives "u,Name8," with the final slot empty. The list must be non-null;
     * an empty list yields an empty string.
     */
    public static String getNameStringById(long groupId, List<Long> uerIds) {
        String userName = "";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < uerIds.size(); i++) {
            long userId = uerIds.get(i);
            if (SharedPreferenceUtil.getUserId() == userId) {
                stringBuffer.append(BaseApplication.getInstance().getString(R.string.u));
                userName = "";
            } else {
                DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
                UserInfoBean userInfoBean = daoSession.getUserInfoBeanDao().load(userId);
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, userId);
                if (groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())) {
                    userName = groupMemberBean.getNickname();
                } else {
                    if (userInfoBean != null) {
                        if (!TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                            userName = userInfoBean.getRemark_name();
                        } else {
                            userName = userInfoBean.getUsername();
                        }
                    } else {
                        userName = "";
                    }
                }
            }
            // The comma follows every name except the last; for this user the entry is the u
            // string followed by that separator.
            if (i == uerIds.size() - 1) {
                stringBuffer.append(userName);
            } else {
                stringBuffer.append(userName + ",");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Short preview text for a message. Secret messages show the secret-chat label whatever their
     * type; system rows show their stored toast, reply rows their reply text, other types a
     * bracketed label or their text. In group chats, a message from someone else that is not a
     * system row is prefixed with the sender's name and a colon, or with the anonymity label.
     */
    public static String getChatMessageText(MessageBean messageBean) {
        String text = "";
        String userName = "";
        if (messageBean.getSecret_chat()) {
            text = "[" + BaseApplication.getInstance().getString(R.string.message_close_chat) + "]";
        } else {
            if (messageBean.getMsg_type() == 1) {
                if (messageBean.getIs_auto_reply_message()) {
                    text = "[自动回复] " + messageBean.getText();
                } else {
                    text = messageBean.getText();
                }
            } else if (messageBean.getMsg_type() == 2) {
                text = "[" + BaseApplication.getInstance().getString(R.string.public_speak) + "]";
            } else if (messageBean.getMsg_type() == 3) {
                // Images and GIFs show their title in brackets when one is set, otherwise the
                // image label.
                if (TextUtils.isEmpty(messageBean.getTitle())) {
                    text = "[" + BaseApplication.getInstance().getString(R.string.public_image) + "]";
                } else {
                    text = "[" + messageBean.getTitle() + "]";
                }
            } else if (messageBean.getMsg_type() == 4) {
                text = "[" + BaseApplication.getInstance().getString(R.string.public_file) + "]";
            } else if (messageBean.getMsg_type() == 6) {
                text = "[视频]";
            } else if (messageBean.getMsg_type() == 5) {
                text = "[" + BaseApplication.getInstance().getString(R.string.my_card_title) + "]";
            } else if (messageBean.getMsg_type() == 7) {
                if (TextUtils.isEmpty(messageBean.getTitle())) {
                    text = "[" + BaseApplication.getInstance().getString(R.string.public_image) + "]";
                } else {
                    text = "[" + messageBean.getTitle() + "]";
                }
            } else if (messageBean.getMsg_type() == 9) {
                text = "[" + BaseApplication.getInstance().getString(R.string.public_file) + "]";
            } else if (messageBean.getMsg_type() == 10) {
                text = "[" + BaseApplication.getInstance().getString(R.string.public_location) + "]";
            } else if (messageBean.getMsg_type() == 11) {
                text = "[" + BaseApplication.getInstance().getString(R.string.public_linke) + "]" + messageBean.getTitle();
            } else if (messageBean.getMsg_type() == 0) {
                // A system row without a sys bean previews as an empty string.
                if (messageBean.getSys() == null) {
                    text = "";
                } else {
                    text = messageBean.getSys().getToast();
                }
            } else if (messageBean.getMsg_type() == 14) {
                text = messageBean.getReply_text();
            } else if (messageBean.getMsg_type() == 13) {
                text = "[" + BaseApplication.getInstance().getString(R.string.invite_to_join_a_group_chat) + "]";
            } else if (messageBean.getMsg_type() == 21) {
                text = "[群接龙]";
            } else if (messageBean.getMsg_type() == 16) {
                text = "[" + BaseApplication.getInstance().getString(R.string.label) + "]";
            } else if (messageBean.getMsg_type() == 15) {
                text = messageBean.getButton().getTitle();
            } else if (messageBean.getMsg_type() == 8) {
                // Only an RTC bean whose rtc_type equals MEDIA shows the video-call label; other
                // types and absent RTC data show the voice-call label.
                if (messageBean.getRtc() != null && messageBean.getRtc().getRtc_type().equals("MEDIA")) {
                    text = "[" + BaseApplication.getInstance().getString(R.string.business_video_call) + "]";
                } else {
                    text = "[" + BaseApplication.getInstance().getString(R.string.business_voice_communication) + "]";
                }
            } else if (messageBean.getMsg_type() == 17) {
                text = "[礼物]";
            } else if (messageBean.getMsg_type() == 18) {
                text = "你有一条消息提醒";
            } else if (messageBean.getMsg_type() == 20) {
                text = "[密友] 想和你成为密友关系";
            } else {
                text = "[" + BaseApplication.getInstance().getString(R.string.unknow_type) + "]";
            }
        }
        // The name prefix uses its own order: remark name first, then group nickname, then
        // username. A sender with no UserInfoBean gets an empty name, so the preview starts with a
        // bare colon, e.g. ":hello".
        if (messageBean.getChat_type() == 1) {
            if (messageBean.getFrom_user_id() != SharedPreferenceUtil.getUserId()) {
                if (messageBean.getMsg_type() != 0) {
                    if (messageBean.getAnonymity()) {
                        text = "蒙面:" + text;
                    } else {
                        DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
                        UserInfoBean userInfoBean = daoSession.getUserInfoBeanDao().load(messageBean.getFrom_user_id());
                        if (userInfoBean != null) {
                            if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(messageBean.getTo_group_id(), messageBean.getFrom_user_id());
                                if (groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())) {
                                    userName = groupMemberBean.getNickname();
                                } else {
                                    userName = userInfoBean.getUsername();
                                }
                            } else {
                                userName = userInfoBean.getRemark_name();
                            }
                        }
                        text = userName + ":" + text;
                    }
                }
            }
        }
        return text;
    }

    /**
     * Builds a detached bean for a quoted message that is not stored locally. It is never inserted
     * by itself; protoBuf2MessageBeanInDB serializes it into the reply's reply_message. Types
     * without a branch, among them system and gift contents, become type 1999 with a fixed
     * unsupported-quote text.
     */
    private static MessageBean parseQuoteMessageItem(MessageItem messageItem, MessageBean fatherMessageBean) {
        MessageBean messageBean = new MessageBean();
        messageBean.setMsg_id(messageItem.getMsgId());
        messageBean.setFrom_user_id(messageItem.getFromUserId());
        messageBean.setTo_user_id(messageItem.getToUserId());
        messageBean.setTo_group_id(messageItem.getToGroupId());
        messageBean.setChat_type(messageItem.getChatType().getNumber());
        messageBean.setMsg_type(messageItem.getMsgType().getNumber());
        messageBean.setServer_time(messageItem.getServerTime());
        messageBean.setClient_msg_id(messageItem.getClientMsgId());
        if (messageItem.getMsgType() == MessageType.REPLY) {
            messageBean.setReply_text(messageItem.getContent().getReply().getReplyText());
        } else if (messageItem.getMsgType() == MessageType.TEXT) {
            messageBean.setText(messageItem.getContent().getText().getText());
        } else if (messageItem.getMsgType() == MessageType.IMAGE) {
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getImage().getUrl());
            messageBean.setSize(messageItem.getContent().getImage().getSize());
            messageBean.setWidth(messageItem.getContent().getImage().getWidth());
            messageBean.setHeight(messageItem.getContent().getImage().getHeight());
            messageBean.setHasOrigin(messageItem.getContent().getImage().getHasOrigin());
            if (!TextUtils.isEmpty(messageItem.getContent().getImage().getThumbUrl())) {
                messageBean.setThumbUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getImage().getThumbUrl());
            }
        } else if (messageItem.getMsgType() == MessageType.GIF) {
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getGif().getUrl());
            messageBean.setBlurHash(messageItem.getContent().getImage().getBlurHash());
            messageBean.setTitle(messageItem.getContent().getGif().getTitle());
            messageBean.setSize(messageItem.getContent().getGif().getSize());
            messageBean.setWidth(messageItem.getContent().getGif().getWidth());
            messageBean.setHeight(messageItem.getContent().getGif().getHeight());
            messageBean.setHasOrigin(messageItem.getContent().getImage().getHasOrigin());
            if (!TextUtils.isEmpty(messageItem.getContent().getGif().getThumbUrl())) {
                messageBean.setThumbUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getGif().getThumbUrl());
            }
        } else if (messageItem.getMsgType() == MessageType.MARK_IMAGE) {
            try {
                MarkImageMessage markImageMessage = messageItem.getContent().getMark();
                MarkImageMessageBean markImageMessageBean = JSONObject.parseObject(JsonFormat.printer().print(markImageMessage), MarkImageMessageBean.class);
                messageBean.setMark(markImageMessageBean);
                MarkImgDownLoadManager.getInstance().downloadMark(messageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageItem.getMsgType() == MessageType.VOICE) {
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getVoice().getUrl());
            messageBean.setDuration(messageItem.getContent().getVoice().getDuration());
            messageBean.setSize(messageItem.getContent().getVoice().getSize());
            // The quoted voice is downloaded into the podcast folder under a millisecond timestamp
            // name. On success the path is set on this detached bean, the parent reply's
            // reply_message is re-serialized with it, the parent row is saved and REFRESH_ADAPTER
            // is posted for the parent message. A failed download changes nothing.
            String savePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".amr";
            OkHttpService.getInstance().downloadFile(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getVoice().getUrl(), HeaderUtil.getHeaderMap(), savePath, new OnDownloadListener() {
                @Override
                public void onDownloadStart() {

                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadSuccess() {
                    messageBean.setFilePath(savePath);
                    MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                    fatherMessageBean.setReply_message(JSON.toJSONString(messageBean));
                    messageBeanDao.insertOrReplace(fatherMessageBean);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);
                    messageEvent.setFromUserId(fatherMessageBean.getFrom_user_id());
                    messageEvent.setToUserId(fatherMessageBean.getTo_user_id());
                    messageEvent.setToGroupId(fatherMessageBean.getTo_group_id());
                    messageEvent.setMsgId(fatherMessageBean.getMsg_id());
                    EventBus.getDefault().post(messageEvent);
                }

                @Override
                public void onDownloadFailed() {

                }
            });
        } else if (messageItem.getMsgType() == MessageType.VIDEO) {
            try {
                VideoMessage videoMessage = messageItem.getContent().getVideo();
                VideoMessageBean videoMessageBean = JSONObject.parseObject(JsonFormat.printer().print(videoMessage), VideoMessageBean.class);
                messageBean.setVideo(videoMessageBean);
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e);
            }
        } else if (messageItem.getMsgType() == MessageType.FILE) {
            int index = messageItem.getContent().getFile().getUrl().lastIndexOf("/");
            String type = messageItem.getContent().getFile().getFileName().substring(messageItem.getContent().getFile().getFileName().lastIndexOf(".") + 1);
            String name = messageItem.getContent().getFile().getUrl().substring(index + 1);
            String saveFilePath = BaseApplication.getInstance().getFileSavePath() + File.separator + name + "." + type;
            if (isInFileSaveFolder(saveFilePath) && FileUtils.fileIsExists(saveFilePath)) {
                messageBean.setFilePath(saveFilePath);
            }
            messageBean.setUrl(messageItem.getContent().getFile().getUrl());
            messageBean.setFile_name(messageItem.getContent().getFile().getFileName());
            messageBean.setFile_size(messageItem.getContent().getFile().getFileSize());
        } else if (messageItem.getMsgType() == MessageType.SECRET_FILE) {
            int index = messageItem.getContent().getSecretFile().getUrl().lastIndexOf("/");
            String type = messageItem.getContent().getSecretFile().getFileName().substring(messageItem.getContent().getSecretFile().getFileName().lastIndexOf(".") + 1);
            String name = messageItem.getContent().getSecretFile().getUrl().substring(index + 1);
            String saveFilePath = BaseApplication.getInstance().getFileSavePath() + File.separator + name + "." + type;
            if (isInFileSaveFolder(saveFilePath) && FileUtils.fileIsExists(saveFilePath)) {
                messageBean.setFilePath(saveFilePath);
            }
            messageBean.setUrl(messageItem.getContent().getSecretFile().getUrl());
            messageBean.setFile_name(messageItem.getContent().getSecretFile().getFileName());
            messageBean.setFile_size(messageItem.getContent().getSecretFile().getFileSize());
        } else if (messageItem.getMsgType() == MessageType.BUSINESS_CARD) {
            messageBean.setUrl(messageItem.getContent().getFile().getUrl());
            messageBean.setUser_id(messageItem.getContent().getCard().getUserId());
            messageBean.setAvatar(messageItem.getContent().getCard().getAvatar());
            messageBean.setUsername(messageItem.getContent().getCard().getUsername());
            messageBean.setPp(messageItem.getContent().getCard().getPp());
        } else if (messageItem.getMsgType() == MessageType.LOCATION) {
            messageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getLocation().getUrl());
            messageBean.setLatitude(messageItem.getContent().getLocation().getLatitude());
            messageBean.setLongitude(messageItem.getContent().getLocation().getLongitude());
            messageBean.setTitle(messageItem.getContent().getLocation().getTitle());
            messageBean.setAddress(messageItem.getContent().getLocation().getAddress());
        } else if (messageItem.getMsgType() == MessageType.LINK) {
            messageBean.setUrl(messageItem.getContent().getLink().getUrl());
            messageBean.setTitle(messageItem.getContent().getLink().getTitle());
            messageBean.setIcon(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getLink().getIcon());
            messageBean.setDesc(messageItem.getContent().getLink().getDesc());
            messageBean.setCover(CipDBHelper.getCipBean().getRaddr() + messageItem.getContent().getLink().getCover());
        } else {
            messageBean.setMsg_type(1999);
            messageBean.setText("未支持引用类型");
        }
        return messageBean;
    }

    /**
     * Re-encodes a stored reply for sending. reply_message is parsed back into the quoted bean,
     * its content encoded by type with stored URLs stripped of the raddr prefix, wrapped in a
     * MessageItem with the quoted message's original ids, types, times and secret flag, and placed
     * in a ReplyMessage beside this reply's text. Quoted types without a branch give a null inner
     * content.
     */
    public static MessageContent parseQuoteMessageBean(MessageBean quoteMessageBean) {
        MessageBean messageBean = JSON.parseObject(quoteMessageBean.getReply_message(), MessageBean.class);
        MessageContent messageContent = null;
        if (messageBean.getMsg_type() == 1) {
            TextMessage textMessage = TextMessage.newBuilder().setText(messageBean.getText()).build();
            messageContent = MessageContent.newBuilder().setText(textMessage).build();
        } else if (messageBean.getMsg_type() == 14) {
            ReplyMessage replyMessage = ReplyMessage.newBuilder().setReplyText(messageBean.getReply_text()).build();
            messageContent = MessageContent.newBuilder().setReply(replyMessage).build();
        } else if (messageBean.getMsg_type() == 3) {
            String url = "";
            String thumbUrl = "";
            if (!TextUtils.isEmpty(messageBean.getThumbUrl())) {
                // Stored URLs are absolute, so removing the raddr prefix gives back the relative
                // path the server sent; replaceAll reads raddr as a regular expression, while the
                // voice branch uses literal replace.
                thumbUrl = messageBean.getThumbUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            ImageMessage imageMessage = ImageMessage.newBuilder().setUrl(url).setWidth(messageBean.getWidth()).setHasOrigin(messageBean.getHasOrigin()).setHeight(messageBean.getHeight()).setSize(messageBean.getSize()).setThumbUrl(thumbUrl).build();
            messageContent = MessageContent.newBuilder().setImage(imageMessage).build();
        } else if (messageBean.getMsg_type() == 7) {
            String url = "";
            String thumbUrl = "";
            String title = "";
            if (!TextUtils.isEmpty(messageBean.getThumbUrl())) {
                thumbUrl = messageBean.getThumbUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getTitle())) {
                title = messageBean.getTitle();
            }
            GifMessage gifMessage = GifMessage.newBuilder().setUrl(url).setTitle(title).setWidth(messageBean.getWidth()).setHeight(messageBean.getHeight()).setSize(messageBean.getSize()).setThumbUrl(thumbUrl).build();
            messageContent = MessageContent.newBuilder().setGif(gifMessage).build();
        } else if (messageBean.getMsg_type() == 16) {
            ImageMessage imageMessage = ImageMessage.newBuilder().setUrl(messageBean.getMark().getImage().getUrl())
                    .setThumbUrl(messageBean.getMark().getImage().getThumb_url())
                    .setWidth(messageBean.getMark().getImage().getWidth())
                    .setHeight(messageBean.getMark().getImage().getHeight())
                    .setSize(messageBean.getMark().getImage().getSize())
                    .setHasOrigin(messageBean.getMark().getImage().isHas_origin())
                    .build();
            // Each mark becomes a MarkImage with its voice clip and x/y position; null text is
            // sent as an empty string because generated protobuf setters reject null.
            List<MarkImage> markImages = new ArrayList<>();
            for (MarkImageBean markImageBean : messageBean.getMark().getMark()) {
                VoiceMessage voiceMessage = VoiceMessage.newBuilder().setUrl(markImageBean.getVoice().getUrl())
                        .setSize(markImageBean.getVoice().getSize())
                        .setDuration(markImageBean.getVoice().getDuration())
                        .build();
                markImages.add(MarkImage.newBuilder().setText(TextUtils.isEmpty(markImageBean.getText()) ? "" : markImageBean.getText())
                        .setVoice(voiceMessage)
                        .setX(markImageBean.getX())
                        .setY(markImageBean.getY())
                        .build());
            }
            MarkImageMessage markImageMessage = MarkImageMessage.newBuilder().setImage(imageMessage).addAllMark(markImages).build();
            messageContent = MessageContent.newBuilder().setMark(markImageMessage).build();
        } else if (messageBean.getMsg_type() == 2) {
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replace(CipDBHelper.getCipBean().getRaddr(), "");
            }
            VoiceMessage voiceMessage = VoiceMessage.newBuilder().setUrl(url).setSize(messageBean.getSize()).setDuration(messageBean.getDuration()).build();
            messageContent = MessageContent.newBuilder().setVoice(voiceMessage).build();
        } else if (messageBean.getMsg_type() == 6) {
            VideoMessage videoMessage = VideoMessage.newBuilder().setUrl(messageBean.getVideo().getUrl())
                    .setThumbUrl(messageBean.getVideo().getThumb_url())
                    .setSize(messageBean.getVideo().getSize())
                    .setWidth(messageBean.getVideo().getWidth())
                    .setHeight(messageBean.getVideo().getHeight())
                    .setDuration(messageBean.getVideo().getDuration())
                    .build();
            messageContent = MessageContent.newBuilder().setVideo(videoMessage).build();
        } else if (messageBean.getMsg_type() == 5) {
            String avatar = "";
            if (!TextUtils.isEmpty(messageBean.getAvatar())) {
                avatar = messageBean.getAvatar();
            }
            BusinessCardMessage businessCardMessage = BusinessCardMessage.newBuilder().setPp(messageBean.getPp()).setAvatar(avatar).setUsername(messageBean.getUsername()).setUserId(messageBean.getUser_id()).build();
            messageContent = MessageContent.newBuilder().setCard(businessCardMessage).build();
        } else if (messageBean.getMsg_type() == 10) {
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            LocationMessage locationMessage = LocationMessage.newBuilder().setUrl(url).setLatitude(messageBean.getLatitude()).setLongitude(messageBean.getLongitude()).setTitle(messageBean.getTitle()).setAddress(messageBean.getAddress()).build();
            messageContent = MessageContent.newBuilder().setLocation(locationMessage).build();
        } else if (messageBean.getMsg_type() == 11) {
            String icon = "";
            String cover = "";
            if (!TextUtils.isEmpty(messageBean.getIcon())) {
                icon = messageBean.getIcon().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getCover())) {
                cover = messageBean.getCover().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            LinkMessage linkMessage = LinkMessage.newBuilder().setUrl(messageBean.getUrl()).setTitle(messageBean.getTitle()).setDesc(messageBean.getDesc()).setIcon(icon).setCover(cover).build();
            messageContent = MessageContent.newBuilder().setLink(linkMessage).build();
        } else if (messageBean.getMsg_type() == 4) {
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            FileMessage fileMessage = FileMessage.newBuilder().setUrl(url).setFileName(messageBean.getFile_name()).setFileSize(messageBean.getFile_size()).build();
            messageContent = MessageContent.newBuilder().setFile(fileMessage).build();
        } else if (messageBean.getMsg_type() == 9) {
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            SecretFileMessage secretFileMessage = SecretFileMessage.newBuilder().setUrl(url).setFileName(messageBean.getFile_name()).setFileSize(messageBean.getFile_size()).setKey(messageBean.getKey()).build();
            messageContent = MessageContent.newBuilder().setSecretFile(secretFileMessage).build();
        } else if (messageBean.getMsg_type() == 21) {
            GroupSolitaireMessageBean groupSolitaireMessageBean = messageBean.getGroupSolitaire();
            if (groupSolitaireMessageBean != null) {
                GroupSolitaireMessage groupSolitaireMessage = GroupSolitaireMessage.newBuilder()
                        .setUrl(groupSolitaireMessageBean.getUrl())
                        .setExample(groupSolitaireMessageBean.getExample())
                        .setTitle(groupSolitaireMessageBean.getTitle())
                        .setExtraInfo(groupSolitaireMessageBean.getExtra_info())
                        .addAllContents(groupSolitaireMessageBean.getContents())
                        .build();
                messageContent = MessageContent.newBuilder().setGroupSolitaire(groupSolitaireMessage).build();
            }
        } else {
            messageContent = null;
        }
        // ChatType and MessageType come from forNumber, so the stored chat_type and msg_type must
        // be numbers those enums define.
        MessageItem messageItem = MessageItem.newBuilder().setMsgId(messageBean.getMsg_id()).setFromUserId(messageBean.getFrom_user_id())
                .setToUserId(messageBean.getTo_user_id()).setToGroupId(messageBean.getTo_group_id())
                .setChatType(ChatType.forNumber(messageBean.getChat_type()))
                .setMsgType(MessageType.forNumber(messageBean.getMsg_type()))
                .setClientMsgId(messageBean.getClient_msg_id())
                .setServerTime(messageBean.getServer_time())
                .setContent(messageContent)
                .setSecretChat(messageBean.getSecret_chat())
                .build();
        // The outer content is a reply: this bean's own reply text plus the rebuilt quoted item.
        ReplyMessage replyMessage = ReplyMessage.newBuilder().setReplyText(quoteMessageBean.getReply_text()).setMessageItem(messageItem).build();
        messageContent = MessageContent.newBuilder().setReply(replyMessage).build();
        return messageContent;
    }

    /**
     * Encodes a local bean's content for SendMessageRequest, keyed on msg_type. Stored absolute
     * URLs lose the raddr prefix, while mark-image, video, gift and solitaire fields are sent as
     * stored. Types without a branch, such as system rows, return null. Replies (14) are delegated
     * to parseQuoteMessageBean.
     */
    public static MessageContent messageBean2MessageContent(MessageBean messageBean) {
        MessageContent messageContent = null;
        if (messageBean.getMsg_type() == 1) {
            TextMessage textMessage = TextMessage.newBuilder().setText(messageBean.getText()).build();
            messageContent = MessageContent.newBuilder().setText(textMessage).build();
        } else if (messageBean.getMsg_type() == 3) {
            String thumbUrl = "";
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getThumbUrl())) {
                thumbUrl = messageBean.getThumbUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            // The blur hash computed in upLoadAndSendImageMessage is added only when one exists;
            // the builder's final build() call includes it.
            ImageMessage.Builder imageBuilder = ImageMessage.newBuilder();
            imageBuilder.setUrl(url).setWidth(messageBean.getWidth())
                    .setHasOrigin(messageBean.getHasOrigin())
                    .setHeight(messageBean.getHeight())
                    .setSize(messageBean.getSize())
                    .setThumbUrl(thumbUrl).build();
            if (!TextUtils.isEmpty(messageBean.getBlurHash())) {
                imageBuilder.setBlurHash(messageBean.getBlurHash());
            }
            ImageMessage imageMessage = imageBuilder.build();
            messageContent = MessageContent.newBuilder().setImage(imageMessage).build();
        } else if (messageBean.getMsg_type() == 7) {
            String url = "";
            String thumbUrl = "";
            String title = "";
            if (!TextUtils.isEmpty(messageBean.getThumbUrl())) {
                thumbUrl = messageBean.getThumbUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getTitle())) {
                title = messageBean.getTitle();
            }
            // gifType is mapped with GifMessageType.forNumber: sendEmojiMessage stores 0,
            // sendRandomEmojiMessage the caller's value, and the number must be one the enum
            // defines.
            GifMessage gifMessage = GifMessage.newBuilder().setUrl(url).setTitle(title).setWidth(messageBean.getWidth()).setHeight(messageBean.getHeight()).setSize(messageBean.getSize()).setThumbUrl(thumbUrl).setType(GifMessageType.forNumber(messageBean.getGifType())).build();
            messageContent = MessageContent.newBuilder().setGif(gifMessage).build();
        } else if (messageBean.getMsg_type() == 16) {
            ImageMessage imageMessage = ImageMessage.newBuilder().setUrl(messageBean.getMark().getImage().getUrl())
                    .setThumbUrl(messageBean.getMark().getImage().getThumb_url())
                    .setWidth(messageBean.getMark().getImage().getWidth())
                    .setHeight(messageBean.getMark().getImage().getHeight())
                    .setSize(messageBean.getMark().getImage().getSize())
                    .setHasOrigin(messageBean.getMark().getImage().isHas_origin())
                    .build();
            List<MarkImage> markImages = new ArrayList<>();
            for (MarkImageBean markImageBean : messageBean.getMark().getMark()) {
                VoiceMessage voiceMessage = VoiceMessage.newBuilder().setUrl(markImageBean.getVoice().getUrl())
                        .setSize(markImageBean.getVoice().getSize())
                        .setDuration(markImageBean.getVoice().getDuration())
                        .build();
                markImages.add(MarkImage.newBuilder().setText(TextUtils.isEmpty(markImageBean.getText()) ? "" : markImageBean.getText())
                        .setVoice(voiceMessage)
                        .setX(markImageBean.getX())
                        .setY(markImageBean.getY())
                        .build());
            }
            MarkImageMessage markImageMessage = MarkImageMessage.newBuilder().setImage(imageMessage).addAllMark(markImages).build();
            messageContent = MessageContent.newBuilder().setMark(markImageMessage).build();
        } else if (messageBean.getMsg_type() == 2) {
            // Voice strips raddr with literal replace, matching the raddr-prefixed URL that
            // upLoadAndSend stores after upload.
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replace(CipDBHelper.getCipBean().getRaddr(), "");
            }
            VoiceMessage voiceMessage = VoiceMessage.newBuilder().setUrl(url).setSize(messageBean.getSize()).setDuration(messageBean.getDuration()).build();
            messageContent = MessageContent.newBuilder().setVoice(voiceMessage).build();
        } else if (messageBean.getMsg_type() == 6) {
            VideoMessage videoMessage = VideoMessage.newBuilder().setUrl(messageBean.getVideo().getUrl())
                    .setThumbUrl(messageBean.getVideo().getThumb_url())
                    .setSize(messageBean.getVideo().getSize())
                    .setWidth(messageBean.getVideo().getWidth())
                    .setHeight(messageBean.getVideo().getHeight())
                    .setDuration(messageBean.getVideo().getDuration())
                    .build();
            messageContent = MessageContent.newBuilder().setVideo(videoMessage).build();
        } else if (messageBean.getMsg_type() == 5) {
            String avatar = "";
            if (!TextUtils.isEmpty(messageBean.getAvatar())) {
                avatar = messageBean.getAvatar();
            }
            BusinessCardMessage businessCardMessage = BusinessCardMessage.newBuilder().setPp(messageBean.getPp()).setAvatar(avatar).setUsername(messageBean.getUsername()).setUserId(messageBean.getUser_id()).build();
            messageContent = MessageContent.newBuilder().setCard(businessCardMessage).build();
        } else if (messageBean.getMsg_type() == 10) {
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            LocationMessage locationMessage = LocationMessage.newBuilder().setUrl(url).setLatitude(messageBean.getLatitude()).setLongitude(messageBean.getLongitude()).setTitle(messageBean.getTitle()).setAddress(messageBean.getAddress()).build();
            messageContent = MessageContent.newBuilder().setLocation(locationMessage).build();
        } else if (messageBean.getMsg_type() == 11) {
            String icon = "";
            String cover = "";
            if (!TextUtils.isEmpty(messageBean.getIcon())) {
                icon = messageBean.getIcon().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            if (!TextUtils.isEmpty(messageBean.getCover())) {
                cover = messageBean.getCover().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            LinkMessage linkMessage = LinkMessage.newBuilder().setUrl(messageBean.getUrl()).setTitle(messageBean.getTitle()).setDesc(messageBean.getDesc()).setIcon(icon).setCover(cover).build();
            messageContent = MessageContent.newBuilder().setLink(linkMessage).build();
        } else if (messageBean.getMsg_type() == 4) {
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            FileMessage fileMessage = FileMessage.newBuilder().setUrl(url).setFileName(messageBean.getFile_name()).setFileSize(messageBean.getFile_size()).build();
            messageContent = MessageContent.newBuilder().setFile(fileMessage).build();
        } else if (messageBean.getMsg_type() == 9) {
            String url = "";
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
            }
            SecretFileMessage secretFileMessage = SecretFileMessage.newBuilder().setUrl(url).setFileName(messageBean.getFile_name()).setFileSize(messageBean.getFile_size()).setKey(messageBean.getKey()).build();
            messageContent = MessageContent.newBuilder().setSecretFile(secretFileMessage).build();
        } else if (messageBean.getMsg_type() == 8) {
            // RtcType.valueOf needs rtc_type to equal an enum constant name exactly, such as MEDIA
            // which getChatMessageText checks; any other string makes valueOf throw
            // IllegalArgumentException. The rtc bean must be present.
            RtcMessageBean rtcMessageBean = messageBean.getRtc();
            RtcMessage rtcMessage = RtcMessage.newBuilder()
                    .setRtcType(RtcType.valueOf(rtcMessageBean.getRtc_type()))
                    .setStatus(rtcMessageBean.getStatus())
                    .setSessionTime(rtcMessageBean.getSession_time())
                    .build();
            messageContent = MessageContent.newBuilder().setRtc(rtcMessage).build();
        } else if (messageBean.getMsg_type() == 17) {
            GiftMessage giftMessage = GiftMessage.newBuilder()
                    .setAnimation(messageBean.getGift().getAnimation())
                    .setCount(messageBean.getGift().getCount())
                    .setGiftName(messageBean.getGift().getGift_name())
                    .setPreviewImage(messageBean.getGift().getPreview_image()).build();
            messageContent = MessageContent.newBuilder().setGift(giftMessage).build();
        } else if (messageBean.getMsg_type() == 14) {
            // Replies re-encode their quoted message from reply_message; see
            // parseQuoteMessageBean.
            messageContent = parseQuoteMessageBean(messageBean);
        } else if (messageBean.getMsg_type() == 21) {
            GroupSolitaireMessageBean groupSolitaireMessageBean = messageBean.getGroupSolitaire();
            if (groupSolitaireMessageBean != null) {
                GroupSolitaireMessage groupSolitaireMessage = GroupSolitaireMessage.newBuilder()
                        .setUrl(groupSolitaireMessageBean.getUrl())
                        .setExample(groupSolitaireMessageBean.getExample())
                        .setTitle(groupSolitaireMessageBean.getTitle())
                        .setExtraInfo(groupSolitaireMessageBean.getExtra_info())
                        .addAllContents(groupSolitaireMessageBean.getContents())
                        .build();
                messageContent = MessageContent.newBuilder().setGroupSolitaire(groupSolitaireMessage).build();
            }
        }
        return messageContent;
    }

    /**
     * Accepts a path only if it lies strictly below the file save folder after both are made
     * canonical, which resolves ".." segments and symbolic links. Example: base "/data/files"
     * accepts "/data/files/ab12.pdf" but rejects "/data/files/../ab12.pdf", whose canonical form
     * is "/data/ab12.pdf"; the folder itself fails because a trailing separator is required. An
     * IOException during resolution counts as outside.
     */
    private static boolean isInFileSaveFolder(String path) {
        try {
            String base = new File(BaseApplication.getInstance().getFileSavePath()).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Chooses the file to upload for an image: GIFs are returned untouched, original-quality
     * images under 10 MiB too, and anything else goes through Luban compression into the image
     * folder, where ignoreBy(512) leaves files under 512 KB uncompressed. An IOException falls
     * back to the original path. The path must contain a dot, since the extension is cut at the
     * last one.
     */
    public static String compressImage(String filePath, boolean isHasOrigin) {
        String gif = filePath.substring(filePath.lastIndexOf("."));
        // The comparison is case-sensitive, so ".GIF" goes on to the size check here, while
        // createImageMessage treats it as a GIF.
        if (gif.equals(".gif")) {
            return filePath;
        }
        try {
            long size = new File(filePath).length();
            // Integer division rounds the megabyte count down before comparing: 10,900,000 bytes
            // gives 10 and is compressed, 9,000,000 bytes gives 8 and, with origin requested, is
            // kept as is.
            if (size / 1024 / 1024 < 10 && isHasOrigin) {
                return filePath;
            }
            return Luban.with(BaseApplication.getInstance())
                    .ignoreBy(512)
                    .setTargetDir(BaseApplication.getInstance().getImageSavePath())
                    .get(filePath).getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * @param messageBean
     * @return 是否需要增加未读
     */
    public static boolean isAddUnRead(MessageBean messageBean) {
        // System rows (type 0) never count; RTC rows with status 2 or 4 don't either. Every other
        // row counts, including RTC rows without an rtc bean.
        boolean isAddUnread = messageBean.getMsg_type() != 0;
        if (messageBean.getMsg_type() == 8 && messageBean.getRtc() != null) {
            if (messageBean.getRtc().getStatus() == 2 || messageBean.getRtc().getStatus() == 4) {
                isAddUnread = false;
            }
        }
        return isAddUnread;
    }

    /**
     * Handles a message pushed by the server: parses it, stores it through
     * protoBuf2MessageBeanInDB, may show a notification, updates the conversation's chat row and
     * posts RECEIVE_MESSAGE. A null result from the converter, for dropped notices and operations,
     * stops right after storage. Malformed bytes are logged and ignored.
     */
    public void receiveMessage(byte[] byteArray) {
        try {
            MessageItem messageItem = MessageItem.parseFrom(byteArray);
            MessageBean messageBean = protoBuf2MessageBeanInDB(messageItem, false);
            if (messageBean == null) {
                return;
            }
            // No notification for messages sent from this user's own id or for system rows.
            if (messageBean.getFrom_user_id() != SharedPreferenceUtil.getUserId() && messageBean.getMsg_type() != 0) {
                ShowInNotificationUtils.showMessageInNotification(messageBean);
            }
            // Reminder rows also post a TimingRemindMessageEvent carrying the reminder bean.
            if (messageBean.getMsg_type() == 18) {
                TimingRemindMessageManager.TimingRemindMessageEvent timingRemindMessageEvent = new TimingRemindMessageManager.TimingRemindMessageEvent();
                timingRemindMessageEvent.setType(TimingRemindMessageManager.TimingRemindMessageEvent.TYPE.TIMING_REMIND_MESSAGE);
                timingRemindMessageEvent.setTimingRemindMessageBean(messageBean.getTimingRemind());
                EventBus.getDefault().post(timingRemindMessageEvent);
            }
            // The unread decision from isAddUnRead is handed to ChatManager together with the chat
            // row that checkAndCreateChat returns for this conversation.
            boolean isAddUnRead = isAddUnRead(messageBean);
            ChatManager.updateChatMessage(ChatManager.checkAndCreateChat(messageBean.getFrom_user_id(),
                    messageBean.getTo_user_id(),
                    messageBean.getTo_group_id(),
                    messageBean.getChat_type()), messageBean, isAddUnRead);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.RECEIVE_MESSAGE);
            messageEvent.setFromUserId(messageBean.getFrom_user_id());
            messageEvent.setToUserId(messageBean.getTo_user_id());
            messageEvent.setToGroupId(messageBean.getTo_group_id());
            messageEvent.setMsgId(messageBean.getMsg_id());
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes several messages of one conversation. The local rows are removed and a
     * DELETE_MESSAGE event posted for each before the request goes out, so a failed request does
     * not bring them back. Requests are added in the same order as messageIds, and
     * responseDeleteMessages relies on that order to pair responses with requests by index.
     * chatType 1 means group, any other value private.
     */
    public int deleteMessages(long toUserId, long toGroupId, int chatType, List<MessageBean> messageIds) {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        List<DeleteMessageRequest> deleteMessageRequestList = new ArrayList<>();
        List<Long> msgIds = new ArrayList<>();
        ChatType chatType1 = ChatType.PRIVATE;
        if (chatType == 1) {
            chatType1 = ChatType.GROUP;
        }
        for (int i = 0; i < messageIds.size(); i++) {
            MessageBean messageBean = messageIds.get(i);
            DeleteMessageRequest.Builder deleteMessage = DeleteMessageRequest.newBuilder();
            deleteMessage.setToUserId(toUserId);
            deleteMessage.setToGroupId(toGroupId);
            deleteMessage.setChatType(chatType1);
            deleteMessage.setMsgId(messageBean.getMsg_id());
            deleteMessage.setSecretChat(messageBean.getSecret_chat());
            deleteMessageRequestList.add(deleteMessage.build());
            msgIds.add(messageBean.getMsg_id());
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.DELETE_MESSAGE);
            messageEvent.setMsgId(messageIds.get(i).getMsg_id());
            messageEvent.setFromUserId(messageIds.get(i).getFrom_user_id());
            messageEvent.setToUserId(messageIds.get(i).getTo_user_id());
            messageEvent.setToGroupId(messageIds.get(i).getTo_group_id());
            EventBus.getDefault().post(messageEvent);
        }
        // One transaction removes every selected row.
        messageBeanDao.deleteByKeyInTx(msgIds);
        DeleteMessagesRequest.Builder builder = DeleteMessagesRequest.newBuilder();
        builder.setAuth(getToken()).addAllInfo(deleteMessageRequestList);
        return sendPackage(builder.build(), CommandUtil.DeleteMessages);
    }

    /**
     * Pairs each response with the request at the same index in the stored DeleteMessagesRequest.
     * For every response flagged needClearUnreadCount, the conversation's chat row loses one
     * secret unread, never going below zero. Example: a count of 3 with two flagged responses ends
     * at 1. Nothing happens unless the overall result is 200.
     */
    public void responseDeleteMessages(byte[] byteArray, int sequence) {
        try {
            DeleteMessagesResponse deleteMessagesResponse = DeleteMessagesResponse.parseFrom(byteArray);
            BaseResponse baseResponse = deleteMessagesResponse.getResponse();
            List<DeleteMessageResponse> deleteMessageResponses = deleteMessagesResponse.getInfoList();
            // The conversation ids are taken from the sent request, recovered from the payload
            // stored under this sequence.
            DeleteMessagesRequest deleteMessagesRequest = DeleteMessagesRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            List<DeleteMessageRequest> deleteMessageRequests = deleteMessagesRequest.getInfoList();
            if (baseResponse.getResult() == 200) {
                for (int i = 0; i < deleteMessageResponses.size(); i++) {
                    if (deleteMessageResponses.get(i).getNeedClearUnreadCount()) {
                        ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                        ChatBean chatBean = null;
                        QueryBuilder<ChatBean> queryBuilder = chatBeanDao.queryBuilder();
                        // Private conversations are found by the request's target user id, groups
                        // by group id; the first matching chat row is used.
                        if (deleteMessageRequests.get(i).getChatType() == ChatType.PRIVATE) {
                            List<ChatBean> chatBeans = queryBuilder.where(ChatBeanDao.Properties.User_id.eq(deleteMessageRequests.get(i).getToUserId()),
                                    ChatBeanDao.Properties.Chat_type.eq(0)).list();
                            if (chatBeans != null && chatBeans.size() > 0) {
                                chatBean = chatBeans.get(0);
                            }
                        } else {
                            List<ChatBean> chatBeans = queryBuilder.where(ChatBeanDao.Properties.Group_id.eq(deleteMessageRequests.get(i).getToGroupId()),
                                    ChatBeanDao.Properties.Chat_type.eq(1)).list();
                            if (chatBeans != null && chatBeans.size() > 0) {
                                chatBean = chatBeans.get(0);
                            }
                        }
                        if (chatBean != null && chatBean.getSecret_unread_count() > 0) {
                            chatBean.setSecret_unread_count(chatBean.getSecret_unread_count() - 1);
                            chatBeanDao.insertOrReplace(chatBean);
                        }
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one message locally, posts DELETE_MESSAGE with this user as sender, then sends the
     * request; the row is gone whatever the server answers.
     */
    public int deleteMessage(long toUserId, long toGroupId, long msgId, int chatType, boolean secretChat) {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        messageBeanDao.deleteByKeyInTx(new Long[]{msgId});
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(MessageEvent.TYPE.DELETE_MESSAGE);
        messageEvent.setMsgId(msgId);
        messageEvent.setFromUserId(SharedPreferenceUtil.getUserId());
        messageEvent.setToUserId(toUserId);
        messageEvent.setToGroupId(toGroupId);
        EventBus.getDefault().post(messageEvent);
        ChatType chatType1 = ChatType.PRIVATE;
        if (chatType == 1) {
            chatType1 = ChatType.GROUP;
        }
        return sendPackage(DeleteMessageRequest
                .newBuilder()
                .setAuth(getToken())
                .setToUserId(toUserId)
                .setToGroupId(toGroupId)
                .setChatType(chatType1)
                .setMsgId(msgId)
                .setSecretChat(secretChat)
                .build(), CommandUtil.DeleteMessage);
    }

    /**
     * Only when the server returns 200 and asks for it does the conversation's secret unread count
     * drop by one, never below zero; the conversation ids come from the stored request.
     */
    public void responseDeleteMessage(byte[] byteArray, int sequence) {
        try {
            DeleteMessageResponse deleteMessageResponse = DeleteMessageResponse.parseFrom(byteArray);
            if (deleteMessageResponse.getResponse().getResult() == 200) {
                if (deleteMessageResponse.getNeedClearUnreadCount()) {
                    DeleteMessageRequest deleteMessageRequest = DeleteMessageRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
                    ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                    ChatBean chatBean = null;
                    QueryBuilder<ChatBean> queryBuilder = chatBeanDao.queryBuilder();
                    if (deleteMessageRequest.getChatType() == ChatType.PRIVATE) {
                        List<ChatBean> chatBeans = queryBuilder.where(ChatBeanDao.Properties.User_id.eq(deleteMessageRequest.getToUserId()),
                                ChatBeanDao.Properties.Chat_type.eq(0)).list();
                        if (chatBeans != null && chatBeans.size() > 0) {
                            chatBean = chatBeans.get(0);
                        }
                    } else {
                        List<ChatBean> chatBeans = queryBuilder.where(ChatBeanDao.Properties.Group_id.eq(deleteMessageRequest.getToGroupId()),
                                ChatBeanDao.Properties.Chat_type.eq(1)).list();
                        if (chatBeans != null && chatBeans.size() > 0) {
                            chatBean = chatBeans.get(0);
                        }
                    }
                    if (chatBean != null && chatBean.getSecret_unread_count() > 0) {
                        chatBean.setSecret_unread_count(chatBean.getSecret_unread_count() - 1);
                        chatBeanDao.insertOrReplace(chatBean);
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the history-clear request only; nothing is removed locally here, and the reply is
     * handled by responseClearHistoryMessage.
     */
    public int clearHistoryMessage(long toUserId, long toGroupId, ChatType chatType) {
        return sendPackage(ClearHistoryMessageRequest.newBuilder()
                .setAuth(getToken())
                .setChatType(chatType)
                .setToUserId(toUserId)
                .setToGroupId(toGroupId)
                .build(), CommandUtil.ClearHistoryMessage);
    }

    /**
     * Posts success for 200 and failure for anything else, tagged with the sequence so the event
     * can be matched to its request.
     */
    public void responseClearHistoryMessage(byte[] byteArray, int sequence) {
        try {
            ClearHistoryMessageResponse clearHistoryMessageResponse = ClearHistoryMessageResponse.parseFrom(byteArray);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setSequece(sequence);
            if (clearHistoryMessageResponse.getResponse().getResult() == 200) {
                messageEvent.setType(MessageEvent.TYPE.CLEAR_HISTORY_MESSAGE_SUCCESS);
            } else {
                messageEvent.setType(MessageEvent.TYPE.CLEAR_HISTORY_MESSAGE_FAIL);
            }
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * One recall request per message, all for the same conversation and chat type, each with that
     * message's own secret flag; they go out together in one batch.
     */
    public int batchRecallMessage(long toUserId, long toGroupId, List<MessageBean> messageBeans, int chatType) {
        List<RecallMessageRequest> recallMessageRequests = new ArrayList<>();
        for (MessageBean messageBean : messageBeans) {
            recallMessageRequests.add(getRecallMessageRequest(toUserId, toGroupId, messageBean.getMsg_id(), messageBean.getSecret_chat(), chatType));
        }
        BatchRecallMessageRequest.Builder builder = BatchRecallMessageRequest.newBuilder();
        builder.setAuth(getToken()).addAllReq(recallMessageRequests);
        return sendPackage(builder.build(), CommandUtil.BatchRecallMessage);
    }

    /**
     * Every returned item is applied with responseRecallMessage, which does not look at result
     * codes; then one RECALLED_MESSAGE_LIST event is posted for the conversation of the first
     * stored request.
     */
    public void responseBatchRecallMessage(byte[] byteArray, int sequence) {
        try {
            BatchRecallMessageResponse batchRecallMessageResponse = BatchRecallMessageResponse.parseFrom(byteArray);
            for (RecallMessageResponse recallMessageResponse : batchRecallMessageResponse.getRespList()) {
                responseRecallMessage(recallMessageResponse);
            }
            BatchRecallMessageRequest batchRecallMessageRequest = BatchRecallMessageRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            // The first request stands for the whole batch because batchRecallMessage gives every
            // request the same conversation ids.
            RecallMessageRequest recallMessageRequest = batchRecallMessageRequest.getReqList().get(0);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.RECALLED_MESSAGE_LIST);
            messageEvent.setFromUserId(SharedPreferenceUtil.getUserId());
            messageEvent.setToUserId(recallMessageRequest.getToUserId());
            messageEvent.setToGroupId(recallMessageRequest.getToGroupId());
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * chatType 0 is private and any other value group; the secret flag is copied in both cases.
     */
    private RecallMessageRequest getRecallMessageRequest(long toUserId, long toGroupId, long msgId, boolean secretChat, int chatType) {
        RecallMessageRequest.Builder request = RecallMessageRequest.newBuilder();
        request.setAuth(getToken());
        request.setMsgId(msgId);
        request.setToUserId(toUserId);
        request.setToGroupId(toGroupId);
        if (chatType == 0) {
            request.setChatType(ChatType.PRIVATE);
            request.setSecretChat(secretChat);
        } else {
            request.setChatType(ChatType.GROUP);
            request.setSecretChat(secretChat);
        }
        return request.build();
    }

    /**
     * The reply arrives in responseRecallMessage(byte[], int).
     */
    public int recallMessage(long toUserId, long toGroupId, long msgId, boolean secretChat, int chatType) {
        return sendPackage(getRecallMessageRequest(toUserId, toGroupId, msgId, secretChat, chatType), CommandUtil.RecallMessage);
    }

    /**
     * Turns the stored message into a type-0 recall notice operated by this user, keeping its
     * previous type in old_type; parseSystemMessage builds the toast and saves the row. Unknown
     * ids are ignored, and no event is posted here.
     */
    public void responseRecallMessage(RecallMessageResponse recallMessageResponse) {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        MessageBean messageBean = messageBeanDao.load(recallMessageResponse.getMsgId());
        if (messageBean == null) {
            return;
        }
        int oldType = messageBean.getMsg_type();
        messageBean.setMsg_type(0);
        messageBean.setOld_type(oldType);
        SystemMessageBean systemMessageBean = new SystemMessageBean();
        systemMessageBean.setOpt_user_id(SharedPreferenceUtil.getUserId());
        systemMessageBean.setType("RECALL_MESSAGE");
        messageBean.setSys(systemMessageBean);
        parseSystemMessage(messageBean);
    }

    /**
     * Single-recall reply: parsed and applied with the same local conversion; malformed bytes are
     * only logged.
     */
    public void responseRecallMessage(byte[] byteArray, int sequence) {
        try {
            RecallMessageResponse recallMessageResponse = RecallMessageResponse.parseFrom(byteArray);
            responseRecallMessage(recallMessageResponse);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a recall pushed by the server for a stored message: optionally lowers the secret
     * unread count, turns the row into a recall notice with the operator from the push, posts
     * RECALLED_MESSAGE, cancels the message's notification and shows a recall notification.
     * Unknown message ids are ignored.
     */
    public void receiveRecalledMessage(byte[] byteArray) {
        try {
            RecalledMessageItem recalledMessageItem = RecalledMessageItem.parseFrom(byteArray);
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
            MessageBean messageBean = messageBeanDao.load(recalledMessageItem.getMsgId());
            if (messageBean == null) {
                return;
            }
            if (recalledMessageItem.getNeedClearUnreadCount()) {
                ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                ChatBean chatBean = null;
                QueryBuilder<ChatBean> queryBuilder = chatBeanDao.queryBuilder();
                // Private chat rows are found by the recalled message's sender id, group rows by
                // group id; the count never goes below zero.
                if (messageBean.getChat_type() == 0) {
                    List<ChatBean> chatBeans = queryBuilder.where(ChatBeanDao.Properties.User_id.eq(messageBean.getFrom_user_id()),
                            ChatBeanDao.Properties.Chat_type.eq(0)).list();
                    if (chatBeans != null && chatBeans.size() > 0) {
                        chatBean = chatBeans.get(0);
                    }
                } else {
                    List<ChatBean> chatBeans = queryBuilder.where(ChatBeanDao.Properties.Group_id.eq(messageBean.getTo_group_id()),
                            ChatBeanDao.Properties.Chat_type.eq(1)).list();
                    if (chatBeans != null && chatBeans.size() > 0) {
                        chatBean = chatBeans.get(0);
                    }
                }
                if (chatBean != null && chatBean.getSecret_unread_count() > 0) {
                    chatBean.setSecret_unread_count(chatBean.getSecret_unread_count() - 1);
                    chatBeanDao.insertOrReplace(chatBean);
                }
            }
            // old_type keeps the original type while msg_type 0 makes the row a system notice.
            int oldType = messageBean.getMsg_type();
            messageBean.setMsg_type(0);
            messageBean.setOld_type(oldType);
            SystemMessageBean systemMessageBean = new SystemMessageBean();
            systemMessageBean.setOpt_user_id(recalledMessageItem.getOptUserId());
            systemMessageBean.setType("RECALL_MESSAGE");
            messageBean.setSys(systemMessageBean);
            parseSystemMessage(messageBean);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.RECALLED_MESSAGE);
            messageEvent.setFromUserId(messageBean.getFrom_user_id());
            messageEvent.setToUserId(messageBean.getTo_user_id());
            messageEvent.setToGroupId(messageBean.getTo_group_id());
            messageEvent.setMsgId(messageBean.getMsg_id());
            EventBus.getDefault().post(messageEvent);
            // Active notifications are searched for a tag equal to the msg id as text and the
            // first match is cancelled; the tag test sits inside an API-level check, so below
            // Android O nothing is cancelled here.
            NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
            if (notifications.length != 0) {
                for (StatusBarNotification sbn : notifications) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (sbn.getTag() != null) {
                            if (sbn.getTag().equals(messageBean.getMsg_id() + "")) {
                                notificationManager.cancel(sbn.getTag(), sbn.getId());
                                break;
                            }
                        }
                    }
                }
            }
            ShowInNotificationUtils.showRecalledInNotification(messageBean);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms to the server that a received secret message was read; the target user is the
     * message's sender, not its recipient.
     */
    public int readSecretChatConfirm(MessageBean messageBean) {
        return sendPackage(ReadSecretChatConfirmRequest.newBuilder()
                .setAuth(getToken())
                .setMsgId(messageBean.getMsg_id())
                .setToUserId(messageBean.getFrom_user_id())
                .setToGroupId(messageBean.getTo_group_id())
                .setChatType(ChatType.forNumber(messageBean.getChat_type()))
                .build(), CommandUtil.ReadSecretChatConfirm);
    }

    /**
     * On 200 the confirmed message is removed: continuous rows are deleted, others become type-0
     * rows with old_type keeping the former type. If asked, the conversation's secret unread count
     * drops by one, never below zero, and READ_SECRET is posted. unique() expects at most one
     * matching chat row.
     */
    public void responseReadSecretChatConfirm(byte[] byteArray) {
        try {
            ReadSecretChatConfirmResponse readSecretChatConfirmResponse = ReadSecretChatConfirmResponse.parseFrom(byteArray);
            if (readSecretChatConfirmResponse.getResponse().getResult() == 200) {
                MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                MessageBean messageBean = messageBeanDao.load(readSecretChatConfirmResponse.getMsgId());
                if (messageBean != null) {
                    if (messageBean.getIsContinuity()) {
                        messageBeanDao.deleteByKey(readSecretChatConfirmResponse.getMsgId());
                    } else {
                        messageBean.setOld_type(messageBean.getMsg_type());
                        messageBean.setMsg_type(0);
                        messageBeanDao.insertOrReplace(messageBean);
                    }
                    if (readSecretChatConfirmResponse.getNeedClearUnreadCount()) {
                        ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                        ChatBean chatBean = null;
                        if (messageBean.getChat_type() == 1) {
                            chatBean = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.Group_id.eq(messageBean.getTo_group_id()),
                                    ChatBeanDao.Properties.Chat_type.eq(1)).unique();
                        } else {
                            chatBean = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(messageBean.getFrom_user_id()),
                                    ChatBeanDao.Properties.Chat_type.eq(0)).unique();
                        }
                        if (chatBean != null && chatBean.getSecret_unread_count() > 0) {
                            chatBean.setSecret_unread_count(chatBean.getSecret_unread_count() - 1);
                            chatBeanDao.insertOrReplace(chatBean);
                        }
                    }
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType(MessageEvent.TYPE.READ_SECRET);
                    messageEvent.setMsgId(messageBean.getMsg_id());
                    messageEvent.setFromUserId(messageBean.getFrom_user_id());
                    messageEvent.setToUserId(messageBean.getTo_user_id());
                    messageEvent.setToGroupId(messageBean.getTo_group_id());
                    EventBus.getDefault().post(messageEvent);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * The peer read one of this user's secret messages: the row is deleted and
     * READ_SECRET_NOTIFICATION posted; an unknown id does nothing.
     */
    public void receiveReadSecretChatConfirmNotification(byte[] byteArray) {
        try {
            ReadSecretChatConfirmNotification readSecretChatConfirmNotification = ReadSecretChatConfirmNotification.parseFrom(byteArray);
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
            MessageBean messageBean = messageBeanDao.load(readSecretChatConfirmNotification.getMsgId());
            if (messageBean != null) {
                messageBeanDao.deleteByKey(messageBean.getMsg_id());
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(MessageEvent.TYPE.READ_SECRET_NOTIFICATION);
                messageEvent.setToGroupId(messageBean.getTo_group_id());
                messageEvent.setFromUserId(messageBean.getFrom_user_id());
                messageEvent.setToUserId(messageBean.getTo_user_id());
                messageEvent.setMsgId(messageBean.getMsg_id());
                EventBus.getDefault().post(messageEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored voice URL is turned back into the server path by removing the raddr prefix; url
     * must not be null.
     */
    public int voiceTransText(String url) {
        return sendPackage(VoiceTransTextRequest.newBuilder()
                .setAuth(getToken())
                .setVoice(url.replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                .build(), CommandUtil.VoiceTransText);
    }

    /**
     * An empty transcription is replaced by the unrecognized-speech string, so listeners receive
     * some text together with the sequence.
     */
    public void responseVoiceTransText(byte[] byteArray, int sequence) {
        try {
            VoiceTransTextResponse voiceTransTextResponse = VoiceTransTextResponse.parseFrom(byteArray);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.VOICE_TRANS_TEXT);
            messageEvent.setSequece(sequence);
            if (TextUtils.isEmpty(voiceTransTextResponse.getText())) {
                messageEvent.setTransText(BaseApplication.getInstance().getString(R.string.unrecignized_speech));
            } else {
                messageEvent.setTransText(voiceTransTextResponse.getText());
            }
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a video message from a local file: metadata is read first, postSendingEvent then
     * applies the group limit and stores it, and upLoadAndSend compresses if needed, uploads cover
     * and video and sends. Group messages use recipient 0 and private ones group 0; the secret
     * flag comes from SharedPreferenceUtil.isBorn for the target id.
     */
    public void sendVideoMessage(long toUserId, long toGroupId, String videoPath, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(6, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toGroupId));
        } else {
            messageBean = MessageDBHelper.createMessageBean(6, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        VideoMessageBean videoMessageBean = getVideoMessageBean(videoPath);
        messageBean.setVideo(videoMessageBean);
        if (postSendingEvent(messageBean)) {
            return;
        }
        upLoadAndSend(messageBean);
    }


    /**
     * Each path becomes its own message in list order, and each is checked against the group limit
     * separately, so a long list can be cut off partway.
     */
    public void sendVideoMessages(long toUserId, long toGroupId, List<String> videoPathList, int chatType) {
        for (String videoPath : videoPathList) {
            sendVideoMessage(toUserId, toGroupId, videoPath, chatType);
        }
    }

    /**
     * Makes sure a cover image exists before the video goes out. Without thumb_url a frame is
     * saved as JPEG, uploaded and its returned URL stored; then the message is sent at once if the
     * video URL is already set, or handed to VideoUpLoadAndDownLoadManager to upload the video
     * first. A failed cover upload ends the flow with nothing sent.
     */
    private void upLoadVideoAndPicSend(MessageBean messageBean) {
        VideoMessageBean videoMessageBean = messageBean.getVideo();
        if (TextUtils.isEmpty(videoMessageBean.getThumb_url())) {
            CipBean cipBean = CipDBHelper.getCipBean();
            // 创建一个媒体数据获取实例
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // 设置视频文件路径
            mmr.setDataSource(videoMessageBean.getFilePath());
            // No separator is inserted, so getImageSavePath must already end with one; the name is
            // the current time in milliseconds.
            String picSavePath = BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg";
            // 获取封面图
            File file = null;
            // getFrameAtTime() returns a representative frame or null; without a frame the bundled
            // empty_img resource is saved as the cover.
            if (null == mmr.getFrameAtTime()) {
                file = new File(FileUtils.saveBitmap(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.empty_img), picSavePath));
            } else {
                file = new File(FileUtils.saveBitmap(mmr.getFrameAtTime(), picSavePath));
            }
            VideoUtils.releaseRetriever(mmr);
            // The upload path is saddr + "/upload/image/" + the SHA-1 of the cover file + "-WxH",
            // where W and H are the video's dimensions; a 1280x720 video gives a path ending in
            // "-1280x720".
            String picUrl = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + videoMessageBean.getWidth() + "x" + videoMessageBean.getHeight();
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
            ImgUpLoadManager.getInstance().upLoadImg(messageBean.getMsg_id(), picUrl, file, new ImgUpLoadManager.OnUpLoadImgListener() {
                @Override
                public void onUploadImgSuccess(String url) {
                    LogUtil.e(">>>>>>>>>>>>>>>>>url" + url);
                    // The cover URL is stored exactly as returned, without the raddr prefix, and
                    // later sent as stored.
                    videoMessageBean.setThumb_url(url);
                    messageBean.setVideo(videoMessageBean);
                    messageBeanDao.insertOrReplace(messageBean);
                    if (!TextUtils.isEmpty(messageBean.getVideo().getUrl())){
                        sendMessage( messageBean );
                    }else {
                        VideoUpLoadAndDownLoadManager.getInstance().uploadVideo(messageBean);
                    }
                }

                @Override
                public void onUploadImgFail() {

                }
            });
        } else {
            if (!TextUtils.isEmpty(messageBean.getVideo().getUrl())){
                sendMessage( messageBean );
            }else {
                VideoUpLoadAndDownLoadManager.getInstance().uploadVideo(messageBean);
            }
        }
    }

    /**
     * Reads a local video's metadata into a new bean. Duration goes from milliseconds to whole
     * seconds by integer division, e.g. 5,999 ms gives 5. For a rotation of 90 or 270 degrees
     * width and height are swapped so they describe the picture as shown: 1920x1080 with rotation
     * 90 becomes 1080 wide and 1920 high. Duration, width, height and rotation must all be
     * present, since a missing entry cannot be parsed as a number.
     */
    private VideoMessageBean getVideoMessageBean(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();//在获取前，设置文件路径（应该只能是本地路径）
        mmr.setDataSource(videoPath);
        long duration = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));// 播放时长单位为毫秒
        String width_ = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 宽
        String height_ = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 高
        String rotation_ = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION); //视频的顺时针旋转的角度
        VideoUtils.releaseRetriever(mmr);
        // 将视频的width和height和rotation结合起来
        int width = 0;
        int height = 0;
        if (Integer.valueOf(rotation_) == 90 || Integer.valueOf(rotation_) == 270) {
            width = Integer.valueOf(height_);
            height = Integer.valueOf(width_);
        } else {
            width = Integer.valueOf(width_);
            height = Integer.valueOf(height_);
        }
        VideoMessageBean videoMessageBean = new VideoMessageBean();
        videoMessageBean.setDuration(duration / 1000);
        videoMessageBean.setHeight(height);
        videoMessageBean.setWidth(width);
        videoMessageBean.setFilePath(videoPath);
        videoMessageBean.setSize(new File(videoPath).length());
        return videoMessageBean;
    }

    /**
     * Sends an image with voice or text marks; the message is never secret. After postSendingEvent
     * stores it, the base image is uploaded if it has no URL yet, with "?origin=true" when the
     * original was kept, then the voice marks, and finally the message is sent. A failed
     * base-image upload stops everything.
     */
    public void sendMarkImageMessage(long toUserId, long toGroupId, MarkImageMessageBean markImageMessageBean, int chatType) {
        MessageBean messageBean = null;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(16, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
        } else {
            messageBean = MessageDBHelper.createMessageBean(16, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
        }
        messageBean.setSecret_chat(false);
        messageBean.setMark(markImageMessageBean);
        if (postSendingEvent(messageBean)) {
            return;
        }
        ImageMessageBean imageMessageBean = markImageMessageBean.getImage();
        if (TextUtils.isEmpty(imageMessageBean.getUrl())) {
            File file = new File(imageMessageBean.getFile_path());
            CipBean cipBean = CipDBHelper.getCipBean();
            String url;
            if (imageMessageBean.isHas_origin()) {
                url = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + imageMessageBean.getWidth() + "x" + imageMessageBean.getHeight() + "?origin=true";
            } else {
                url = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + imageMessageBean.getWidth() + "x" + imageMessageBean.getHeight();
            }
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
            // A separate final variable is needed because messageBean is assigned twice and the
            // anonymous listener can only capture effectively final locals.
            MessageBean finalMessageBean = messageBean;
            ImgUpLoadManager.getInstance().upLoadImg(messageBean.getMsg_id(), url, file, new ImgUpLoadManager.OnUpLoadImgListener() {
                @Override
                public void onUploadImgSuccess(String url) {
                    // The uploaded URL is stored as returned and the thumbnail is that URL with
                    // "-small" appended; messageBean2MessageContent sends both as stored.
                    imageMessageBean.setUrl(url);
                    imageMessageBean.setThumb_url(url + "-small");
                    messageBeanDao.insertOrReplace(finalMessageBean);
                    upLoadAndSendMarkImageBean(finalMessageBean);
                }

                @Override
                public void onUploadImgFail() {

                }
            });
        } else {
            upLoadAndSendMarkImageBean(messageBean);
        }
    }

    /**
     * Uploads the marks' voice clips one at a time through recursion: the first mark lacking a URL
     * is uploaded, and its success callback stores the returned location and calls this method
     * again, which finds the next one. Example: three marks with the second already uploaded:
     * upload the first, recurse, skip the second, upload the third, recurse, then send. A network
     * failure or unsuccessful response ends the chain and nothing is sent.
     */
    private void upLoadAndSendMarkImageBean(MessageBean messageBean) {
        CipBean cipBean = CipDBHelper.getCipBean();
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        for (MarkImageBean markImageBean : messageBean.getMark().getMark()) {
            if (TextUtils.isEmpty(markImageBean.getVoice().getUrl())) {
                // Voice files go to saddr + "/upload/sound/" + the file's SHA-1.
                String url = cipBean.getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(new File(markImageBean.getVoice().getFile_path()));
                OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), new File(markImageBean.getVoice().getFile_path()), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(json, UpLoadResponseBean.class);
                            // The location from the upload reply is stored without the raddr
                            // prefix, and the row is saved before recursing.
                            markImageBean.getVoice().setUrl(upLoadResponseBean.getLocation());
                            messageBeanDao.insertOrReplace(messageBean);
                            upLoadAndSendMarkImageBean(messageBean);
                        } else {
                            response.close();
                        }
                    }
                });
                // the message is sent once every voice mark has been uploaded
                return;
            }
        }
        sendMessage(messageBean);
    }

    /**
     * Records a call event, always built like the private-chat branches of the other send methods
     * (second createMessageBean argument 0) and never secret, with session time 0 and this user as
     * operator; toGroupId is passed through unchanged.
     */
    public void sendRtcMessage(long toUserId, long toGroupId, int status, String rtcType) {
        MessageBean messageBean = null;
        messageBean = MessageDBHelper.createMessageBean(8, 0, SharedPreferenceUtil.getUserId(), toUserId, toGroupId);
        messageBean.setSecret_chat(false);
        RtcMessageBean rtcMessageBean = new RtcMessageBean();
        rtcMessageBean.setOpt_user_id(SharedPreferenceUtil.getUserId());
        rtcMessageBean.setSession_time(0);
        rtcMessageBean.setRtc_type(rtcType);
        rtcMessageBean.setStatus(status);
        messageBean.setRtc(rtcMessageBean);
        if (postSendingEvent(messageBean)) {
            return;
        }
        sendMessage(messageBean);
    }

    public void sendTextMessage(long toUserId, long toGroupId, String text, int chatType, boolean atAll, ArrayList<Long> atUserIds) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(1, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
            if (atAll) {
                messageBean.setAt_all(true);
            } else {
                if (atUserIds != null) {
                    messageBean.setAt_all(false);
                    messageBean.setAt_user_ids(atUserIds);
                }
            }
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toGroupId));
        } else {
            messageBean = MessageDBHelper.createMessageBean(1, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        messageBean.setText(text);
        if (postSendingEvent(messageBean)) {
            return;
        }
        sendMessage(messageBean);
    }

    /**
     * The quoted bean is frozen into JSON now, so later changes to its stored row do not alter
     * this reply. Replies are never secret.
     */
    public void sendQuoteMessage(long toUserId, long toGroupId, String quoteText, MessageBean quoteMessageBean, int chatType) {
        MessageBean messageBean = null;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(14, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
        } else {
            messageBean = MessageDBHelper.createMessageBean(14, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
        }
        messageBean.setSecret_chat(false);
        messageBean.setReply_text(quoteText);
        messageBean.setReply_message(JSON.toJSONString(quoteMessageBean));
        if (postSendingEvent(messageBean)) {
            return;
        }
        sendMessage(messageBean);
    }

    /**
     * Same as sendEmojiMessage except the caller picks gifType. The given URL is sent after
     * messageBean2MessageContent strips raddr, so an already uploaded image is referenced without
     * a new upload.
     */
    public void sendRandomEmojiMessage(long toUserId, long toGroupId, int width, int height, long size, String url, String title, int gifType, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(7, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toGroupId));
        } else {
            messageBean = MessageDBHelper.createMessageBean(7, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        messageBean.setWidth(width);
        messageBean.setHeight(height);
        messageBean.setSize(size);
        messageBean.setUrl(url);
        messageBean.setTitle(title);
        messageBean.setGifType(gifType);
        if (postSendingEvent(messageBean)) {
            return;
        }
        sendMessage(messageBean);
    }

    /**
     * Sends an already uploaded sticker by URL; gifType is fixed at 0.
     */
    public void sendEmojiMessage(long toUserId, long toGroupId, int width, int height, long size, String url, String title, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(7, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toGroupId));
        } else {
            messageBean = MessageDBHelper.createMessageBean(7, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        messageBean.setWidth(width);
        messageBean.setHeight(height);
        messageBean.setSize(size);
        messageBean.setUrl(url);
        messageBean.setTitle(title);
        messageBean.setGifType(0);
        if (postSendingEvent(messageBean)) {
            return;
        }
        sendMessage(messageBean);
    }

    /**
     * Sends an image found at a remote URL: Glide downloads it as a file, it is copied into the
     * image folder as .gif, measured, checked against the group limit, uploaded and sent. Nothing
     * is stored or announced until the download completes, and a missing cached file only shows a
     * toast.
     */
    public void sendSearchEmojiMessage(String url, long toUserId, long toGroupId, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(7, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toGroupId));
        } else {
            messageBean = MessageDBHelper.createMessageBean(7, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        MessageBean finalMessageBean = messageBean;
        Glide.with(BaseApplication.getInstance()).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                if (!resource.exists()) {
                    Toast.makeText(BaseApplication.getInstance(), "图片失效", Toast.LENGTH_SHORT).show();
                    LogUtil.e("失败");
                    return;
                }
                // The copy gets a millisecond-timestamp name with a .gif extension whatever the
                // source format.
                File file = new File(BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".gif");
                FileUtil.copyFileUsingFileChannels(resource, file);
                // BitmapFactory decodes the first frame, whose width and height go into the
                // message and the upload path.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                long size = FileUtil.getFileContent(file).length;
                finalMessageBean.setFilePath(file.getPath());
                finalMessageBean.setWidth(bitmap.getWidth());
                finalMessageBean.setHeight(bitmap.getHeight());
                finalMessageBean.setSize(size);
                // The limit check runs only now, after the download, so a refused message was
                // never stored.
                if (postSendingEvent(finalMessageBean)) {
                    return;
                }
                CipBean cipBean = CipDBHelper.getCipBean();
                String info = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + bitmap.getWidth() + "x" + bitmap.getHeight();
                ImgUpLoadManager.getInstance().upLoadImg(System.currentTimeMillis(), info, file, new ImgUpLoadManager.OnUpLoadImgListener() {
                    @Override
                    public void onUploadImgSuccess(String imgUrl) {
                        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                        // The uploaded path gets the raddr prefix here and loses it again in
                        // messageBean2MessageContent.
                        finalMessageBean.setUrl(cipBean.getRaddr() + imgUrl);
                        messageBeanDao.insertOrReplace(finalMessageBean);
                        sendMessage(finalMessageBean);
                    }

                    @Override
                    public void onUploadImgFail() {

                    }
                });
            }
        });
    }

    /**
     * Business card. No secret flag is set here for either chat type, so the value comes from
     * createMessageBean.
     */
    public void sendCardMessage(long toUserId, long toGroupId, long user_id, String username, String avatar, long pp, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(5, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
        } else {
            messageBean = MessageDBHelper.createMessageBean(5, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
        }
        messageBean.setUser_id(user_id);
        messageBean.setUsername(username);
        messageBean.setAvatar(avatar);
        messageBean.setPp(pp);
        if (postSendingEvent(messageBean)) {
            return;
        }
        sendMessage(messageBean);
    }

    /**
     * Voice messages are saved in sending state before the limit check; when the check refuses,
     * that row is deleted again so no half-sent message stays behind. Otherwise upLoadAndSend
     * uploads the recording and sends it.
     */
    public void sendVoiceMessage(long toUserId, long toGroupId, String saveFilePath, long duration, long size, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(2, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toGroupId));
        } else {
            messageBean = MessageDBHelper.createMessageBean(2, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        messageBean.setDuration(duration);
        messageBean.setSize(size);
        messageBean.setFilePath(saveFilePath);
        messageBean.setLoadingType(1);
        messageBean.setIsContinuity(true);
        BaseApplication.getInstance().getDaoSession().getMessageBeanDao().insertOrReplace( messageBean );
        if (postSendingEvent(messageBean)) {
            BaseApplication.getInstance().getDaoSession().getMessageBeanDao().deleteByKey(messageBean.getMsg_id());
            return;
        }
        upLoadAndSend(messageBean);
    }

    /**
     * Compresses first so width, height and size describe the file that is actually uploaded.
     * Returns the local msg id, or 0 when the group limit refused the message.
     */
    public long sendImageMessage(long toUserId, long toGroupId, String filePath, int chatType, boolean isHasOrigin) {
        MessageBean messageBean = createImageMessage(toUserId, toGroupId, compressImage(filePath, isHasOrigin), chatType, isHasOrigin);
        if (postSendingEvent(messageBean)) {
            return 0;
        }
        upLoadAndSendImageMessage(messageBean);
        return messageBean.getMsg_id();
    }

    /**
     * Each path becomes a separate message in list order with the same origin setting; the
     * returned ids are discarded.
     */
    public void sendImageMessages(long toUserId, long toGroupId, List<String> filePaths, int chatType, boolean isHasOrigin) {
        for (String filePath : filePaths) {
            sendImageMessage(toUserId, toGroupId, filePath, chatType, isHasOrigin);
        }
    }

    /**
     * Uploads a stored image and sends it. A SendMessageFailBean for the msg id is recorded first
     * with true; sendMessage records one again with false and responseSendMessage deletes it. On
     * success the full URL and a "-small" thumbnail URL are stored with the raddr prefix, a
     * BlurHash with 2x2 components is computed from the local file, the row is saved and the
     * message sent. A failed upload leaves the row in sending state.
     */
    public void upLoadAndSendImageMessage(MessageBean messageBean) {
        SendMessageFailBean sendMessageFailBean = new SendMessageFailBean(messageBean.getMsg_id(), System.currentTimeMillis());
        RequestDBHelper.insertSendMessageFailBean(sendMessageFailBean, true);
        File file = new File(messageBean.getFilePath());
        CipBean cipBean = CipDBHelper.getCipBean();
        String url;
        // "?origin=true" is appended to the upload path when the original image was kept.
        if (messageBean.getHasOrigin()) {
            url = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + messageBean.getWidth() + "x" + messageBean.getHeight() + "?origin=true";
        } else {
            url = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + messageBean.getWidth() + "x" + messageBean.getHeight();
        }
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        ImgUpLoadManager.getInstance().upLoadImg(messageBean.getMsg_id(), url, file, new ImgUpLoadManager.OnUpLoadImgListener() {
            @Override
            public void onUploadImgSuccess(String url) {
                messageBean.setUrl(cipBean.getRaddr() + url);
                messageBean.setThumbUrl(cipBean.getRaddr() + url + "-small");
                // TODO bitmap 图标转码需要时间
                LogUtil.e( "====================================" + System.currentTimeMillis() );
                Bitmap bitmap = BitmapFactory.decodeFile( messageBean.getFilePath() );
                LogUtil.e( "====================================" + System.currentTimeMillis() );
                String hash = BlurHash.INSTANCE.encode(bitmap, 2, 2);
                LogUtil.e( "====================================" + System.currentTimeMillis() );
                messageBean.setBlurHash( hash );
                messageBeanDao.insertOrReplace(messageBean);
                sendMessage(messageBean);
            }

            @Override
            public void onUploadImgFail() {

            }
        });
    }

    /**
     * Builds an unsaved image bean. The type comes from the extension, compared
     * case-insensitively: ".gif" or ".GIF" gives 7, anything else 3. Dimensions come from decoding
     * the file, which must be a readable image, and size from its length. The path must contain a
     * dot.
     */
    public MessageBean createImageMessage(long toUserId, long toGroupId, String filePath, int chatType, boolean isHasOrigin) {
        MessageBean messageBean;

        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(3, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toGroupId));
        } else {
            messageBean = MessageDBHelper.createMessageBean(3, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }

        String type = filePath.substring(filePath.lastIndexOf("."));
        if (type.equalsIgnoreCase(".gif")) {
            messageBean.setMsg_type(7);
        } else {
            messageBean.setMsg_type(3);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        messageBean.setWidth(width);
        messageBean.setHeight(height);
        messageBean.setSize(new File(filePath).length());
        messageBean.setFilePath(filePath);
        messageBean.setHasOrigin(isHasOrigin);
        return messageBean;
    }

    /**
     * Location messages carry a local image at filePath that upLoadAndSend uploads. Only private
     * chats take the secret flag from isBorn. The row is saved before the limit check and deleted
     * again if refused.
     */
    public void sendLocationMessage(long toUserId, long toGroupId, String filePath, String latitude, String longitude, String title, String address, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(10, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
        } else {
            messageBean = MessageDBHelper.createMessageBean(10, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        messageBean.setFilePath(filePath);
        messageBean.setLatitude(latitude);
        messageBean.setLongitude(longitude);
        messageBean.setTitle(title);
        messageBean.setAddress(address);
        messageBean.setLoadingType(1);
        messageBean.setIsContinuity(true);
        BaseApplication.getInstance().getDaoSession().getMessageBeanDao().insertOrReplace( messageBean );
        if (postSendingEvent(messageBean)) {
            BaseApplication.getInstance().getDaoSession().getMessageBeanDao().deleteByKey(messageBean.getMsg_id());
            return;
        }
        upLoadAndSend(messageBean);
    }

    /**
     * Files are created as type 4 and switched to 9 for secret files; key is stored either way but
     * only sent for type 9. Only private chats take the secret flag from isBorn.
     */
    public void sendFileMessage(long toUserId, long toGroupId, String file_name, long file_size, String filePath, boolean secretFile, String key, int chatType) {
        MessageBean messageBean;
        if (chatType == 1) {
            messageBean = MessageDBHelper.createMessageBean(4, 1, SharedPreferenceUtil.getUserId(), 0, toGroupId);
        } else {
            messageBean = MessageDBHelper.createMessageBean(4, 0, SharedPreferenceUtil.getUserId(), toUserId, 0);
            messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(toUserId));
        }
        if (secretFile) {
            messageBean.setMsg_type(9);
        } else {
            messageBean.setMsg_type(4);
        }
        messageBean.setFile_name(file_name);
        messageBean.setFile_size(file_size);
        messageBean.setKey(key);
        messageBean.setFilePath(filePath);
        if (postSendingEvent(messageBean)) {
            return;
        }
        upLoadAndSend(messageBean);
    }

    /**
     * Upload step for media: voice (2), file (4 and 9), location (10) and video (6). Voice, file
     * and location with a URL already set, as on a resend, are sent at once; video goes through
     * the compression check and upLoadVideoAndPicSend, which makes its own URL check. For other
     * types only the failure record is written. Upload failures end the flow without sending,
     * leaving that record.
     */
    private void upLoadAndSend(MessageBean messageBean) {
        SendMessageFailBean sendMessageFailBean = new SendMessageFailBean(messageBean.getMsg_id(), System.currentTimeMillis());
        RequestDBHelper.insertSendMessageFailBean(sendMessageFailBean, true);
        CipBean cipBean = CipDBHelper.getCipBean();
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        if (messageBean.getMsg_type() == 2) {
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                sendMessage(messageBean);
            } else {
                // Voice goes to saddr + "/upload/sound/" + the recording's SHA-1; the returned
                // location is stored with the raddr prefix.
                String url = cipBean.getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(new File(messageBean.getFilePath()));
                OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), new File(messageBean.getFilePath()), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(json, UpLoadResponseBean.class);
                            messageBean.setUrl(cipBean.getRaddr() + upLoadResponseBean.getLocation());
                            messageBeanDao.insertOrReplace(messageBean);
                            sendMessage(messageBean);
                        } else {
                            response.close();
                        }
                    }
                });
            }
        } else if (messageBean.getMsg_type() == 4 || messageBean.getMsg_type() == 9) {
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                sendMessage(messageBean);
            } else {
                // FileUpLoadAndDownLoadManager uploads and sends files from here.
                FileUpLoadAndDownLoadManager.getInstance().upLoadFile(messageBean);
            }
        } else if (messageBean.getMsg_type() == 10) {
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                sendMessage(messageBean);
            } else {
                File file = new File(messageBean.getFilePath());
                // Location images are uploaded with a fixed "-1080x1080" suffix whatever their
                // real size, and the returned location is stored without the raddr prefix.
                String url = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-1080x1080";
                OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), new File(messageBean.getFilePath()), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(json, UpLoadResponseBean.class);
                            messageBean.setUrl(upLoadResponseBean.getLocation());
                            messageBeanDao.insertOrReplace(messageBean);
                            sendMessage(messageBean);
                        } else {
                            response.close();
                        }
                    }
                });
            }
        } else if (messageBean.getMsg_type() == 6) {
            // Compression decision: a landscape video wider than 1280 targets 1280x720, a portrait
            // or square one taller than 1280 targets 720x1280, and any video over 20 MiB is
            // re-encoded as well, keeping its own size when the dimension limits were not hit.
            // Example: 1920x1080 becomes 1280x720; 1080x1080 at 25 MiB is re-encoded at 1080x1080;
            // 1080x1080 at 5 MiB is sent unchanged.
            VideoMessageBean videoMessageBean = messageBean.getVideo();
            int w = videoMessageBean.getWidth();
            int h = videoMessageBean.getHeight();
            int cw = w;
            int ch = h;
            boolean needCompress = false;
            if (w > h) {
                if (w > 1280) {
                    needCompress = true;
                    ch = 720;
                    cw = 1280;
                }
            } else {
                if (h > 1280) {
                    needCompress = true;
                    cw = 720;
                    ch = 1280;
                }
            }
            if (videoMessageBean.getSize() > 1024 * 1024 * 20) {
                needCompress = true;
            }
            LogUtil.e("============" + cw + "x" + ch);
            if (needCompress) {
                String outPutFile = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".mp4";
                Mp4Composer mp4Composer = new Mp4Composer(videoMessageBean.getFilePath(), outPutFile);
                // Bitrate is three times the output pixel count, so 1280x720 gives 2,764,800.
                // PRESERVE_ASPECT_FIT fits the picture into the target frame without cropping, so
                // a clip with another aspect ratio gets borders.
                mp4Composer.videoBitrate((int) (cw * 3.0 * ch)).size(cw, ch).videoFormatMimeType(VideoFormatMimeType.AVC)
                        .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                        .listener(new Mp4Composer.Listener() {
                            @Override
                            public void onProgress(double progress) {
                                LogUtil.e("onProgress = " + progress);
                            }

                            @Override
                            public void onCompleted() {
                                // On completion the compressed file's metadata replaces the video
                                // bean, so file path, size, duration and dimensions describe the
                                // new file; the row is saved and the cover upload and send
                                // continue. Failure or cancellation only logs, leaving the message
                                // in sending state.
                                VideoMessageBean videoMessageBean = MessageManager.getInstance().getVideoMessageBean(outPutFile);
                                messageBean.setVideo(videoMessageBean);
                                BaseApplication.getInstance().getDaoSession().getMessageBeanDao().insertOrReplace(messageBean);
                                MessageManager.getInstance().upLoadVideoAndPicSend(messageBean);
                            }

                            @Override
                            public void onCanceled() {
                                LogUtil.e("onCanceled");
                            }

                            @Override
                            public void onFailed(Exception exception) {
                                LogUtil.e("onFailed()", exception);
                            }

                            @Override
                            public void onCurrentWrittenVideoTime(long timeUs) {
                            }
                        })
                        .start();
            } else {
                upLoadVideoAndPicSend(messageBean);
            }
        }
    }

    /**
     * Resends by type: voice, file, secret file, location and video repeat upLoadAndSend, which
     * skips the upload when a URL exists; images and GIFs upload only when no URL is stored; every
     * other type is sent straight away.
     */
    public void reSendMessage(MessageBean messageBean) {
        if (messageBean.getMsg_type() == 2 ||
                messageBean.getMsg_type() == 4 ||
                messageBean.getMsg_type() == 9 ||
                messageBean.getMsg_type() == 10 ||
                messageBean.getMsg_type() == 6) {
            upLoadAndSend(messageBean);
        } else if (messageBean.getMsg_type() == 3 || messageBean.getMsg_type() == 7) {
            if (!TextUtils.isEmpty(messageBean.getUrl())) {
                sendMessage(messageBean);
            } else {
                upLoadAndSendImageMessage(messageBean);
            }
        } else {
            sendMessage(messageBean);
        }
    }

    /**
     * Encodes the content, fills the request from the bean and sends it with the local msg_id,
     * which responseSendMessage reads back from the stored payload to find the local row. A
     * failure entry is recorded with false before sending, and mentions are added only when the
     * list is non-empty.
     */
    public void sendMessage(MessageBean messageBean) {
        MessageContent messageContent = messageBean2MessageContent(messageBean);
        SendMessageRequest.Builder builder = SendMessageRequest.newBuilder();
        builder.setAuth(getToken())
                .setToUserId(messageBean.getTo_user_id())
                .setToGroupId(messageBean.getTo_group_id())
                .setChatType(ChatType.forNumber(messageBean.getChat_type()))
                .setMsgType(MessageType.forNumber(messageBean.getMsg_type()))
                .setClientMsgId(messageBean.getClient_msg_id())
                .setClientCreateTime(messageBean.getClient_msg_id())
                .setContent(messageContent)
                .setSecretChat(messageBean.getSecret_chat())
                .setAtAll(messageBean.getAt_all());
        if (messageBean.getAt_user_ids() != null && messageBean.getAt_user_ids().size() > 0) {
            builder.addAllAtUserIds(messageBean.getAt_user_ids());
        }
        SendMessageFailBean sendMessageFailBean = new SendMessageFailBean(messageBean.getMsg_id(), System.currentTimeMillis());
        RequestDBHelper.insertSendMessageFailBean(sendMessageFailBean, false);
        builder.setMsgId(messageBean.getMsg_id());
        sendPackage(builder.build(), CommandUtil.SendMessage);
        LogUtil.e("messageBean.getMsg_id()" + messageBean.getMsg_id());
    }

    /**
     * Swaps the local row for the server's result. The local msg id comes from the stored request;
     * the failure entry and the old row are deleted, then the bean is reinserted: under the server
     * msg id with its server time, state 0 and anonymity on 200, or under the old id with state 2
     * otherwise. The event carries both ids. If the row was deleted meanwhile, handling stops
     * early, though the failure entry is still removed.
     */
    public void responseSendMessage(byte[] byteArray, int sequence) {
        try {
            SendMessageRequest sendMessageRequest = SendMessageRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            LogUtil.e("sendMessageRequest.getMsgId()" + sendMessageRequest.getMsgId());
            RequestDBHelper.deleteSendMessageFailBean(sendMessageRequest.getMsgId());
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
            MessageBean oldMessageBean = messageBeanDao.load(sendMessageRequest.getMsgId());
            if (oldMessageBean == null) {
                return;
            }
            // The old key must be deleted before the id changes, because an insertOrReplace under
            // the new id would otherwise leave the old row behind.
            messageBeanDao.deleteByKey(sendMessageRequest.getMsgId());
            SendMessageResponse sendMessageResponse = SendMessageResponse.parseFrom(byteArray);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setOldMsgId(sendMessageRequest.getMsgId());
            messageEvent.setMsgId(sendMessageResponse.getMsgId());
            messageEvent.setFromUserId(oldMessageBean.getFrom_user_id());
            messageEvent.setToUserId(oldMessageBean.getTo_user_id());
            messageEvent.setToGroupId(oldMessageBean.getTo_group_id());
            BaseResponse baseResponse = sendMessageResponse.getResponse();
            if (baseResponse.getResult() == 200) {
                messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_SUCCESS);
                oldMessageBean.setMsg_id(sendMessageResponse.getMsgId());
                oldMessageBean.setServer_time(sendMessageResponse.getServerTime());
                oldMessageBean.setLoadingType(0);
                oldMessageBean.setAnonymity(sendMessageResponse.getAnonymity());
            } else if (baseResponse.getResult() == 403) {
                messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL_BLACK);
                oldMessageBean.setLoadingType(2);
                oldMessageBean.setToast(BaseApplication.getInstance().getString(R.string.the_message_was_sent_but_it_was_rejected));
            } else if (baseResponse.getResult() == 406) {
                messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL_NOT_FRIEND);
                oldMessageBean.setLoadingType(2);
                if (oldMessageBean.getChat_type() == 1) {
                    oldMessageBean.setToast(BaseApplication.getInstance().getString(R.string.not_in_the_group_anymore));
                } else {
                    oldMessageBean.setToast(BaseApplication.getInstance().getString(R.string.open_preson_started_firend_verification));
                }
            } else if (baseResponse.getResult() == 423) {
                messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
                oldMessageBean.setLoadingType(2);
            } else if (baseResponse.getResult() == 425) {
                messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
                oldMessageBean.setLoadingType(2);
            } else if (baseResponse.getResult() == 402) {
                messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL_GROUP_SECRET_NO_PAY);
                oldMessageBean.setLoadingType(2);
            } else {
                messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
                oldMessageBean.setLoadingType(2);
            }
            messageBeanDao.insertOrReplace(oldMessageBean);
            // Makes sure a chat row exists for the conversation once the send has been answered.
            ChatManager.checkAndCreateChat(oldMessageBean.getFrom_user_id(), oldMessageBean.getTo_user_id(), oldMessageBean.getTo_group_id(), oldMessageBean.getChat_type());
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether a sent secret message has been read. When the socket is not connected or the
     * device is not registered, it answers locally at once with read false and returns 0, so
     * listeners get the same event type either way.
     */
    public int checkSecretChatMessageStatus(MessageBean messageBean) {
        if (SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice() == true) {
            CheckSecretChatMessageStatusRequest.Builder builder = CheckSecretChatMessageStatusRequest.newBuilder();
            builder.setAuth(getToken());
            builder.setChatType(ChatType.forNumber(messageBean.getChat_type()));
            builder.setMsgId(messageBean.getMsg_id());
            builder.setToUserId(messageBean.getTo_user_id());
            builder.setToGroupId(messageBean.getTo_group_id());
            return sendPackage(builder.build(), CommandUtil.CheckSecretChatMessageStatus);
        } else {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.CHECK_SECRET_CHAT_MESSAGE_STATUS);
            messageEvent.setMsgId(messageBean.getMsg_id());
            messageEvent.setFromUserId(SharedPreferenceUtil.getUserId());
            messageEvent.setToUserId(messageBean.getTo_user_id());
            messageEvent.setToGroupId(messageBean.getTo_group_id());
            messageEvent.setRead(false);
            EventBus.getDefault().post(messageEvent);
            return 0;
        }
    }

    /**
     * Posts the read status for the message named in the stored request; a read message is deleted
     * locally after the event is posted.
     */
    public void responseCheckSecretChatMessageStatus(byte[] byteArray, int sequence) {
        try {
            CheckSecretChatMessageStatusResponse checkSecretChatMessageStatusResponse = CheckSecretChatMessageStatusResponse.parseFrom(byteArray);
            CheckSecretChatMessageStatusRequest checkSecretChatMessageStatusRequest = CheckSecretChatMessageStatusRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.CHECK_SECRET_CHAT_MESSAGE_STATUS);
            messageEvent.setMsgId(checkSecretChatMessageStatusRequest.getMsgId());
            messageEvent.setFromUserId(SharedPreferenceUtil.getUserId());
            messageEvent.setToUserId(checkSecretChatMessageStatusRequest.getToUserId());
            messageEvent.setToGroupId(checkSecretChatMessageStatusRequest.getToGroupId());
            messageEvent.setRead(checkSecretChatMessageStatusResponse.getRead());
            EventBus.getDefault().post(messageEvent);
            if (checkSecretChatMessageStatusResponse.getRead()) {
                BaseApplication.getInstance().getDaoSession().getMessageBeanDao().deleteByKey(checkSecretChatMessageStatusRequest.getMsgId());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example of the truncation: executeTime 7,250,000 ms divides to 2 whole hours and is sent as
     * 7,200 s. chatType must be a number ChatType defines.
     */
    public int updateTimingMessage(long targetId, String content, long executeTime, int chatType) {
        // milliseconds truncated to the full hour, expressed in seconds
        return sendPackage(UpdateTimingMessageRequest.newBuilder()
                .setAuth(getToken())
                .setChatType(ChatType.forNumber(chatType))
                .setToTargetId(targetId)
                .setContent(content)
                .setExecuteTime(executeTime / 3600000L * 60 * 60)
                .build(), CommandUtil.UpdateTimingMessage);
    }

    /**
     * The event type is the success type whatever the outcome; listeners must check the code,
     * which holds the server's result value.
     */
    public void responseUpdateTimingMessage(byte[] byteArray, int sequence) {
        try {
            UpdateTimingMessageResponse updateTimingMessageResponse = UpdateTimingMessageResponse.parseFrom(byteArray);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.UPDATE_TIMING_MESSAGE_SUCCESS);
            messageEvent.setSequece(sequence);
            messageEvent.setCode(updateTimingMessageResponse.getResponse().getResult());
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the scheduled message for the target; the reply is handled by
     * responseDeleteTimingMessageResponse.
     */
    public int deleteTimingMessageRequest(long targetId, int chatType) {
        return sendPackage(DeleteTimingMessageRequest.newBuilder()
                .setAuth(getToken())
                .setChatType(ChatType.forNumber(chatType))
                .setToTargetId(targetId)
                .build(), CommandUtil.DeleteTimingMessage);
    }

    /**
     * Only a 200 reply posts an event; other replies post nothing.
     */
    public void responseDeleteTimingMessageResponse(byte[] byteArray, int sequence) {
        try {
            DeleteTimingMessageResponse deleteTimingMessageResponse = DeleteTimingMessageResponse.parseFrom(byteArray);
            if (deleteTimingMessageResponse.getResponse().getResult() == 200) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(MessageEvent.TYPE.DELETE_TIMING_MESSAGE_SUCCESS);
                messageEvent.setSequece(sequence);
                EventBus.getDefault().post(messageEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries every stored type-1999 row from its saved raw item, keeping its isContinuity. If the
     * converter recognises the type, the row is overwritten under the same msg id; otherwise it is
     * stored again as 1999. Rows without raw bytes are skipped. The full receive conversion runs,
     * including downloads, but not the notification and chat-list steps of receiveMessage.
     */
    public void checkMessageSupport() {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        List<MessageBean> messageBeans = messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.Msg_type.eq(1999)).list();
        if (messageBeans != null) {
            if (messageBeans.size() > 0) {
                for (MessageBean messageBean : messageBeans) {
                    if (messageBean.getMessageItemByte() != null) {
                        try {
                            protoBuf2MessageBeanInDB(MessageItem.parseFrom(messageBean.getMessageItemByte()), messageBean.getIsContinuity());
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
