// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.*;
import com.galmevik.utils.CommandUtil;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊：建群 2563、邀请 2574、接受邀请 2579、扫码/申请 2576/2564、审批 2608/2609、踢人 2581、退群 2565、
 * 群信息 2570/2571/2580/2561/2583、改资料 2577、我的群昵称 2567、免打扰 2568、二维码 2575、投诉 2578、
 * 管理员 2589/2590、转让群主 2594、禁言 2591/2592/2593/2602、推荐与官方群 2619/2588。
 * 推送给成员：2586 入群、2582 踢出/退出、2584 群名、2595/2596 禁言、2597/2598 管理员、2599/2600 全员禁言、
 * 2601 转让；2611 入群申请与 2618 群公告放进 ICH（1537 拉取）。群消息的投递由聊天处理类按 groups.memberIds 做。
 */
public class GroupHandler {

    /** 群人数上限 */
    static final int MAX_MEMBERS = 500;
    /** 管理员上限 */
    static final int MAX_ADMINS = 5;

    static void register() {
        Handlers.register(CommandUtil.CreateGroup, GroupHandler::create);
        Handlers.register(CommandUtil.InviteUser, GroupHandler::invite);
        Handlers.register(CommandUtil.InviteUsersDeal, GroupHandler::inviteDeal);
        Handlers.register(CommandUtil.GetGroupInfoByQrcode, GroupHandler::infoByQrcode);
        Handlers.register(CommandUtil.ApplyGroup, GroupHandler::apply);
        Handlers.register(CommandUtil.GetGroupApplyList, GroupHandler::applyList);
        Handlers.register(CommandUtil.ConfirmGroupApply, GroupHandler::confirmApply);
        Handlers.register(CommandUtil.KickGroup, GroupHandler::kick);
        Handlers.register(CommandUtil.QuitGroup, GroupHandler::quit);
        Handlers.register(CommandUtil.GetGroupsByUser, GroupHandler::groupsByUser);
        Handlers.register(CommandUtil.GetGroupInfo, GroupHandler::groupInfo);
        Handlers.register(CommandUtil.GetGroupInfoByGroupIds, GroupHandler::groupInfos);
        Handlers.register(CommandUtil.QueryGroupUsers, GroupHandler::members);
        Handlers.register(CommandUtil.QueryGroupUserInfoByUserIds, GroupHandler::membersByIds);
        Handlers.register(CommandUtil.UPDATEGROUPINFO, GroupHandler::updateBaseInfo);
        Handlers.register(CommandUtil.UpdateGroupNickname, GroupHandler::nickname);
        Handlers.register(CommandUtil.UpdateGroupNotdisturb, GroupHandler::notDisturb);
        Handlers.register(CommandUtil.GetQrcodeContent, GroupHandler::qrcode);
        Handlers.register(CommandUtil.ComplaintGroup, GroupHandler::complaint);
        Handlers.register(CommandUtil.SetGroupAdmin, GroupHandler::setAdmin);
        Handlers.register(CommandUtil.CancelGroupAdminchat, GroupHandler::cancelAdmin);
        Handlers.register(CommandUtil.TransferGroupOwner, GroupHandler::transferOwner);
        Handlers.register(CommandUtil.ForbiddeUserChat, GroupHandler::forbid);
        Handlers.register(CommandUtil.CancelForbiddenUserChat, GroupHandler::cancelForbid);
        Handlers.register(CommandUtil.CancelForbiddenAll, GroupHandler::cancelForbidAll);
        Handlers.register(CommandUtil.GetGroupForbiddenMembers, GroupHandler::forbiddenMembers);
        Handlers.register(CommandUtil.QueryRecommendGroup, GroupHandler::recommend);
        Handlers.register(CommandUtil.JoinOfficialGroup, GroupHandler::joinOfficial);
    }

    private static ServerState state() {
        return ImServer.state();
    }

    private static GroupState groups() {
        return state().groups;
    }

