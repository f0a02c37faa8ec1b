// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.BatchRecallMessageRequest;
import com.galmevik.proto.BatchRecallMessageResponse;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.ClearDialogUnreadRequest;
import com.galmevik.proto.ClearDialogUnreadResponse;
import com.galmevik.proto.ClearHistoryMessageRequest;
import com.galmevik.proto.ClearHistoryMessageResponse;
import com.galmevik.proto.ConfirmInformationChangeRequest;
import com.galmevik.proto.ConfirmInformationChangeResponse;
import com.galmevik.proto.DeleteMessageRequest;
import com.galmevik.proto.DeleteMessageResponse;
import com.galmevik.proto.DeleteMessagesRequest;
import com.galmevik.proto.DeleteMessagesResponse;
import com.galmevik.proto.DialogInfo;
import com.galmevik.proto.DialogListRequest;
import com.galmevik.proto.DialogListResponse;
import com.galmevik.proto.GetInformationChangeRequest;
import com.galmevik.proto.GetInformationChangeResponse;
import com.galmevik.proto.InformationChangeData;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.proto.ReadSecretChatConfirmNotification;
import com.galmevik.proto.ReadSecretChatConfirmRequest;
import com.galmevik.proto.ReadSecretChatConfirmResponse;
import com.galmevik.proto.RecallMessageRequest;
import com.galmevik.proto.RecallMessageResponse;
import com.galmevik.proto.RecalledMessageItem;
import com.galmevik.proto.RemoveDialogRequest;
import com.galmevik.proto.RemoveDialogResponse;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.SendMessageResponse;
import com.galmevik.proto.SetDialogTopRequest;
import com.galmevik.proto.SetDialogTopResponse;
import com.galmevik.proto.VoiceTransTextRequest;
import com.galmevik.proto.VoiceTransTextResponse;
import com.galmevik.utils.CommandUtil;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 聊天：发消息 513（在线的收方推 520，不在线的在下次 1537 同步时补发）、撤回 519 / 批量撤回 568（对方收 521）、
 * 删除 518 / 532、清空记录 527、阅后即焚已读 528（发方收 529）、会话列表 515 / 517 / 526、清未读 516、
 * 删会话 522 / 523、置顶 524 / 525、离线变更同步 1537 / 1538、语音转文字 3080（没有语音识别：回空文本，
 * 应用显示“无法识别”）。消息只存内存。
 */
public class ChatHandler {

    /** 一条存下的消息与各用户对它的状态 */
    static class Stored {
        MessageItem item;
        boolean recalled;
        final Set<Long> deletedFor = ConcurrentHashMap.newKeySet();
    }

    /** 每个用户的会话状态 */
    public static class Dialog {
        public boolean top;
        public boolean removed;
        public long unread;
    }

    /** 待同步的变更（1537），按游标递增 */
    static class Change {
        long cursor;
        int cmd;
        MessageLite payload;
    }

    static class ChatState {
        final AtomicLong nextMsgId = new AtomicLong(System.currentTimeMillis() * 1000);
        final AtomicLong nextCursor = new AtomicLong(1);
        final Map<Long, Stored> messages = new ConcurrentHashMap<>();
        /** 用户 -> 会话键（p对方id / g群id） -> 状态 */
        final Map<Long, Map<String, Dialog>> dialogs = new ConcurrentHashMap<>();
        final Map<Long, List<Change>> changes = new ConcurrentHashMap<>();
    }

    private static final Map<ServerState, ChatState> STATES = Collections.synchronizedMap(new java.util.WeakHashMap<>());

    static ChatState chat() {
        return STATES.computeIfAbsent(ImServer.state(), s -> new ChatState());
    }

