// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.ApplyOtherClearHistoryMessageRequest;
import com.galmevik.proto.ApplyOtherClearHistoryMessageResponse;
import com.galmevik.proto.AgreeClearHistoryMessageRequest;
import com.galmevik.proto.AgreeClearHistoryMessageResponse;
import com.galmevik.proto.RejectClearHistoryMessageRequest;
import com.galmevik.proto.RejectClearHistoryMessageResponse;
import com.galmevik.proto.SetIntervalTimingClearHistoryMessageRequest;
import com.galmevik.proto.SetIntervalTimingClearHistoryMessageResponse;
import com.galmevik.proto.GetIntervalTimingClearHistoryMessageRequest;
import com.galmevik.proto.GetIntervalTimingClearHistoryMessageResponse;
import com.galmevik.proto.SetFlagTimingClearHistoryMessageRequest;
import com.galmevik.proto.SetFlagTimingClearHistoryMessageResponse;
import com.galmevik.proto.CommitConfirmClearHistoryMessageRequest;
import com.galmevik.proto.CommitConfirmClearHistoryMessageResponse;
import com.galmevik.proto.ClearHistoryMessageNotification;
import com.galmevik.proto.BatchSendMessageRequest;
import com.galmevik.proto.BatchSendMessageResponse;
import com.galmevik.proto.GetRemainCntBatchSendMessageRequest;
import com.galmevik.proto.GetRemainCntBatchSendMessageResponse;
import com.galmevik.proto.CheckSecretChatMessageStatusRequest;
import com.galmevik.proto.CheckSecretChatMessageStatusResponse;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.TextMessage;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.SendMessageResponse;
import com.galmevik.proto.UpdateTimingMessageRequest;
import com.galmevik.proto.UpdateTimingMessageResponse;
import com.galmevik.proto.DeleteTimingMessageRequest;
import com.galmevik.proto.DeleteTimingMessageResponse;
import com.galmevik.proto.ShareMarkImageMessageRequest;
import com.galmevik.proto.ShareMarkImageMessageResponse;
import com.galmevik.proto.GenerateSecretShareLinkRequest;
import com.galmevik.proto.GenerateSecretShareLinkResponse;
import com.galmevik.proto.QuerySecretShareConfigRequest;
import com.galmevik.proto.QuerySecretShareConfigResponse;
import com.galmevik.proto.SecretShareConfig;
import com.galmevik.proto.SecretShareContent;
import com.galmevik.proto.EmojiCategoryInfo;
import com.galmevik.proto.EmojiInfo;
import com.galmevik.proto.KeywordAnimation;
import com.galmevik.proto.GetEmojiCategoryRequest;
import com.galmevik.proto.GetEmojiCategoryResponse;
import com.galmevik.proto.GetEmojiLibRequest;
import com.galmevik.proto.GetEmojiLibResponse;
import com.galmevik.proto.KeywordAnimationListRequest;
import com.galmevik.proto.KeywordAnimationListResponse;
import com.galmevik.proto.SearchEmojiListRequest;
import com.galmevik.proto.SearchEmojiListResponse;
import com.galmevik.proto.SearchEmojiKeyWordRequest;
import com.galmevik.proto.SearchEmojiKeyWordResponse;
import com.google.protobuf.MessageLite;
import com.galmevik.proto.AddCustomEmojiRequest;
import com.galmevik.proto.AddCustomEmojiResponse;
import com.galmevik.proto.CustomEmojiInfo;
import com.galmevik.proto.CustomEmojiListRequest;
import com.galmevik.proto.CustomEmojiListResponse;
import com.galmevik.proto.DelCustomEmojiRequest;
import com.galmevik.proto.DelCustomEmojiResponse;
import com.galmevik.proto.DeleteTimingRemindRequest;
import com.galmevik.proto.DeleteTimingRemindResponse;
import com.galmevik.proto.GeneralTranTextRequest;
import com.galmevik.proto.GeneralTranTextResponse;
import com.galmevik.proto.GetTimingRemindsRequest;
import com.galmevik.proto.GetTimingRemindsResponse;
import com.galmevik.proto.GetTimingRemindsResponseItem;
import com.galmevik.proto.SecretChatPayStatusRequest;
import com.galmevik.proto.SecretChatPayStatusResponse;
import com.galmevik.proto.SetCustomEmojiToTopRequest;
import com.galmevik.proto.SetCustomEmojiToTopResponse;
import com.galmevik.proto.SetTimingRemindRequest;
import com.galmevik.proto.SetTimingRemindResponse;
import com.galmevik.proto.TimingRemindMessage;
import com.galmevik.proto.TranText;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 聊天周边的命令：自定义表情、表情库与搜索、关键词动画、阅后即焚付费与已读查询（已读确认 528 在 ChatHandler）、
 * 定时提醒、定时发送、双向与定时清空记录、群发、图片标记与私密消息分享、翻译。
 * 状态只在内存里，按用户分开存放。
 */
public class ChatExtrasHandler {

