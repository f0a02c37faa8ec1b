// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.AddType;
import com.galmevik.proto.ApplyFriendInfo;
import com.galmevik.proto.ApplyFriendListRequest;
import com.galmevik.proto.ApplyFriendListResponse;
import com.galmevik.proto.ApplyFriendRequest;
import com.galmevik.proto.ApplyFriendResponse;
import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.BlackUserInfo;
import com.galmevik.proto.BlackUserListRequest;
import com.galmevik.proto.BlackUserListResponse;
import com.galmevik.proto.BlackUserRequest;
import com.galmevik.proto.BlackUserResponse;
import com.galmevik.proto.ComplaintUserRequest;
import com.galmevik.proto.ComplaintUserResponse;
import com.galmevik.proto.ConfirmApplyFriendRequest;
import com.galmevik.proto.ConfirmApplyFriendResponse;
import com.galmevik.proto.ContactFriendStatus;
import com.galmevik.proto.ContactFriendStatusRequest;
import com.galmevik.proto.ContactFriendStatusResponse;
import com.galmevik.proto.DelFriendRequest;
import com.galmevik.proto.DelFriendResponse;
import com.galmevik.proto.DeleteAccountApplyResponse;
import com.galmevik.proto.DeleteFriendApplyRequest;
import com.galmevik.proto.EditUserSettingsRequest;
import com.galmevik.proto.EditUserSettingsResponse;
import com.galmevik.proto.FriendListRequest;
import com.galmevik.proto.FriendListResponse;
import com.galmevik.proto.GetFriendUpdateStatusListRequest;
import com.galmevik.proto.GetFriendUpdateStatusListResponse;
import com.galmevik.proto.GetPrivateSettingsRequest;
import com.galmevik.proto.GetPrivateSettingsResponse;
import com.galmevik.proto.GetStatusConfigListRequest;
import com.galmevik.proto.GetStatusConfigListResponse;
import com.galmevik.proto.GetUserInfoByMobileIdOrPpNumberRequest;
import com.galmevik.proto.GetUserInfoByMobileIdOrPpNumberResponse;
import com.galmevik.proto.GetUserInfoRequest;
import com.galmevik.proto.GetUserInfoResponse;
import com.galmevik.proto.NewFriendApply;
import com.galmevik.proto.NewFriendRequest;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.proto.PrivateSettingKey;
import com.galmevik.proto.SeekFriendListRequest;
import com.galmevik.proto.SeekFriendListResponse;
import com.galmevik.proto.SeekFriendSuitableRequest;
import com.galmevik.proto.SeekFriendSuitableResponse;
import com.galmevik.proto.SetStatusRequest;
import com.galmevik.proto.SetStatusResponse;
import com.galmevik.proto.StatusConfig;
import com.galmevik.proto.UpdatePrivateSettingRequest;
import com.galmevik.proto.UpdatePrivateSettingResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.proto.UserSettings;
import com.galmevik.proto.UserStatus;
import com.galmevik.proto.UserStatusChangeNotification;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 联系人与好友：按手机号/号码找人 796、好友申请 780（对方收推送 790）、申请列表 782、
 * 同意/忽略 781（同意时申请方收推送 795）、删除申请 801、好友列表 783 与更新列表 772、
 * 用户资料 769、备注等好友设置 773、删除好友 774、投诉 775、拉黑/取消拉黑 776/794、黑名单 777、
 * 加我的方式 800/799、通讯录匹配 770、卡片匹配 833/834（每日上限 429，筛选只对会员开放）、
 * 我的状态 842/844（好友收推送 846）。数据都在内存里。
 */
public class ContactsHandler {

    /** 一个好友申请 */
    static class Apply {
        long id;
        long from;
        long to;
        int addType;
        final List<String> msgs = new ArrayList<>();
        /** 0 待处理，1 已同意，2 已忽略 */
        int status;
        /** 被对方（接收方）删掉后不再出现在他的列表里 */
        boolean deleted;
    }

    /** 卡片匹配里每天可发出的喜欢次数（非会员） */
    static final int DAILY_CARD_LIMIT = 20;

