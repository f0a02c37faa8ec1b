// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.AddFriendRequest;
import com.galmevik.proto.AddFriendResponse;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.ConfirmIntimateRelationshipApplyRequest;
import com.galmevik.proto.ConfirmIntimateRelationshipApplyResponse;
import com.galmevik.proto.CountryConfig;
import com.galmevik.proto.CreateNewLabelAndTagRequest;
import com.galmevik.proto.CreateNewLabelAndTagResponse;
import com.galmevik.proto.DeleteLabelRequest;
import com.galmevik.proto.EditNearPeopleSettingRequest;
import com.galmevik.proto.EditNearPeopleSettingResponse;
import com.galmevik.proto.EditStatusConfigRequest;
import com.galmevik.proto.EditStatusConfigResponse;
import com.galmevik.proto.EditUserLabelRequest;
import com.galmevik.proto.EditUserLabelResponse;
import com.galmevik.proto.EditUserLocationRequest;
import com.galmevik.proto.EditUserLocationResponse;
import com.galmevik.proto.GetCountryConfigRequest;
import com.galmevik.proto.GetCountryConfigResponse;
import com.galmevik.proto.GetIntimateRelationshipApplyListRequest;
import com.galmevik.proto.GetIntimateRelationshipApplyListResponse;
import com.galmevik.proto.GetIntimateRelationshipConfigRequest;
import com.galmevik.proto.GetIntimateRelationshipConfigResponse;
import com.galmevik.proto.GetOnlineMatchingConfigRequest;
import com.galmevik.proto.GetOnlineMatchingConfigResponse;
import com.galmevik.proto.GetOnlineMatchingListRequest;
import com.galmevik.proto.GetOnlineMatchingListResponse;
import com.galmevik.proto.GetStatusEmojiListRequest;
import com.galmevik.proto.GetStatusEmojiListResponse;
import com.galmevik.proto.GetUnreadIntimateRelationshipApplyRequest;
import com.galmevik.proto.GetUnreadIntimateRelationshipApplyResponse;
import com.galmevik.proto.GetUserIntimateRelationshipRequest;
import com.galmevik.proto.GetUserIntimateRelationshipResponse;
import com.galmevik.proto.GetUserNearPeopleSettingRequest;
import com.galmevik.proto.GetUserNearPeopleSettingResponse;
import com.galmevik.proto.GetUserSortLabelRequest;
import com.galmevik.proto.GetUserSortLabelResponse;
import com.galmevik.proto.IntimateRelationship;
import com.galmevik.proto.IntimateRelationshipApply;
import com.galmevik.proto.IntimateRelationshipApplyMessage;
import com.galmevik.proto.IntimateRelationshipConfig;
import com.galmevik.proto.LabelInfo;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.NearPeopleInfo;
import com.galmevik.proto.NearPeopleRequest;
import com.galmevik.proto.NearPeopleResponse;
import com.galmevik.proto.SeekFriendCountryRequest;
import com.galmevik.proto.SeekFriendCountryResponse;
import com.galmevik.proto.SendIntimateRelationshipApplyRequest;
import com.galmevik.proto.SendIntimateRelationshipApplyResponse;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.SetIntimateRelationshipPublicStatusRequest;
import com.galmevik.proto.SetIntimateRelationshipPublicStatusResponse;
import com.galmevik.proto.SortUserLabelRequest;
import com.galmevik.proto.SortUserLabelResponse;
import com.galmevik.proto.StatusEmoji;
import com.galmevik.proto.UnbindIntimateRelationshipRequest;
import com.galmevik.proto.UserLabel;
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
import com.galmevik.utils.CommandUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 联系人与好友：按手机号/号码找人 796、好友申请 780（对方收推送 790）、申请列表 782、
 * 同意/忽略 781（同意时申请方收推送 795）、删除申请 801、好友列表 783 与更新列表 772、
 * 用户资料 769、备注等好友设置 773、删除好友 774、投诉 775、拉黑/取消拉黑 776/794、黑名单 777、
 * 加我的方式 800/799、通讯录匹配 770、卡片匹配 833/834（每日上限 429，实名筛选只对会员开放）、
 * 我的状态 842/843/844/845（好友在 1537 同步里收到 846）、直接加好友 789、标签 802/803/812/808/809、
 * 附近的人 3082/3084–3086、在线匹配 822/823、国际好友 836/837、密友 851–859。数据都在内存里。
 */
public class ContactsHandler {

    /** 一个好友申请 */
    public static class Apply {
        long id;
        public long from;
        public long to;
        public int addType;
        public final List<String> msgs = new ArrayList<>();
        /** 0 待处理，1 已同意，2 已忽略 */
        public int status;
        /** 被对方（接收方）删掉后不再出现在他的列表里 */
        public boolean deleted;
    }

    /** 卡片匹配里每天可发出的喜欢次数（非会员） */
    static final int DAILY_CARD_LIMIT = 20;

