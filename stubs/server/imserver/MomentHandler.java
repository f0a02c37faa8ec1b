// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.CancelLikeRequest;
import com.galmevik.proto.CancelLikeResponse;
import com.galmevik.proto.ClearUserUnLookLineResponse;
import com.galmevik.proto.DeleteMomentRequest;
import com.galmevik.proto.DeleteMomentResponse;
import com.galmevik.proto.DeleteReplyRequest;
import com.galmevik.proto.DeleteReplyResponse;
import com.galmevik.proto.DeleteSquareReplyRequest;
import com.galmevik.proto.DeleteSquareReplyResponse;
import com.galmevik.proto.DeleteSquareRequest;
import com.galmevik.proto.DeleteSquareResponse;
import com.galmevik.proto.DiscoverLink;
import com.galmevik.proto.DiscoverLinkResponse;
import com.galmevik.proto.DiscoverLinkType;
import com.galmevik.proto.EmptyReplyAndLikeHistoryResponse;
import com.galmevik.proto.FollowUserRequest;
import com.galmevik.proto.FollowUserResponse;
import com.galmevik.proto.GSquareTag;
import com.galmevik.proto.GetAdResourcesResponse;
import com.galmevik.proto.GetFriendPermissionRequest;
import com.galmevik.proto.GetFriendPermissionResponse;
import com.galmevik.proto.GetMomentMessageRequest;
import com.galmevik.proto.GetMomentMessageResponse;
import com.galmevik.proto.GetMomentSettingRequest;
import com.galmevik.proto.GetMomentSettingResponse;
import com.galmevik.proto.GetUnLookResponse;
import com.galmevik.proto.GetUserInfosRequest;
import com.galmevik.proto.GetUserInfosResponse;
import com.galmevik.proto.LikeMomentRequest;
import com.galmevik.proto.LikeMomentResponse;
import com.galmevik.proto.LikeSquareRequest;
import com.galmevik.proto.LikeSquareResponse;
import com.galmevik.proto.LimitType;
import com.galmevik.proto.LocationMessage;
import com.galmevik.proto.Media;
import com.galmevik.proto.MomentBackgroundType;
import com.galmevik.proto.AllowStrangersLookType;
import com.galmevik.proto.MomentInfo;
import com.galmevik.proto.MomentMessage;
import com.galmevik.proto.PaginationRequest;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.proto.PublishMomentRequest;
import com.galmevik.proto.PublishMomentResponse;
import com.galmevik.proto.PublishSquareRequest;
import com.galmevik.proto.PublishSquareResponse;
import com.galmevik.proto.QueryFriendMomentsRequest;
import com.galmevik.proto.QueryFriendMomentsResponse;
import com.galmevik.proto.QueryNearbySquareRequest;
import com.galmevik.proto.QueryRecommendSquareResponse;
import com.galmevik.proto.QueryRecommendTagResponse;
import com.galmevik.proto.QueryReplyAndLikeHistoryResponse;
import com.galmevik.proto.QuerySquareByFollowUsersRequest;
import com.galmevik.proto.QuerySquareByTagRequest;
import com.galmevik.proto.QuerySquareByTagResponse;
import com.galmevik.proto.QuerySquareLikeListRequest;
import com.galmevik.proto.QuerySquareLikeListResponse;
import com.galmevik.proto.QuerySquareReplyListRequest;
import com.galmevik.proto.QuerySquareReplyListResponse;
import com.galmevik.proto.QueryTagInfoByTagNameRequest;
import com.galmevik.proto.QueryTagInfoByTagNameResponse;
import com.galmevik.proto.QueryTrendUnreadCountResponse;
import com.galmevik.proto.QueryNearbySquareResponse;
import com.galmevik.proto.QueryRecommendSquareRequest;
import com.galmevik.proto.QueryUserMomentsRequest;
import com.galmevik.proto.QueryUserMomentsResponse;
import com.galmevik.proto.QueryUserSquaresRequest;
import com.galmevik.proto.QueryUserSquaresResponse;
import com.galmevik.proto.ReplyInfo;
import com.galmevik.proto.ReplyMomentRequest;
import com.galmevik.proto.ReplyMomentResponse;
import com.galmevik.proto.ReplySquareRequest;
import com.galmevik.proto.ReplySquareResponse;
import com.galmevik.proto.ReportMomentRequest;
import com.galmevik.proto.ReportMomentResponse;
import com.galmevik.proto.ReportSquareReplyRequest;
import com.galmevik.proto.ReportSquareReplyResponse;
import com.galmevik.proto.ReportSquareRequest;
import com.galmevik.proto.ReportSquareResponse;
import com.galmevik.proto.SetFriendPermissionRequest;
import com.galmevik.proto.SetFriendPermissionResponse;
import com.galmevik.proto.SetMomentSettingRequest;
import com.galmevik.proto.SetMomentSettingResponse;
import com.galmevik.proto.SquareInfo;
import com.galmevik.proto.SquareMessage;
import com.galmevik.proto.SquareReplyInfo;
import com.galmevik.proto.UnFollowUserRequest;
import com.galmevik.proto.UnFollowUserResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 朋友圈、广场与发现页。数据都在内存里。
 * 朋友圈：发布 1025（可见范围：公开 / 部分好友可见 allow_user / 不给谁看 forbiden_user）、
 * 好友圈 1032、某人的朋友圈 1031、点赞 1030 / 取消 1029、评论与回复 1027、删评论 1028、删朋友圈 1026、
 * 举报 1042、朋友权限 1033/1034（仅聊天 / 不看他 / 不让他看我）、封面与陌生人可见 1035/1036、
 * 互动消息 1037 未读数 / 1041 清未读 / 1038 列表 / 1039 清空；多人资料 793。
 * 谁能看到一条朋友圈：作者本人；作者的好友（未被“不给谁看”排除、在“部分可见”名单内、双方都没设
 * 仅聊天、作者没设“不让他看我”、没被拉黑）；陌生人只在作者允许陌生人查看且为公开时能在作者主页看到。
 * 好友圈里不出现我设了“不看他”或“仅聊天”的人。点赞与评论只给作者、自己和自己的好友看。
 * 广场（心愿也是广场的一种帖子，见 WishHandler）：发布 3344、推荐 3332、关注 3331、附近 3333、
 * 某人的 3348、删除 3330、按话题 3334、推荐话题 3339、话题详情 3349、点赞 3335 / 取消 3336、
 * 评论 3337、删评论 3338、评论列表 3341、点赞列表 3342、举报 3340、举报评论 3371、
 * 互动消息 3350 未读数 / 3351 列表 / 3352 清空；关注 813 / 取消关注 814。
 * 发现页：链接 3088（指向 {@link #webBase} 下的页面，未配置时为空）、轮播 3090（广告位：无填充）。
 */
public class MomentHandler {

    /** 发现页、游戏等链接指向的网页服务器地址（如文件服务器的 http://localhost:端口），由启动方设置；空时不给链接 */
    public static volatile String webBase = "";

    /** 一条朋友圈 */
    static class Moment {
        long id;
        long userId;
        long publishTime;
        PublishMomentRequest data;
        final Set<Long> likes = Collections.synchronizedSet(new LinkedHashSet<>());
        final List<ReplyInfo> replies = Collections.synchronizedList(new ArrayList<>());
    }

    /** 一条广场帖子或心愿 */
    static class Post {
        long id;
        long userId;
        long publishTime;
        boolean wish;
        boolean canApplyFriend;
        String uuid = "";
        String content = "";
        final List<Media> medium = new ArrayList<>();
        LocationMessage location;
        final List<String> tags = new ArrayList<>();
        final Set<Long> likes = Collections.synchronizedSet(new LinkedHashSet<>());
        final List<SquareReplyInfo> replies = Collections.synchronizedList(new ArrayList<>());
    }

    /** 一条互动消息（朋友圈或广场），读过后 unread 为 false */
    static class Notice<T> {
        T message;
        boolean unread = true;
    }

    /** 时间都按“毫秒 × 10^6”的纳秒计（应用如此显示与翻页），且严格递增，翻页游标不会重复 */
    private static final AtomicLong lastTime = new AtomicLong();
    private static final AtomicLong nextId = new AtomicLong(1);

    static final Map<Long, Moment> moments = new ConcurrentHashMap<>();
    /** 用户 id -> 朋友圈设置（封面、陌生人可见） */
    static final Map<Long, GetMomentSettingResponse> momentSettings = new ConcurrentHashMap<>();
    /** 用户 id -> (好友 id -> {仅聊天, 不看他, 不让他看我})，1 为开 */
    static final Map<Long, Map<Long, int[]>> permissions = new ConcurrentHashMap<>();
    /** 用户 id -> 朋友圈互动消息，新的在后 */
    static final Map<Long, List<Notice<MomentMessage>>> momentNotices = new ConcurrentHashMap<>();
    /** 广场帖子与心愿（WishHandler 也放在这里） */
    static final Map<Long, Post> posts = new ConcurrentHashMap<>();
    /** 用户 id -> 他关注的用户 */
    static final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();
    /** 用户 id -> 广场 / 心愿互动消息 */
    static final Map<Long, List<Notice<SquareMessage>>> squareNotices = new ConcurrentHashMap<>();
    /** 话题名 -> 浏览次数 */
    static final Map<String, Long> tagViews = new ConcurrentHashMap<>();
    /** 举报记录（朋友圈、广场、评论），只记下来 */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    /** 测试查看服务器上某人发布的朋友圈（id -> 发布请求，不含登录凭证） */
    public static Map<Long, PublishMomentRequest> momentsOf(long userId) {
        Map<Long, PublishMomentRequest> out = new java.util.TreeMap<>();
        moments.values().stream().filter(m -> m.userId == userId).forEach(m -> out.put(m.id, m.data));
        return out;
    }

    /** 测试查看一条朋友圈的点赞人与评论（不存在时为 null） */
    public static MomentInfo momentInfo(long id, long viewer) {
        Moment m = moments.get(id);
        return m == null ? null : info(m, viewer);
    }

    /** 测试查看某人的朋友圈设置（封面、陌生人可见） */
    public static GetMomentSettingResponse momentSetting(long userId) {
        return setting(userId);
    }

    /** 测试查看一条广场帖子在 viewer 眼里的样子（不存在时为 null） */
    public static SquareInfo squareInfo(long id, long viewer) {
        Post p = posts.get(id);
        return p == null ? null : squareInfo(p, viewer);
    }

    /** 测试查看服务器上某人发布的广场帖子的内容（id -> 正文） */
    public static Map<Long, String> postsOf(long userId) {
        Map<Long, String> out = new java.util.TreeMap<>();
        posts.values().stream().filter(p -> p.userId == userId && !p.wish).forEach(p -> out.put(p.id, p.content));
        return out;
    }

    static void register() {
        reg(CommandUtil.PUBLISH_MOMENT, MomentHandler::publishMoment);
        reg(CommandUtil.DELETEMOMENT, MomentHandler::deleteMoment);
        reg(CommandUtil.REPLYMOMENT, MomentHandler::replyMoment);
        reg(CommandUtil.DELETEREPLY, MomentHandler::deleteMomentReply);
        reg(CommandUtil.CANCELLIKE, (c, b) -> like(c, CancelLikeRequest.parseFrom(b).getMomentId(), false));
        reg(CommandUtil.LIKE_MOMENT, (c, b) -> like(c, LikeMomentRequest.parseFrom(b).getMomentId(), true));
        reg(CommandUtil.QueryUserMoments, MomentHandler::userMoments);
        reg(CommandUtil.QueryFriendMoments, MomentHandler::friendMoments);
        reg(CommandUtil.GetFriendPermission, MomentHandler::getPermission);
        reg(CommandUtil.SetFriendPermission, MomentHandler::setPermission);
        reg(CommandUtil.GETMOMENTBACKGROUND, MomentHandler::getSetting);
        reg(CommandUtil.SETMOMENTBACKGROUND, MomentHandler::setSetting);
        reg(CommandUtil.GetUnLook, (c, b) -> unLook(c.userId));
        reg(CommandUtil.GetMomentMessage, MomentHandler::momentMessages);
        reg(CommandUtil.ClearMomentMessage, (c, b) -> {
            momentNotices.remove(c.userId);
            return GetUnLookResponse.newBuilder().setResponse(ok()).build();
        });
        reg(CommandUtil.ClearUserUnLook, (c, b) -> {
            for (Notice<MomentMessage> n : notices(momentNotices, c.userId)) {
                n.unread = false;
            }
            return ClearUserUnLookLineResponse.newBuilder().setResponse(ok()).build();
        });
        reg(CommandUtil.REPORTMOMENT, MomentHandler::reportMoment);
        reg(CommandUtil.UserInfos, MomentHandler::userInfos);
        reg(CommandUtil.FollowUser, MomentHandler::follow);
        reg(CommandUtil.UnFollowUser, MomentHandler::unFollow);
        reg(CommandUtil.PublishSquare, MomentHandler::publishSquare);
        reg(CommandUtil.DeleteSquare, MomentHandler::deleteSquare);
        reg(CommandUtil.QueryFollowUserSquares, MomentHandler::followSquares);
        reg(CommandUtil.QueryRecommendSquares, MomentHandler::recommendSquares);
        reg(CommandUtil.QueryNearBySquares, MomentHandler::nearbySquares);
        reg(CommandUtil.QuerySquareByTag, MomentHandler::tagSquares);
        reg(CommandUtil.QueryUserSquares, MomentHandler::userSquares);
        reg(CommandUtil.QueryRecommendTag, (c, b) -> {
            QueryRecommendTagResponse.Builder r = QueryRecommendTagResponse.newBuilder().setResponse(ok());
            allTags().stream().sorted(Comparator.comparingLong(GSquareTag::getSquareCount).reversed()).forEach(r::addTags);
            return r.build();
        });
        reg(CommandUtil.QueryTagInfoByName, MomentHandler::tagInfo);
        reg(CommandUtil.LikeSquare, (c, b) -> likeSquare(c, LikeSquareRequest.parseFrom(b).getSquareId(), true));
        reg(CommandUtil.UnLikeSquare, (c, b) -> likeSquare(c, LikeSquareRequest.parseFrom(b).getSquareId(), false));
        reg(CommandUtil.ReplySquare, MomentHandler::replySquare);
        reg(CommandUtil.DeleteReply, MomentHandler::deleteSquareReply);
        reg(CommandUtil.QuerySquareReply, MomentHandler::squareReplies);
        reg(CommandUtil.QuerySquareLikeList, MomentHandler::squareLikes);
        reg(CommandUtil.ReportSquare, MomentHandler::reportSquare);
        reg(CommandUtil.ComplaintReply, MomentHandler::reportSquareReply);
        reg(CommandUtil.GetWishUnLookNum, (c, b) -> QueryTrendUnreadCountResponse.newBuilder().setResponse(ok())
                .setCount((int) notices(squareNotices, c.userId).stream().filter(n -> n.unread).count()).build());
        reg(CommandUtil.GetReplyAndLikeMsg, MomentHandler::squareMessages);
        reg(CommandUtil.EmptyReplyAndLikeMsg, (c, b) -> {
            squareNotices.remove(c.userId);
            return EmptyReplyAndLikeHistoryResponse.newBuilder().setResponse(ok()).build();
        });
        reg(CommandUtil.DISCOVERlINE, (c, b) -> discoverLinks());
        // 轮播图是广告位：替身没有广告，无填充
        reg(CommandUtil.BnnerList, (c, b) -> GetAdResourcesResponse.newBuilder().setResponse(ok()).build());
    }

    /** 注册一个命令；未登录的连接一律回 401 */
    static void reg(int commandId, Handler handler) {
        Handlers.register(commandId, (c, b) -> c.userId == 0 ? Connection.common(401, "未登录") : handler.handle(c, b));
    }

    static com.galmevik.proto.BaseResponse ok() {
        return Connection.base(200, "");
    }

    static com.galmevik.proto.BaseResponse fail(long code, String msg) {
        return Connection.base(code, msg);
    }

    private static ServerState state() {
        return ImServer.state();
    }

    /** 当前时间（纳秒计），每次取值都比上一次大 */
    static long now() {
        long t = System.currentTimeMillis() * 1_000_000L;
        return lastTime.updateAndGet(last -> Math.max(last + 1, t));
    }

    static long newId() {
        return nextId.getAndIncrement();
    }

    static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static <T> List<Notice<T>> notices(Map<Long, List<Notice<T>>> map, long userId) {
        return map.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** 两人之间有一方拉黑了另一方 */
    static boolean blockedEither(long a, long b) {
        return state().isBlocked(a, b) || state().isBlocked(b, a);
    }

    /** owner 对 friend 的朋友权限，下标 0 仅聊天、1 不看他、2 不让他看我 */
    static int[] permission(long owner, long friend) {
        Map<Long, int[]> map = permissions.get(owner);
        int[] p = map == null ? null : map.get(friend);
        return p == null ? new int[3] : p;
    }

    // ---------------------------------------------------------------- 朋友圈

    /** viewer 能否看到这条朋友圈 */
    static boolean canSee(long viewer, Moment m) {
        if (viewer == m.userId) {
            return true;
        }
        if (blockedEither(viewer, m.userId)) {
            return false;
        }
        PublishMomentRequest d = m.data;
        if (!ContactsHandler.isFriend(m.userId, viewer)) {
            // 陌生人：作者允许陌生人查看，且是公开的
            GetMomentSettingResponse s = momentSettings.get(m.userId);
            return d.getLimitType() == LimitType.UnLimit
                    && (s == null || s.getAllowStrangersLook() == AllowStrangersLookType.Allow);
        }
        int[] byAuthor = permission(m.userId, viewer);
        int[] byViewer = permission(viewer, m.userId);
        if (byAuthor[0] == 1 || byAuthor[2] == 1 || byViewer[0] == 1) {
            return false;
        }
        if (d.getLimitType() == LimitType.PartFriends) {
            return d.getAllowUserList().contains(viewer);
        }
        if (d.getLimitType() == LimitType.ForbidenPartFriends) {
            return !d.getForbidenUserList().contains(viewer);
        }
        return true;
    }

    /** 点赞、评论只显示作者、自己和自己好友的 */
    private static boolean shown(long viewer, long author, long actor) {
        return actor == viewer || actor == author || ContactsHandler.isFriend(viewer, actor);
    }

    static MomentInfo info(Moment m, long viewer) {
        PublishMomentRequest d = m.data;
        MomentInfo.Builder b = MomentInfo.newBuilder()
                .setId(String.valueOf(m.id))
                .setUserId(m.userId)
                .setUuid(d.getUuid())
                .setContent(d.getContent())
                .setLimitType(d.getLimitType())
                .addAllMedium(d.getMediumList())
                .setPublishTime(m.publishTime);
        if (d.hasLocation()) {
            b.setLocation(d.getLocation());
        }
        if (viewer == m.userId) {
            // 可见范围只给作者自己看
            b.addAllAllowUser(d.getAllowUserList()).addAllForbiddenUser(d.getForbidenUserList());
        }
        synchronized (m.likes) {
            for (long u : m.likes) {
                if (shown(viewer, m.userId, u)) {
                    b.addLikeList(u);
                }
            }
        }
        synchronized (m.replies) {
            for (ReplyInfo r : m.replies) {
                if (shown(viewer, m.userId, r.getUserId())) {
                    b.addReplies(r);
                }
            }
        }
        return b.build();
    }

    /** 按发布时间从新到旧，取 before 之前的最多 size 条；返回是否已到底 */
    private static boolean page(Predicate<Moment> filter, long before, long size, long viewer, List<MomentInfo> out) {
        List<Moment> list = moments.values().stream()
                .filter(m -> (before <= 0 || m.publishTime < before) && filter.test(m))
                .sorted(Comparator.comparingLong((Moment m) -> m.publishTime).reversed())
                .collect(Collectors.toList());
        int n = (int) Math.min(list.size(), size <= 0 ? 20 : size);
        for (int i = 0; i < n; i++) {
            out.add(info(list.get(i), viewer));
        }
        return n >= list.size();
    }

    private static PublishMomentResponse publishMoment(Connection c, byte[] body) throws Exception {
        PublishMomentRequest request = PublishMomentRequest.parseFrom(body);
        PublishMomentResponse.Builder r = PublishMomentResponse.newBuilder();
        if (request.getContent().trim().isEmpty() && request.getMediumCount() == 0) {
            return r.setResponse(fail(400, "内容不能为空")).build();
        }
        if (request.getLimitType() == LimitType.PartFriends && request.getAllowUserCount() == 0) {
            return r.setResponse(fail(400, "请选择可见的好友")).build();
        }
        // 同一 uuid 重发时回已发布的那条
        for (Moment m : moments.values()) {
            if (m.userId == c.userId && !request.getUuid().isEmpty() && request.getUuid().equals(m.data.getUuid())) {
                return r.setResponse(ok()).setId(String.valueOf(m.id)).setPublishTime(m.publishTime).build();
            }
        }
        Moment m = new Moment();
        m.id = newId();
        m.userId = c.userId;
        m.publishTime = now();
        m.data = request.toBuilder().clearAuth().build();
        moments.put(m.id, m);
        ImServer.log("朋友圈 " + m.id + " 用户 " + c.userId + " 可见范围 " + request.getLimitType());
        return r.setResponse(ok()).setId(String.valueOf(m.id)).setPublishTime(m.publishTime).build();
    }

    private static DeleteMomentResponse deleteMoment(Connection c, byte[] body) throws Exception {
        long id = parseId(DeleteMomentRequest.parseFrom(body).getId());
        Moment m = moments.get(id);
        if (m == null) {
            return DeleteMomentResponse.newBuilder().setResponse(fail(404, "朋友圈不存在")).build();
        }
        if (m.userId != c.userId) {
            return DeleteMomentResponse.newBuilder().setResponse(fail(403, "只能删除自己的朋友圈")).build();
        }
        moments.remove(id);
        // 有关这条的互动消息标成已删除
        for (List<Notice<MomentMessage>> list : momentNotices.values()) {
            synchronized (list) {
                for (Notice<MomentMessage> n : list) {
                    if (n.message.getMomentInfo().getId().equals(String.valueOf(id))) {
                        n.message = n.message.toBuilder().setStatus("MomentRemove").build();
                    }
                }
            }
        }
        return DeleteMomentResponse.newBuilder().setResponse(ok()).build();
    }

    /** 给 to 记一条朋友圈互动消息（不给自己记） */
    private static void noticeMoment(long to, long actor, Moment m, String type, String text, String replyId, long time) {
        if (to == actor || !canSee(to, m)) {
            return;
        }
        MomentMessage msg = MomentMessage.newBuilder()
                .setMomentInfo(info(m, to))
                .setUserId(actor)
                .setType(type)
                .setReplyText(text)
                .setReplyId(replyId)
                .setPublishTime(time)
                .setMomentMessageId(String.valueOf(newId()))
                .build();
        Notice<MomentMessage> n = new Notice<>();
        n.message = msg;
        notices(momentNotices, to).add(n);
    }

    private static LikeMomentResponse like(Connection c, String momentId, boolean like) {
        Moment m = moments.get(parseId(momentId));
        if (m == null || !canSee(c.userId, m)) {
            return LikeMomentResponse.newBuilder().setResponse(fail(404, "朋友圈不存在")).build();
        }
        if (like) {
            if (m.likes.add(c.userId)) {
                noticeMoment(m.userId, c.userId, m, "MomentLike", "", "", now());
            }
        } else {
            m.likes.remove(c.userId);
        }
        return LikeMomentResponse.newBuilder().setResponse(ok()).build();
    }

    private static ReplyMomentResponse replyMoment(Connection c, byte[] body) throws Exception {
        ReplyMomentRequest request = ReplyMomentRequest.parseFrom(body);
        Moment m = moments.get(parseId(request.getMomentId()));
        ReplyMomentResponse.Builder r = ReplyMomentResponse.newBuilder();
        if (m == null || !canSee(c.userId, m)) {
            return r.setResponse(fail(404, "朋友圈不存在")).build();
        }
        if (request.getText().trim().isEmpty()) {
            return r.setResponse(fail(400, "评论不能为空")).build();
        }
        long time = now();
        ReplyInfo reply = ReplyInfo.newBuilder()
                .setUserId(c.userId)
                .setText(request.getText())
                .setReplyUserId(request.getReplyUserId())
                .setMomentId(m.id)
                .setReplyId(newId())
                .setCreateTime(time)
                .build();
        m.replies.add(reply);
        String replyId = String.valueOf(reply.getReplyId());
        noticeMoment(m.userId, c.userId, m, "MomentReply", request.getText(), replyId, time);
        if (request.getReplyUserId() != 0 && request.getReplyUserId() != m.userId) {
            noticeMoment(request.getReplyUserId(), c.userId, m, "MomentReply", request.getText(), replyId, time);
        }
        return r.setResponse(ok()).setReplyId(reply.getReplyId()).setCreateTime(time).build();
    }

    private static DeleteReplyResponse deleteMomentReply(Connection c, byte[] body) throws Exception {
        DeleteReplyRequest request = DeleteReplyRequest.parseFrom(body);
        Moment m = moments.get(parseId(request.getMomentId()));
        long replyId = parseId(request.getReplyId());
        if (m != null) {
            synchronized (m.replies) {
                for (ReplyInfo r : m.replies) {
                    if (r.getReplyId() == replyId) {
                        // 评论者本人或朋友圈作者可删
                        if (r.getUserId() != c.userId && m.userId != c.userId) {
                            return DeleteReplyResponse.newBuilder().setResponse(fail(403, "不能删除别人的评论")).build();
                        }
                        m.replies.remove(r);
                        return DeleteReplyResponse.newBuilder().setResponse(ok()).build();
                    }
                }
            }
        }
        return DeleteReplyResponse.newBuilder().setResponse(fail(404, "评论不存在")).build();
    }

    private static QueryUserMomentsResponse userMoments(Connection c, byte[] body) throws Exception {
        QueryUserMomentsRequest request = QueryUserMomentsRequest.parseFrom(body);
        long user = request.getUserId() == 0 ? c.userId : request.getUserId();
        List<MomentInfo> out = new ArrayList<>();
        boolean end = page(m -> m.userId == user && canSee(c.userId, m), request.getPublishTime(), request.getPageSize(), c.userId, out);
        return QueryUserMomentsResponse.newBuilder().setResponse(ok()).addAllMoments(out).setIsEnd(end).build();
    }

    private static QueryFriendMomentsResponse friendMoments(Connection c, byte[] body) throws Exception {
        QueryFriendMomentsRequest request = QueryFriendMomentsRequest.parseFrom(body);
        long me = c.userId;
        List<MomentInfo> out = new ArrayList<>();
        boolean end = page(m -> m.userId == me || (ContactsHandler.isFriend(me, m.userId)
                        && permission(me, m.userId)[1] == 0 && canSee(me, m)),
                request.getPublishTime(), request.getPageSize(), me, out);
        return QueryFriendMomentsResponse.newBuilder().setResponse(ok()).addAllMoments(out).setIsEnd(end).build();
    }

    private static GetFriendPermissionResponse getPermission(Connection c, byte[] body) throws Exception {
        long friend = GetFriendPermissionRequest.parseFrom(body).getFriendId();
        int[] p = permission(c.userId, friend);
        return GetFriendPermissionResponse.newBuilder().setResponse(ok())
                .setOnlyChat(p[0]).setLookFriend(p[1]).setAllowFriendLook(p[2]).build();
    }

    private static SetFriendPermissionResponse setPermission(Connection c, byte[] body) throws Exception {
        SetFriendPermissionRequest request = SetFriendPermissionRequest.parseFrom(body);
        if (state().users.get(request.getFriendId()) == null) {
            return SetFriendPermissionResponse.newBuilder().setResponse(fail(404, "用户不存在")).build();
        }
        permissions.computeIfAbsent(c.userId, k -> new ConcurrentHashMap<>()).put(request.getFriendId(), new int[]{
                request.getOnlyChat() == 1 ? 1 : 0, request.getLookFriend() == 1 ? 1 : 0, request.getAllowFriendLook() == 1 ? 1 : 0});
        return SetFriendPermissionResponse.newBuilder().setResponse(ok()).build();
    }

    private static GetMomentSettingResponse setting(long userId) {
        GetMomentSettingResponse s = momentSettings.get(userId);
        return s != null ? s : GetMomentSettingResponse.newBuilder().setBackgroundType(MomentBackgroundType.default_bg)
                .setAllowStrangersLook(AllowStrangersLookType.Allow).build();
    }

    private static GetMomentSettingResponse getSetting(Connection c, byte[] body) throws Exception {
        long user = GetMomentSettingRequest.parseFrom(body).getUserId();
        if (user == 0) {
            user = c.userId;
        }
        if (state().users.get(user) == null) {
            return GetMomentSettingResponse.newBuilder().setResponse(fail(404, "用户不存在")).build();
        }
        return setting(user).toBuilder().setResponse(ok()).build();
    }

    /**
     * 1036 有两种用法：换封面（带 background 或头像/自定义类型）与只改陌生人可见（背景为空、默认类型）。
     * 两者在协议上分不开“恢复默认封面”与“允许陌生人查看”：此时只在陌生人本已允许时把封面恢复默认。
     */
    private static SetMomentSettingResponse setSetting(Connection c, byte[] body) throws Exception {
        SetMomentSettingRequest request = SetMomentSettingRequest.parseFrom(body);
        GetMomentSettingResponse.Builder s = setting(c.userId).toBuilder().clearResponse();
        boolean cover = !request.getBackground().isEmpty() || request.getBackgroundType() != MomentBackgroundType.default_bg;
        if (cover) {
            s.setBackground(request.getBackground()).setBackgroundType(request.getBackgroundType());
        } else {
            if (request.getAllowStrangersLook() == s.getAllowStrangersLook()) {
                s.setBackground("").setBackgroundType(MomentBackgroundType.default_bg);
            }
            s.setAllowStrangersLook(request.getAllowStrangersLook());
        }
        momentSettings.put(c.userId, s.build());
        return SetMomentSettingResponse.newBuilder().setResponse(ok()).build();
    }

    private static GetUnLookResponse unLook(long userId) {
        List<Notice<MomentMessage>> list = notices(momentNotices, userId);
        GetUnLookResponse.Builder r = GetUnLookResponse.newBuilder().setResponse(ok());
        synchronized (list) {
            for (Notice<MomentMessage> n : list) {
                if (n.unread) {
                    r.setCount(r.getCount() + 1).setLastUserId(n.message.getUserId())
                            .setPublishId(parseId(n.message.getMomentInfo().getId()));
                }
            }
        }
        return r.build();
    }

    private static GetMomentMessageResponse momentMessages(Connection c, byte[] body) throws Exception {
        GetMomentMessageRequest request = GetMomentMessageRequest.parseFrom(body);
        List<Notice<MomentMessage>> list;
        synchronized (notices(momentNotices, c.userId)) {
            list = new ArrayList<>(notices(momentNotices, c.userId));
        }
        Collections.reverse(list);
        long before = request.getTimeStamp();
        int limit = request.getLimit() <= 0 ? 20 : request.getLimit();
        GetMomentMessageResponse.Builder r = GetMomentMessageResponse.newBuilder().setResponse(ok());
        int left = 0;
        for (Notice<MomentMessage> n : list) {
            if (before > 0 && n.message.getPublishTime() >= before) {
                continue;
            }
            if (r.getInfosCount() < limit) {
                r.addInfos(n.message);
                n.unread = false;
            } else {
                left++;
            }
        }
        return r.setIsEnd(left == 0).build();
    }

    private static ReportMomentResponse reportMoment(Connection c, byte[] body) throws Exception {
        ReportMomentRequest request = ReportMomentRequest.parseFrom(body);
        Moment m = moments.get(parseId(request.getMomentId()));
        if (m == null || !canSee(c.userId, m)) {
            return ReportMomentResponse.newBuilder().setResponse(fail(404, "朋友圈不存在")).build();
        }
        reports.add("moment " + m.id + " by " + c.userId + " " + request.getReportType() + " " + request.getReason());
        return ReportMomentResponse.newBuilder().setResponse(ok()).build();
    }

    private static GetUserInfosResponse userInfos(Connection c, byte[] body) throws Exception {
        GetUserInfosResponse.Builder r = GetUserInfosResponse.newBuilder().setResponse(ok());
        for (long id : GetUserInfosRequest.parseFrom(body).getUserIdList()) {
            ServerState.User user = state().users.get(id);
            if (user != null) {
                r.addInfo(ContactsHandler.view(c.userId, user));
            }
        }
        return r.build();
    }

    // ---------------------------------------------------------------- 广场

    private static FollowUserResponse follow(Connection c, byte[] body) throws Exception {
        long to = FollowUserRequest.parseFrom(body).getUserId();
        if (to == c.userId || state().users.get(to) == null) {
            return FollowUserResponse.newBuilder().setResponse(fail(404, "用户不存在")).build();
        }
        if (blockedEither(c.userId, to)) {
            return FollowUserResponse.newBuilder().setResponse(fail(403, "无法关注")).build();
        }
        follows.computeIfAbsent(c.userId, k -> ConcurrentHashMap.newKeySet()).add(to);
        return FollowUserResponse.newBuilder().setResponse(ok()).build();
    }

    private static UnFollowUserResponse unFollow(Connection c, byte[] body) throws Exception {
        long to = UnFollowUserRequest.parseFrom(body).getUserId();
        Set<Long> set = follows.get(c.userId);
        if (set != null) {
            set.remove(to);
        }
        return UnFollowUserResponse.newBuilder().setResponse(ok()).build();
    }

    static boolean isFollowing(long a, long b) {
        Set<Long> set = follows.get(a);
        return set != null && set.contains(b);
    }

    /** viewer 能否看到这条帖子：存在，且双方没有拉黑 */
    static boolean visible(long viewer, Post p) {
        return p != null && posts.containsKey(p.id) && (p.userId == viewer || !blockedEither(viewer, p.userId));
    }

    static SquareInfo squareInfo(Post p, long viewer) {
        SquareInfo.Builder b = SquareInfo.newBuilder()
                .setId(String.valueOf(p.id))
                .setUserId(p.userId)
                .setUuid(p.uuid)
                .setContent(p.content)
                .addAllMedium(p.medium)
                .setPublishTime(p.publishTime)
                .addAllTagName(p.tags)
                .setLikeCount(p.likes.size())
                .setReplyCount(p.replies.size())
                .setLikeStatus(p.likes.contains(viewer))
                .setFollowStatus(isFollowing(viewer, p.userId))
                .setCanApplyFriend(p.canApplyFriend);
        if (p.location != null) {
            b.setLocation(p.location);
        }
        ServerState.User user = state().users.get(p.userId);
        if (user != null) {
            b.setUserInfo(ContactsHandler.view(viewer, user));
        }
        return b.build();
    }

    /** 一页帖子：从新到旧，游标是上一页最后一条的发布时间（数字或字符串游标都认） */
    static PaginationResponse squarePage(long viewer, Predicate<Post> filter, PaginationRequest page, List<SquareInfo> out) {
        long before = page.getCursor();
        if (before <= 0 && !page.getStringCursor().isEmpty()) {
            before = parseId(page.getStringCursor());
        }
        long cursor = before;
        List<Post> list = posts.values().stream()
                .filter(p -> (cursor <= 0 || p.publishTime < cursor) && visible(viewer, p) && filter.test(p))
                .sorted(Comparator.comparingLong((Post p) -> p.publishTime).reversed())
                .collect(Collectors.toList());
        int n = Math.min(list.size(), page.getPageSize() <= 0 ? 20 : page.getPageSize());
        for (int i = 0; i < n; i++) {
            out.add(squareInfo(list.get(i), viewer));
        }
        PaginationResponse.Builder r = PaginationResponse.newBuilder().setIsEnd(n >= list.size());
        if (n > 0) {
            long last = list.get(n - 1).publishTime;
            r.setNextCursor(last).setNextStringCursor(String.valueOf(last));
        }
        return r.build();
    }

    private static PublishSquareResponse publishSquare(Connection c, byte[] body) throws Exception {
        PublishSquareRequest request = PublishSquareRequest.parseFrom(body);
        PublishSquareResponse.Builder r = PublishSquareResponse.newBuilder();
        if (request.getContent().trim().isEmpty() && request.getMediumCount() == 0) {
            return r.setResponse(fail(400, "内容不能为空")).build();
        }
        for (Post p : posts.values()) {
            if (p.userId == c.userId && !request.getUuid().isEmpty() && request.getUuid().equals(p.uuid)) {
                return r.setResponse(ok()).setId(String.valueOf(p.id)).setPublishTime(p.publishTime).build();
            }
        }
        Post p = new Post();
        p.id = newId();
        p.userId = c.userId;
        p.publishTime = now();
        p.uuid = request.getUuid();
        p.content = request.getContent();
        p.medium.addAll(request.getMediumList());
        if (request.hasLocation()) {
            p.location = request.getLocation();
        }
        for (String tag : request.getTagsList()) {
            if (!tag.trim().isEmpty() && !p.tags.contains(tag.trim())) {
                p.tags.add(tag.trim());
            }
        }
        posts.put(p.id, p);
        return r.setResponse(ok()).setId(String.valueOf(p.id)).setPublishTime(p.publishTime).build();
    }

    /** 删除帖子或心愿：只有作者能删；相关互动消息标成已删除 */
    static com.galmevik.proto.BaseResponse deletePost(long me, String id, boolean wish) {
        Post p = posts.get(parseId(id));
        if (p == null || p.wish != wish) {
            return fail(404, wish ? "心愿不存在" : "动态不存在");
        }
        if (p.userId != me) {
            return fail(403, "只能删除自己发布的");
        }
        posts.remove(p.id);
        for (List<Notice<SquareMessage>> list : squareNotices.values()) {
            synchronized (list) {
                for (Notice<SquareMessage> n : list) {
                    if (n.message.getSquareInfo().getId().equals(String.valueOf(p.id))) {
                        n.message = n.message.toBuilder().setStatus("SquareRemove").build();
                    }
                }
            }
        }
        return ok();
    }

    private static DeleteSquareResponse deleteSquare(Connection c, byte[] body) throws Exception {
        return DeleteSquareResponse.newBuilder()
                .setResponse(deletePost(c.userId, DeleteSquareRequest.parseFrom(body).getSquareId(), false)).build();
    }

    private static QueryRecommendSquareResponse recommendSquares(Connection c, byte[] body) throws Exception {
        List<SquareInfo> out = new ArrayList<>();
        PaginationResponse page = squarePage(c.userId, p -> !p.wish, QueryRecommendSquareRequest.parseFrom(body).getPage(), out);
        return QueryRecommendSquareResponse.newBuilder().setResponse(ok()).setPage(page).addAllSquares(out).addAllInfos(out).build();
    }

    private static QueryRecommendSquareResponse followSquares(Connection c, byte[] body) throws Exception {
        List<SquareInfo> out = new ArrayList<>();
        PaginationResponse page = squarePage(c.userId, p -> !p.wish && isFollowing(c.userId, p.userId),
                QuerySquareByFollowUsersRequest.parseFrom(body).getPage(), out);
        return QueryRecommendSquareResponse.newBuilder().setResponse(ok()).setPage(page).addAllSquares(out).addAllInfos(out).build();
    }

    private static QueryUserSquaresResponse userSquares(Connection c, byte[] body) throws Exception {
        QueryUserSquaresRequest request = QueryUserSquaresRequest.parseFrom(body);
        long user = request.getUserId() == 0 ? c.userId : request.getUserId();
        List<SquareInfo> out = new ArrayList<>();
        PaginationResponse page = squarePage(c.userId, p -> !p.wish && p.userId == user, request.getPage(), out);
        return QueryUserSquaresResponse.newBuilder().setResponse(ok()).setPage(page).addAllSquares(out).addAllInfos(out).build();
    }

    private static QuerySquareByTagResponse tagSquares(Connection c, byte[] body) throws Exception {
        QuerySquareByTagRequest request = QuerySquareByTagRequest.parseFrom(body);
        List<SquareInfo> out = new ArrayList<>();
        PaginationResponse page = squarePage(c.userId, p -> !p.wish && p.tags.contains(request.getTag()), request.getPage(), out);
        return QuerySquareByTagResponse.newBuilder().setResponse(ok()).setPage(page).addAllSquares(out).addAllInfos(out).build();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** 附近：带位置的帖子按与请求位置的距离由近到远，一次给完 */
    private static QueryNearbySquareResponse nearbySquares(Connection c, byte[] body) throws Exception {
        QueryNearbySquareRequest request = QueryNearbySquareRequest.parseFrom(body);
        double lat = number(request.getLocation().getLatitude());
        double lng = number(request.getLocation().getLongitude());
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return QueryNearbySquareResponse.newBuilder().setResponse(fail(400, "缺少位置")).build();
        }
        List<SquareInfo> out = new ArrayList<>();
        posts.values().stream()
                .filter(p -> !p.wish && p.location != null && visible(c.userId, p)
                        && !Double.isNaN(number(p.location.getLatitude())) && !Double.isNaN(number(p.location.getLongitude())))
                .sorted(Comparator.comparingDouble(p -> Math.hypot(number(p.location.getLatitude()) - lat,
                        number(p.location.getLongitude()) - lng)))
                .forEach(p -> out.add(squareInfo(p, c.userId)));
        return QueryNearbySquareResponse.newBuilder().setResponse(ok()).addAllSquares(out).addAllInfos(out)
                .setPage(PaginationResponse.newBuilder().setIsEnd(true)).build();
    }

    private static GSquareTag tag(String name) {
        long count = posts.values().stream().filter(p -> !p.wish && p.tags.contains(name)).count();
        return GSquareTag.newBuilder().setTagId(name).setTagName(name).setSquareCount(count)
                .setPv(tagViews.getOrDefault(name, 0L)).build();
    }

    private static List<GSquareTag> allTags() {
        return posts.values().stream().filter(p -> !p.wish).flatMap(p -> new ArrayList<>(p.tags).stream())
                .distinct().map(MomentHandler::tag).collect(Collectors.toList());
    }

    private static QueryTagInfoByTagNameResponse tagInfo(Connection c, byte[] body) throws Exception {
        String name = QueryTagInfoByTagNameRequest.parseFrom(body).getTagName();
        GSquareTag tag = tag(name);
        if (tag.getSquareCount() == 0) {
            return QueryTagInfoByTagNameResponse.newBuilder().setResponse(fail(404, "话题不存在")).build();
        }
        tagViews.merge(name, 1L, Long::sum);
        return QueryTagInfoByTagNameResponse.newBuilder().setResponse(ok()).setTag(tag(name)).build();
    }

    /** 给 to 记一条广场 / 心愿互动消息（不给自己记） */
    static void noticeSquare(long to, long actor, Post p, String type, String text, String replyId) {
        if (to == actor || blockedEither(to, actor)) {
            return;
        }
        SquareMessage.Builder msg = SquareMessage.newBuilder()
                .setSquareInfo(squareInfo(p, to))
                .setUserId(actor)
                .setType(type)
                .setReplyText(text)
                .setReplyId(replyId)
                .setOpTime(now())
                .setSquareMessageId(String.valueOf(newId()));
        ServerState.User user = state().users.get(actor);
        if (user != null) {
            msg.setUserInfo(ContactsHandler.view(to, user));
        }
        Notice<SquareMessage> n = new Notice<>();
        n.message = msg.build();
        notices(squareNotices, to).add(n);
    }

    private static LikeSquareResponse likeSquare(Connection c, String squareId, boolean like) {
        Post p = posts.get(parseId(squareId));
        if (!visible(c.userId, p)) {
            return LikeSquareResponse.newBuilder().setResponse(fail(404, "动态不存在")).build();
        }
        if (like) {
            if (p.likes.add(c.userId)) {
                noticeSquare(p.userId, c.userId, p, "SquareLike", "", "");
            }
        } else {
            p.likes.remove(c.userId);
        }
        return LikeSquareResponse.newBuilder().setResponse(ok()).build();
    }

    private static ReplySquareResponse replySquare(Connection c, byte[] body) throws Exception {
        ReplySquareRequest request = ReplySquareRequest.parseFrom(body);
        Post p = posts.get(parseId(request.getSquareId()));
        ReplySquareResponse.Builder r = ReplySquareResponse.newBuilder();
        if (!visible(c.userId, p)) {
            return r.setResponse(fail(404, "动态不存在")).build();
        }
        if (request.getText().trim().isEmpty()) {
            return r.setResponse(fail(400, "评论不能为空")).build();
        }
        long time = now();
        SquareReplyInfo reply = SquareReplyInfo.newBuilder()
                .setReplyId(String.valueOf(newId()))
                .setSquareId(String.valueOf(p.id))
                .setUserId(c.userId)
                .setReplyUserId(request.getReplyUserId())
                .setText(request.getText())
                .setCreateTime(time)
                .build();
        p.replies.add(reply);
        noticeSquare(p.userId, c.userId, p, "SquareReply", request.getText(), reply.getReplyId());
        if (request.getReplyUserId() != 0 && request.getReplyUserId() != p.userId) {
            noticeSquare(request.getReplyUserId(), c.userId, p, "SquareReply", request.getText(), reply.getReplyId());
        }
        return r.setResponse(ok()).setReplyId(reply.getReplyId()).setCreateTime(time).build();
    }

    private static DeleteSquareReplyResponse deleteSquareReply(Connection c, byte[] body) throws Exception {
        DeleteSquareReplyRequest request = DeleteSquareReplyRequest.parseFrom(body);
        Post p = posts.get(parseId(request.getSquareId()));
        if (p != null) {
            synchronized (p.replies) {
                for (SquareReplyInfo r : p.replies) {
                    if (r.getReplyId().equals(request.getReplyId())) {
                        if (r.getUserId() != c.userId && p.userId != c.userId) {
                            return DeleteSquareReplyResponse.newBuilder().setResponse(fail(403, "不能删除别人的评论")).build();
                        }
                        p.replies.remove(r);
                        return DeleteSquareReplyResponse.newBuilder().setResponse(ok()).build();
                    }
                }
            }
        }
        return DeleteSquareReplyResponse.newBuilder().setResponse(fail(404, "评论不存在")).build();
    }

    /** 评论列表：从旧到新，游标是已给出的条数 */
    private static QuerySquareReplyListResponse squareReplies(Connection c, byte[] body) throws Exception {
        QuerySquareReplyListRequest request = QuerySquareReplyListRequest.parseFrom(body);
        Post p = posts.get(parseId(request.getSquareId()));
        if (!visible(c.userId, p)) {
            return QuerySquareReplyListResponse.newBuilder().setResponse(fail(404, "动态不存在")).build();
        }
        List<SquareReplyInfo> list;
        synchronized (p.replies) {
            list = p.replies.stream().filter(r -> !blockedEither(c.userId, r.getUserId())).collect(Collectors.toList());
        }
        int from = (int) Math.max(0, Math.min(list.size(), request.getPage().getCursor()));
        int size = request.getPage().getPageSize() <= 0 ? 20 : request.getPage().getPageSize();
        int to = Math.min(list.size(), from + size);
        QuerySquareReplyListResponse.Builder r = QuerySquareReplyListResponse.newBuilder().setResponse(ok())
                .setPage(PaginationResponse.newBuilder().setIsEnd(to >= list.size()).setNextCursor(to).setNextStringCursor(String.valueOf(to)));
        for (SquareReplyInfo reply : list.subList(from, to)) {
            ServerState.User user = state().users.get(reply.getUserId());
            r.addReplyInfo(user == null ? reply : reply.toBuilder().setUserInfo(ContactsHandler.view(c.userId, user)).build());
        }
        return r.build();
    }

    private static QuerySquareLikeListResponse squareLikes(Connection c, byte[] body) throws Exception {
        Post p = posts.get(parseId(QuerySquareLikeListRequest.parseFrom(body).getSquareId()));
        if (!visible(c.userId, p)) {
            return QuerySquareLikeListResponse.newBuilder().setResponse(fail(404, "动态不存在")).build();
        }
        QuerySquareLikeListResponse.Builder r = QuerySquareLikeListResponse.newBuilder().setResponse(ok());
        synchronized (p.likes) {
            for (long u : p.likes) {
                if (!blockedEither(c.userId, u)) {
                    r.addUserId(u);
                }
            }
        }
        return r.build();
    }

    private static ReportSquareResponse reportSquare(Connection c, byte[] body) throws Exception {
        ReportSquareRequest request = ReportSquareRequest.parseFrom(body);
        Post p = posts.get(parseId(request.getSquareId()));
        if (!visible(c.userId, p)) {
            return ReportSquareResponse.newBuilder().setResponse(fail(404, "动态不存在")).build();
        }
        reports.add("square " + p.id + " by " + c.userId + " " + request.getReportType() + " " + request.getReason());
        return ReportSquareResponse.newBuilder().setResponse(ok()).build();
    }

    private static ReportSquareReplyResponse reportSquareReply(Connection c, byte[] body) throws Exception {
        ReportSquareReplyRequest request = ReportSquareReplyRequest.parseFrom(body);
        Post p = posts.get(parseId(request.getSquareId()));
        boolean found = p != null && p.replies.stream().anyMatch(r -> r.getReplyId().equals(request.getReplyId()));
        if (!found) {
            return ReportSquareReplyResponse.newBuilder().setResponse(fail(404, "评论不存在")).build();
        }
        reports.add("square-reply " + request.getReplyId() + " by " + c.userId + " " + request.getReportType() + " " + request.getReason());
        return ReportSquareReplyResponse.newBuilder().setResponse(ok()).build();
    }

    /** 广场 / 心愿互动消息：从新到旧，游标是已给出的条数；给出的标为已读 */
    private static QueryReplyAndLikeHistoryResponse squareMessages(Connection c, byte[] body) throws Exception {
        PaginationRequest page = com.galmevik.proto.QueryReplyAndLikeHistoryRequest.parseFrom(body).getPage();
        List<Notice<SquareMessage>> list;
        synchronized (notices(squareNotices, c.userId)) {
            list = new ArrayList<>(notices(squareNotices, c.userId));
        }
        Collections.reverse(list);
        int from = (int) Math.max(0, Math.min(list.size(), page.getCursor()));
        int size = page.getPageSize() <= 0 ? 20 : page.getPageSize();
        int to = Math.min(list.size(), from + size);
        QueryReplyAndLikeHistoryResponse.Builder r = QueryReplyAndLikeHistoryResponse.newBuilder().setResponse(ok())
                .setPage(PaginationResponse.newBuilder().setIsEnd(to >= list.size()).setNextCursor(to).setNextStringCursor(String.valueOf(to)));
        for (Notice<SquareMessage> n : list.subList(from, to)) {
            r.addInfos(n.message);
            n.unread = false;
        }
        return r.build();
    }

    // ---------------------------------------------------------------- 发现页

    private static DiscoverLinkResponse discoverLinks() {
        DiscoverLinkResponse.Builder r = DiscoverLinkResponse.newBuilder().setResponse(ok());
        String base = webBase;
        if (!base.isEmpty()) {
            r.addLink(DiscoverLink.newBuilder().setTp(DiscoverLinkType.DISCOVER_LINK_VIDEO).setUrl(base + "/help/video.html"));
            r.addLink(DiscoverLink.newBuilder().setTp(DiscoverLinkType.DISCOVER_LINK_LOOK).setUrl(base + "/help/look.html"));
        }
        return r.build();
    }
}