    private static final AtomicLong nextApplyId = new AtomicLong(1);
    static final Map<Long, Apply> applies = new ConcurrentHashMap<>();
    /** 用户 id -> (好友 id -> 我对他的设置，如备注) */
    static final Map<Long, Map<Long, UserSettings>> friends = new ConcurrentHashMap<>();
    /** 用户 id -> (设置名，如 IsSearchByMobile -> "Y"/"N")；没设过的都是 "Y" */
    static final Map<Long, Map<String, String>> privacy = new ConcurrentHashMap<>();
    /** 用户 id -> 已在卡片里表过态的用户 */
    static final Map<Long, Set<Long>> swiped = new ConcurrentHashMap<>();
    /** 用户 id -> 日期 + 当天喜欢次数 */
    static final Map<Long, long[]> cardCount = new ConcurrentHashMap<>();
    /** 会员（付费）用户；替身默认都未付费，只有测试可以加入 */
    public static final Set<Long> vipUsers = ConcurrentHashMap.newKeySet();
    /** 用户 id -> 当前状态 */
    static final Map<Long, UserStatus> statuses = new ConcurrentHashMap<>();
    /** 可选的状态 */
    static final String[][] STATUS_CONFIGS = {{"1", "在线", "🙂"}, {"2", "忙碌", "💼"}, {"3", "勿扰", "🔕"}, {"4", "睡觉", "😴"}};

    static void register() {
        Handlers.register(796, ContactsHandler::search);
        Handlers.register(780, ContactsHandler::apply);
        Handlers.register(782, ContactsHandler::applyList);
        Handlers.register(781, ContactsHandler::confirm);
        Handlers.register(801, ContactsHandler::deleteApply);
        Handlers.register(783, ContactsHandler::friendList);
        Handlers.register(772, ContactsHandler::friendUpdateList);
        Handlers.register(769, ContactsHandler::userInfo);
        Handlers.register(773, ContactsHandler::editSettings);
        Handlers.register(774, ContactsHandler::delFriend);
        Handlers.register(775, ContactsHandler::complain);
        Handlers.register(776, (c, body) -> black(c, body, true));
        Handlers.register(794, (c, body) -> black(c, body, false));
        Handlers.register(777, ContactsHandler::blackList);
        Handlers.register(800, ContactsHandler::getPrivacy);
        Handlers.register(799, ContactsHandler::setPrivacy);
        Handlers.register(770, ContactsHandler::contactStatus);
        Handlers.register(833, ContactsHandler::seekFriendList);
        Handlers.register(834, ContactsHandler::seekFriendSuitable);
        Handlers.register(842, ContactsHandler::statusConfigs);
        Handlers.register(844, ContactsHandler::setStatus);
    }

    private static ServerState state() {
        return ImServer.state();
    }

    /** 令牌对应的用户 id；无效时 0 */
    private static long me(BaseRequest auth) {
        ServerState.Token token = AccountHandler.auth(auth);
        return token == null ? 0 : token.userId;
    }

    static boolean isFriend(long a, long b) {
        Map<Long, UserSettings> map = friends.get(a);
        return map != null && map.containsKey(b);
    }

    private static boolean allows(long userId, PrivateSettingKey key) {
        Map<String, String> map = privacy.get(userId);
        return map == null || !"N".equals(map.get(key.name()));
    }

    /** 从 viewer 看到的 user 的资料：好友关系、拉黑、备注、状态 */
    static UserInfo view(long viewer, ServerState.User user) {
        UserInfo.Builder b = AccountHandler.userInfo(user).toBuilder();
        Map<Long, UserSettings> map = friends.get(viewer);
        if (map != null && map.containsKey(user.id)) {
            b.setIsFriend(1).setSettings(map.get(user.id));
        }
        b.setIsBlack(state().isBlocked(user.id, viewer) ? 1 : 0);
        UserStatus status = statuses.get(user.id);
        if (status != null) {
            b.setStatus(status);
        }
        return b.build();
    }

    private static PaginationResponse end() {
        return PaginationResponse.newBuilder().setIsEnd(true).build();
    }

