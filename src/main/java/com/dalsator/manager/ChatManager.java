/*
 * Keeps the local conversation list (ChatBean rows) in step with stored messages and with the
 * server's dialog commands, and turns replies and pushes into ChatEvent and ChatPointEvent posts.
 * Two static helpers do the local work. checkAndCreateChat finds or creates the row for a group or
 * a one-on-one peer and refreshes its preview from the newest stored message. updateChatMessage
 * then recomputes unread counts, sort time, mention flag, draft state and preview text before
 * saving. Request methods build a protobuf request with the current token and return sendPackage's
 * result; most response methods map result 200 to a success type and any other code to a failure
 * type, carrying the sequence number into the event. The group frequency and group application
 * pushes write straight to the database without posting events.
 */
package com.dalsator.manager;

import android.text.TextUtils;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.group.GroupApplyNotificationBean;
import com.dalsator.dbbean.group.GroupApplyNotificationBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.event.ChatEvent;
import com.dalsator.event.ChatPointEvent;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ChatRewardPointNotification;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.ClearDialogUnreadRequest;
import com.galmevik.proto.ClearDialogUnreadResponse;
import com.galmevik.proto.DialogInfo;
import com.galmevik.proto.DialogListRequest;
import com.galmevik.proto.DialogListResponse;
import com.galmevik.proto.GetChatRewardPointRequest;
import com.galmevik.proto.GetChatRewardPointResponse;
import com.galmevik.proto.GroupApplyNotification;
import com.galmevik.proto.GroupMessageFrequencyNotification;
import com.galmevik.proto.PaginationRequest;
import com.galmevik.proto.RemoveDialogRequest;
import com.galmevik.proto.RemoveDialogResponse;
import com.galmevik.proto.SetDialogTopRequest;
import com.galmevik.proto.SetDialogTopResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChatManager extends BaseManager {
    private ChatManager() {
    }

    private static ChatManager instance;

    /**
     * Creates the single shared manager on first use; it is synchronized so concurrent first calls
     * cannot create two instances.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Returns the ChatBean for a conversation, creating it if absent, and always writes it back
     * with insertOrReplace. chatType 1 is looked up by group id alone, and every other type is
     * treated as one-on-one and keyed by the peer, meaning whichever of fromUserId and toUserId is
     * not the logged-in user. For example, with current user 7, (from 7, to 42) and (from 42, to
     * 7) both resolve to the row for user 42, so sent and received messages share one
     * conversation.
     */
    public static ChatBean checkAndCreateChat(long fromUserId, long toUserId, long groupId, int chatType) {
        LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>checkAndCreateChat");
        ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        QueryBuilder<ChatBean> chatListBuilder = chatBeanDao.queryBuilder();
        ChatBean chatBean = null;
        if (chatType == 1) {
            chatBean = chatListBuilder.where(ChatBeanDao.Properties.Group_id.eq(groupId), ChatBeanDao.Properties.Chat_type.eq(1)).unique();
            if (chatBean == null) {
                // A new group row gets user id 0, is unpinned and starts with a fixed opTime until
                // a message updates it.
                chatBean = new ChatBean();
                chatBean.setUser_id(0L);
                chatBean.setGroup_id(groupId);
                chatBean.setChat_type(chatType);
                chatBean.setIs_top(false);
                chatBean.setOpTime(10000000000L);
            }
        } else {
            if (fromUserId != SharedPreferenceUtil.getUserId()) {
                // The lookup filters on chat type 0 even when another non-group type was passed,
                // while a newly created row stores the type as given.
                chatBean = chatListBuilder.where(ChatBeanDao.Properties.User_id.eq(fromUserId), ChatBeanDao.Properties.Chat_type.eq(0)).unique();
            } else {
                chatBean = chatListBuilder.where(ChatBeanDao.Properties.User_id.eq(toUserId), ChatBeanDao.Properties.Chat_type.eq(0)).unique();
            }
            if (chatBean == null) {
                chatBean = new ChatBean();
                if (fromUserId != SharedPreferenceUtil.getUserId()) {
                    chatBean.setUser_id(fromUserId);
                } else {
                    chatBean.setUser_id(toUserId);
                }
                chatBean.setGroup_id(0L);
                chatBean.setChat_type(chatType);
                chatBean.setIs_top(false);
                chatBean.setOpTime(10000000000L);
            }
        }
        chatBeanDao.insertOrReplace(chatBean);
        QueryBuilder<MessageBean> messageBeanQueryBuilder = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().queryBuilder();
        List<MessageBean> localChatMessageList = new ArrayList<>();
        // Fetches only the single newest stored message, ordered by highest msg_id. For a group
        // that is any message sent to the group; for one-on-one it is a message in either
        // direction between the current user and the peer. Other chat types fetch nothing.
        if (chatBean.getChat_type() == 1) {
            localChatMessageList = messageBeanQueryBuilder.orderDesc(MessageBeanDao.Properties.Msg_id)
                    .where(MessageBeanDao.Properties.To_group_id.eq(chatBean.getGroup_id()))
                    .offset(0).limit(1).list();
        } else if (chatBean.getChat_type() == 0) {
            localChatMessageList = messageBeanQueryBuilder.orderDesc(MessageBeanDao.Properties.Msg_id).where(
                    messageBeanQueryBuilder.or(messageBeanQueryBuilder.and(
                            MessageBeanDao.Properties.To_user_id.eq(SharedPreferenceUtil.getUserId()),
                            MessageBeanDao.Properties.From_user_id.eq(chatBean.getUser_id())),
                            messageBeanQueryBuilder.and(
                                    MessageBeanDao.Properties.To_user_id.eq(chatBean.getUser_id()),
                                    MessageBeanDao.Properties.From_user_id.eq(SharedPreferenceUtil.getUserId()))))
                    .offset(0).limit(1).list();
        }
        MessageBean messageBean = null;
        if (localChatMessageList.size() > 0) {
            messageBean = localChatMessageList.get(0);
        }
        // When no message is stored, the row keeps its existing text and times. Otherwise the
        // preview is rebuilt with needIncreasedCount false, so unread counts are untouched.
        if (messageBean != null)
            updateChatMessage(chatBean, messageBean, false);
        return chatBean;
    }

    /**
     * Folds one message into a conversation row and saves it. With needIncreasedCount set, a
     * message from someone else adds one unread, counted separately for secret chats. Both callers
     * in this class pass false, so rebuilding a preview never raises the counts.
     */
    public static void updateChatMessage(ChatBean chatBean, MessageBean chatMessage, boolean needIncreasedCount) {
        LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>updateChatMessage");
        ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        if (needIncreasedCount && chatMessage.getFrom_user_id() != SharedPreferenceUtil.getUserId()) {
            if (chatMessage.getSecret_chat()) {
                chatBean.setSecret_unread_count(chatBean.getSecret_unread_count() + 1);
            } else {
                chatBean.setUnread_count(chatBean.getUnread_count() + 1);
            }

        }
        // A pinned row gets a large constant added to its server time. For example, server time
        // 1,000 gives an opTime of 100,000,000,001,000 when pinned and 1,000 otherwise. A pinned
        // row's opTime therefore exceeds that of any unpinned row whose server time is below the
        // offset.
        if (chatBean.getIs_top()) {
            chatBean.setOpTime(chatMessage.getServer_time() + 100000000000000L);
        } else {
            chatBean.setOpTime(chatMessage.getServer_time());
        }

        // The mention flag is only ever set to true here, never cleared. It is raised for a
        // non-secret @all from another user, or for a non-secret message whose mention list
        // contains the current user.
        if (chatMessage.getSecret_chat() == false && chatMessage.getAt_all() && chatMessage.getFrom_user_id() != SharedPreferenceUtil.getUserId()) {
            chatBean.setAtIsRead(true);
        }
        if (chatMessage.getSecret_chat() == false && chatMessage.getAt_user_ids() != null && chatMessage.getAt_user_ids().contains(SharedPreferenceUtil.getUserId())) {
            chatBean.setAtIsRead(true);
        }
        // The unread-voice flag is cleared first and set again only when this message is an unread
        // voice message with no draft, so a flag from an earlier message does not linger.
        chatBean.setIsUnreadVoice(false);
        String messageBeen = "";
        // A saved draft for this row replaces the preview text. In that case server time only
        // moves forward, so folding in an older message cannot pull it back. Without a draft,
        // server time is copied from the message even if it is older.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getDraft(chatBean.getId()))) {
            chatBean.setIsDraft(true);
            messageBeen = SharedPreferenceUtil.getDraft(chatBean.getId());
            if (chatMessage != null && chatBean.getServerTime() < chatMessage.getServer_time()) {
                chatBean.setServerTime(chatMessage.getServer_time());
            }
        } else {
            chatBean.setIsDraft(false);
            if (chatMessage != null) {
                chatBean.setServerTime(chatMessage.getServer_time());
            }

            if (chatMessage != null) {

                // 0: system message, 2: voice message
                if (chatMessage.getMsg_type() == 0 && chatMessage.getSys() != null && chatMessage.getSys().isNotComplete()) {
                    // An incomplete system message is parsed before getChatMessageText runs, so
                    // the preview is built from the parsed content.
                    MessageManager.parseSystemMessage(chatMessage);
                }
                if (chatMessage.getMsg_type() == 2 && chatMessage.getUnread()) {
                    chatBean.setIsUnreadVoice(true);
                }
                messageBeen = MessageManager.getChatMessageText(chatMessage);
            } else {
                messageBeen = "";
            }

        }
        chatBean.setText(messageBeen);
        chatBeanDao.insertOrReplace(chatBean);
    }

    /**
     * 设置会话置顶
     */
    public int setDialogTop(long to_user_id, long to_group_id, ChatType chatType) {
        SetDialogTopRequest.Builder setDialogTopRequest = SetDialogTopRequest.newBuilder();
        setDialogTopRequest.setAuth(getToken());
        setDialogTopRequest.setToUserId(to_user_id);
        setDialogTopRequest.setToGroupId(to_group_id);
        setDialogTopRequest.setChatType(chatType);
        SetDialogTopRequest setDialogTopRequest1 = setDialogTopRequest.build();
        // The reply arrives later in responseSetDialogTop. Neither method changes the local row's
        // pin state or opTime; that is left to whoever handles the event.
        return sendPackage(setDialogTopRequest1, CommandUtil.SetDialogTop);
    }

    public void responseSetDialogTop(byte[] bytes, int sequece) {
        try {
            SetDialogTopResponse response = SetDialogTopResponse.parseFrom(bytes);
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setSequece(sequece);
            if (response.getResponse().getResult() == 200) {
                chatEvent.setType(ChatEvent.TYPE.SET_DIALOG_TOP_SUCCESS);
            } else {
                chatEvent.setType(ChatEvent.TYPE.SET_DIALOG_TOP_FAIL);
            }
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消会话置顶
     */
    public int cancelDialogTop(long to_user_id, long to_group_id, ChatType chatType) {
        SetDialogTopRequest.Builder setDialogTopRequest = SetDialogTopRequest.newBuilder();
        setDialogTopRequest.setAuth(getToken());
        setDialogTopRequest.setToUserId(to_user_id);
        setDialogTopRequest.setToGroupId(to_group_id);
        setDialogTopRequest.setChatType(chatType);
        SetDialogTopRequest setDialogTopRequest1 = setDialogTopRequest.build();
        // Uses the same request type and fields as setDialogTop. Only the command id tells the
        // server that this is an unpin.
        return sendPackage(setDialogTopRequest1, CommandUtil.CancelDialogTop);
    }

    public void responseCancelDialogTop(byte[] bytes, int sequece) {
        try {
            SetDialogTopResponse response = SetDialogTopResponse.parseFrom(bytes);
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setSequece(sequece);
            if (response.getResponse().getResult() == 200) {
                chatEvent.setType(ChatEvent.TYPE.CANCEL_DIALOG_TOP_SUCCESS);
            } else {
                chatEvent.setType(ChatEvent.TYPE.CANCEL_DIALOG_TOP_FAIL);
            }
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int topDialogList() {
        // Asks only for the first page, cursor 0 with at most 50 dialogs; the reply handler does
        // not request further pages.
        PaginationRequest paginationRequest = PaginationRequest.newBuilder().setCursor(0).setPageSize(50).build();
        DialogListRequest dialogListRequest = DialogListRequest.newBuilder().setAuth(getToken()).setPage(paginationRequest).build();
        return sendPackage(dialogListRequest, CommandUtil.TopDialogList);
    }

    /**
     * Handles both the pinned-list and the full dialog-list replies, and proto_id selects the
     * event type. Only the full list passes its next cursor back to the caller for paging. The
     * result code is not checked, so the success type is set whenever the bytes parse, and an
     * unknown proto_id still posts the event with no type set.
     */
    public void responseDialogList(byte[] bytes, int proto_id, int sequece) {
        try {
            DialogListResponse topDialogListResponse = DialogListResponse.parseFrom(bytes);
            List<DialogInfo> dialogInfos = topDialogListResponse.getItemsList();
            QueryBuilder<ChatBean> queryBuilder = BaseApplication.getInstance().getDaoSession().getChatBeanDao().queryBuilder();
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setSequece(sequece);
            switch (proto_id) {
                case CommandUtil.TopDialogList:
                    chatEvent.setType(ChatEvent.TYPE.GET_TOP_DIALOG_LIST_SUCCESS);
                    break;
                case CommandUtil.DialogList:
                    chatEvent.setType(ChatEvent.TYPE.GET_DIALOG_LIST_SUCCESS);
                    chatEvent.setReadNextCursor(topDialogListResponse.getPage().getNextCursor());
                    break;
            }
            chatEvent.setEnd(topDialogListResponse.getPage().getIsEnd());
            for (int i = 0; i < dialogInfos.size(); i++) {
                DialogInfo dialogInfo = dialogInfos.get(i);
                // Passing the current user as sender makes the dialog's user id the peer, which is
                // the key checkAndCreateChat uses for one-on-one rows.
                ChatBean chatBean = checkAndCreateChat(SharedPreferenceUtil.getUserId(), dialogInfo.getUserId(), dialogInfo.getGroupId(), dialogInfo.getChatType().getNumber());
                // A dialog whose message item has msg id 0 keeps the preview built from local
                // storage. Any other dialog has the server's last message converted and folded in
                // without raising unread counts.
                if (dialogInfo.getMessageItem().getMsgId() != 0) {
                    updateChatMessage(chatBean, MessageManager.protoBuf2MessageBeanInDB(dialogInfo.getMessageItem(), false), false);

                }
            }
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空消息
     */
    public int clearDialogUnread(ChatBean chatBean) {
        // Returns -1 and sends nothing when no row is given.
        if (chatBean == null) {
            return -1;
        }
        ClearDialogUnreadRequest.Builder clearDialogUnreadRequest = ClearDialogUnreadRequest.newBuilder();
        clearDialogUnreadRequest.setAuth(getToken());
        ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        // The stored int chat type is turned back into the protobuf enum for the request.
        clearDialogUnreadRequest.setChatType(ChatType.forNumber(chatBean.getChat_type()));
        clearDialogUnreadRequest.setToUserId(chatBean.getUser_id());
        clearDialogUnreadRequest.setToGroupId(chatBean.getGroup_id());
        // Only the normal unread count is zeroed, before the server answers, and the secret unread
        // count is left as it is. A success event is posted at once, and responseClearDialogUnread
        // later posts a second event with the server's actual outcome.
        chatBean.setUnread_count(0L);
        chatBean.setIsOperateUnRead(false);
        chatBeanDao.insertOrReplace(chatBean);
        ClearDialogUnreadRequest clearDialogUnreadRequest1 = clearDialogUnreadRequest.build();
        ChatEvent chatEvent = new ChatEvent();
        chatEvent.setType(ChatEvent.TYPE.CLEAR_DIALOG_UNREAD_SUCCESS);
        EventBus.getDefault().post(chatEvent);
        return sendPackage(clearDialogUnreadRequest1, CommandUtil.ClearDialogUnread);
    }

    public void responseClearDialogUnread(byte[] bytes, int sequece) {
        try {
            ClearDialogUnreadResponse response = ClearDialogUnreadResponse.parseFrom(bytes);
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setSequece(sequece);
            if (response.getResponse().getResult() == 200) {
                chatEvent.setType(ChatEvent.TYPE.CLEAR_DIALOG_UNREAD_SUCCESS);
                // On success the event also carries the peer user id from the reply, identifying
                // which conversation was cleared.
                chatEvent.setUserId(response.getToUserId());
            } else {
                chatEvent.setType(ChatEvent.TYPE.CLEAR_DIALOG_UNREAD_FAIL);
            }
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除未读聊天消息
     */
    public int removeUnreadDialog(long to_user_id, long to_group_id, ChatType chatType) {
        RemoveDialogRequest.Builder removeDialogRequest = RemoveDialogRequest.newBuilder();
        removeDialogRequest.setAuth(getToken());
        removeDialogRequest.setChatType(chatType);
        removeDialogRequest.setToUserId(to_user_id);
        removeDialogRequest.setToGroupId(to_group_id);
        RemoveDialogRequest removeDialogRequest1 = removeDialogRequest.build();
        // Uses the same request type as removeDialog; only the command id differs.
        return sendPackage(removeDialogRequest1, CommandUtil.RemoveUnreadDialog);
    }

    public void responseRemoveUnreadDialog(byte[] bytes, int sequece) {
        try {
            // Neither removal response touches the local database; each only reports success or
            // failure with its sequence number.
            RemoveDialogResponse response = RemoveDialogResponse.parseFrom(bytes);
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setSequece(sequece);
            if (response.getResponse().getResult() == 200) {
                chatEvent.setType(ChatEvent.TYPE.REMOVE_UNREAD_DIALOG_SUCCESS);
            } else {
                chatEvent.setType(ChatEvent.TYPE.REMOVE_UNREAD_DIALOG_FAIL);
            }
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除聊天消息
     */
    public int removeDialog(long to_user_id, long to_group_id, ChatType chatType) {
        RemoveDialogRequest.Builder removeDialogRequest = RemoveDialogRequest.newBuilder();
        removeDialogRequest.setAuth(getToken());
        removeDialogRequest.setChatType(chatType);
        removeDialogRequest.setToUserId(to_user_id);
        removeDialogRequest.setToGroupId(to_group_id);
        RemoveDialogRequest removeDialogRequest1 = removeDialogRequest.build();
        return sendPackage(removeDialogRequest1, CommandUtil.RemoveDialog);
    }

    public void responseRemoveDialog(byte[] bytes, int sequece) {
        try {
            RemoveDialogResponse response = RemoveDialogResponse.parseFrom(bytes);
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setSequece(sequece);
            if (response.getResponse().getResult() == 200) {
                chatEvent.setType(ChatEvent.TYPE.REMOVE_DIALOG_SUCCESS);
            } else {
                chatEvent.setType(ChatEvent.TYPE.REMOVE_DIALOG_FAIL);
            }
            EventBus.getDefault().post(chatEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 聊天竞猜 接收到消息
     */
    public void ChatRewardPointNotification(byte[] bytes) {
        try {
            ChatRewardPointNotification notification = ChatRewardPointNotification.parseFrom(bytes);
            JsonFormat.printer().print(notification);
            ChatPointEvent chatPointEvent = new ChatPointEvent();
            // get_point_id is the same kind of id that requestGetChatPoint sends to claim the
            // points; this push only announces it through the event.
            chatPointEvent.setGet_point_id(notification.getGetPointId());
            // 协议里积分是 int64，事件与动画按 int 取：积分数很小，显式收窄（原来直接传 long，无法编译）
            chatPointEvent.setReward_point((int) notification.getRewardPoint());
            chatPointEvent.setType(ChatPointEvent.TYPE.CHAT_POINT_NOTIFICATION);
            EventBus.getDefault().post(chatPointEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 聊天竞猜 获取聊天积分 请求
     */
    public int requestGetChatPoint(long get_point_id) {
        GetChatRewardPointRequest getChatRewardPointRequest = GetChatRewardPointRequest.newBuilder()
                .setAuth(getToken())
                .setGetPointId(get_point_id)
                .build();
        // Sent under a literal command id rather than a CommandUtil constant; the reply is handled
        // by responseGetChatPoint.
        return sendPackage(getChatRewardPointRequest, 3851);
    }

    /**
     * 聊天竞猜 获取聊天积分 响应
     */
    public void responseGetChatPoint(byte[] bytes, int sequece) {
        try {
            GetChatRewardPointResponse response = GetChatRewardPointResponse.parseFrom(bytes);
            JsonFormat.printer().print(response);
            ChatPointEvent chatPointEvent = new ChatPointEvent();
            chatPointEvent.setType(ChatPointEvent.TYPE.GET_CHAT_POINT);
            // Unlike the other responses, the raw result code is passed through, so listeners
            // decide for themselves whether the claim succeeded.
            chatPointEvent.setCode(response.getResponse().getResult());
            chatPointEvent.setSequece(sequece);
            EventBus.getDefault().post(chatPointEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 群聊消息间隔
     */
    public void GroupMessageFrequencyNotification(byte[] bytes) {
        try {
            GroupMessageFrequencyNotification notification = GroupMessageFrequencyNotification.parseFrom(bytes);
            GroupInfoBeanDao groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
            // A push for a group not stored locally is ignored. For a stored group, only its
            // frequency field is updated.
            GroupInfoBean groupInfoBean = groupInfoBeanDao.load(notification.getGroupId());
            if (groupInfoBean != null) {
                groupInfoBean.setFrequency(notification.getFrequency());
                groupInfoBeanDao.insertOrReplace(groupInfoBean);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 群申请推送
     */
    public void GroupApplyNotification(byte[] bytes) {
        try {
            GroupApplyNotification notification = GroupApplyNotification.parseFrom(bytes);
            GroupApplyNotificationBeanDao groupApplyNotificationBeanDao = BaseApplication.getInstance().getDaoSession().getGroupApplyNotificationBeanDao();
            // Pending applications are counted per group id. An existing row only has its count
            // raised by one and keeps its stored user and join list. The first push for a group
            // creates the row with count 1 and the pushed join user ids.
            GroupApplyNotificationBean groupApplyNotificationBean = groupApplyNotificationBeanDao.load(notification.getGroupId());
            if (groupApplyNotificationBean != null) {
                groupApplyNotificationBean.setContent_number(groupApplyNotificationBean.getContent_number() + 1);
                groupApplyNotificationBeanDao.insertOrReplace(groupApplyNotificationBean);
            } else {
                // The pushed ids are copied into a new ArrayList before being handed to the bean.
                ArrayList<Long> joinUserIdList = new ArrayList<>();
                joinUserIdList.addAll(notification.getJoinUserIdList());
                groupApplyNotificationBeanDao.insert(new GroupApplyNotificationBean(notification.getGroupId(), notification.getUserId(), 1L, joinUserIdList));
            }
            LogUtil.e("群申请推送");
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