    private static long userOf(BaseRequest auth) {
        ServerState.Token token = AccountHandler.auth(auth);
        return token == null ? 0 : token.userId;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------- 组装 ----------

    static GroupInfo info(GroupState.Group g) {
        return GroupInfo.newBuilder()
                .setGroupId(g.id)
                .setTitle(g.title)
                .setAvatar(g.avatar)
                .setAnnouncement(g.announcement)
                .setAnnouncementIssueUserId(g.announcementUser)
                .setAnnouncementCreateTime(g.announcementTime)
                .setCreatorId(g.creatorId)
                .setOwnerId(g.ownerId)
                .setMemberNum(g.members.size())
                .setIsAllForbidden(g.allForbidden)
                .setApplyType(g.applyType)
                .setCreateTime(String.valueOf(g.createTime))
                .build();
    }

    static GroupMember member(GroupState.Group g, GroupState.Member m) {
        GroupMember.Builder b = GroupMember.newBuilder()
                .setId(m.rowId)
                .setUserId(m.userId)
                .setGroupId(g.id)
                .setNickname(m.nickname)
                .setIdType(m.idType)
                .setMsgNotDisturb(m.notDisturb)
                .setForbiddeEndTime(m.forbiddenEnd > now() ? m.forbiddenEnd : 0);
        ServerState.User user = state().users.get(m.userId);
        if (user != null) {
            b.setUserInfo(AccountHandler.userInfo(user));
        }
        return b.build();
    }

    private static void pushMembers(GroupState.Group g, int cmd, MessageLite message) {
        for (long id : groups().memberIds(g.id)) {
            state().push(id, cmd, message);
        }
    }

    /**
     * 新成员入群：登记并向全体成员（含新成员）推 2586
     */
    private static List<GroupMember> join(GroupState.Group g, long optUser, List<Long> userIds) {
        return join(g, optUser, userIds, userIds);
    }

    /**
     * announced：推送里列出的入群者（应用按它拉这些人的成员资料）。建群时连群主也列上，群主的设备才拿到
     * 自己带行号的成员资料（应用建群时自己记下的那行没有行号，会被随后的群信息应答覆盖）。
     */
    private static List<GroupMember> join(GroupState.Group g, long optUser, List<Long> userIds, List<Long> announced) {
        List<GroupMember> added = new ArrayList<>();
        for (long id : userIds) {
            added.add(member(g, groups().addMember(g, id, GroupState.MEMBER)));
            g.former.remove(id);
        }
        pushMembers(g, CommandUtil.JoinGroupNotification, JoinGroupNotification.newBuilder().setGroupId(g.id).addAllUserId(announced)
                .setTitle(g.title).setOptUserId(optUser).addAllMembers(added).build());
        ImServer.log("群 " + g.id + " 加入成员 " + userIds);
        return added;
    }

    private static GroupState.Member role(GroupState.Group g, long userId) {
        return g == null ? null : g.members.get(userId);
    }

    private static boolean manager(GroupState.Group g, long userId) {
        GroupState.Member m = role(g, userId);
        return m != null && m.idType >= GroupState.ADMIN;
    }

    // ---------- 建群与成员 ----------

    /**
     * 别的用户建的群（测试与演示里代替不在线的群主）：ownerId 为群主，其余为普通成员，成员收到 2586
     */
    public static GroupState.Group createBy(long ownerId, String title, List<Long> members) {
        GroupState.Group g = groups().create(ownerId, title);
        groups().addMember(g, ownerId, GroupState.OWNER);
        join(g, ownerId, members);
        return g;
    }


    private static CreateGroupResponse create(Connection c, byte[] body) throws Exception {
        CreateGroupRequest r = CreateGroupRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        if (me == 0) {
            return CreateGroupResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        List<Long> members = new ArrayList<>();
        for (long id : r.getMembersList()) {
            if (id != me && state().users.containsKey(id) && !members.contains(id)) {
                members.add(id);
            }
        }
        if (members.isEmpty()) {
            return CreateGroupResponse.newBuilder().setResponse(Connection.base(403, "请选择群成员")).build();
        }
        if (members.size() + 1 > MAX_MEMBERS) {
            return CreateGroupResponse.newBuilder().setResponse(Connection.base(406, "群人数超过上限")).build();
        }
        String title = r.getTitle();
        if (title.isEmpty()) {
            // 未命名的群以成员名拼成群名
            StringBuilder sb = new StringBuilder(state().users.get(me).username);
            for (int i = 0; i < members.size() && i < 3; i++) {
                sb.append("、").append(state().users.get(members.get(i)).username);
            }
            title = sb.toString();
        }
        GroupState.Group g = groups().create(me, title);
        groups().addMember(g, me, GroupState.OWNER);
        List<Long> announced = new ArrayList<>(members);
        announced.add(0, me);
        join(g, me, members, announced);
        return CreateGroupResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setGroup(info(g)).setMsgId(System.nanoTime()).build();
    }

    private static InviteUserResponse invite(Connection c, byte[] body) throws Exception {
        InviteUserRequest r = InviteUserRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        if (me == 0) {
            return InviteUserResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (role(g, me) == null) {
            return InviteUserResponse.newBuilder().setResponse(Connection.base(403, "你不在该群中")).build();
        }
        List<Long> ids = new ArrayList<>();
        for (long id : r.getUsersList()) {
            if (state().users.containsKey(id) && !g.members.containsKey(id) && !ids.contains(id)) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            return InviteUserResponse.newBuilder().setResponse(Connection.base(404, "没有可邀请的用户")).build();
        }
        if (g.members.size() + ids.size() > MAX_MEMBERS) {
            return InviteUserResponse.newBuilder().setResponse(Connection.base(406, "群人数超过上限")).build();
        }
        List<GroupMember> added = join(g, me, ids);
        return InviteUserResponse.newBuilder().setResponse(Connection.base(200, ""))
                .addAllUserInfo(added).addAllUsers(ids).setMsgId(System.nanoTime()).build();
    }

    /**
     * 点开群邀请卡片加入：邀请人须仍在群里
     */
    private static CommonResponse inviteDeal(Connection c, byte[] body) throws Exception {
        InviteUsersDealRequest r = InviteUsersDealRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        if (me == 0) {
            return Connection.common(401, "未登录");
        }
        if (g == null) {
            return Connection.common(404, "群不存在");
        }
        if (role(g, r.getInviterId()) == null) {
            return Connection.common(405, "邀请人已不在群聊中");
        }
        if (g.members.containsKey(me)) {
            return Connection.common(200, "");
        }
        if (g.members.size() >= MAX_MEMBERS) {
            return Connection.common(403, "群人数已满");
        }
        join(g, r.getInviterId(), List.of(me));
        return Connection.common(200, "");
    }

    private static GroupState.Group byQrcode(String qrcode) {
        // 测试服前缀的码与正式服的是同一个
        qrcode = qrcode.replace(ProfileHandler.QR_PREFIX_DEV, ProfileHandler.QR_PREFIX);
        for (GroupState.Group g : groups().groups.values()) {
            if (g.qrcode.equals(qrcode)) {
                return g;
            }
        }
        return null;
    }

    private static GetGroupInfoByQrcodeResponse infoByQrcode(Connection c, byte[] body) throws Exception {
        GetGroupInfoByQrcodeRequest r = GetGroupInfoByQrcodeRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = byQrcode(r.getQrcode());
        if (me == 0) {
            return GetGroupInfoByQrcodeResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (g == null) {
            return GetGroupInfoByQrcodeResponse.newBuilder().setResponse(Connection.base(404, "二维码已失效")).build();
        }
        GetGroupInfoByQrcodeResponse.Builder b = GetGroupInfoByQrcodeResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setGroupInfo(info(g)).setInviterUserId(g.ownerId);
        // 已是成员：带上他的成员行，应用随即打开群聊；不是成员时没有成员行，应用打开入群页
        GroupState.Member m = role(g, me);
        if (m != null) {
            b.setUserInfo(member(g, m));
        }
        return b.build();
    }

    private static CommonResponse apply(Connection c, byte[] body) throws Exception {
        ApplyGroupRequest r = ApplyGroupRequest.parseFrom(body);
        return applyAs(userOf(r.getAuth()), r.getQrcode(), r.getRemark());
    }

    /**
     * 扫码入群：不需审核的群直接入群（200，应用随即打开群聊）；须审核的群（applyType 6）记下申请，
     * 群主与管理员收到 2611（ICH），答 403——应用对 403 提示“你已在群内或申请已提交”。
     * 也供测试代替别的用户扫码申请。
     */
    public static CommonResponse applyAs(long me, String qrcode, String remark) {
        GroupState.Group g = byQrcode(qrcode);
        if (me == 0) {
            return Connection.common(401, "未登录");
        }
        if (g == null) {
            return Connection.common(404, "二维码已失效");
        }
        if (g.applyType != 6) {
            if (g.members.containsKey(me)) {
                return Connection.common(403, "你已在群内");
            }
            if (g.members.size() >= MAX_MEMBERS) {
                return Connection.common(406, "群人数已满");
            }
            join(g, g.ownerId, List.of(me));
            return Connection.common(200, "");
        }
        synchronized (g) {
            if (g.members.containsKey(me) || g.applies.stream().anyMatch(a -> a.userId == me)) {
                return Connection.common(403, "已在群内或已申请");
            }
            GroupState.Apply a = new GroupState.Apply();
            a.id = groups().nextApplyId();
            a.userId = me;
            a.msg = remark;
            g.applies.add(a);
        }
        GroupApplyNotification n = GroupApplyNotification.newBuilder().setGroupId(g.id).addJoinUserId(me).setUserId(me).build();
        for (GroupState.Member m : new ArrayList<>(g.members.values())) {
            if (m.idType >= GroupState.ADMIN) {
                state().addInformationChange(m.userId, CommandUtil.GroupApply, n);
            }
        }
        return Connection.common(403, "申请已提交，等待审核");
    }

    private static GetGroupApplyListResponse applyList(Connection c, byte[] body) throws Exception {
        GetGroupApplyListRequest r = GetGroupApplyListRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        if (!manager(g, userOf(r.getAuth()))) {
            return GetGroupApplyListResponse.newBuilder().setResponse(Connection.base(403, "没有权限")).build();
        }
        GetGroupApplyListResponse.Builder b = GetGroupApplyListResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setPagination(PaginationResponse.newBuilder().setIsEnd(true));
        synchronized (g) {
            for (GroupState.Apply a : g.applies) {
                GroupApplyInfo.Builder ab = GroupApplyInfo.newBuilder().setId(a.id).setUserId(a.userId).setMsg(a.msg);
                ServerState.User u = state().users.get(a.userId);
                if (u != null) {
                    ab.addJoinUserId(AccountHandler.userInfo(u));
                }
                b.addInfo(ab);
            }
        }
        return b.build();
    }

    /**
     * 审批：status 1 同意，2 拒绝，3 拒绝且不再接受（只删除申请）
     */
    private static CommonResponse confirmApply(Connection c, byte[] body) throws Exception {
        ConfirmGroupApplyRequest r = ConfirmGroupApplyRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        if (!manager(g, me)) {
            return Connection.common(403, "没有权限");
        }
        GroupState.Apply found = null;
        synchronized (g) {
            for (GroupState.Apply a : g.applies) {
                if (a.id == r.getApplyId() || a.userId == r.getApplyId()) {
                    found = a;
                }
            }
            if (found == null) {
                return Connection.common(404, "申请不存在");
            }
            g.applies.remove(found);
        }
        if (r.getStatus() == 1) {
            if (g.members.size() >= MAX_MEMBERS) {
                return Connection.common(406, "群人数已满");
            }
            join(g, me, List.of(found.userId));
        }
        return Connection.common(200, "");
    }

    private static CommonResponse kick(Connection c, byte[] body) throws Exception {
        KickGroupRequest r = KickGroupRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        GroupState.Member mine = role(g, me);
        if (mine == null || mine.idType < GroupState.ADMIN) {
            return Connection.common(403, "没有权限");
        }
        List<Long> removed = new ArrayList<>();
        for (long id : r.getUserIdsList()) {
            GroupState.Member m = role(g, id);
            // 管理员只能移出普通成员
            if (m != null && id != me && m.idType < mine.idType) {
                removed.add(id);
            }
        }
        if (removed.isEmpty()) {
            return Connection.common(404, "没有可移出的成员");
        }
        // 先推送（被移出的人也收到），再删除
        pushMembers(g, CommandUtil.KickGroupNotification, KickGroupNotification.newBuilder().addAllUserId(removed).setGroupId(g.id)
                .setOptUserId(me).setMsgId(System.nanoTime()).build());
        synchronized (g) {
            removed.forEach(g.members::remove);
            g.former.addAll(removed);
        }
        return Connection.common(200, "");
    }

    /**
     * 退群；群主退群即解散，全员收到 2582
     */
    private static CommonResponse quit(Connection c, byte[] body) throws Exception {
        QuitGroupRequest r = QuitGroupRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        GroupState.Member m = role(g, me);
        if (m == null) {
            return Connection.common(404, "你不在该群中");
        }
        List<Long> leaving = m.idType == GroupState.OWNER ? groups().memberIds(g.id) : List.of(me);
        pushMembers(g, CommandUtil.KickGroupNotification, KickGroupNotification.newBuilder().addAllUserId(leaving).setGroupId(g.id)
                .setOptUserId(me).setMsgId(System.nanoTime()).build());
        synchronized (g) {
            leaving.forEach(g.members::remove);
            g.former.addAll(leaving);
        }
        if (g.members.isEmpty()) {
            groups().groups.remove(g.id);
        }
        return Connection.common(200, "");
    }

    // ---------- 查询 ----------

    private static GetGroupsByUserResponse groupsByUser(Connection c, byte[] body) throws Exception {
        GetGroupsByUserRequest r = GetGroupsByUserRequest.parseFrom(body);
        GetGroupsByUserResponse.Builder b = GetGroupsByUserResponse.newBuilder()
                .setPage(PaginationResponse.newBuilder().setIsEnd(true));
        for (long id : groups().groupsOf(userOf(r.getAuth()))) {
            b.addGroupList(GroupOrder.newBuilder().setGroupId(id));
        }
        return b.build();
    }

    private static GetGroupInfoByGroupIdResponse groupInfo(Connection c, byte[] body) throws Exception {
        GetGroupInfoByGroupIdRequest r = GetGroupInfoByGroupIdRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        if (g == null) {
            return GetGroupInfoByGroupIdResponse.newBuilder().setResponse(Connection.base(404, "群不存在")).build();
        }
        // 退出或被移出的人不再拿到群信息（应用收到踢出推送后会再查一次，拿到就又把群存回本地）；
        // 没进过群的人（被邀请、扫码）可以查
        if (g.former.contains(userOf(r.getAuth()))) {
            return GetGroupInfoByGroupIdResponse.newBuilder().setResponse(Connection.base(403, "你已不在该群中")).build();
        }
        GetGroupInfoByGroupIdResponse.Builder b = GetGroupInfoByGroupIdResponse.newBuilder()
                .setResponse(Connection.base(200, "")).setGroupInfo(info(g));
        // 应用把 user_info 当作请求者自己的成员行存下：成员给他的成员行；还不是成员的（被邀请、扫码）
        // 只带他的用户 id，不带群 id，免得本地把他当成群成员（应用按用户查本地资料补昵称）
        long me = userOf(r.getAuth());
        GroupState.Member m = role(g, me);
        if (m != null) {
            b.setUserInfo(member(g, m));
        } else if (state().users.containsKey(me)) {
            b.setUserInfo(GroupMember.newBuilder().setUserId(me));
        }
        return b.build();
    }

    private static GetGroupInfoByGroupIdsResponse groupInfos(Connection c, byte[] body) throws Exception {
        GetGroupInfoByGroupIdsRequest r = GetGroupInfoByGroupIdsRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GetGroupInfoByGroupIdsResponse.Builder b = GetGroupInfoByGroupIdsResponse.newBuilder();
        for (long id : r.getGroupIdList()) {
            GroupState.Group g = groups().group(id);
            if (g != null) {
                GroupAndSettingInfo.Builder ib = GroupAndSettingInfo.newBuilder().setGroupInfo(info(g));
                GroupState.Member m = role(g, me);
                if (m != null) {
                    ib.setUserInfo(member(g, m));
                }
                b.addInfo(ib);
            }
        }
        return b.build();
    }

    private static QueryGroupUsersResponse members(Connection c, byte[] body) throws Exception {
        QueryGroupUsersRequest r = QueryGroupUsersRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        QueryGroupUsersResponse.Builder b = QueryGroupUsersResponse.newBuilder()
                .setPage(PaginationResponse.newBuilder().setIsEnd(true));
        if (role(g, userOf(r.getAuth())) == null) {
            return b.setResponse(Connection.base(403, "你不在该群中")).build();
        }
        for (GroupState.Member m : new ArrayList<>(g.members.values())) {
            b.addList(member(g, m));
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    private static QueryGroupUsersInfoByUserIdsResponse membersByIds(Connection c, byte[] body) throws Exception {
        QueryGroupUsersInfoByUserIdsRequest r = QueryGroupUsersInfoByUserIdsRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        QueryGroupUsersInfoByUserIdsResponse.Builder b = QueryGroupUsersInfoByUserIdsResponse.newBuilder();
        if (g != null) {
            for (long id : r.getUserIdList()) {
                GroupState.Member m = role(g, id);
                if (m != null) {
                    b.addList(member(g, m));
                }
            }
        }
        return b.build();
    }

    // ---------- 设置 ----------

    /**
     * 改群名、群头像、群公告：群主或管理员；群名推 2584，公告放进全体成员的 ICH（2618）
     */
    private static CommonResponse updateBaseInfo(Connection c, byte[] body) throws Exception {
        UpdateGroupBaseInfoRequest r = UpdateGroupBaseInfoRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        if (role(g, me) == null) {
            return Connection.common(404, "你不在该群中");
        }
        if (!manager(g, me)) {
            return Connection.common(403, "只有群主或管理员可以修改");
        }
        if (!r.getTitle().isEmpty() && !r.getTitle().equals(g.title)) {
            g.title = r.getTitle();
            pushMembers(g, CommandUtil.GroupTitleChange, GroupTitleChange.newBuilder().setGroupId(g.id).setTitle(g.title).build());
        }
        if (!r.getAvatar().isEmpty()) {
            g.avatar = r.getAvatar();
        }
        if (!r.getAnnouncement().isEmpty() && !r.getAnnouncement().equals(g.announcement)) {
            g.announcement = r.getAnnouncement();
            g.announcementUser = me;
            // 应用把公告时间当毫秒显示
            g.announcementTime = System.currentTimeMillis();
            GroupAnnouncementChange n = GroupAnnouncementChange.newBuilder().setGroupId(g.id)
                    .setAnnouncement(g.announcement).setUserId(me).setCreateTime(g.announcementTime).build();
            for (long id : groups().memberIds(g.id)) {
                if (id != me) {
                    state().addInformationChange(id, CommandUtil.GroupAnnouncementChange, n);
                }
            }
        }
        return Connection.common(200, "");
    }

    private static CommonResponse nickname(Connection c, byte[] body) throws Exception {
        UpdateGroupNicknameRequest r = UpdateGroupNicknameRequest.parseFrom(body);
        GroupState.Member m = role(groups().group(r.getGroupId()), userOf(r.getAuth()));
        if (m == null) {
            return Connection.common(404, "你不在该群中");
        }
        m.nickname = r.getNickname();
        return Connection.common(200, "");
    }

    private static CommonResponse notDisturb(Connection c, byte[] body) throws Exception {
        UpdateGroupNotdisturbRequest r = UpdateGroupNotdisturbRequest.parseFrom(body);
        GroupState.Member m = role(groups().group(r.getGroupId()), userOf(r.getAuth()));
        if (m == null) {
            return Connection.common(404, "你不在该群中");
        }
        m.notDisturb = r.getMsgNotDisturb();
        return Connection.common(200, "");
    }

    private static GetQrcodeContentResponse qrcode(Connection c, byte[] body) throws Exception {
        GetQrcodeContentRequest r = GetQrcodeContentRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        if (role(g, userOf(r.getAuth())) == null) {
            return GetQrcodeContentResponse.newBuilder().setResponse(Connection.base(404, "你不在该群中")).build();
        }
        return GetQrcodeContentResponse.newBuilder().setResponse(Connection.base(200, "")).setQrcode(g.qrcode).build();
    }

    private static CommonResponse complaint(Connection c, byte[] body) throws Exception {
        ComplaintGroupRequest r = ComplaintGroupRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        if (me == 0) {
            return Connection.common(401, "未登录");
        }
        if (g == null) {
            return Connection.common(404, "群不存在");
        }
        if (r.getReason().isEmpty()) {
            return Connection.common(403, "请填写投诉理由");
        }
        synchronized (g) {
            g.complaints.add(me + ":" + r.getComplaintType() + ":" + r.getReason());
        }
        ImServer.log("用户 " + me + " 投诉群 " + g.id + "：" + r.getReason());
        return Connection.common(200, "");
    }

    // ---------- 管理员与群主 ----------

    private static CommonResponse setAdmin(Connection c, byte[] body) throws Exception {
        SetGroupAdminRequest r = SetGroupAdminRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        GroupState.Member mine = role(g, userOf(r.getAuth()));
        if (mine == null || mine.idType != GroupState.OWNER) {
            return Connection.common(403, "只有群主可以设置管理员");
        }
        long admins = g.members.values().stream().filter(m -> m.idType == GroupState.ADMIN).count();
        List<GroupState.Member> targets = new ArrayList<>();
        for (long id : r.getUserIdList()) {
            GroupState.Member m = role(g, id);
            if (m == null) {
                return Connection.common(404, "用户不在群中");
            }
            if (m.idType == GroupState.MEMBER) {
                targets.add(m);
            }
        }
        if (admins + targets.size() > MAX_ADMINS) {
            return Connection.common(406, "管理员人数已达上限");
        }
        for (GroupState.Member m : targets) {
            m.idType = GroupState.ADMIN;
            pushMembers(g, CommandUtil.SetGroupAdminNotification, SetGroupAdminNotification.newBuilder().setGroupId(g.id).setUserId(m.userId).build());
        }
        return Connection.common(200, "");
    }

    private static CommonResponse cancelAdmin(Connection c, byte[] body) throws Exception {
        CancelGroupAdminRequest r = CancelGroupAdminRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        GroupState.Member mine = role(g, userOf(r.getAuth()));
        if (mine == null || mine.idType != GroupState.OWNER) {
            return Connection.common(403, "只有群主可以取消管理员");
        }
        GroupState.Member m = role(g, r.getUserId());
        if (m == null || m.idType != GroupState.ADMIN) {
            return Connection.common(404, "该成员不是管理员");
        }
        m.idType = GroupState.MEMBER;
        pushMembers(g, CommandUtil.CancelGroupAdminNotification, CancelGroupAdminNotification.newBuilder().setGroupId(g.id).setUserId(m.userId).build());
        return Connection.common(200, "");
    }

    private static CommonResponse transferOwner(Connection c, byte[] body) throws Exception {
        TransferGroupOwnerRequest r = TransferGroupOwnerRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        GroupState.Member mine = role(g, me);
        if (mine == null || mine.idType != GroupState.OWNER) {
            return Connection.common(403, "只有群主可以转让");
        }
        GroupState.Member to = role(g, r.getUserId());
        if (to == null || to.userId == me) {
            return Connection.common(404, "用户不在群中");
        }
        mine.idType = GroupState.MEMBER;
        to.idType = GroupState.OWNER;
        g.ownerId = to.userId;
        pushMembers(g, CommandUtil.GroupOwnerTransferNotification, GroupOwnerTransferNotification.newBuilder().setGroupId(g.id).setOptUserId(me).setUserId(to.userId).build());
        return Connection.common(200, "");
    }

    // ---------- 禁言 ----------

    /**
     * 禁言：user_id 为 0 时全员禁言（2599），否则禁言该成员 duration 秒（2595）
     */
    private static CommonResponse forbid(Connection c, byte[] body) throws Exception {
        ForbiddeUserChatRequest r = ForbiddeUserChatRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        GroupState.Member mine = role(g, me);
        if (mine == null || mine.idType < GroupState.ADMIN) {
            return Connection.common(403, "没有权限");
        }
        if (r.getUserId() == 0) {
            g.allForbidden = true;
            pushMembers(g, CommandUtil.SetAllForiddenNotification, SetAllForbiddenNotification.newBuilder().setGroupId(g.id).build());
            return Connection.common(200, "");
        }
        GroupState.Member m = role(g, r.getUserId());
        if (m == null) {
            return Connection.common(404, "用户不在群中");
        }
        if (m.idType >= mine.idType || r.getDuration() <= 0) {
            return Connection.common(403, "不能禁言该成员");
        }
        m.forbiddenEnd = now() + r.getDuration();
        pushMembers(g, CommandUtil.SetForbiddenUserChatNotification, SetForbiddenUserChatNotification.newBuilder().setGroupId(g.id).setUserId(m.userId).setEndTime(m.forbiddenEnd).build());
        return Connection.common(200, "");
    }

    private static CommonResponse cancelForbid(Connection c, byte[] body) throws Exception {
        CancelForbiddenUserChatRequest r = CancelForbiddenUserChatRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        if (!manager(g, userOf(r.getAuth()))) {
            return Connection.common(403, "没有权限");
        }
        if (r.getUserId() == 0) {
            return liftAll(g);
        }
        GroupState.Member m = role(g, r.getUserId());
        if (m == null) {
            return Connection.common(404, "用户不在群中");
        }
        m.forbiddenEnd = 0;
        pushMembers(g, CommandUtil.CancelForbiddenUserChatNotification, CancelForbiddenUserChatNotification.newBuilder().setGroupId(g.id).setUserId(m.userId).build());
        return Connection.common(200, "");
    }

    private static CommonResponse cancelForbidAll(Connection c, byte[] body) throws Exception {
        CancelForbiddenAllRequest r = CancelForbiddenAllRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        if (!manager(g, userOf(r.getAuth()))) {
            return Connection.common(403, "没有权限");
        }
        return liftAll(g);
    }

    private static CommonResponse liftAll(GroupState.Group g) {
        g.allForbidden = false;
        pushMembers(g, CommandUtil.CancelAllForiddenNotification, CancelAllForbiddenNotification.newBuilder().setGroupId(g.id).build());
        return Connection.common(200, "");
    }

    private static GetGroupForbiddenMembersResponse forbiddenMembers(Connection c, byte[] body) throws Exception {
        GetGroupForbiddenMembersRequest r = GetGroupForbiddenMembersRequest.parseFrom(body);
        GroupState.Group g = groups().group(r.getGroupId());
        GetGroupForbiddenMembersResponse.Builder b = GetGroupForbiddenMembersResponse.newBuilder()
                .setPage(PaginationResponse.newBuilder().setIsEnd(true));
        if (!manager(g, userOf(r.getAuth()))) {
            return b.setResponse(Connection.base(403, "没有权限")).build();
        }
        for (GroupState.Member m : new ArrayList<>(g.members.values())) {
            if (m.forbiddenEnd > now()) {
                b.addInfos(member(g, m));
            }
        }
        return b.setResponse(Connection.base(200, "")).build();
    }

    // ---------- 推荐与官方群 ----------

    private static QueryRecommendGroupResponse recommend(Connection c, byte[] body) throws Exception {
        QueryRecommendGroupRequest r = QueryRecommendGroupRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        QueryRecommendGroupResponse.Builder b = QueryRecommendGroupResponse.newBuilder().setResponse(Connection.base(me == 0 ? 401 : 200, ""));
        for (GroupState.Group g : groups().groups.values()) {
            if (g.official && !g.members.containsKey(me)) {
                b.addGroupInfo(info(g));
            }
        }
        return b.build();
    }

    private static JoinOfficialGroupResponse joinOfficial(Connection c, byte[] body) throws Exception {
        JoinOfficialGroupRequest r = JoinOfficialGroupRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        GroupState.Group g = groups().group(r.getGroupId());
        if (me == 0) {
            return JoinOfficialGroupResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (g == null || !g.official) {
            return JoinOfficialGroupResponse.newBuilder().setResponse(Connection.base(404, "群不存在")).build();
        }
        if (!g.members.containsKey(me)) {
            if (g.members.size() >= MAX_MEMBERS) {
                return JoinOfficialGroupResponse.newBuilder().setResponse(Connection.base(406, "群人数已满")).build();
            }
            join(g, g.ownerId, List.of(me));
        }
        return JoinOfficialGroupResponse.newBuilder().setResponse(Connection.base(200, "")).setGroupInfo(info(g)).build();
    }
}