    private static GetUserInfoByMobileIdOrPpNumberResponse search(Connection c, byte[] body) throws Exception {
        GetUserInfoByMobileIdOrPpNumberRequest request = GetUserInfoByMobileIdOrPpNumberRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetUserInfoByMobileIdOrPpNumberResponse.Builder b = GetUserInfoByMobileIdOrPpNumberResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        String number = String.valueOf(request.getNumber());
        for (ServerState.User user : state().users.values()) {
            // 对方关掉了“通过手机号/号码找到我”时搜不到
            boolean byPhone = number.equals(user.phone) && allows(user.id, PrivateSettingKey.IsSearchByMobile);
            boolean byPp = user.pp == request.getNumber() && allows(user.id, PrivateSettingKey.IsSearchByPP);
            if (byPhone || byPp) {
                b.addInfo(view(me, user));
            }
        }
        return b.setResponse(Connection.base(b.getInfoCount() == 0 ? 404 : 200, b.getInfoCount() == 0 ? "用户不存在" : "")).build();
    }

    /** 申请方式对应的隐私开关；没有对应开关的方式总是允许 */
    private static PrivateSettingKey keyOf(AddType type) {
        switch (type) {
            case mobile_phone_search:
            case mobile_phone_address_book:
                return PrivateSettingKey.IsSearchByMobile;
            case pp_number:
                return PrivateSettingKey.IsSearchByPP;
            case qrcode:
                return PrivateSettingKey.IsAddByQrCode;
            case card:
                return PrivateSettingKey.IsAddByVCard;
            case wish:
                return PrivateSettingKey.IsAddByWish;
            case wake_up_early:
                return PrivateSettingKey.IsAddByWakeUpEarly;
            default:
                return null;
        }
    }

    private static ApplyFriendResponse apply(Connection c, byte[] body) throws Exception {
        ApplyFriendRequest request = ApplyFriendRequest.parseFrom(body);
        long me = me(request.getAuth());
        return ApplyFriendResponse.newBuilder().setResponse(
                me == 0 ? Connection.base(401, "登录已失效")
                        : sendApply(me, request.getUserId(), request.getAddType(), request.getMsg(), request.getRemarkName())).build();
    }

    /**
     * 发好友申请并推送 790 给对方。406 已是好友，404 无此人，405 对方不允许这种方式添加，
     * 对方拉黑了我时照常回 200 但不投递。
     */
    static com.galmevik.proto.BaseResponse sendApply(long me, long to, AddType addType, String msg, String remark) {
        ServerState.User target = state().users.get(to);
        if (target == null || to == me) {
            return Connection.base(404, "用户不存在");
        }
        if (isFriend(me, to)) {
            return Connection.base(406, "已是好友");
        }
        PrivateSettingKey key = keyOf(addType);
        if (key != null && !allows(to, key)) {
            return Connection.base(405, "对方不允许通过这种方式添加");
        }
        // 同一人对同一人的待处理申请只保留一条，新留言追加在后面
        Apply apply = null;
        for (Apply a : applies.values()) {
            if (a.from == me && a.to == to && a.status == 0 && !a.deleted) {
                apply = a;
            }
        }
        if (apply == null) {
            apply = new Apply();
            apply.id = nextApplyId.getAndIncrement();
            apply.from = me;
            apply.to = to;
            apply.addType = addType.getNumber();
            applies.put(apply.id, apply);
        }
        if (!msg.isEmpty()) {
            apply.msgs.add(msg);
        }
        if (!remark.isEmpty()) {
            friends.computeIfAbsent(me, k -> new ConcurrentHashMap<>());
        }
        if (!state().isBlocked(me, to)) {
            state().push(to, 790, NewFriendApply.newBuilder().setInfo(info(apply, to)).build());
        }
        ImServer.log("好友申请 " + me + " -> " + to);
        return Connection.base(200, "");
    }

    /** 接收方看到的申请：申请人的资料、状态、留言 */
    private static ApplyFriendInfo info(Apply apply, long viewer) {
        return ApplyFriendInfo.newBuilder()
                .setInfo(view(viewer, state().users.get(apply.from)))
                .setStatus(apply.status)
                .setRequestId(apply.id)
                .addAllMsg(apply.msgs)
                .build();
    }