    static void register() {
        Handlers.register(CommandUtil.SendMessage, ChatHandler::send);
        Handlers.register(CommandUtil.RecallMessage, ChatHandler::recall);
        Handlers.register(CommandUtil.BatchRecallMessage, ChatHandler::batchRecall);
        Handlers.register(CommandUtil.DeleteMessage, ChatHandler::delete);
        Handlers.register(CommandUtil.DeleteMessages, ChatHandler::deleteMany);
        Handlers.register(CommandUtil.ClearHistoryMessage, ChatHandler::clearHistory);
        Handlers.register(CommandUtil.ReadSecretChatConfirm, ChatHandler::readSecret);
        Handlers.register(CommandUtil.UnreadDialogList, (c, b) -> dialogList(c, b, CommandUtil.UnreadDialogList));
        Handlers.register(CommandUtil.DialogList, (c, b) -> dialogList(c, b, CommandUtil.DialogList));
        Handlers.register(CommandUtil.TopDialogList, (c, b) -> dialogList(c, b, CommandUtil.TopDialogList));
        Handlers.register(CommandUtil.ClearDialogUnread, ChatHandler::clearUnread);
        Handlers.register(CommandUtil.RemoveDialog, ChatHandler::removeDialog);
        Handlers.register(CommandUtil.RemoveUnreadDialog, ChatHandler::removeDialog);
        Handlers.register(CommandUtil.SetDialogTop, (c, b) -> setTop(b, true));
        Handlers.register(CommandUtil.CancelDialogTop, (c, b) -> setTop(b, false));
        Handlers.register(CommandUtil.GetInformationChange, ChatHandler::getChanges);
        Handlers.register(CommandUtil.ConfirmInformationChange, ChatHandler::confirmChanges);
        Handlers.register(CommandUtil.VoiceTransText, ChatHandler::voiceToText);
    }

    private static long userOf(BaseRequest auth) {
        ServerState.Token token = AccountHandler.auth(auth);
        return token == null ? 0 : token.userId;
    }

    /** 在线的推送；不在线的记进同步队列。其他部分也可用它投递自己的变更。 */
    public static void deliver(long userId, int cmd, MessageLite payload) {
        if (ImServer.state().push(userId, cmd, payload)) {
            return;
        }
        queueChange(userId, cmd, payload);
    }

    /** 只进同步队列（1537）：应用只在同步里处理的变更（如 542、550、551、846）用它 */
    public static void queueChange(long userId, int cmd, MessageLite payload) {
        Change change = new Change();
        change.cursor = chat().nextCursor.getAndIncrement();
        change.cmd = cmd;
        change.payload = payload;
        List<Change> list = chat().changes.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
        list.add(change);
    }

    /** 该用户同步队列里还没拉取的某种变更（测试查看不在线的人收到了什么） */
    public static List<MessageLite> queued(long userId, int cmd) {
        List<MessageLite> list = new ArrayList<>();
        for (Change change : new ArrayList<>(chat().changes.getOrDefault(userId, Collections.emptyList()))) {
            if (change.cmd == cmd) {
                list.add(change.payload);
            }
        }
        return list;
    }

    /** 该用户的这个会话（p对方id / g群id）是否置顶 */
    public static boolean isTop(long userId, String key) {
        Dialog d = chat().dialogs.getOrDefault(userId, Collections.emptyMap()).get(key);
        return d != null && d.top;
    }

    private static String peerKey(MessageItem item, long me) {
        if (item.getChatType() == ChatType.GROUP) return "g" + item.getToGroupId();
        return "p" + (item.getFromUserId() == me ? item.getToUserId() : item.getFromUserId());
    }