    private static final AtomicLong nextApplyId = new AtomicLong(1);
    public static final Map<Long, Apply> applies = new ConcurrentHashMap<>();
    /** 用户 id -> (好友 id -> 我对他的设置，如备注) */
    public static final Map<Long, Map<Long, UserSettings>> friends = new ConcurrentHashMap<>();
    /** 用户 id -> (好友 id -> 成为好友的时间，毫秒)；772 第 1 类只列出一天之内新加的好友 */
    public static final Map<Long, Map<Long, Long>> friendSince = new ConcurrentHashMap<>();
    /** 用户 id -> (设置名，如 IsSearchByMobile -> "Y"/"N")；没设过的都是 "Y" */
    public static final Map<Long, Map<String, String>> privacy = new ConcurrentHashMap<>();
    /** 用户 id -> 已在卡片里表过态的用户 */
    static final Map<Long, Set<Long>> swiped = new ConcurrentHashMap<>();
    /** 用户 id -> 日期 + 当天喜欢次数 */
    public static final Map<Long, long[]> cardCount = new ConcurrentHashMap<>();
    /** 会员（付费）用户；替身默认都未付费，只有测试可以加入 */
    public static final Set<Long> vipUsers = ConcurrentHashMap.newKeySet();
    /** 须先实名才能处理好友申请的用户（同意、忽略答复 409）；替身默认没有，只有测试可以加入 */
    public static final Set<Long> mustVerify = ConcurrentHashMap.newKeySet();
    /** 收到的投诉（775），按到达先后 */
    public static final List<ComplaintUserRequest> complaints = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** 用户 id -> 当前状态 */
    static final Map<Long, UserStatus> statuses = new ConcurrentHashMap<>();
    /** 可选的状态 */
    static final String[][] STATUS_CONFIGS = {{"1", "在线", "🙂"}, {"2", "忙碌", "💼"}, {"3", "勿扰", "🔕"}, {"4", "睡觉", "😴"}};

    static void register() {
        Handlers.register(CommandUtil.GetUserInfoByMobileIdOrPpNumber, ContactsHandler::search);
        Handlers.register(CommandUtil.ApplyFriend, ContactsHandler::apply);
        Handlers.register(CommandUtil.ApplyFriendList, ContactsHandler::applyList);
        Handlers.register(CommandUtil.ConfirmApplyFriend, ContactsHandler::confirm);
        Handlers.register(CommandUtil.DeleteFriendApply, ContactsHandler::deleteApply);
        Handlers.register(CommandUtil.FriendList, ContactsHandler::friendList);
        Handlers.register(CommandUtil.GetFriendUpdateStatusList, ContactsHandler::friendUpdateList);
        Handlers.register(CommandUtil.UserInfo, ContactsHandler::userInfo);
        Handlers.register(CommandUtil.EditUserSettings, ContactsHandler::editSettings);
        Handlers.register(CommandUtil.DelFriend, ContactsHandler::delFriend);
        Handlers.register(CommandUtil.ComplaintUser, ContactsHandler::complain);
        Handlers.register(CommandUtil.BlackUser, (c, body) -> black(c, body, true));
        Handlers.register(CommandUtil.BlackUserCancel, (c, body) -> black(c, body, false));
        Handlers.register(CommandUtil.BlackUserList, ContactsHandler::blackList);
        Handlers.register(CommandUtil.get_private, ContactsHandler::getPrivacy);
        Handlers.register(CommandUtil.UpdatePrivateSetting, ContactsHandler::setPrivacy);
        Handlers.register(CommandUtil.ContactFriendStatus, ContactsHandler::contactStatus);
        Handlers.register(CommandUtil.SeekFriendList, ContactsHandler::seekFriendList);
        Handlers.register(CommandUtil.SeekFriendSuitable, ContactsHandler::seekFriendSuitable);
        Handlers.register(CommandUtil.GetStatusConfigList, ContactsHandler::statusConfigs);
        Handlers.register(CommandUtil.SetStatus, ContactsHandler::setStatus);
        Handlers.register(CommandUtil.EditStatusConfig, ContactsHandler::editStatusConfig);
        Handlers.register(CommandUtil.GetStatusEmojiList, ContactsHandler::statusEmojis);
        Handlers.register(CommandUtil.AddFriend, ContactsHandler::addFriend);
        Handlers.register(CommandUtil.CREATE_LABEL, ContactsHandler::createLabel);
        Handlers.register(CommandUtil.DELETE_LABEL, ContactsHandler::deleteLabel);
        Handlers.register(CommandUtil.EDIT_LABEL, ContactsHandler::editLabel);
        Handlers.register(CommandUtil.SORT_USER_LABEL, ContactsHandler::sortLabels);
        Handlers.register(CommandUtil.GET_USER_SORT_LABEL, ContactsHandler::labelList);
        Handlers.register(CommandUtil.EditUserLocation, ContactsHandler::editLocation);
        Handlers.register(CommandUtil.SettingNearPeople, ContactsHandler::setNearPeople);
        Handlers.register(CommandUtil.NearPeopleStatus, ContactsHandler::getNearPeople);
        Handlers.register(CommandUtil.QueryNearPeople, ContactsHandler::nearPeople);
        Handlers.register(CommandUtil.OnlineMatching, ContactsHandler::onlineMatching);
        Handlers.register(CommandUtil.OnlineMatching_config, ContactsHandler::onlineMatchingConfig);
        Handlers.register(CommandUtil.GetCountryConfig, ContactsHandler::countryConfig);
        Handlers.register(CommandUtil.SeekFriendCountry, ContactsHandler::seekFriendCountry);
        Handlers.register(CommandUtil.GetIntimateRelationshipConfig, ContactsHandler::intimateConfig);
        Handlers.register(CommandUtil.GetUserIntimateRelationship, ContactsHandler::userIntimate);
        Handlers.register(CommandUtil.GetUnreadIntimateRelationshipApply, ContactsHandler::unreadIntimateApplies);
        Handlers.register(CommandUtil.SendIntimateRelationshipApply, ContactsHandler::sendIntimateApply);
        Handlers.register(CommandUtil.ConfirmIntimateRelationshipApply, ContactsHandler::confirmIntimateApply);
        Handlers.register(CommandUtil.GetIntimateRelationshipApplyList, ContactsHandler::intimateApplyList);
        Handlers.register(CommandUtil.UnbindIntimateRelationship, ContactsHandler::unbindIntimate);
        Handlers.register(CommandUtil.SetIntimateRelationshipPublicStatus, ContactsHandler::setIntimatePublic);
    }