    private static ApplyFriendListResponse applyList(Connection c, byte[] body) throws Exception {
        ApplyFriendListRequest request = ApplyFriendListRequest.parseFrom(body);
        long me = me(request.getAuth());
        ApplyFriendListResponse.Builder b = ApplyFriendListResponse.newBuilder().setType(request.getType());
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (Apply apply : applies.values()) {
            if (apply.to == me && !apply.deleted && !state().isBlocked(apply.from, me)) {
                b.addInfo(info(apply, me));
            }
        }
        return b.setResponse(Connection.base(200, "")).setPage(end()).build();
    }

    private static ConfirmApplyFriendResponse confirm(Connection c, byte[] body) throws Exception {
        ConfirmApplyFriendRequest request = ConfirmApplyFriendRequest.parseFrom(body);
        long me = me(request.getAuth());
        ConfirmApplyFriendResponse.Builder b = ConfirmApplyFriendResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        Apply apply = applies.get(request.getRequestId());
        if (apply == null || apply.to != me || apply.deleted) {
            return b.setResponse(Connection.base(404, "申请不存在")).build();
        }
        if (request.getStatus() != 1 && request.getStatus() != 2) {
            return b.setResponse(Connection.base(400, "参数错误")).build();
        }
        apply.status = request.getStatus();
        if (apply.status == 1) {
            makeFriends(apply.from, apply.to);
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 两边互为好友，申请方收推送 795 */
    static void makeFriends(long from, long to) {
        friends.computeIfAbsent(from, k -> new ConcurrentHashMap<>()).putIfAbsent(to, UserSettings.getDefaultInstance());
        friends.computeIfAbsent(to, k -> new ConcurrentHashMap<>()).putIfAbsent(from, UserSettings.getDefaultInstance());
        state().push(from, 795, NewFriendRequest.newBuilder().setUserId(to).build());
        ImServer.log("成为好友 " + from + " <-> " + to);
    }

    private static DeleteAccountApplyResponse deleteApply(Connection c, byte[] body) throws Exception {
        // 应用按 DeleteAccountApplyResponse 解析这条应答（同样只有 response 一个字段）
        DeleteFriendApplyRequest request = DeleteFriendApplyRequest.parseFrom(body);
        long me = me(request.getAuth());
        if (me == 0) {
            return DeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (Apply apply : applies.values()) {
            if (apply.to == me && apply.from == request.getUserId()) {
                apply.deleted = true;
            }
        }
        return DeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static FriendListResponse friendList(Connection c, byte[] body) throws Exception {
        FriendListRequest request = FriendListRequest.parseFrom(body);
        long me = me(request.getAuth());
        Map<Long, UserSettings> map = me == 0 ? null : friends.get(me);
        List<Long> ids = map == null ? new ArrayList<>() : new ArrayList<>(map.keySet());
        return FriendListResponse.newBuilder().addAllFriendList(ids).setCount(ids.size()).setPage(end()).build();
    }

    private static GetFriendUpdateStatusListResponse friendUpdateList(Connection c, byte[] body) throws Exception {
        GetFriendUpdateStatusListRequest request = GetFriendUpdateStatusListRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetFriendUpdateStatusListResponse.Builder b = GetFriendUpdateStatusListResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        Map<Long, UserSettings> map = friends.get(me);
        if (map != null) {
            b.addAllFriendList(map.keySet());
        }
        return b.setResponse(Connection.base(200, "")).setPage(end()).build();
    }

    private static GetUserInfoResponse userInfo(Connection c, byte[] body) throws Exception {
        GetUserInfoRequest request = GetUserInfoRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetUserInfoResponse.Builder b = GetUserInfoResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        ServerState.User user = state().users.get(request.getUserId());
        if (user == null) {
            return b.setResponse(Connection.base(404, "用户不存在")).build();
        }
        return b.setResponse(Connection.base(200, "")).setInfo(view(me, user)).build();
    }

    private static EditUserSettingsResponse editSettings(Connection c, byte[] body) throws Exception {
        EditUserSettingsRequest request = EditUserSettingsRequest.parseFrom(body);
        long me = me(request.getAuth());
        EditUserSettingsResponse.Builder b = EditUserSettingsResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (!isFriend(me, request.getUserId())) {
            return b.setResponse(Connection.base(404, "对方不是你的好友")).build();
        }
        friends.get(me).put(request.getUserId(), request.getSetting());
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static DelFriendResponse delFriend(Connection c, byte[] body) throws Exception {
        DelFriendRequest request = DelFriendRequest.parseFrom(body);
        long me = me(request.getAuth());
        if (me == 0) {
            return DelFriendResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        // 删除是双向的
        Map<Long, UserSettings> mine = friends.get(me);
        Map<Long, UserSettings> theirs = friends.get(request.getUserId());
        if (mine != null) mine.remove(request.getUserId());
        if (theirs != null) theirs.remove(me);
        return DelFriendResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static ComplaintUserResponse complain(Connection c, byte[] body) throws Exception {
        ComplaintUserRequest request = ComplaintUserRequest.parseFrom(body);
        long me = me(request.getAuth());
        if (me == 0) {
            return ComplaintUserResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        ImServer.log("投诉 " + me + " -> " + request.getCUserId() + "：" + request.getReason());
        return ComplaintUserResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static BlackUserResponse black(Connection c, byte[] body, boolean add) throws Exception {
        BlackUserRequest request = BlackUserRequest.parseFrom(body);
        long me = me(request.getAuth());
        if (me == 0) {
            return BlackUserResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        Set<Long> set = state().blocked.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
        if (add) {
            set.add(request.getUserId());
        } else {
            set.remove(request.getUserId());
        }
        return BlackUserResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static BlackUserListResponse blackList(Connection c, byte[] body) throws Exception {
        BlackUserListRequest request = BlackUserListRequest.parseFrom(body);
        long me = me(request.getAuth());
        BlackUserListResponse.Builder b = BlackUserListResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        Set<Long> set = state().blocked.get(me);
        if (set != null) {
            for (long id : set) {
                b.addInfo(BlackUserInfo.newBuilder().setUserId(id));
            }
        }
        return b.setResponse(Connection.base(200, "")).setPagination(end()).build();
    }

    private static GetPrivateSettingsResponse getPrivacy(Connection c, byte[] body) throws Exception {
        GetPrivateSettingsRequest request = GetPrivateSettingsRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetPrivateSettingsResponse.Builder b = GetPrivateSettingsResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (PrivateSettingKey key : PrivateSettingKey.values()) {
            if (key != PrivateSettingKey.UNRECOGNIZED) {
                b.putInfo(key.name(), allows(me, key) ? "Y" : "N");
            }
        }
        // 应用还读这两项（枚举里没有，不能修改），照默认值给出
        b.putInfo("IsAllowSeeCard", "Y");
        b.putInfo("IsAllowSeePhone", "Y");
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static UpdatePrivateSettingResponse setPrivacy(Connection c, byte[] body) throws Exception {
        UpdatePrivateSettingRequest request = UpdatePrivateSettingRequest.parseFrom(body);
        long me = me(request.getAuth());
        UpdatePrivateSettingResponse.Builder b = UpdatePrivateSettingResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (!"Y".equals(request.getValue()) && !"N".equals(request.getValue())) {
            return b.setResponse(Connection.base(400, "参数错误")).build();
        }
        privacy.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).put(request.getKey().name(), request.getValue());
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 通讯录匹配：0 未注册，1 已是好友，2 已注册可添加（对方关了手机号查找时算未注册） */
    private static ContactFriendStatusResponse contactStatus(Connection c, byte[] body) throws Exception {
        ContactFriendStatusRequest request = ContactFriendStatusRequest.parseFrom(body);
        long me = me(request.getAuth());
        ContactFriendStatusResponse.Builder b = ContactFriendStatusResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (String mobile : request.getMobileIdsList()) {
            String digits = mobile.replaceAll("[^0-9]", "");
            ServerState.User user = state().userByPhone(digits);
            ContactFriendStatus.Builder s = ContactFriendStatus.newBuilder().setMobileId(mobile);
            if (user != null && user.id != me && allows(user.id, PrivateSettingKey.IsSearchByMobile)) {
                s.setUserId(user.id).setStatus(isFriend(me, user.id) ? 1 : 2);
            }
            b.addStatus(s);
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 卡片：除自己、好友、拉黑关系和已表过态的人以外的用户；筛选只对会员开放（403） */
    private static SeekFriendListResponse seekFriendList(Connection c, byte[] body) throws Exception {
        SeekFriendListRequest request = SeekFriendListRequest.parseFrom(body);
        long me = me(request.getAuth());
        SeekFriendListResponse.Builder b = SeekFriendListResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (request.hasSeekFriend() && !vipUsers.contains(me)) {
            return b.setResponse(Connection.base(403, "筛选仅对会员开放")).build();
        }
        Set<Long> done = swiped.getOrDefault(me, Set.of());
        int size = request.getPage().getPageSize() > 0 ? request.getPage().getPageSize() : 10;
        for (ServerState.User user : state().users.values()) {
            if (b.getInfosCount() >= size) break;
            if (user.id == me || isFriend(me, user.id) || done.contains(user.id)
                    || state().isBlocked(me, user.id) || state().isBlocked(user.id, me)
                    || !allows(user.id, PrivateSettingKey.IsAddByVCard)) continue;
            UserInfo info = view(me, user);
            if (request.hasSeekFriend() && request.getSeekFriend().getGender() != 0
                    && info.getGender() != request.getSeekFriend().getGender()) continue;
            b.addInfos(info);
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 卡片上“喜欢”：发出一条卡片方式的好友申请；非会员每天 DAILY_CARD_LIMIT 次，超出回 429 */
    private static SeekFriendSuitableResponse seekFriendSuitable(Connection c, byte[] body) throws Exception {
        SeekFriendSuitableRequest request = SeekFriendSuitableRequest.parseFrom(body);
        long me = me(request.getAuth());
        SeekFriendSuitableResponse.Builder b = SeekFriendSuitableResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        long today = LocalDate.now().toEpochDay();
        long[] count = cardCount.computeIfAbsent(me, k -> new long[]{today, 0});
        synchronized (count) {
            if (count[0] != today) {
                count[0] = today;
                count[1] = 0;
            }
            if (!vipUsers.contains(me) && count[1] >= DAILY_CARD_LIMIT) {
                return b.setResponse(Connection.base(429, "今日次数已达上限")).build();
            }
            com.galmevik.proto.BaseResponse r = sendApply(me, request.getUserId(), AddType.card, "", "");
            if (r.getResult() == 200) {
                count[1]++;
                swiped.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet()).add(request.getUserId());
            }
            return b.setResponse(r).build();
        }
    }

    private static GetStatusConfigListResponse statusConfigs(Connection c, byte[] body) throws Exception {
        GetStatusConfigListRequest request = GetStatusConfigListRequest.parseFrom(body);
        GetStatusConfigListResponse.Builder b = GetStatusConfigListResponse.newBuilder();
        if (me(request.getAuth()) == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (String[] s : STATUS_CONFIGS) {
            b.addList(StatusConfig.newBuilder().setStatusConfigId(Long.parseLong(s[0])).setStatus(s[1]).setEmoji(s[2]));
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 设置我的状态，在线好友收推送 846 */
    private static SetStatusResponse setStatus(Connection c, byte[] body) throws Exception {
        SetStatusRequest request = SetStatusRequest.parseFrom(body);
        long me = me(request.getAuth());
        SetStatusResponse.Builder b = SetStatusResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        String[] config = null;
        for (String[] s : STATUS_CONFIGS) {
            if (Long.parseLong(s[0]) == request.getStatusConfigId()) config = s;
        }
        if (config == null) {
            return b.setResponse(Connection.base(404, "状态不存在")).build();
        }
        int status = Integer.parseInt(config[0]);
        statuses.put(me, UserStatus.newBuilder().setStatus(status).setEmoji(config[2]).build());
        Map<Long, UserSettings> map = friends.get(me);
        if (map != null) {
            UserStatusChangeNotification push = UserStatusChangeNotification.newBuilder()
                    .setUserId(me).setStatus(status).setEmoji(config[2]).build();
            for (long friend : map.keySet()) {
                state().push(friend, 846, push);
            }
        }
        return b.setResponse(Connection.base(200, "")).build();
    }
}