    /** 自定义表情：用户 -> 表情（列表顺序即显示顺序，置顶放到最前） */
    static final Map<Long, List<CustomEmoji>> CUSTOM_EMOJI = new ConcurrentHashMap<>();
    /** 定时提醒：用户 -> 待发的提醒 */
    public static final Map<Long, List<TimingRemindMessage>> REMINDS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    static class CustomEmoji {
        long id;
        String url;
        long size;
    }

    static void register() {
        Handlers.register(CommandUtil.CustomEmojiList, ChatExtrasHandler::customEmojiList);
        Handlers.register(CommandUtil.AddCustomEmoji, ChatExtrasHandler::addCustomEmoji);
        Handlers.register(CommandUtil.DelCustomEmoji, ChatExtrasHandler::delCustomEmoji);
        Handlers.register(CommandUtil.SetCustomEmojiToTop, ChatExtrasHandler::topCustomEmoji);
        Handlers.register(541, ChatExtrasHandler::secretPayStatus);
        Handlers.register(CommandUtil.SetTimingRemind, ChatExtrasHandler::setTimingRemind);
        Handlers.register(CommandUtil.GetTimingReminds, ChatExtrasHandler::getTimingReminds);
        Handlers.register(CommandUtil.DeleteTimingRemind, ChatExtrasHandler::deleteTimingRemind);
        Handlers.register(CommandUtil.GeneralTranText, ChatExtrasHandler::translate);
        Handlers.register(CommandUtil.GetEmojiCategory, ChatExtrasHandler::emojiCategories);
        Handlers.register(CommandUtil.GetEmojiLib, ChatExtrasHandler::emojiLib);
        Handlers.register(CommandUtil.KeywordAnimationList, ChatExtrasHandler::keywordAnimations);
        Handlers.register(CommandUtil.SearchEmojiList, ChatExtrasHandler::searchEmoji);
        Handlers.register(CommandUtil.SearchEmojiKeyWord, ChatExtrasHandler::searchKeywords);
        Handlers.register(CommandUtil.CheckSecretChatMessageStatus, ChatExtrasHandler::checkSecret);
        Handlers.register(CommandUtil.ApplyOtherClearHistoryMessage, ChatExtrasHandler::applyOtherClear);
        Handlers.register(CommandUtil.AgreeClearHistoryMessage, ChatExtrasHandler::agreeClear);
        Handlers.register(CommandUtil.RejectClearHistoryMessage, ChatExtrasHandler::rejectClear);
        Handlers.register(CommandUtil.SetIntervalTimingClearHistoryMessage, ChatExtrasHandler::setClearInterval);
        Handlers.register(CommandUtil.GetIntervalTimingClearHistoryMessage, ChatExtrasHandler::getClearInterval);
        Handlers.register(CommandUtil.SetFlagTimingClearHistoryMessage, ChatExtrasHandler::setClearFlags);
        Handlers.register(CommandUtil.CommitConfirmClearHistoryMessage, ChatExtrasHandler::commitClear);
        Handlers.register(CommandUtil.UpdateTimingMessage, ChatExtrasHandler::updateTimingMessage);
        Handlers.register(CommandUtil.DeleteTimingMessage, ChatExtrasHandler::deleteTimingMessage);
        Handlers.register(CommandUtil.BatchSendMessage, ChatExtrasHandler::batchSend);
        Handlers.register(CommandUtil.GetBatchSendMsgNum, ChatExtrasHandler::batchRemain);
        Handlers.register(CommandUtil.SharedMark, ChatExtrasHandler::shareMark);
        Handlers.register(CommandUtil.GenerateSecretShareLink, ChatExtrasHandler::secretShare);
        Handlers.register(CommandUtil.QuerySecretShareConfig, ChatExtrasHandler::secretShareConfig);
        TIMER.scheduleAtFixedRate(() -> {
            try {
                tick(System.currentTimeMillis() / 1000);
            } catch (RuntimeException e) {
                ImServer.log("定时任务出错: " + e);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** 定时发送与定时清空的计时线程（守护线程） */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-extras-timer");
        t.setDaemon(true);
        return t;
    });

    /**
     * 自定义表情列表，order 为显示序号（从 0 起）
     */
    private static CustomEmojiListResponse customEmojiList(Connection c, byte[] body) throws Exception {
        CustomEmojiListRequest request = CustomEmojiListRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        CustomEmojiListResponse.Builder builder = CustomEmojiListResponse.newBuilder();
        if (token != null) {
            List<CustomEmoji> list = CUSTOM_EMOJI.getOrDefault(token.userId, new ArrayList<>());
            synchronized (list) {
                for (int i = 0; i < list.size(); i++) {
                    CustomEmoji e = list.get(i);
                    builder.addEmoji(CustomEmojiInfo.newBuilder().setId(e.id).setUrl(e.url).setSize(e.size)
                            .setOrder(String.valueOf(i)));
                }
            }
        }
        return builder.build();
    }

    private static AddCustomEmojiResponse addCustomEmoji(Connection c, byte[] body) throws Exception {
        AddCustomEmojiRequest request = AddCustomEmojiRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token == null) {
            return AddCustomEmojiResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (request.getUrl().isEmpty()) {
            return AddCustomEmojiResponse.newBuilder().setResponse(Connection.base(400, "表情地址为空")).build();
        }
        CustomEmoji emoji = new CustomEmoji();
        emoji.id = IDS.incrementAndGet();
        emoji.url = request.getUrl();
        emoji.size = request.getSize();
        CUSTOM_EMOJI.computeIfAbsent(token.userId, k -> new ArrayList<>()).add(emoji);
        return AddCustomEmojiResponse.newBuilder().setResponse(Connection.base(200, "")).setId(emoji.id).build();
    }

    /** 该用户存着的自定义表情地址（按显示顺序），给运行替身的一方查看 */
    public static List<String> customEmojiUrls(long user) {
        List<String> urls = new ArrayList<>();
        List<CustomEmoji> list = CUSTOM_EMOJI.getOrDefault(user, new ArrayList<>());
        synchronized (list) {
            for (CustomEmoji e : list) {
                urls.add(e.url);
            }
        }
        return urls;
    }

    private static DelCustomEmojiResponse delCustomEmoji(Connection c, byte[] body) throws Exception {
        DelCustomEmojiRequest request = DelCustomEmojiRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token != null) {
            List<CustomEmoji> list = CUSTOM_EMOJI.getOrDefault(token.userId, new ArrayList<>());
            synchronized (list) {
                list.removeIf(e -> request.getIdsList().contains(e.id));
            }
        }
        return DelCustomEmojiResponse.getDefaultInstance();
    }

    private static SetCustomEmojiToTopResponse topCustomEmoji(Connection c, byte[] body) throws Exception {
        SetCustomEmojiToTopRequest request = SetCustomEmojiToTopRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token != null) {
            List<CustomEmoji> list = CUSTOM_EMOJI.getOrDefault(token.userId, new ArrayList<>());
            synchronized (list) {
                List<CustomEmoji> top = new ArrayList<>();
                for (CustomEmoji e : list) {
                    if (request.getIdsList().contains(e.id)) {
                        top.add(e);
                    }
                }
                list.removeAll(top);
                list.addAll(0, top);
            }
        }
        return SetCustomEmojiToTopResponse.getDefaultInstance();
    }

