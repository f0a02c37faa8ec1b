// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 聊天周边的命令：自定义表情、阅后即焚付费状态（已读确认 528 在 ChatHandler）、定时提醒、翻译。
 * 状态只在内存里，按用户分开存放。
 */
public class ChatExtrasHandler {

    /** 自定义表情：用户 -> 表情（列表顺序即显示顺序，置顶放到最前） */
    static final Map<Long, List<CustomEmoji>> CUSTOM_EMOJI = new ConcurrentHashMap<>();
    /** 定时提醒：用户 -> 提醒 */
    static final Map<Long, List<TimingRemindMessage>> REMINDS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    static class CustomEmoji {
        long id;
        String url;
        long size;
    }

    static void register() {
        Handlers.register(3075, ChatExtrasHandler::customEmojiList);
        Handlers.register(3076, ChatExtrasHandler::addCustomEmoji);
        Handlers.register(3077, ChatExtrasHandler::delCustomEmoji);
        Handlers.register(3078, ChatExtrasHandler::topCustomEmoji);
        Handlers.register(541, ChatExtrasHandler::secretPayStatus);
        Handlers.register(562, ChatExtrasHandler::setTimingRemind);
        Handlers.register(563, ChatExtrasHandler::getTimingReminds);
        Handlers.register(564, ChatExtrasHandler::deleteTimingRemind);
        Handlers.register(3120, ChatExtrasHandler::translate);
    }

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
}