    private static Dialog dialog(long userId, String key) {
        return chat().dialogs.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).computeIfAbsent(key, k -> new Dialog());
    }

    /** 消息的接收者（不含发送者本人） */
    private static Collection<Long> recipients(MessageItem item) {
        List<Long> list = new ArrayList<>();
        if (item.getChatType() == ChatType.GROUP) {
            for (Long id : ImServer.state().groups.memberIds(item.getToGroupId())) {
                if (id != item.getFromUserId()) list.add(id);
            }
        } else if (item.getToUserId() != item.getFromUserId()) {
            list.add(item.getToUserId());
        }
        return list;
    }

    private static SendMessageResponse send(Connection c, byte[] body) throws Exception {
        SendMessageRequest request = SendMessageRequest.parseFrom(body);
        return sendAs(userOf(request.getAuth()), request);
    }

    /**
     * 以 from 的名义发一条消息并投递（其他部分如群发 565、密友邀请也用它）。私聊里对方拉黑了我：403，不投递；
     * 群里不是成员：406；被禁言：423（带禁言到期时间）。
     */
    public static SendMessageResponse sendAs(long from, SendMessageRequest request) {
        SendMessageResponse.Builder response = SendMessageResponse.newBuilder()
                .setToUserId(request.getToUserId()).setToGroupId(request.getToGroupId())
                .setChatType(request.getChatType()).setMsgType(request.getMsgType())
                .setClientMsgId(request.getClientMsgId());
        if (from == 0) {
            return response.setResponse(Connection.base(401, "未登录")).build();
        }
        if (request.getChatType() == ChatType.PRIVATE && !ImServer.state().users.containsKey(request.getToUserId())) {
            return response.setResponse(Connection.base(404, "用户不存在")).build();
        }
        if (request.getChatType() == ChatType.PRIVATE && ImServer.state().isBlocked(from, request.getToUserId())) {
            return response.setResponse(Connection.base(403, "对方拒收")).build();
        }
        GroupState groups = ImServer.state().groups;
        if (request.getChatType() == ChatType.GROUP && !groups.isMember(request.getToGroupId(), from)) {
            return response.setResponse(Connection.base(406, "不在群里")).build();
        }
        if (request.getChatType() == ChatType.GROUP && !groups.canSpeak(request.getToGroupId(), from)) {
            GroupState.Member m = groups.group(request.getToGroupId()).members.get(from);
            return response.setResponse(Connection.base(423, "禁言中")).setForbiddeEndTime(m == null ? 0 : m.forbiddenEnd).build();
        }
        long msgId = chat().nextMsgId.incrementAndGet();
        long now = System.currentTimeMillis();
        MessageItem item = MessageItem.newBuilder()
                .setMsgId(msgId).setFromUserId(from).setToUserId(request.getToUserId())
                .setToGroupId(request.getToGroupId()).setChatType(request.getChatType())
                .setMsgType(request.getMsgType()).setServerTime(now).setClientMsgId(request.getClientMsgId())
                .setSecretChat(request.getSecretChat()).setAtAll(request.getAtAll())
                .addAllAtUserIds(request.getAtUserIdsList()).setContent(request.getContent()).build();
        Stored stored = new Stored();
        stored.item = item;
        chat().messages.put(msgId, stored);
        dialog(from, peerKey(item, from)).removed = false;
        for (long to : recipients(item)) {
            Dialog d = dialog(to, peerKey(item, to));
            d.removed = false;
            d.unread++;
            deliver(to, CommandUtil.ReceiveMessage, item);
        }
        ImServer.log("消息 " + msgId + " " + from + " -> " + (request.getChatType() == ChatType.GROUP ? "群" + request.getToGroupId() : request.getToUserId()));
        if (request.getChatType() == ChatType.PRIVATE) {
            WalletHandler.chatMessageSent(from); // 聊天能量（钱包部分）
        }
        return response.setResponse(Connection.base(200, "")).setServerTime(now).setMsgId(msgId).build();
    }

    /** 只有发送者能撤回；对方收到 521。失败时回 msg_id 0。 */
    private static RecallMessageResponse recallOne(long user, RecallMessageRequest request) {
        Stored stored = chat().messages.get(request.getMsgId());
        if (user == 0 || stored == null || stored.item.getFromUserId() != user || stored.recalled) {
            return RecallMessageResponse.newBuilder().setMsgId(0).build();
        }
        stored.recalled = true;
        for (long to : recipients(stored.item)) {
            Dialog d = dialog(to, peerKey(stored.item, to));
            boolean unread = d.unread > 0;
            if (unread) d.unread--;
            deliver(to, CommandUtil.RecalledMessage, RecalledMessageItem.newBuilder().setMsgId(request.getMsgId())
                    .setNeedClearUnreadCount(unread).setOptUserId(user).build());
        }
        return RecallMessageResponse.newBuilder().setMsgId(request.getMsgId()).build();
    }

    private static RecallMessageResponse recall(Connection c, byte[] body) throws Exception {
        RecallMessageRequest request = RecallMessageRequest.parseFrom(body);
        return recallOne(userOf(request.getAuth()), request);
    }

    private static BatchRecallMessageResponse batchRecall(Connection c, byte[] body) throws Exception {
        BatchRecallMessageRequest request = BatchRecallMessageRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        if (user == 0) return BatchRecallMessageResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        BatchRecallMessageResponse.Builder response = BatchRecallMessageResponse.newBuilder().setResponse(Connection.base(200, ""));
        for (RecallMessageRequest one : request.getReqList()) response.addResp(recallOne(user, one));
        return response.build();
    }

    /** 只对请求者删除；消息是他收到且未读时告诉应用要减未读 */
    private static DeleteMessageResponse deleteOne(long user, DeleteMessageRequest request) {
        if (user == 0) return DeleteMessageResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        Stored stored = chat().messages.get(request.getMsgId());
        if (stored == null) return DeleteMessageResponse.newBuilder().setResponse(Connection.base(404, "消息不存在")).build();
        stored.deletedFor.add(user);
        boolean clear = false;
        if (stored.item.getFromUserId() != user) {
            Dialog d = dialog(user, peerKey(stored.item, user));
            if (d.unread > 0) {
                d.unread--;
                clear = true;
            }
        }
        return DeleteMessageResponse.newBuilder().setResponse(Connection.base(200, "")).setNeedClearUnreadCount(clear).build();
    }

    private static DeleteMessageResponse delete(Connection c, byte[] body) throws Exception {
        DeleteMessageRequest request = DeleteMessageRequest.parseFrom(body);
        return deleteOne(userOf(request.getAuth()), request);
    }

    private static DeleteMessagesResponse deleteMany(Connection c, byte[] body) throws Exception {
        DeleteMessagesRequest request = DeleteMessagesRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        if (user == 0) return DeleteMessagesResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        DeleteMessagesResponse.Builder response = DeleteMessagesResponse.newBuilder().setResponse(Connection.base(200, ""));
        for (DeleteMessageRequest one : request.getInfoList()) response.addInfo(deleteOne(user, one));
        return response.build();
    }

    private static ClearHistoryMessageResponse clearHistory(Connection c, byte[] body) throws Exception {
        ClearHistoryMessageRequest request = ClearHistoryMessageRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        if (user == 0) return ClearHistoryMessageResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        String key = request.getChatType() == ChatType.GROUP ? "g" + request.getToGroupId() : "p" + request.getToUserId();
        for (Stored stored : chat().messages.values()) {
            if (isVisibleTo(stored, user) && peerKey(stored.item, user).equals(key)) stored.deletedFor.add(user);
        }
        dialog(user, key).unread = 0;
        return ClearHistoryMessageResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    /** 阅后即焚：收方看过后，发方收到 529 */
    private static ReadSecretChatConfirmResponse readSecret(Connection c, byte[] body) throws Exception {
        ReadSecretChatConfirmRequest request = ReadSecretChatConfirmRequest.parseFrom(body);
        return readSecretAs(userOf(request.getAuth()), request);
    }

    /** 以 user 的名义确认读过一条阅后即焚（运行替身的一方也用它扮演收方） */
    public static ReadSecretChatConfirmResponse readSecretAs(long user, ReadSecretChatConfirmRequest request) {
        Stored stored = chat().messages.get(request.getMsgId());
        if (user == 0 || stored == null) {
            return ReadSecretChatConfirmResponse.newBuilder().setResponse(Connection.base(user == 0 ? 401 : 404, "")).build();
        }
        Dialog d = dialog(user, peerKey(stored.item, user));
        boolean clear = d.unread > 0;
        if (clear) d.unread--;
        stored.deletedFor.add(user);
        deliver(stored.item.getFromUserId(), CommandUtil.ReadSecretChatConfirmNotification, ReadSecretChatConfirmNotification.newBuilder().setMsgId(request.getMsgId()).build());
        return ReadSecretChatConfirmResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setMsgId(request.getMsgId()).setNeedClearUnreadCount(clear).build();
    }

    /** 测试读服务器状态用：user 的会话（key 为 p对方id / g群id） */
    public static Dialog dialogOf(long user, String key) {
        return dialog(user, key);
    }

    /** 测试读服务器状态用：user 看得到的消息（未撤回、未被他删除），按服务器时间排 */
    public static List<MessageItem> visibleTo(long user) {
        List<MessageItem> list = new ArrayList<>();
        for (Stored stored : chat().messages.values()) {
            if (isVisibleTo(stored, user)) list.add(stored.item);
        }
        list.sort((a, b) -> Long.compare(a.getMsgId(), b.getMsgId()));
        return list;
    }

    private static boolean isVisibleTo(Stored stored, long user) {
        if (stored.recalled || stored.deletedFor.contains(user)) return false;
        MessageItem item = stored.item;
        if (item.getFromUserId() == user) return true;
        return recipients(item).contains(user);
    }

    /** 515 有未读的会话、517 全部会话、526 置顶会话；每个会话带最后一条消息 */
    private static DialogListResponse dialogList(Connection c, byte[] body, int cmd) throws Exception {
        DialogListRequest request = DialogListRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        DialogListResponse.Builder response = DialogListResponse.newBuilder();
        if (user == 0) return response.setPage(PaginationResponse.newBuilder().setIsEnd(true)).build();
        Map<String, MessageItem> last = new java.util.TreeMap<>();
        for (Stored stored : chat().messages.values()) {
            if (!isVisibleTo(stored, user)) continue;
            String key = peerKey(stored.item, user);
            MessageItem old = last.get(key);
            if (old == null || old.getServerTime() < stored.item.getServerTime()) last.put(key, stored.item);
        }
        for (Map.Entry<String, MessageItem> e : last.entrySet()) {
            Dialog d = dialog(user, e.getKey());
            if (d.removed || (cmd == CommandUtil.TopDialogList && !d.top) || (cmd == CommandUtil.UnreadDialogList && d.unread == 0)) continue;
            MessageItem item = e.getValue();
            boolean group = e.getKey().startsWith("g");
            response.addItems(DialogInfo.newBuilder()
                    .setChatType(group ? ChatType.GROUP : ChatType.PRIVATE)
                    .setUserId(group ? 0 : Long.parseLong(e.getKey().substring(1)))
                    .setGroupId(group ? Long.parseLong(e.getKey().substring(1)) : 0)
                    .setMessageItem(item));
        }
        return response.setPage(PaginationResponse.newBuilder().setIsEnd(true)).build();
    }

    private static ClearDialogUnreadResponse clearUnread(Connection c, byte[] body) throws Exception {
        ClearDialogUnreadRequest request = ClearDialogUnreadRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        if (user == 0) return ClearDialogUnreadResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        String key = request.getChatType() == ChatType.GROUP ? "g" + request.getToGroupId() : "p" + request.getToUserId();
        dialog(user, key).unread = 0;
        return ClearDialogUnreadResponse.newBuilder().setResponse(Connection.base(200, "")).setToUserId(request.getToUserId()).build();
    }

    private static RemoveDialogResponse removeDialog(Connection c, byte[] body) throws Exception {
        RemoveDialogRequest request = RemoveDialogRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        if (user == 0) return RemoveDialogResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        Dialog d = dialog(user, request.getChatType() == ChatType.GROUP ? "g" + request.getToGroupId() : "p" + request.getToUserId());
        d.removed = true;
        d.unread = 0;
        d.top = false;
        return RemoveDialogResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static SetDialogTopResponse setTop(byte[] body, boolean top) throws Exception {
        SetDialogTopRequest request = SetDialogTopRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        if (user == 0) return SetDialogTopResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        dialog(user, request.getChatType() == ChatType.GROUP ? "g" + request.getToGroupId() : "p" + request.getToUserId()).top = top;
        return SetDialogTopResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    /** 一页最多 50 条未确认的变更；确认（1538）之后才从队列里去掉 */
    private static GetInformationChangeResponse getChanges(Connection c, byte[] body) throws Exception {
        GetInformationChangeRequest request = GetInformationChangeRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        GetInformationChangeResponse.Builder response = GetInformationChangeResponse.newBuilder();
        List<Change> list = user == 0 ? null : chat().changes.get(user);
        List<Change> page = new ArrayList<>();
        boolean end = true;
        if (list != null) {
            synchronized (list) {
                for (Change change : list) {
                    if (page.size() == 50) {
                        end = false;
                        break;
                    }
                    page.add(change);
                }
            }
        }
        for (Change change : page) {
            response.addIch(InformationChangeData.newBuilder().setCmd(change.cmd)
                    .setPayload(change.payload.toByteString()).setCursor(change.cursor));
        }
        if (!page.isEmpty()) {
            response.setConfirmStartCursor(page.get(0).cursor).setConfirmEndCursor(page.get(page.size() - 1).cursor);
        }
        return response.setPagination(PaginationResponse.newBuilder().setIsEnd(end)).build();
    }

    private static ConfirmInformationChangeResponse confirmChanges(Connection c, byte[] body) throws Exception {
        ConfirmInformationChangeRequest request = ConfirmInformationChangeRequest.parseFrom(body);
        long user = userOf(request.getAuth());
        List<Change> list = user == 0 ? null : chat().changes.get(user);
        if (list != null) {
            list.removeIf(ch -> ch.cursor >= request.getStartCursor() && ch.cursor <= request.getEndCursor());
        }
        return ConfirmInformationChangeResponse.newBuilder().setResponse(Connection.base(user == 0 ? 401 : 200, "")).build();
    }

    /** 没有语音识别引擎：回空文本，应用据此显示“无法识别” */
    private static VoiceTransTextResponse voiceToText(Connection c, byte[] body) throws Exception {
        VoiceTransTextRequest.parseFrom(body);
        return VoiceTransTextResponse.newBuilder().setText("").build();
    }
}