    private static ServerState state() {
        return ImServer.state();
    }

    /** 令牌对应的用户 id；无效时 0 */
    private static long me(BaseRequest auth) {
        ServerState.Token token = AccountHandler.auth(auth);
        return token == null ? 0 : token.userId;
    }

    public static boolean isFriend(long a, long b) {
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
    public static com.galmevik.proto.BaseResponse sendApply(long me, long to, AddType addType, String msg, String remark) {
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
            state().push(to, CommandUtil.NewFriendApply, NewFriendApply.newBuilder().setInfo(info(apply, to)).build());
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
        // 1 同意，2 忽略，4 拉黑申请人（新朋友卡片上的“加入黑名单”）
        if (request.getStatus() != 1 && request.getStatus() != 2 && request.getStatus() != 4) {
            return b.setResponse(Connection.base(400, "参数错误")).build();
        }
        if (request.getStatus() != 4 && mustVerify.contains(me)) {
            return b.setResponse(Connection.base(409, "请先实名认证")).build();
        }
        apply.status = request.getStatus();
        if (apply.status == 1) {
            makeFriends(apply.from, apply.to);
        } else if (apply.status == 4) {
            state().blocked.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet()).add(apply.from);
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 两边互为好友，申请方收推送 795（不在线时进 1537 同步） */
    public static void makeFriends(long from, long to) {
        friends.computeIfAbsent(from, k -> new ConcurrentHashMap<>()).putIfAbsent(to, UserSettings.getDefaultInstance());
        friends.computeIfAbsent(to, k -> new ConcurrentHashMap<>()).putIfAbsent(from, UserSettings.getDefaultInstance());
        friendSince.computeIfAbsent(from, k -> new ConcurrentHashMap<>()).put(to, System.currentTimeMillis());
        friendSince.computeIfAbsent(to, k -> new ConcurrentHashMap<>()).put(from, System.currentTimeMillis());
        ChatHandler.deliver(from, CommandUtil.NewFriend, NewFriendRequest.newBuilder().setUserId(to).build());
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
        // 第 1 类是新朋友（通讯录里带“新”标记、排在最前面的一组）：一天之内成为好友的
        Map<Long, UserSettings> map = friends.get(me);
        Map<Long, Long> since = friendSince.getOrDefault(me, Map.of());
        if (map != null) {
            for (long id : map.keySet()) {
                if (request.getFriendCategoryId() != 1 || since.getOrDefault(id, 0L) > System.currentTimeMillis() - 24L * 60 * 60 * 1000) {
                    b.addFriendList(id);
                }
            }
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
        complaints.add(request);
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

    /** 卡片：除自己、好友、拉黑关系和已表过态的人以外的用户；实名筛选只对会员开放（403） */
    private static SeekFriendListResponse seekFriendList(Connection c, byte[] body) throws Exception {
        SeekFriendListRequest request = SeekFriendListRequest.parseFrom(body);
        long me = me(request.getAuth());
        SeekFriendListResponse.Builder b = SeekFriendListResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        // 应用只把“实名”一项留给会员，按性别筛选人人可用
        if (request.getSeekFriend().getVerifyStatus() != 0 && !vipUsers.contains(me)) {
            return b.setResponse(Connection.base(403, "实名筛选仅对会员开放")).build();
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
        long[] count = todayCount(cardCount, me);
        synchronized (count) {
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
        long me = me(request.getAuth());
        UserStatus current = statuses.get(me);
        for (StatusConfig config : configsOf(me).values()) {
            b.addList(config.toBuilder().setUse(current != null && current.getStatus() == config.getStatusConfigId()));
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
        StatusConfig config = configsOf(me).get(request.getStatusConfigId());
        if (config == null) {
            return b.setResponse(Connection.base(404, "状态不存在")).build();
        }
        int status = (int) config.getStatusConfigId();
        statuses.put(me, UserStatus.newBuilder().setStatus(status).setEmoji(config.getEmoji()).build());
        Map<Long, UserSettings> map = friends.get(me);
        if (map != null) {
            UserStatusChangeNotification push = UserStatusChangeNotification.newBuilder()
                    .setUserId(me).setStatus(status).setEmoji(config.getEmoji()).build();
            for (long friend : map.keySet()) {
                // 应用只在 1537 同步里处理 846（推送分支里没有它），所以放进同步队列
                ChatHandler.queueChange(friend, CommandUtil.UserStatusChangeNotification, push);
            }
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    // ---------------- 我的状态：编辑状态项 843、状态表情 845 ----------------

    /** 用户 id -> 他的状态项（从默认的几项开始，843 可改文字、表情与自动回复） */
    static final Map<Long, Map<Long, StatusConfig>> userStatusConfigs = new ConcurrentHashMap<>();

    static Map<Long, StatusConfig> configsOf(long userId) {
        return userStatusConfigs.computeIfAbsent(userId, k -> {
            Map<Long, StatusConfig> map = new java.util.LinkedHashMap<>();
            for (String[] s : STATUS_CONFIGS) {
                map.put(Long.parseLong(s[0]), StatusConfig.newBuilder().setStatusConfigId(Long.parseLong(s[0])).setStatus(s[1]).setEmoji(s[2]).build());
            }
            return java.util.Collections.synchronizedMap(map);
        });
    }

    private static EditStatusConfigResponse editStatusConfig(Connection c, byte[] body) throws Exception {
        EditStatusConfigRequest request = EditStatusConfigRequest.parseFrom(body);
        long me = me(request.getAuth());
        EditStatusConfigResponse.Builder b = EditStatusConfigResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        StatusConfig config = request.getConfig();
        Map<Long, StatusConfig> map = configsOf(me);
        if (!map.containsKey(config.getStatusConfigId())) {
            return b.setResponse(Connection.base(404, "状态不存在")).build();
        }
        if (config.getStatus().trim().isEmpty()) {
            return b.setResponse(Connection.base(400, "状态不能为空")).build();
        }
        map.put(config.getStatusConfigId(), config.toBuilder().setUse(false).build());
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static GetStatusEmojiListResponse statusEmojis(Connection c, byte[] body) throws Exception {
        GetStatusEmojiListRequest request = GetStatusEmojiListRequest.parseFrom(body);
        GetStatusEmojiListResponse.Builder b = GetStatusEmojiListResponse.newBuilder();
        if (me(request.getAuth()) == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (String[] s : STATUS_CONFIGS) {
            b.addList(StatusEmoji.newBuilder().setStatus(Integer.parseInt(s[0])).setEmoji(s[2]));
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    // ---------------- 直接加好友 789（附近的人、通讯录里的“添加”等）：要对方验证时回 406，应用再转到申请页 ----------------

    private static AddFriendResponse addFriend(Connection c, byte[] body) throws Exception {
        AddFriendRequest request = AddFriendRequest.parseFrom(body);
        long me = me(request.getAuth());
        if (me == 0) {
            return AddFriendResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        // 直接加好友：应用把 406 当作“需要验证”而转到申请页（780），200 当作已加上；谁都要验证，所以只有已是好友时回 200
        ServerState.User target = state().users.get(request.getUserId());
        PrivateSettingKey key = keyOf(request.getAddType());
        com.galmevik.proto.BaseResponse r = target == null || target.id == me ? Connection.base(404, "用户不存在")
                : isFriend(me, target.id) ? Connection.base(200, "")
                : key != null && !allows(target.id, key) ? Connection.base(405, "对方不允许通过这种方式添加")
                : Connection.base(406, "需要对方验证");
        return AddFriendResponse.newBuilder().setResponse(r).build();
    }

    // ---------------- 标签与分组 802/803/812/808/809：标签挂在我对好友的设置（UserSettings.label）上 ----------------

    static class Label {
        long id;
        String name;
    }

    private static final AtomicLong nextLabelId = new AtomicLong(1);
    /** 用户 id -> 他的标签，列表顺序即排序 */
    static final Map<Long, List<Label>> labels = new ConcurrentHashMap<>();

    private static List<Label> labelsOf(long userId) {
        return labels.computeIfAbsent(userId, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    private static Label label(long userId, long labelId) {
        synchronized (labelsOf(userId)) {
            for (Label l : labelsOf(userId)) {
                if (l.id == labelId) return l;
            }
        }
        return null;
    }

    /** 把好友设置里这个标签去掉；users 不为空时再把标签（新名字）挂到这些好友上 */
    private static void applyLabel(long me, Label label, List<Long> users) {
        Map<Long, UserSettings> map = friends.get(me);
        if (map == null) return;
        for (Map.Entry<Long, UserSettings> e : map.entrySet()) {
            UserSettings.Builder settings = e.getValue().toBuilder().clearLabel();
            for (UserLabel l : e.getValue().getLabelList()) {
                if (l.getId() != label.id) settings.addLabel(l);
            }
            if (users != null && users.contains(e.getKey())) {
                settings.addLabel(UserLabel.newBuilder().setId(label.id).setName(label.name));
            }
            e.setValue(settings.build());
        }
    }

    private static List<Long> labelUsers(long me, long labelId) {
        List<Long> list = new ArrayList<>();
        Map<Long, UserSettings> map = friends.get(me);
        if (map != null) {
            for (Map.Entry<Long, UserSettings> e : map.entrySet()) {
                for (UserLabel l : e.getValue().getLabelList()) {
                    if (l.getId() == labelId) list.add(e.getKey());
                }
            }
        }
        return list;
    }

    private static CreateNewLabelAndTagResponse createLabel(Connection c, byte[] body) throws Exception {
        CreateNewLabelAndTagRequest request = CreateNewLabelAndTagRequest.parseFrom(body);
        long me = me(request.getAuth());
        CreateNewLabelAndTagResponse.Builder b = CreateNewLabelAndTagResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        String name = request.getLabelName().trim();
        if (name.isEmpty()) {
            return b.setResponse(Connection.base(400, "标签名不能为空")).build();
        }
        synchronized (labelsOf(me)) {
            for (Label l : labelsOf(me)) {
                if (l.name.equals(name)) return b.setResponse(Connection.base(409, "标签已存在")).build();
            }
            Label label = new Label();
            label.id = nextLabelId.getAndIncrement();
            label.name = name;
            labelsOf(me).add(label);
            applyLabel(me, label, request.getUsersList());
            return b.setResponse(Connection.base(200, "")).setLabelId(label.id).build();
        }
    }

    private static CreateNewLabelAndTagResponse deleteLabel(Connection c, byte[] body) throws Exception {
        // 应用按 CreateNewLabelAndTagResponse 解析这条应答（只读 response）
        DeleteLabelRequest request = DeleteLabelRequest.parseFrom(body);
        long me = me(request.getAuth());
        CreateNewLabelAndTagResponse.Builder b = CreateNewLabelAndTagResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        Label label = label(me, request.getLabelId());
        if (label == null) {
            return b.setResponse(Connection.base(404, "标签不存在")).build();
        }
        labelsOf(me).remove(label);
        applyLabel(me, label, null);
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static EditUserLabelResponse editLabel(Connection c, byte[] body) throws Exception {
        EditUserLabelRequest request = EditUserLabelRequest.parseFrom(body);
        long me = me(request.getAuth());
        EditUserLabelResponse.Builder b = EditUserLabelResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        Label label = label(me, request.getLabelId());
        if (label == null) {
            return b.setResponse(Connection.base(404, "标签不存在")).build();
        }
        if (request.getLabelName().trim().isEmpty()) {
            return b.setResponse(Connection.base(400, "标签名不能为空")).build();
        }
        List<Long> users = request.getUpdateUsers() ? request.getLabelUsersList() : labelUsers(me, label.id);
        label.name = request.getLabelName().trim();
        applyLabel(me, label, users);
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static SortUserLabelResponse sortLabels(Connection c, byte[] body) throws Exception {
        SortUserLabelRequest request = SortUserLabelRequest.parseFrom(body);
        long me = me(request.getAuth());
        if (me == 0) {
            return SortUserLabelResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        List<Label> list = labelsOf(me);
        synchronized (list) {
            // 请求里列出的按给定顺序排在前面，没列出的保持原顺序跟在后面
            list.sort(Comparator.comparingInt(l -> {
                int i = request.getLabelList().indexOf(l.id);
                return i < 0 ? Integer.MAX_VALUE : i;
            }));
        }
        return SortUserLabelResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static GetUserSortLabelResponse labelList(Connection c, byte[] body) throws Exception {
        GetUserSortLabelRequest request = GetUserSortLabelRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetUserSortLabelResponse.Builder b = GetUserSortLabelResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        List<Label> list = labelsOf(me);
        synchronized (list) {
            for (int i = 0; i < list.size(); i++) {
                b.addLabel(LabelInfo.newBuilder().setId(list.get(i).id).setName(list.get(i).name).setOrderId(i));
            }
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    // ---------------- 附近的人 3086/3084/3085/3082 ----------------

    /** 搜索半径（公里） */
    static final double NEAR_KM = 50;
    /** 用户 id -> {经度, 纬度}（最近一次上报） */
    public static final Map<Long, double[]> locations = new ConcurrentHashMap<>();
    /** 打开了“附近的人”的用户（默认关闭） */
    public static final Set<Long> nearOpen = ConcurrentHashMap.newKeySet();

    /** 两点间的球面距离（公里） */
    static double distanceKm(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean validLocation(double lng, double lat) {
        return lng >= -180 && lng <= 180 && lat >= -90 && lat <= 90 && !(lng == 0 && lat == 0);
    }

    private static EditUserLocationResponse editLocation(Connection c, byte[] body) throws Exception {
        EditUserLocationRequest request = EditUserLocationRequest.parseFrom(body);
        long me = me(request.getAuth());
        EditUserLocationResponse.Builder b = EditUserLocationResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (!validLocation(request.getLongitude(), request.getLatitude())) {
            return b.setResponse(Connection.base(400, "位置无效")).build();
        }
        locations.put(me, new double[]{request.getLongitude(), request.getLatitude()});
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static EditNearPeopleSettingResponse setNearPeople(Connection c, byte[] body) throws Exception {
        EditNearPeopleSettingRequest request = EditNearPeopleSettingRequest.parseFrom(body);
        long me = me(request.getAuth());
        if (me == 0) {
            return EditNearPeopleSettingResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (request.getOpen()) {
            nearOpen.add(me);
        } else {
            // 关闭时同时清掉位置，别人不再看到我
            nearOpen.remove(me);
            locations.remove(me);
        }
        return EditNearPeopleSettingResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static GetUserNearPeopleSettingResponse getNearPeople(Connection c, byte[] body) throws Exception {
        GetUserNearPeopleSettingRequest request = GetUserNearPeopleSettingRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetUserNearPeopleSettingResponse.Builder b = GetUserNearPeopleSettingResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        return b.setResponse(Connection.base(200, "")).setOpen(nearOpen.contains(me)).build();
    }

    /** 打开了附近的人、上报过位置、在 NEAR_KM 以内的其他用户，近的在前；dis 单位公里 */
    private static NearPeopleResponse nearPeople(Connection c, byte[] body) throws Exception {
        NearPeopleRequest request = NearPeopleRequest.parseFrom(body);
        long me = me(request.getAuth());
        NearPeopleResponse.Builder b = NearPeopleResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (!validLocation(request.getLongitude(), request.getLatitude())) {
            return b.setResponse(Connection.base(400, "位置无效")).build();
        }
        if (nearOpen.contains(me)) {
            locations.put(me, new double[]{request.getLongitude(), request.getLatitude()});
        }
        List<NearPeopleInfo> list = new ArrayList<>();
        for (Map.Entry<Long, double[]> e : locations.entrySet()) {
            long id = e.getKey();
            ServerState.User user = state().users.get(id);
            if (id == me || user == null || !nearOpen.contains(id)
                    || state().isBlocked(me, id) || state().isBlocked(id, me)) continue;
            double dis = distanceKm(request.getLongitude(), request.getLatitude(), e.getValue()[0], e.getValue()[1]);
            if (dis > NEAR_KM) continue;
            UserInfo info = view(me, user);
            list.add(NearPeopleInfo.newBuilder().setUserId(id).setDis(dis).setGender(info.getGender())
                    .setUsername(info.getUsername()).setAvatar(info.getAvatar()).build());
        }
        list.sort(Comparator.comparingDouble(NearPeopleInfo::getDis));
        return b.setResponse(Connection.base(200, "")).addAllUsers(list).build();
    }

    // ---------------- 在线匹配 822/823（每天 ONLINE_MATCH_LIMIT 次）、国际好友 836/837 ----------------

    static final int ONLINE_MATCH_LIMIT = 10;
    /** 用户 id -> 日期 + 当天匹配次数 */
    static final Map<Long, long[]> matchCount = new ConcurrentHashMap<>();
    /** 可选的国家：id 为国际电话区号 */
    static final String[][] COUNTRIES = {{"86", "中国"}, {"852", "中国香港"}, {"886", "中国台湾"}, {"1", "美国"},
            {"44", "英国"}, {"81", "日本"}, {"82", "韩国"}, {"65", "新加坡"}, {"60", "马来西亚"}};

    /** 用户当天的计数 {日期, 次数}：换了一天从 0 记起（各处理类的每日上限共用） */
    static long[] todayCount(Map<Long, long[]> map, long me) {
        long today = LocalDate.now().toEpochDay();
        long[] count = map.computeIfAbsent(me, k -> new long[]{today, 0});
        synchronized (count) {
            if (count[0] != today) {
                count[0] = today;
                count[1] = 0;
            }
        }
        return count;
    }

    /** 匹配：此刻在线、允许被在线匹配加、不是好友、没有拉黑关系的其他用户 */
    private static GetOnlineMatchingListResponse onlineMatching(Connection c, byte[] body) throws Exception {
        GetOnlineMatchingListRequest request = GetOnlineMatchingListRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetOnlineMatchingListResponse.Builder b = GetOnlineMatchingListResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        long[] count = todayCount(matchCount, me);
        synchronized (count) {
            if (!vipUsers.contains(me) && count[1] >= ONLINE_MATCH_LIMIT) {
                return b.setResponse(Connection.base(429, "今日匹配次数已用完")).build();
            }
            count[1]++;
        }
        for (long id : state().online.keySet()) {
            ServerState.User user = state().users.get(id);
            if (id == me || user == null || isFriend(me, id) || state().isBlocked(me, id) || state().isBlocked(id, me)
                    || !allows(id, PrivateSettingKey.IsAddByOnlineMatching)) continue;
            b.addInfo(view(me, user));
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static GetOnlineMatchingConfigResponse onlineMatchingConfig(Connection c, byte[] body) throws Exception {
        GetOnlineMatchingConfigRequest request = GetOnlineMatchingConfigRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetOnlineMatchingConfigResponse.Builder b = GetOnlineMatchingConfigResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        long[] count = todayCount(matchCount, me);
        return b.setResponse(Connection.base(200, "")).setDailyTotalCount(ONLINE_MATCH_LIMIT)
                .setDailyRemainingCount(Math.max(0, ONLINE_MATCH_LIMIT - count[1])).build();
    }

    /** 国家列表，count 为服务器上这个区号的用户数 */
    private static GetCountryConfigResponse countryConfig(Connection c, byte[] body) throws Exception {
        GetCountryConfigRequest request = GetCountryConfigRequest.parseFrom(body);
        GetCountryConfigResponse.Builder b = GetCountryConfigResponse.newBuilder();
        if (me(request.getAuth()) == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (String[] country : COUNTRIES) {
            long id = Long.parseLong(country[0]);
            long n = state().users.values().stream().filter(u -> u.countryCode == id).count();
            b.addList(CountryConfig.newBuilder().setId(id).setName(country[1]).setCount(n));
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 所选国家（区号）的其他用户，可按性别筛选；游标为已给出的条数 */
    private static SeekFriendCountryResponse seekFriendCountry(Connection c, byte[] body) throws Exception {
        SeekFriendCountryRequest request = SeekFriendCountryRequest.parseFrom(body);
        long me = me(request.getAuth());
        SeekFriendCountryResponse.Builder b = SeekFriendCountryResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        long country = request.getSeekFriendCountry().getCountryId();
        int gender = request.getSeekFriendCountry().getGender();
        List<ServerState.User> all = new ArrayList<>(state().users.values());
        all.sort(Comparator.comparingLong(u -> u.id));
        List<UserInfo> match = new ArrayList<>();
        for (ServerState.User user : all) {
            if (user.id == me || (country != 0 && user.countryCode != country) || isFriend(me, user.id)
                    || state().isBlocked(me, user.id) || state().isBlocked(user.id, me)) continue;
            UserInfo info = view(me, user);
            if (gender != 0 && info.getGender() != gender) continue;
            match.add(info);
        }
        int from = (int) Math.max(0, request.getPage().getCursor());
        int size = request.getPage().getPageSize() > 0 ? request.getPage().getPageSize() : 20;
        int to = Math.min(match.size(), from + size);
        if (from < to) b.addAllInfos(match.subList(from, to));
        return b.setResponse(Connection.base(200, "")).setPage(PaginationResponse.newBuilder()
                .setIsEnd(to >= match.size()).setNextCursor(to)).build();
    }

    // ---------------- 密友（亲密关系）851–859 ----------------

    /** 关系类型：id、名称、每人上限、颜色（应用按不带 # 的十六进制读）、浅色底 */
    static final Object[][] INTIMATE_CONFIGS = {{1L, "情侣", 1, "FF5A8C", "FFE3EC"}, {2L, "闺蜜", 3, "B05AFF", "F1E3FF"},
            {3L, "基友", 3, "3597FA", "E0EEFF"}, {4L, "知己", 3, "FF9A2E", "FFEEDD"}};
    /** 每天可发出的密友邀请数 */
    static final int DAILY_INTIMATE_LIMIT = 10;

    public static class IntimateApply {
        long id;
        public long from;
        public long to;
        public long configId;
        boolean publicStatus;
        /** 0 待处理，1 已同意，2 已忽略 */
        int status;
    }

    public static class Intimate {
        long a;
        long b;
        long configId;
        boolean publicStatus;
    }

    private static final AtomicLong nextIntimateApplyId = new AtomicLong(1);
    public static final Map<Long, IntimateApply> intimateApplies = new ConcurrentHashMap<>();
    static final List<Intimate> intimates = java.util.Collections.synchronizedList(new ArrayList<>());
    static final Map<Long, long[]> intimateCount = new ConcurrentHashMap<>();

    private static Object[] intimateConfig(long id) {
        for (Object[] c : INTIMATE_CONFIGS) {
            if ((long) c[0] == id) return c;
        }
        return null;
    }

    public static Intimate intimateBetween(long a, long b) {
        synchronized (intimates) {
            for (Intimate i : intimates) {
                if ((i.a == a && i.b == b) || (i.a == b && i.b == a)) return i;
            }
        }
        return null;
    }

    /** 用户某类关系已满时为 true */
    private static boolean intimateFull(long user, long configId) {
        int limit = (int) intimateConfig(configId)[2];
        int n = 0;
        synchronized (intimates) {
            for (Intimate i : intimates) {
                if (i.configId == configId && (i.a == user || i.b == user)) n++;
            }
        }
        return n >= limit;
    }

    private static IntimateRelationshipApply applyInfo(IntimateApply a) {
        return IntimateRelationshipApply.newBuilder().setId(a.id).setConfigId(a.configId).setUserId(a.from).setStatus(a.status).build();
    }

    private static GetIntimateRelationshipConfigResponse intimateConfig(Connection c, byte[] body) throws Exception {
        GetIntimateRelationshipConfigRequest request = GetIntimateRelationshipConfigRequest.parseFrom(body);
        GetIntimateRelationshipConfigResponse.Builder b = GetIntimateRelationshipConfigResponse.newBuilder();
        if (me(request.getAuth()) == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (Object[] config : INTIMATE_CONFIGS) {
            b.addData(IntimateRelationshipConfig.newBuilder().setId((long) config[0]).setTitle((String) config[1])
                    .setRelationshipCountLimit((int) config[2]).setTitleColor((String) config[3])
                    .setTitleBackgroundColor((String) config[4]).setMessageGradientColorStart((String) config[4])
                    .setMessageGradientColorEnd((String) config[3]));
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 某人的密友；看别人时只给公开的 */
    private static GetUserIntimateRelationshipResponse userIntimate(Connection c, byte[] body) throws Exception {
        GetUserIntimateRelationshipRequest request = GetUserIntimateRelationshipRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetUserIntimateRelationshipResponse.Builder b = GetUserIntimateRelationshipResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        long user = request.getUserId() == 0 ? me : request.getUserId();
        List<Intimate> list;
        synchronized (intimates) {
            list = new ArrayList<>(intimates);
        }
        list.sort(Comparator.comparingLong(i -> i.configId));
        for (Intimate i : list) {
            if ((i.a != user && i.b != user) || (user != me && !i.publicStatus)) continue;
            ServerState.User other = state().users.get(i.a == user ? i.b : i.a);
            if (other != null) {
                b.addInfo(IntimateRelationship.newBuilder().setId(i.configId).setPublicStatus(i.publicStatus).setUserInfo(view(me, other)));
            }
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static GetUnreadIntimateRelationshipApplyResponse unreadIntimateApplies(Connection c, byte[] body) throws Exception {
        GetUnreadIntimateRelationshipApplyRequest request = GetUnreadIntimateRelationshipApplyRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetUnreadIntimateRelationshipApplyResponse.Builder b = GetUnreadIntimateRelationshipApplyResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        for (IntimateApply a : intimateApplies.values()) {
            if (a.to == me && a.status == 0) b.addList(applyInfo(a));
        }
        return b.setResponse(Connection.base(200, "")).setUnreadCount(b.getListCount()).build();
    }

    /**
     * 发密友邀请：对方收到一条密友邀请消息（类型 20）。404 无此关系类型，406 不是好友，408 两人已是密友，
     * 409 这类关系已到上限，429 今日邀请次数已满。
     */
    private static SendIntimateRelationshipApplyResponse sendIntimateApply(Connection c, byte[] body) throws Exception {
        SendIntimateRelationshipApplyRequest request = SendIntimateRelationshipApplyRequest.parseFrom(body);
        long me = me(request.getAuth());
        return SendIntimateRelationshipApplyResponse.newBuilder().setResponse(
                me == 0 ? Connection.base(401, "登录已失效")
                        : sendIntimateApply(me, request.getUserId(), request.getId(), request.getPublicStatus())).build();
    }

    public static com.galmevik.proto.BaseResponse sendIntimateApply(long me, long to, long configId, boolean publicStatus) {
        if (intimateConfig(configId) == null) {
            return Connection.base(404, "关系类型不存在");
        }
        if (!isFriend(me, to)) {
            return Connection.base(406, "不是好友");
        }
        if (intimateBetween(me, to) != null) {
            return Connection.base(408, "已是密友");
        }
        if (intimateFull(me, configId) || intimateFull(to, configId)) {
            return Connection.base(409, "关系已到上限");
        }
        long[] count = todayCount(intimateCount, me);
        synchronized (count) {
            if (count[1] >= DAILY_INTIMATE_LIMIT) {
                return Connection.base(429, "今日邀请次数已满");
            }
            count[1]++;
        }
        IntimateApply apply = new IntimateApply();
        apply.id = nextIntimateApplyId.getAndIncrement();
        apply.from = me;
        apply.to = to;
        apply.configId = configId;
        apply.publicStatus = publicStatus;
        intimateApplies.put(apply.id, apply);
        ChatHandler.sendAs(me, SendMessageRequest.newBuilder().setToUserId(to).setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.INTIMATE_RELATIONSHIP_APPLY).setClientMsgId(System.nanoTime())
                .setContent(MessageContent.newBuilder().setIntimateRelationshipApply(IntimateRelationshipApplyMessage.newBuilder()
                        .setApplyId(apply.id).setConfigId(apply.configId))).build());
        return Connection.base(200, "");
    }

    /** 处理邀请：1 同意（结成关系，409 已到上限），2 忽略 */
    private static ConfirmIntimateRelationshipApplyResponse confirmIntimateApply(Connection c, byte[] body) throws Exception {
        ConfirmIntimateRelationshipApplyRequest request = ConfirmIntimateRelationshipApplyRequest.parseFrom(body);
        long me = me(request.getAuth());
        ConfirmIntimateRelationshipApplyResponse.Builder b = ConfirmIntimateRelationshipApplyResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        IntimateApply apply = intimateApplies.get(request.getId());
        if (apply == null || apply.to != me || apply.status != 0) {
            return b.setResponse(Connection.base(404, "邀请不存在")).build();
        }
        if (request.getStatus() != 1 && request.getStatus() != 2) {
            return b.setResponse(Connection.base(400, "参数错误")).build();
        }
        synchronized (intimates) {
            if (request.getStatus() == 1) {
                if (intimateBetween(apply.from, me) != null) {
                    return b.setResponse(Connection.base(408, "已是密友")).build();
                }
                if (intimateFull(me, apply.configId) || intimateFull(apply.from, apply.configId)) {
                    return b.setResponse(Connection.base(409, "关系已到上限")).build();
                }
                Intimate i = new Intimate();
                i.a = apply.from;
                i.b = me;
                i.configId = apply.configId;
                i.publicStatus = apply.publicStatus;
                intimates.add(i);
            }
            apply.status = request.getStatus();
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    /** 收到的邀请：status 0 新的（待处理），否则历史（已处理） */
    private static GetIntimateRelationshipApplyListResponse intimateApplyList(Connection c, byte[] body) throws Exception {
        GetIntimateRelationshipApplyListRequest request = GetIntimateRelationshipApplyListRequest.parseFrom(body);
        long me = me(request.getAuth());
        GetIntimateRelationshipApplyListResponse.Builder b = GetIntimateRelationshipApplyListResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        List<IntimateApply> list = new ArrayList<>();
        for (IntimateApply a : intimateApplies.values()) {
            if (a.to == me && (request.getStatus() == 0) == (a.status == 0)) list.add(a);
        }
        list.sort(Comparator.comparingLong((IntimateApply a) -> a.id).reversed());
        for (IntimateApply a : list) b.addList(applyInfo(a));
        return b.setResponse(Connection.base(200, "")).setPage(end()).build();
    }

    private static ConfirmIntimateRelationshipApplyResponse unbindIntimate(Connection c, byte[] body) throws Exception {
        // 应用按 ConfirmIntimateRelationshipApplyResponse 解析这条应答
        UnbindIntimateRelationshipRequest request = UnbindIntimateRelationshipRequest.parseFrom(body);
        long me = me(request.getAuth());
        ConfirmIntimateRelationshipApplyResponse.Builder b = ConfirmIntimateRelationshipApplyResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        Intimate i = intimateBetween(me, request.getUserId());
        if (i == null) {
            return b.setResponse(Connection.base(404, "不是密友")).build();
        }
        intimates.remove(i);
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static SetIntimateRelationshipPublicStatusResponse setIntimatePublic(Connection c, byte[] body) throws Exception {
        SetIntimateRelationshipPublicStatusRequest request = SetIntimateRelationshipPublicStatusRequest.parseFrom(body);
        long me = me(request.getAuth());
        SetIntimateRelationshipPublicStatusResponse.Builder b = SetIntimateRelationshipPublicStatusResponse.newBuilder();
        if (me == 0) {
            return b.setResponse(Connection.base(401, "登录已失效")).build();
        }
        Intimate i = intimateBetween(me, request.getUserId());
        if (i == null) {
            return b.setResponse(Connection.base(404, "不是密友")).build();
        }
        i.publicStatus = request.getPublicStatus();
        return b.setResponse(Connection.base(200, "")).build();
    }
}