    /**
     * 群聊阅后即焚要付费；付费替身一律“未付费”：到期时间为 0
     */
    private static SecretChatPayStatusResponse secretPayStatus(Connection c, byte[] body) throws Exception {
        SecretChatPayStatusRequest request = SecretChatPayStatusRequest.parseFrom(body);
        if (AccountHandler.auth(request.getAuth()) == null) {
            return SecretChatPayStatusResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        return SecretChatPayStatusResponse.newBuilder().setResponse(Connection.base(200, "")).setGroupExpireTime(0).build();
    }

    private static SetTimingRemindResponse setTimingRemind(Connection c, byte[] body) throws Exception {
        SetTimingRemindRequest request = SetTimingRemindRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token == null) {
            return SetTimingRemindResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (request.getExecuteTime() <= System.currentTimeMillis() / 1000 && request.getExecuteTime() <= System.currentTimeMillis()) {
            return SetTimingRemindResponse.newBuilder().setResponse(Connection.base(400, "提醒时间已过")).build();
        }
        TimingRemindMessage remind = TimingRemindMessage.newBuilder().setId(IDS.incrementAndGet())
                .setExecuteTime(request.getExecuteTime()).setMessageItem(request.getMessageItem()).build();
        List<TimingRemindMessage> list = REMINDS.computeIfAbsent(token.userId, k -> new ArrayList<>());
        synchronized (list) {
            list.add(remind);
        }
        return SetTimingRemindResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static GetTimingRemindsResponse getTimingReminds(Connection c, byte[] body) throws Exception {
        GetTimingRemindsRequest request = GetTimingRemindsRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        GetTimingRemindsResponse.Builder builder = GetTimingRemindsResponse.newBuilder();
        if (token != null) {
            List<TimingRemindMessage> list = REMINDS.getOrDefault(token.userId, new ArrayList<>());
            synchronized (list) {
                for (TimingRemindMessage r : list) {
                    builder.addItems(GetTimingRemindsResponseItem.newBuilder().setId(r.getId()).setTimingRemind(r));
                }
            }
        }
        return builder.build();
    }

    private static DeleteTimingRemindResponse deleteTimingRemind(Connection c, byte[] body) throws Exception {
        DeleteTimingRemindRequest request = DeleteTimingRemindRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token == null) {
            return DeleteTimingRemindResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        List<TimingRemindMessage> list = REMINDS.getOrDefault(token.userId, new ArrayList<>());
        boolean removed;
        synchronized (list) {
            removed = list.removeIf(r -> r.getId() == request.getTimingRemindId());
        }
        return DeleteTimingRemindResponse.newBuilder()
                .setResponse(removed ? Connection.base(200, "") : Connection.base(404, "提醒不存在")).build();
    }

    /**
     * 这里没有翻译引擎：原文照回，译文为空，表示翻译不可用
     */
    private static GeneralTranTextResponse translate(Connection c, byte[] body) throws Exception {
        GeneralTranTextRequest request = GeneralTranTextRequest.parseFrom(body);
        TranText in = request.getTranText();
        return GeneralTranTextResponse.newBuilder().setTranText(TranText.newBuilder()
                .setSourceText(in.getSourceText()).setTargetLanguage(in.getTargetLanguage())
                .setType(in.getType()).setTranslated("")).build();
    }

    // ---------------- 表情库 3073/3074、关键词动画 3089、表情搜索 3112/3113 ----------------

    /**
     * 服务器上的表情库目录：分类、表情（url 为文件服务器上的路径）、关键词动画。真服务器总有表情分类与关键词动画，
     * 应用收到后整表写库（列表为空时 JsonFormat 不输出该字段，应用拿到 null），所以替身自带一个小分类：
     * 两个表情、一个关键词动画；图片与动画文件是替身文件服务器启动时自带的占位文件（FileServer.EMOJI_HAPPY 等）。
     * 运行的一方可再放入更多。
     */
    public static final List<EmojiCategoryInfo> EMOJI_CATEGORIES = new CopyOnWriteArrayList<>();
    public static final List<EmojiInfo> EMOJI_LIB = new CopyOnWriteArrayList<>();
    public static final List<KeywordAnimation> KEYWORD_ANIMATIONS = new CopyOnWriteArrayList<>();

    static {
        EMOJI_CATEGORIES.add(EmojiCategoryInfo.newBuilder().setId(1).setName("默认").build());
        EMOJI_LIB.add(EmojiInfo.newBuilder().setId(1).setTitle("开心").setUrl(fileserver.FileServer.EMOJI_HAPPY)
                .setSize(0).setEmojiCategory("1").build());
        EMOJI_LIB.add(EmojiInfo.newBuilder().setId(2).setTitle("难过").setUrl(fileserver.FileServer.EMOJI_SAD)
                .setSize(0).setEmojiCategory("1").build());
        KEYWORD_ANIMATIONS.add(KeywordAnimation.newBuilder().setId(1).setKeyword("生日快乐|happy birthday")
                .setPreviewGif(fileserver.FileServer.KEYWORD_PREVIEW).setSvg(fileserver.FileServer.KEYWORD_SVGA).setSort(1).build());
    }

    private static GetEmojiCategoryResponse emojiCategories(Connection c, byte[] body) throws Exception {
        GetEmojiCategoryRequest request = GetEmojiCategoryRequest.parseFrom(body);
        if (AccountHandler.auth(request.getAuth()) == null) {
            return GetEmojiCategoryResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        return GetEmojiCategoryResponse.newBuilder().setResponse(Connection.base(200, "")).addAllData(EMOJI_CATEGORIES).build();
    }

    private static GetEmojiLibResponse emojiLib(Connection c, byte[] body) throws Exception {
        GetEmojiLibRequest request = GetEmojiLibRequest.parseFrom(body);
        GetEmojiLibResponse.Builder b = GetEmojiLibResponse.newBuilder();
        if (AccountHandler.auth(request.getAuth()) == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        for (EmojiInfo e : EMOJI_LIB) {
            if (e.getEmojiCategory().equals(String.valueOf(request.getEmojiCategory()))) b.addData(e);
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static KeywordAnimationListResponse keywordAnimations(Connection c, byte[] body) throws Exception {
        KeywordAnimationListRequest request = KeywordAnimationListRequest.parseFrom(body);
        if (AccountHandler.auth(request.getAuth()) == null) {
            return KeywordAnimationListResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        return KeywordAnimationListResponse.newBuilder().setResponse(Connection.base(200, "")).addAllData(KEYWORD_ANIMATIONS).build();
    }

    /** 标题含关键词的库表情的完整地址（应用原样使用搜索结果，不拼 raddr）；关键词为空回 400 */
    private static SearchEmojiListResponse searchEmoji(Connection c, byte[] body) throws Exception {
        SearchEmojiListRequest request = SearchEmojiListRequest.parseFrom(body);
        SearchEmojiListResponse.Builder b = SearchEmojiListResponse.newBuilder();
        if (AccountHandler.auth(request.getAuth()) == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        String keyword = request.getKeyword().trim();
        if (keyword.isEmpty()) {
            return b.setResponse(Connection.base(400, "关键词为空")).build();
        }
        for (EmojiInfo e : EMOJI_LIB) {
            if (e.getTitle().contains(keyword)) b.addUrls(fileserver.SharePages.base() + e.getUrl());
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 搜索推荐词：库表情的标题（去重） */
    private static SearchEmojiKeyWordResponse searchKeywords(Connection c, byte[] body) throws Exception {
        SearchEmojiKeyWordRequest request = SearchEmojiKeyWordRequest.parseFrom(body);
        SearchEmojiKeyWordResponse.Builder b = SearchEmojiKeyWordResponse.newBuilder();
        if (AccountHandler.auth(request.getAuth()) == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        Set<String> words = new LinkedHashSet<>();
        for (EmojiInfo e : EMOJI_LIB) {
            if (!e.getTitle().isEmpty()) words.add(e.getTitle());
        }
        return b.setResponse(Connection.base(200, "")).addAllKeywords(words).build();
    }

    /** 服务器存着的、from 发出的消息（按 id 先后），给运行替身的一方查看 */
    public static List<MessageItem> sentBy(long from) {
        List<MessageItem> list = new ArrayList<>();
        for (ChatHandler.Stored s : ChatHandler.chat().messages.values()) {
            if (s.item.getFromUserId() == from) list.add(s.item);
        }
        list.sort((a, b) -> Long.compare(a.getMsgId(), b.getMsgId()));
        return list;
    }

    /** 以 from 的名义发一条消息（运行替身的一方扮演另一个用户），回服务器给的消息 id，失败为 0 */
    public static long sendFrom(long from, SendMessageRequest request) {
        return ChatHandler.sendAs(from, request).getMsgId();
    }

    /** 这条消息对 user 是否已删除（阅后即焚读过、清空记录等） */
    public static boolean deletedFor(long msgId, long user) {
        ChatHandler.Stored s = ChatHandler.chat().messages.get(msgId);
        return s != null && s.deletedFor.contains(user);
    }

    // ---------------- 阅后即焚是否已读 533 ----------------

    /** 发送者查询：除他以外有人读过（读后消息对读者删除）即为已读 */
    private static CheckSecretChatMessageStatusResponse checkSecret(Connection c, byte[] body) throws Exception {
        CheckSecretChatMessageStatusRequest request = CheckSecretChatMessageStatusRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token == null) {
            return CheckSecretChatMessageStatusResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        ChatHandler.Stored stored = ChatHandler.chat().messages.get(request.getMsgId());
        if (stored == null) {
            return CheckSecretChatMessageStatusResponse.newBuilder().setResponse(Connection.base(404, "消息不存在")).build();
        }
        boolean read = stored.deletedFor.stream().anyMatch(u -> u != stored.item.getFromUserId());
        return CheckSecretChatMessageStatusResponse.newBuilder().setResponse(Connection.base(200, "")).setRead(read).build();
    }

    // ---------------- 双向清空 543/544/545 与定时清空 546–549（通知 542/550/551 走 1537 同步） ----------------

    /** 我对某个好友的定时清空设置 */
    static class ClearSetting {
        int intervalHour;
        /** 到时先提醒我确认（551），否则直接清（550） */
        boolean remind = true;
        /** 不提醒时是否清掉我这边的记录（首次关闭提醒默认同意删除） */
        boolean clean = true;
        long lastClean = System.currentTimeMillis() / 1000;
        /** 提醒后等我确认的清空上限（不含） */
        long pendingMaxId;
    }

    /** 用户 -> (好友 -> 设置) */
    static final Map<Long, Map<Long, ClearSetting>> CLEAR_SETTINGS = new ConcurrentHashMap<>();
    /** 待对方答复的双向清空申请：申请人 -> 对方 */
    public static final Map<Long, Set<Long>> CLEAR_APPLIES = new ConcurrentHashMap<>();

    private static ClearSetting clearSetting(long me, long peer) {
        return CLEAR_SETTINGS.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).computeIfAbsent(peer, k -> new ClearSetting());
    }

    /** 把 me 与 peer 的私聊里 id 小于 maxId 的消息对 me 删除 */
    static void clearPrivate(long me, long peer, long maxId) {
        for (ChatHandler.Stored s : ChatHandler.chat().messages.values()) {
            MessageItem item = s.item;
            boolean pair = item.getChatType() == ChatType.PRIVATE
                    && ((item.getFromUserId() == me && item.getToUserId() == peer) || (item.getFromUserId() == peer && item.getToUserId() == me));
            if (pair && item.getMsgId() < maxId) s.deletedFor.add(me);
        }
    }

    private static ApplyOtherClearHistoryMessageResponse applyOtherClear(Connection c, byte[] body) throws Exception {
        ApplyOtherClearHistoryMessageRequest request = ApplyOtherClearHistoryMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        ApplyOtherClearHistoryMessageResponse.Builder b = ApplyOtherClearHistoryMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        long to = request.getToUserId();
        if (!ImServer.state().users.containsKey(to) || to == token.userId) {
            return b.setResponse(Connection.base(404, "用户不存在")).build();
        }
        CLEAR_APPLIES.computeIfAbsent(token.userId, k -> ConcurrentHashMap.newKeySet()).add(to);
        ChatHandler.queueChange(to, CommandUtil.ClearHistoryMessageNotification, ClearHistoryMessageNotification.newBuilder().setFromUserId(token.userId).setToUserId(to).build());
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 对方同意：同意者这边与申请人的记录清空；没有这条申请时 404 */
    private static AgreeClearHistoryMessageResponse agreeClear(Connection c, byte[] body) throws Exception {
        AgreeClearHistoryMessageRequest request = AgreeClearHistoryMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        AgreeClearHistoryMessageResponse.Builder b = AgreeClearHistoryMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        Set<Long> applied = CLEAR_APPLIES.get(request.getToUserId());
        if (applied == null || !applied.remove(token.userId)) {
            return b.setResponse(Connection.base(404, "没有清空申请")).build();
        }
        clearPrivate(token.userId, request.getToUserId(), Long.MAX_VALUE);
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static RejectClearHistoryMessageResponse rejectClear(Connection c, byte[] body) throws Exception {
        RejectClearHistoryMessageRequest request = RejectClearHistoryMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        RejectClearHistoryMessageResponse.Builder b = RejectClearHistoryMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        Set<Long> applied = CLEAR_APPLIES.get(request.getToUserId());
        boolean removed = applied != null && applied.remove(token.userId);
        return b.setResponse(removed ? Connection.base(200, "") : Connection.base(404, "没有清空申请")).build();
    }

    /** 间隔只可为 0（关闭）或正数小时 */
    private static SetIntervalTimingClearHistoryMessageResponse setClearInterval(Connection c, byte[] body) throws Exception {
        SetIntervalTimingClearHistoryMessageRequest request = SetIntervalTimingClearHistoryMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        SetIntervalTimingClearHistoryMessageResponse.Builder b = SetIntervalTimingClearHistoryMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        if (request.getIntervalHour() < 0) {
            return b.setResponse(Connection.base(400, "间隔无效")).build();
        }
        ClearSetting s = clearSetting(token.userId, request.getUserId());
        s.intervalHour = request.getIntervalHour();
        s.lastClean = System.currentTimeMillis() / 1000;
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static GetIntervalTimingClearHistoryMessageResponse getClearInterval(Connection c, byte[] body) throws Exception {
        GetIntervalTimingClearHistoryMessageRequest request = GetIntervalTimingClearHistoryMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        GetIntervalTimingClearHistoryMessageResponse.Builder b = GetIntervalTimingClearHistoryMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        ClearSetting s = clearSetting(token.userId, request.getUserId());
        return b.setResponse(Connection.base(200, "")).setIntervalHour(s.intervalHour).setIsConfirm(s.remind).setIsClean(s.clean).build();
    }

    private static SetFlagTimingClearHistoryMessageResponse setClearFlags(Connection c, byte[] body) throws Exception {
        SetFlagTimingClearHistoryMessageRequest request = SetFlagTimingClearHistoryMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        SetFlagTimingClearHistoryMessageResponse.Builder b = SetFlagTimingClearHistoryMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        ClearSetting s = clearSetting(token.userId, request.getUserId());
        s.remind = request.getIsConfirm();
        s.clean = request.getIsClean();
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 对提醒（551）的答复：记下选择；is_clean 时清掉提醒时那一刻以前的记录 */
    private static CommitConfirmClearHistoryMessageResponse commitClear(Connection c, byte[] body) throws Exception {
        CommitConfirmClearHistoryMessageRequest request = CommitConfirmClearHistoryMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        CommitConfirmClearHistoryMessageResponse.Builder b = CommitConfirmClearHistoryMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        ClearSetting s = clearSetting(token.userId, request.getUserId());
        s.remind = request.getIsConfirm();
        s.clean = request.getIsClean();
        if (request.getIsClean() && s.pendingMaxId > 0) {
            clearPrivate(token.userId, request.getUserId(), s.pendingMaxId);
        }
        s.pendingMaxId = 0;
        return b.setResponse(Connection.base(200, "")).build();
    }

    // ---------------- 定时发送 553/560：每人每个会话一条，到时以 is_timing_message 文本发出 ----------------

    public static class TimingMessage {
        long from;
        long target;
        ChatType chatType;
        public long executeTime;
        public String content;
    }

    /** "用户:类型:目标" -> 定时消息 */
    public static final Map<String, TimingMessage> TIMING_MESSAGES = new ConcurrentHashMap<>();

    private static String timingKey(long from, ChatType type, long target) {
        return from + ":" + type.getNumber() + ":" + target;
    }

    /** 400 内容为空，425 时间不在 5 分钟以后 */
    private static UpdateTimingMessageResponse updateTimingMessage(Connection c, byte[] body) throws Exception {
        UpdateTimingMessageRequest request = UpdateTimingMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        UpdateTimingMessageResponse.Builder b = UpdateTimingMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        if (request.getContent().trim().isEmpty()) {
            return b.setResponse(Connection.base(400, "内容为空")).build();
        }
        if (request.getExecuteTime() < System.currentTimeMillis() / 1000 + 5 * 60) {
            return b.setResponse(Connection.base(425, "请选择5分钟之后的时间")).build();
        }
        TimingMessage m = new TimingMessage();
        m.from = token.userId;
        m.target = request.getToTargetId();
        m.chatType = request.getChatType();
        m.executeTime = request.getExecuteTime();
        m.content = request.getContent();
        TIMING_MESSAGES.put(timingKey(m.from, m.chatType, m.target), m);
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static DeleteTimingMessageResponse deleteTimingMessage(Connection c, byte[] body) throws Exception {
        DeleteTimingMessageRequest request = DeleteTimingMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        DeleteTimingMessageResponse.Builder b = DeleteTimingMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        boolean removed = TIMING_MESSAGES.remove(timingKey(token.userId, request.getChatType(), request.getToTargetId())) != null;
        return b.setResponse(removed ? Connection.base(200, "") : Connection.base(404, "没有定时消息")).build();
    }

    /**
     * 定时任务（每秒一次，now 为秒；运行替身的一方也可传入以后的时刻）：发出到时的定时消息（发送者也收到这条，
     * 以替换本地待发的那条）；到时的定时提醒以“提醒”消息（类型 18）发给设提醒的人自己，并移出待发列表；
     * 定时清空到期时，要提醒的发 551 等确认，不提醒且同意删除的直接清并发 550。
     */
    public static void tick(long now) {
        if (ImServer.state() == null) return;
        for (Map.Entry<Long, List<TimingRemindMessage>> e : REMINDS.entrySet()) {
            List<TimingRemindMessage> due = new ArrayList<>();
            synchronized (e.getValue()) {
                for (TimingRemindMessage r : e.getValue()) {
                    if (r.getExecuteTime() <= now) due.add(r);
                }
                e.getValue().removeAll(due);
            }
            for (TimingRemindMessage r : due) {
                long user = e.getKey();
                MessageItem item = MessageItem.newBuilder().setMsgId(ChatHandler.chat().nextMsgId.incrementAndGet())
                        .setFromUserId(user).setToUserId(user).setChatType(ChatType.PRIVATE).setMsgType(MessageType.TIMING_REMIND)
                        .setServerTime(System.currentTimeMillis()).setClientMsgId(System.nanoTime())
                        .setContent(MessageContent.newBuilder().setTimingRemind(r)).build();
                ChatHandler.Stored stored = new ChatHandler.Stored();
                stored.item = item;
                ChatHandler.chat().messages.put(item.getMsgId(), stored);
                ChatHandler.deliver(user, CommandUtil.ReceiveMessage, item);
            }
        }
        for (Map.Entry<String, TimingMessage> e : TIMING_MESSAGES.entrySet()) {
            TimingMessage m = e.getValue();
            if (m.executeTime > now || !TIMING_MESSAGES.remove(e.getKey(), m)) continue;
            SendMessageResponse r = ChatHandler.sendAs(m.from, SendMessageRequest.newBuilder()
                    .setToUserId(m.chatType == ChatType.GROUP ? 0 : m.target).setToGroupId(m.chatType == ChatType.GROUP ? m.target : 0)
                    .setChatType(m.chatType).setMsgType(MessageType.TEXT).setClientMsgId(System.nanoTime())
                    .setContent(MessageContent.newBuilder().setText(TextMessage.newBuilder().setText(m.content).setIsTimingMessage(true))).build());
            ChatHandler.Stored stored = ChatHandler.chat().messages.get(r.getMsgId());
            if (stored != null) ChatHandler.deliver(m.from, CommandUtil.ReceiveMessage, stored.item);
        }
        for (Map.Entry<Long, Map<Long, ClearSetting>> user : CLEAR_SETTINGS.entrySet()) {
            for (Map.Entry<Long, ClearSetting> peer : user.getValue().entrySet()) {
                ClearSetting s = peer.getValue();
                if (s.intervalHour <= 0 || s.lastClean + s.intervalHour * 3600L > now) continue;
                s.lastClean = now;
                long maxId = ChatHandler.chat().nextMsgId.get() + 1;
                ClearHistoryMessageNotification n = ClearHistoryMessageNotification.newBuilder().setFromUserId(user.getKey())
                        .setToUserId(peer.getKey()).setIntervalHour(s.intervalHour).setMaxCleanMsgId(maxId).build();
                if (s.remind) {
                    s.pendingMaxId = maxId;
                    ChatHandler.queueChange(user.getKey(), CommandUtil.RemindTimingClearHistoryMessageNotification, n);
                } else if (s.clean) {
                    clearPrivate(user.getKey(), peer.getKey(), maxId);
                    ChatHandler.queueChange(user.getKey(), CommandUtil.TimingClearHistoryMessageNotification, n);
                }
            }
        }
    }

    // ---------------- 群发 565/566：每条照常经 ChatHandler 投递；非会员每天 DAILY_BATCH_LIMIT 次 ----------------

    static final int DAILY_BATCH_LIMIT = 5;
    static final Map<Long, long[]> BATCH_COUNT = new ConcurrentHashMap<>();

    private static BatchSendMessageResponse batchSend(Connection c, byte[] body) throws Exception {
        BatchSendMessageRequest request = BatchSendMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        BatchSendMessageResponse.Builder b = BatchSendMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        if (request.getReqCount() == 0) {
            return b.setResponse(Connection.base(400, "没有收信人")).build();
        }
        long[] count = ContactsHandler.todayCount(BATCH_COUNT, token.userId);
        synchronized (count) {
            if (!ContactsHandler.vipUsers.contains(token.userId) && count[1] >= DAILY_BATCH_LIMIT) {
                return b.setResponse(Connection.base(429, "今日群发次数已用完")).build();
            }
            count[1]++;
        }
        for (SendMessageRequest one : request.getReqList()) {
            b.addResp(ChatHandler.sendAs(token.userId, one));
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static GetRemainCntBatchSendMessageResponse batchRemain(Connection c, byte[] body) throws Exception {
        GetRemainCntBatchSendMessageRequest request = GetRemainCntBatchSendMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token == null) {
            return GetRemainCntBatchSendMessageResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        boolean can = ContactsHandler.vipUsers.contains(token.userId) || ContactsHandler.todayCount(BATCH_COUNT, token.userId)[1] < DAILY_BATCH_LIMIT;
        return GetRemainCntBatchSendMessageResponse.newBuilder().setResponse(Connection.base(200, "")).setIsSend(can).build();
    }

    // ---------------- 分享：带语音标记的图片 540、私密消息 3091/3092 ----------------

    /** 私密分享每天可生成的条数 */
    static final int DAILY_SECRET_SHARE_LIMIT = 5;
    /** 链接令牌 -> 分享的内容（SecretShareContent 或 ShareMarkImageMessageRequest） */
    public static final Map<String, MessageLite> SHARES = new ConcurrentHashMap<>();
    static final Map<Long, long[]> SHARE_COUNT = new ConcurrentHashMap<>();
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    /** page 为读链接时送出的页面（只可读一次），null 时不登记页面 */
    private static String newShare(String kind, MessageLite content, String page) {
        String token = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        SHARES.put(token, content);
        if (page != null) {
            fileserver.SharePages.put("/share/" + kind + "/" + token, page);
        }
        // 链接指向正在运行的替身文件服务器（应用的 linkaddr 也指向它）
        return fileserver.SharePages.base() + "/share/" + kind + "/" + token;
    }

    /** 私密消息的网页：文字、图片、语音（地址是文件服务器上的相对路径，与页面同源） */
    private static String secretPage(SecretShareContent data) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>私密消息</title></head>\n<body><h1>私密消息</h1>\n");
        if (!data.getText().isEmpty()) {
            html.append("<p id=\"text\">").append(data.getText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>\n");
        }
        if (!data.getImageUrl().isEmpty()) {
            html.append("<img id=\"image\" src=\"").append(data.getImageUrl()).append("\">\n");
        }
        if (!data.getVoiceUrl().isEmpty()) {
            html.append("<audio id=\"voice\" controls src=\"").append(data.getVoiceUrl()).append("\"></audio> ").append(data.getVoiceDuration()).append("″\n");
        }
        return html.append("<p>此消息只可查看一次</p></body></html>\n").toString();
    }

    private static ShareMarkImageMessageResponse shareMark(Connection c, byte[] body) throws Exception {
        ShareMarkImageMessageRequest request = ShareMarkImageMessageRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        ShareMarkImageMessageResponse.Builder b = ShareMarkImageMessageResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        if (request.getMark().getImage().getUrl().isEmpty()) {
            return b.setResponse(Connection.base(400, "没有图片")).build();
        }
        String link = newShare("mark", request.toBuilder().clearAuth().build(), null);
        return b.setResponse(Connection.base(200, "")).setLink(link).setIcon(request.getMark().getImage().getThumbUrl())
                .setTitle("语音标记图片").setDesc("点开查看带语音标记的图片").build();
    }

    private static GenerateSecretShareLinkResponse secretShare(Connection c, byte[] body) throws Exception {
        GenerateSecretShareLinkRequest request = GenerateSecretShareLinkRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        GenerateSecretShareLinkResponse.Builder b = GenerateSecretShareLinkResponse.newBuilder();
        if (token == null) {
            return b.setResponse(Connection.base(401, "未登录")).build();
        }
        SecretShareContent data = request.getData();
        if (data.getText().trim().isEmpty() && data.getImageUrl().isEmpty() && data.getVoiceUrl().isEmpty()) {
            return b.setResponse(Connection.base(400, "内容为空")).build();
        }
        long[] count = ContactsHandler.todayCount(SHARE_COUNT, token.userId);
        synchronized (count) {
            if (count[1] >= DAILY_SECRET_SHARE_LIMIT) {
                return b.setResponse(Connection.base(429, "今日分享次数已用完")).build();
            }
            count[1]++;
        }
        return b.setResponse(Connection.base(200, "")).setLink(newShare("secret", data, secretPage(data))).setIcon(data.getImageUrl())
                .setTitle("私密消息").setDesc("你收到一条私密消息，点开查看").build();
    }

    private static QuerySecretShareConfigResponse secretShareConfig(Connection c, byte[] body) throws Exception {
        QuerySecretShareConfigRequest request = QuerySecretShareConfigRequest.parseFrom(body);
        ServerState.Token token = AccountHandler.auth(request.getAuth());
        if (token == null) {
            return QuerySecretShareConfigResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        return QuerySecretShareConfigResponse.newBuilder().setResponse(Connection.base(200, "")).setConfig(SecretShareConfig.newBuilder()
                .setCount((int) ContactsHandler.todayCount(SHARE_COUNT, token.userId)[1]).setTotal(DAILY_SECRET_SHARE_LIMIT)).build();
    }
}
