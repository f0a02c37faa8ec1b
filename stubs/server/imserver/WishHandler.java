// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.AuthorizeThirdPartyAppResponse;
import com.galmevik.proto.ClockBill;
import com.galmevik.proto.DeleteWishRequest;
import com.galmevik.proto.DeleteWishResponse;
import com.galmevik.proto.DisciplineInfo;
import com.galmevik.proto.GetAuthorizeThirdPartyAppStatusResponse;
import com.galmevik.proto.GetRandomDailyWishWithRedPacketResponse;
import com.galmevik.proto.GetRandomDailyWishWithUserInfoResponse;
import com.galmevik.proto.GetUpEarlyInfo;
import com.galmevik.proto.GetWakeUpEarlyBalanceDetailResponse;
import com.galmevik.proto.GetWakeUpEarlyBalanceResponse;
import com.galmevik.proto.GetWakeUpEarlyListResponse;
import com.galmevik.proto.GetWakeUpEarlyPromiseStatusResponse;
import com.galmevik.proto.GoodsDetail;
import com.galmevik.proto.MemberType;
import com.galmevik.proto.MyRecordInfo;
import com.galmevik.proto.OpenWishRedPacketRequest;
import com.galmevik.proto.OpenWishRedPacketResponse;
import com.galmevik.proto.OrderByWakeUpEarlyBalanceRequest;
import com.galmevik.proto.OrderByWakeUpEarlyBalanceResponse;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.proto.PublishWishRequest;
import com.galmevik.proto.PublishWishResponse;
import com.galmevik.proto.QuerySelfWishesRequest;
import com.galmevik.proto.QuerySelfWishesResponse;
import com.galmevik.proto.QueryWishDetailByIdRequest;
import com.galmevik.proto.QueryWishDetailByIdResponse;
import com.galmevik.proto.QueryWishPayStatusResponse;
import com.galmevik.proto.QueryWishTotalCountResponse;
import com.galmevik.proto.RandomDailyWishType;
import com.galmevik.proto.RedPacketInfo;
import com.galmevik.proto.ShandwLoginLinkResponse;
import com.galmevik.proto.SquareInfo;
import com.galmevik.proto.UpdateWishRedPacketSettingRequest;
import com.galmevik.proto.UpdateWishRedPacketSettingResponse;
import com.galmevik.proto.WakeUpEarlyLuck;
import com.galmevik.proto.WakeUpEarlyLuckTopResponse;
import com.galmevik.proto.WakeUpEarlyPromiseByBalanceResponse;
import com.galmevik.proto.WakeUpEarlySelfDisciplineTopResponse;
import com.galmevik.proto.WakeUpEarlySignInResponse;
import com.galmevik.proto.WakeUpEarlyTimeTopResponse;
import com.galmevik.proto.WakeUpEarlyWithdrawRequest;
import com.galmevik.proto.WakeUpEarlyWithdrawResponse;
import com.galmevik.proto.WhiteNoiseSound;
import com.galmevik.proto.WhiteNoiseSoundResponse;
import com.galmevik.utils.CommandUtil;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * 心愿、早起打卡与小工具。数据都在内存里。
 * 心愿（存在 MomentHandler.posts 里、wish 为真，点赞 / 评论 / 评论列表走广场的 3335–3342）：
 * 许愿 3353（内容为空回 400）、删除 3355、我的心愿 3356、心愿总数 3357、
 * 抽今日心愿 3358（非会员每天 {@link #DAILY_DRAWS} 次，用完回 429；池里有别人没领的心愿红包时抽到红包）、
 * 领心愿红包 3359（金额进零钱）、红包设置 3360、心愿会员状态 3361（替身里买会员都停在未支付，一律非会员）、
 * 心愿池头像 3372、点头像捞心愿 3373（与 3358 共用每天的次数，用完回 406）。心愿红包要先付款才能发出（微信下单在 WalletHandler，永不支付），所以
 * {@link #redPackets} 只有启动方放入的红包。
 * 早起打卡：每期是某天 {@link #startHour} 点到 {@link #endHour} 点；报名下一期 3848（从早起余额扣报名费，
 * 不足回 406，已报名回 409），用余额购买 3615；打卡 3847（没报名或已打过回 405，不在时间内回 425）；
 * 信息 3844、早起榜 3845、毅力榜 3846、我的记录 3849、手气榜 3854、余额 3604、明细 3605、
 * 提现 3606（金额不对 400、余额不足 406、未实名 405、未绑微信 407；都满足时扣余额记“申请中”，不打款）。
 * 一期结束后结算：按时打卡的人拿回报名费并平分没打卡的人的报名费。
 * 小工具：白噪音列表 3081（{@link #sounds}，由启动方放入）、第三方游戏授权 276 / 状态 279、
 * 游戏链接 3079（指向 MomentHandler.webBase 下的页面，未配置时回 503）。
 */
public class WishHandler {

    /** 非会员每天可抽心愿的次数 */
    public static final int DAILY_DRAWS = 3;
    /** 打卡时间窗（本地时间的整点） */
    public static volatile int startHour = 5;
    public static volatile int endHour = 8;
    /** 没有配置打卡商品（类型 9）时的报名费（分） */
    public static final long DEFAULT_CLOCK_PRICE = 100;
    private static final int CLOCK_GOODS_TYPE = 9;

    /** 心愿红包（启动方放入；发红包需付款，替身里付不了） */
    public static final Map<Long, RedPacketInfo> redPackets = new ConcurrentHashMap<>();
    /** 红包 id -> 已领的用户 */
    static final Map<Long, Set<Long>> opened = new ConcurrentHashMap<>();
    /** 用户 id -> 是否接收心愿红包（3360 的 get_red_packet） */
    static final Map<Long, String> redPacketSetting = new ConcurrentHashMap<>();
    /** 用户 id -> {日期（epochDay）, 当天已抽次数} */
    static final Map<Long, long[]> draws = new ConcurrentHashMap<>();
    /** 白噪音列表（启动方放入） */
    public static final List<WhiteNoiseSound> sounds = Collections.synchronizedList(new ArrayList<>());
    /** 已授权第三方游戏平台的用户 */
    static final Set<Long> gameAuthorized = ConcurrentHashMap.newKeySet();

    /** 一个用户的早起打卡状态 */
    public static class Clock {
        public long balance;                 // 早起余额（分）
        final List<ClockBill> bills = new ArrayList<>();
        final Map<LocalDate, Long> joined = new ConcurrentHashMap<>();    // 期 -> 报名费
        final Map<LocalDate, Long> clocked = new ConcurrentHashMap<>();   // 期 -> 打卡时间（秒）
        final Map<LocalDate, Long> rewards = new ConcurrentHashMap<>();   // 期 -> 结算所得
        int continueDay;
        LocalDate lastClock;
    }

    public static final Map<Long, Clock> clocks = new ConcurrentHashMap<>();
    static final Set<LocalDate> settled = ConcurrentHashMap.newKeySet();

    private static final SecureRandom random = new SecureRandom();
    private static final DateTimeFormatter PHASE = DateTimeFormatter.ofPattern("yyyyMMdd");

    static void register() {
        reg(CommandUtil.PublishWish, WishHandler::publish);
        reg(CommandUtil.DeleteWish, (c, b) -> DeleteWishResponse.newBuilder()
                .setResponse(MomentHandler.deletePost(c.userId, DeleteWishRequest.parseFrom(b).getSquareId(), true)).build());
        reg(CommandUtil.QuerySelfWishes, WishHandler::selfWishes);
        reg(CommandUtil.QueryWishTotalCount, (c, b) -> QueryWishTotalCountResponse.newBuilder().setResponse(ok())
                .setCount(MomentHandler.posts.values().stream().filter(p -> p.wish).count()).build());
        reg(CommandUtil.GetRandomDailyWishWithRedPacket, WishHandler::draw);
        reg(CommandUtil.OpenWishRedPacket, WishHandler::openRedPacket);
        reg(CommandUtil.UpdateWishRedPacketSetting, (c, b) -> {
            redPacketSetting.put(c.userId, UpdateWishRedPacketSettingRequest.parseFrom(b).getGetRedPacket());
            return UpdateWishRedPacketSettingResponse.newBuilder().setResponse(ok()).build();
        });
        reg(3361, (c, b) -> QueryWishPayStatusResponse.newBuilder().setResponse(ok())
                .setWishMemberType(MemberType.WISH_NOT_MEMBER).setExpireTime(0)
                .setDailyTotalCount(DAILY_DRAWS).setDailyRemainingCount(DAILY_DRAWS - drawsToday(c.userId)).build());
        reg(CommandUtil.GetRandomDailyWishWithUserInfo, WishHandler::covers);
        reg(CommandUtil.QueryWishDetailById, WishHandler::detail);

        reg(CommandUtil.GetClockInInfo, (c, b) -> clockInfo(c.userId));
        reg(CommandUtil.ClockSignUp, (c, b) -> WakeUpEarlyPromiseByBalanceResponse.newBuilder().setResponse(join(c.userId, clockPrice())).build());
        reg(3615, WishHandler::orderByBalance);
        reg(CommandUtil.ClockIn, WishHandler::clockIn);
        reg(CommandUtil.GetUpEarlyList, (c, b) -> upEarlyTop());
        reg(CommandUtil.DisciplineList, (c, b) -> disciplineTop());
        reg(CommandUtil.GetMyRecordList, (c, b) -> records(c.userId));
        reg(CommandUtil.WakeUpEarlyLuckTop, (c, b) -> luckTop());
        reg(CommandUtil.GetClockBalance, (c, b) -> clockBalance(c.userId));
        reg(CommandUtil.GetClockBalanceList, (c, b) -> {
            Clock clock = clock(c.userId);
            List<ClockBill> list;
            synchronized (clock.bills) {
                list = new ArrayList<>(clock.bills);
            }
            Collections.reverse(list);
            return GetWakeUpEarlyBalanceDetailResponse.newBuilder().setResponse(ok()).addAllData(list)
                    .setPage(PaginationResponse.newBuilder().setIsEnd(true)).build();
        });
        reg(CommandUtil.WakeUpWithdraw, WishHandler::withdraw);

        reg(CommandUtil.WhiteNoiseSound, (c, b) -> WhiteNoiseSoundResponse.newBuilder().setResponse(ok()).addAllData(new ArrayList<>(sounds)).build());
        reg(CommandUtil.GetAuthorizeThirdPartyAppStatus, (c, b) -> GetAuthorizeThirdPartyAppStatusResponse.newBuilder().setResponse(ok())
                .setStatus(gameAuthorized.contains(c.userId) ? 1 : 0).build());
        reg(CommandUtil.AuthorizeThirdPartyApp, (c, b) -> {
            gameAuthorized.add(c.userId);
            return AuthorizeThirdPartyAppResponse.newBuilder().setResponse(ok()).build();
        });
        reg(CommandUtil.PLAYGAME, WishHandler::gameLink);
    }

    private static void reg(int commandId, Handler handler) {
        MomentHandler.reg(commandId, handler);
    }

    private static com.galmevik.proto.BaseResponse ok() {
        return MomentHandler.ok();
    }

    private static com.galmevik.proto.BaseResponse fail(long code, String msg) {
        return MomentHandler.fail(code, msg);
    }

    private static ServerState.User user(long id) {
        return ImServer.state().users.get(id);
    }

    private static String name(long id) {
        ServerState.User u = user(id);
        return u == null ? String.valueOf(id) : u.username;
    }

    // ---------------------------------------------------------------- 心愿

    private static PublishWishResponse publish(Connection c, byte[] body) throws Exception {
        PublishWishRequest request = PublishWishRequest.parseFrom(body);
        if (request.getContent().trim().isEmpty()) {
            return PublishWishResponse.newBuilder().setResponse(fail(400, "心愿内容不能为空")).build();
        }
        for (MomentHandler.Post p : MomentHandler.posts.values()) {
            if (p.userId == c.userId && !request.getUuid().isEmpty() && request.getUuid().equals(p.uuid)) {
                return PublishWishResponse.newBuilder().setResponse(ok()).build();
            }
        }
        MomentHandler.Post p = new MomentHandler.Post();
        p.id = MomentHandler.newId();
        p.userId = c.userId;
        p.publishTime = MomentHandler.now();
        p.wish = true;
        p.uuid = request.getUuid();
        p.content = request.getContent();
        p.canApplyFriend = request.getCanApplyFriend();
        p.tags.addAll(request.getTagsList());
        if (request.hasMedium() && !request.getMedium().getUrl().isEmpty()) {
            p.medium.add(request.getMedium());
        }
        MomentHandler.posts.put(p.id, p);
        ImServer.log("心愿 " + p.id + " 用户 " + c.userId);
        return PublishWishResponse.newBuilder().setResponse(ok()).build();
    }

    private static QuerySelfWishesResponse selfWishes(Connection c, byte[] body) throws Exception {
        List<SquareInfo> out = new ArrayList<>();
        PaginationResponse page = MomentHandler.squarePage(c.userId, p -> p.wish && p.userId == c.userId,
                QuerySelfWishesRequest.parseFrom(body).getPage(), out);
        return QuerySelfWishesResponse.newBuilder().setResponse(ok()).setPage(page).addAllSquares(out).addAllInfos(out).build();
    }

    /** 别人的、双方没拉黑的心愿 */
    private static List<MomentHandler.Post> othersWishes(long me) {
        return MomentHandler.posts.values().stream()
                .filter(p -> p.wish && p.userId != me && MomentHandler.visible(me, p))
                .collect(Collectors.toList());
    }

    private static int drawsToday(long userId) {
        long[] d = draws.get(userId);
        return d == null || d[0] != LocalDate.now().toEpochDay() ? 0 : (int) d[1];
    }

    /** 记下今天又抽了一次 */
    private static void countDraw(long userId) {
        long today = LocalDate.now().toEpochDay();
        draws.compute(userId, (k, d) -> d == null || d[0] != today ? new long[]{today, 1} : new long[]{today, d[1] + 1});
    }

    private static GetRandomDailyWishWithRedPacketResponse draw(Connection c, byte[] body) {
        long me = c.userId;
        GetRandomDailyWishWithRedPacketResponse.Builder r = GetRandomDailyWishWithRedPacketResponse.newBuilder();
        if (drawsToday(me) >= DAILY_DRAWS) {
            return r.setResponse(fail(429, "今天的次数已用完")).build();
        }
        RedPacketInfo packet = null;
        if (!"N".equals(redPacketSetting.get(me))) {
            for (RedPacketInfo p : redPackets.values()) {
                if (p.getUserId() != me && !opened.getOrDefault(p.getRedPacketId(), Collections.emptySet()).contains(me)
                        && !MomentHandler.blockedEither(me, p.getUserId())) {
                    packet = p;
                    break;
                }
            }
        }
        List<MomentHandler.Post> wishes = othersWishes(me);
        if (packet == null && wishes.isEmpty()) {
            return r.setResponse(fail(404, "心愿池里还没有别人的心愿")).build();
        }
        countDraw(me);
        if (packet != null) {
            return r.setResponse(ok()).setType(RandomDailyWishType.RANDOM_DAILY_RED_PACKET).setRedPacketInfo(packet).build();
        }
        MomentHandler.Post p = wishes.get(random.nextInt(wishes.size()));
        return r.setResponse(ok()).setType(RandomDailyWishType.RANDOM_DAILY_WISH).setInfos(MomentHandler.squareInfo(p, me)).build();
    }

    private static OpenWishRedPacketResponse openRedPacket(Connection c, byte[] body) throws Exception {
        long id = OpenWishRedPacketRequest.parseFrom(body).getRedPacketId();
        RedPacketInfo packet = redPackets.get(id);
        OpenWishRedPacketResponse.Builder r = OpenWishRedPacketResponse.newBuilder();
        if (packet == null) {
            return r.setResponse(fail(404, "红包不存在")).build();
        }
        if (packet.getUserId() == c.userId) {
            return r.setResponse(fail(403, "不能领自己的红包")).build();
        }
        if (!opened.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(c.userId)) {
            return r.setResponse(fail(409, "已经领过了")).build();
        }
        WalletHandler.wallet(c.userId).balance += packet.getAmount();
        return r.setResponse(ok()).build();
    }

    /** 心愿池上飘着的头像：随机最多 8 个别人的心愿 */
    private static GetRandomDailyWishWithUserInfoResponse covers(Connection c, byte[] body) {
        List<MomentHandler.Post> wishes = othersWishes(c.userId);
        Collections.shuffle(wishes, random);
        GetRandomDailyWishWithUserInfoResponse.Builder r = GetRandomDailyWishWithUserInfoResponse.newBuilder().setResponse(ok());
        for (MomentHandler.Post p : wishes.subList(0, Math.min(8, wishes.size()))) {
            ServerState.User u = user(p.userId);
            if (u != null) {
                r.addWishCoversBuilder().setSquareId(String.valueOf(p.id)).setUserInfo(ContactsHandler.view(c.userId, u));
            }
        }
        return r.build();
    }

    private static QueryWishDetailByIdResponse detail(Connection c, byte[] body) throws Exception {
        MomentHandler.Post p = MomentHandler.posts.get(MomentHandler.parseId(QueryWishDetailByIdRequest.parseFrom(body).getSquareId()));
        if (p == null || !p.wish || !MomentHandler.visible(c.userId, p)) {
            return QueryWishDetailByIdResponse.newBuilder().setResponse(fail(404, "心愿不存在")).build();
        }
        if (drawsToday(c.userId) >= DAILY_DRAWS) {
            return QueryWishDetailByIdResponse.newBuilder().setResponse(fail(406, "今天的次数已用完")).build();
        }
        countDraw(c.userId);
        return QueryWishDetailByIdResponse.newBuilder().setResponse(ok()).setInfo(MomentHandler.squareInfo(p, c.userId)).build();
    }

    /** 启动方放入一条某用户的心愿（如别人许的愿），返回心愿 id */
    public static long addWish(long userId, String content) {
        MomentHandler.Post p = new MomentHandler.Post();
        p.id = MomentHandler.newId();
        p.userId = userId;
        p.publishTime = MomentHandler.now();
        p.wish = true;
        p.content = content;
        MomentHandler.posts.put(p.id, p);
        return p.id;
    }

    /** 启动方让某用户回复一条心愿（如别人回复我的心愿），存法与互动消息都与评论 3337 相同 */
    public static void addReply(long wishId, long userId, String text) {
        MomentHandler.Post p = MomentHandler.posts.get(wishId);
        com.galmevik.proto.SquareReplyInfo reply = com.galmevik.proto.SquareReplyInfo.newBuilder()
                .setReplyId(String.valueOf(MomentHandler.newId())).setSquareId(String.valueOf(wishId))
                .setUserId(userId).setText(text).setCreateTime(MomentHandler.now()).build();
        p.replies.add(reply);
        MomentHandler.noticeSquare(p.userId, userId, p, "SquareReply", text, reply.getReplyId());
    }

    /** 某用户现有的心愿：id -> 内容 */
    public static Map<Long, String> wishesOf(long userId) {
        Map<Long, String> out = new java.util.TreeMap<>();
        MomentHandler.posts.values().stream().filter(p -> p.wish && p.userId == userId).forEach(p -> out.put(p.id, p.content));
        return out;
    }

    /** 一条心愿下的回复文字（心愿不存在时为空） */
    public static List<String> repliesOf(long wishId) {
        MomentHandler.Post p = MomentHandler.posts.get(wishId);
        return p == null ? Collections.emptyList()
                : p.replies.stream().map(com.galmevik.proto.SquareReplyInfo::getText).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- 早起打卡

    public static Clock clock(long userId) {
        return clocks.computeIfAbsent(userId, k -> new Clock());
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static long at(LocalDate day, int hour) {
        // 小时可以超过 23（次日凌晨），测试在深夜也能把一期放到一小时后
        return day.atStartOfDay(ZoneId.systemDefault()).plusHours(hour).toEpochSecond();
    }

    /** 还能报名的一期：今天的还没开始就是今天，否则明天 */
    private static LocalDate nextPeriod() {
        LocalDate today = LocalDate.now();
        return nowSeconds() < at(today, startHour) ? today : today.plusDays(1);
    }

    private static long clockPrice() {
        for (GoodsDetail g : WalletHandler.goods.values()) {
            if (g.getGoodsTypeValue() == CLOCK_GOODS_TYPE) {
                return g.getActualPrice();
            }
        }
        return DEFAULT_CLOCK_PRICE;
    }

    private static void bill(Clock clock, String tp, long amount, String phase, String content) {
        synchronized (clock.bills) {
            clock.balance += amount;
            clock.bills.add(ClockBill.newBuilder().setTp(tp).setAmount(amount).setPhase(phase).setContent(content)
                    .setBalance(clock.balance).setTimestamp(String.valueOf(System.currentTimeMillis()))
                    .setTransactionId(MomentHandler.newId()).build());
        }
    }

    /** 从早起余额扣报名费报名下一期 */
    private static synchronized com.galmevik.proto.BaseResponse join(long userId, long price) {
        settle();
        Clock clock = clock(userId);
        LocalDate period = nextPeriod();
        if (clock.joined.containsKey(period)) {
            return fail(409, "已报名");
        }
        if (clock.balance < price) {
            return fail(406, "余额不足");
        }
        bill(clock, "JOIN", -price, period.format(PHASE), "");
        clock.joined.put(period, price);
        ImServer.log("早起打卡 用户 " + userId + " 报名 " + period);
        return ok();
    }

    private static OrderByWakeUpEarlyBalanceResponse orderByBalance(Connection c, byte[] body) throws Exception {
        long goodsId = OrderByWakeUpEarlyBalanceRequest.parseFrom(body).getGoods().getGoodsId();
        GoodsDetail g = WalletHandler.goods.get(goodsId);
        OrderByWakeUpEarlyBalanceResponse.Builder r = OrderByWakeUpEarlyBalanceResponse.newBuilder();
        if (g == null) {
            return r.setResponse(fail(404, "商品不存在")).build();
        }
        if (g.getGoodsTypeValue() == CLOCK_GOODS_TYPE) {
            return r.setResponse(join(c.userId, g.getActualPrice())).build();
        }
        synchronized (WishHandler.class) {
            Clock clock = clock(c.userId);
            if (clock.balance < g.getActualPrice()) {
                return r.setResponse(fail(406, "余额不足")).build();
            }
            bill(clock, "BUY", -g.getActualPrice(), "", "");
        }
        WalletHandler.wallet(c.userId).giftBean += g.getGiftBean();
        return r.setResponse(ok()).build();
    }

    /** 结算已结束的各期：按时打卡的人拿回报名费并平分没打卡的人的报名费 */
    private static synchronized void settle() {
        Set<LocalDate> periods = new java.util.HashSet<>();
        for (Clock clock : clocks.values()) {
            periods.addAll(clock.joined.keySet());
        }
        for (LocalDate period : periods) {
            if (settled.contains(period) || nowSeconds() < at(period, endHour)) {
                continue;
            }
            settled.add(period);
            List<Map.Entry<Long, Clock>> winners = new ArrayList<>();
            long lost = 0;
            for (Map.Entry<Long, Clock> e : clocks.entrySet()) {
                Long stake = e.getValue().joined.get(period);
                if (stake == null) {
                    continue;
                }
                if (e.getValue().clocked.containsKey(period)) {
                    winners.add(e);
                } else {
                    lost += stake;
                }
            }
            for (Map.Entry<Long, Clock> e : winners) {
                long reward = e.getValue().joined.get(period) + lost / winners.size();
                e.getValue().rewards.put(period, reward);
                bill(e.getValue(), "REWARD_BALANCE", reward, period.format(PHASE), "");
            }
        }
    }

    private static long poolOf(LocalDate period) {
        return clocks.values().stream().map(k -> k.joined.get(period)).filter(v -> v != null).mapToLong(Long::longValue).sum();
    }

    private static long countOf(LocalDate period) {
        return clocks.values().stream().filter(k -> k.joined.containsKey(period)).count();
    }

    /** 连续打卡天数：最近一次打卡早于昨天时已断 */
    private static int continueDay(Clock clock) {
        return clock.lastClock != null && !clock.lastClock.isBefore(LocalDate.now().minusDays(1)) ? clock.continueDay : 0;
    }

    private static GetWakeUpEarlyPromiseStatusResponse clockInfo(long userId) {
        settle();
        Clock clock = clock(userId);
        LocalDate today = LocalDate.now();
        long now = nowSeconds();
        // 今天这期报了名、还没结束时显示今天这期，否则显示可报名的下一期
        LocalDate period = clock.joined.containsKey(today) && now < at(today, endHour) ? today : nextPeriod();
        boolean promise = clock.joined.containsKey(period) && !clock.clocked.containsKey(period);
        Long last = clock.lastClock == null ? null : clock.clocked.get(clock.lastClock);
        return GetWakeUpEarlyPromiseStatusResponse.newBuilder().setResponse(ok())
                .setPromise(promise)
                .setPromiseCount(countOf(period))
                .setYesterdayPromiseCount(countOf(period.minusDays(1)))
                .setRewardPool(poolOf(period))
                .setContinueDay(continueDay(clock))
                .setBalance(clock.balance)
                .setWakeUpEarlyTime(last == null ? 0 : last)
                .setStartTime(at(period, startHour))
                .setEndTime(at(period, endHour))
                .setServerTime(now)
                .build();
    }

    private static synchronized WakeUpEarlySignInResponse clockIn(Connection c, byte[] body) {
        Clock clock = clock(c.userId);
        LocalDate today = LocalDate.now();
        long now = nowSeconds();
        WakeUpEarlySignInResponse.Builder r = WakeUpEarlySignInResponse.newBuilder();
        if (!clock.joined.containsKey(today) || clock.clocked.containsKey(today)) {
            return r.setResponse(fail(405, "今天没有报名或已打过卡")).build();
        }
        if (now <= at(today, startHour) || now >= at(today, endHour)) {
            return r.setResponse(fail(425, "不在打卡时间内")).build();
        }
        clock.continueDay = clock.lastClock != null && clock.lastClock.equals(today.minusDays(1)) ? clock.continueDay + 1 : 1;
        clock.lastClock = today;
        clock.clocked.put(today, now);
        return r.setResponse(ok()).setContinueDay(clock.continueDay).setWakeUpEarlyTime(now).build();
    }

    private static WakeUpEarlyTimeTopResponse upEarlyTop() {
        LocalDate today = LocalDate.now();
        WakeUpEarlyTimeTopResponse.Builder r = WakeUpEarlyTimeTopResponse.newBuilder().setResponse(ok());
        clocks.entrySet().stream().filter(e -> e.getValue().clocked.containsKey(today))
                .sorted(Comparator.comparingLong(e -> e.getValue().clocked.get(today)))
                .forEach(e -> r.addData(GetUpEarlyInfo.newBuilder().setInfo(name(e.getKey()))
                        .setWakeUpEarlyTime(e.getValue().clocked.get(today))));
        return r.build();
    }

    private static WakeUpEarlySelfDisciplineTopResponse disciplineTop() {
        WakeUpEarlySelfDisciplineTopResponse.Builder r = WakeUpEarlySelfDisciplineTopResponse.newBuilder().setResponse(ok());
        clocks.entrySet().stream().filter(e -> continueDay(e.getValue()) > 0)
                .sorted(Comparator.comparingInt((Map.Entry<Long, Clock> e) -> continueDay(e.getValue())).reversed())
                .forEach(e -> r.addData(DisciplineInfo.newBuilder().setInfo(name(e.getKey())).setContinueDay(continueDay(e.getValue()))));
        return r.build();
    }

    /** 最近结算的一期里拿到奖励的人，多的在前 */
    private static WakeUpEarlyLuckTopResponse luckTop() {
        settle();
        WakeUpEarlyLuckTopResponse.Builder r = WakeUpEarlyLuckTopResponse.newBuilder().setResponse(ok());
        LocalDate latest = settled.stream().max(Comparator.naturalOrder()).orElse(null);
        if (latest != null) {
            clocks.entrySet().stream().filter(e -> e.getValue().rewards.containsKey(latest))
                    .sorted(Comparator.comparingLong((Map.Entry<Long, Clock> e) -> e.getValue().rewards.get(latest)).reversed())
                    .forEach(e -> r.addData(WakeUpEarlyLuck.newBuilder().setInfo(name(e.getKey()))
                            .setRewardPrice(e.getValue().rewards.get(latest))));
        }
        return r.build();
    }

    /** 我的记录：1 成功并已结算、2 已打卡待结算、3 失败；还没开始的一期不列 */
    private static GetWakeUpEarlyListResponse records(long userId) {
        settle();
        Clock clock = clock(userId);
        long now = nowSeconds();
        GetWakeUpEarlyListResponse.Builder r = GetWakeUpEarlyListResponse.newBuilder().setResponse(ok())
                .setPage(PaginationResponse.newBuilder().setIsEnd(true));
        clock.joined.keySet().stream().sorted(Comparator.reverseOrder()).forEach(period -> {
            MyRecordInfo.Builder b = MyRecordInfo.newBuilder().setTime(at(period, startHour));
            if (clock.rewards.containsKey(period)) {
                r.addData(b.setStatus(1).setRewardPrice(clock.rewards.get(period)));
            } else if (clock.clocked.containsKey(period)) {
                r.addData(b.setStatus(2).setTime(clock.clocked.get(period)));
            } else if (now >= at(period, endHour)) {
                r.addData(b.setStatus(3).setRewardPrice(-clock.joined.get(period)));
            }
        });
        return r.build();
    }

    private static GetWakeUpEarlyBalanceResponse clockBalance(long userId) {
        settle();
        GetWakeUpEarlyBalanceResponse.Builder r = GetWakeUpEarlyBalanceResponse.newBuilder().setResponse(ok())
                .setBalance(clock(userId).balance);
        String wechat = WalletHandler.wallet(userId).wechatNickname;
        if (!wechat.isEmpty()) {
            r.getWechatBuilder().setNickname(wechat);
        }
        return r.build();
    }

    private static WakeUpEarlyWithdrawResponse withdraw(Connection c, byte[] body) throws Exception {
        long price = WakeUpEarlyWithdrawRequest.parseFrom(body).getPrice();
        WalletHandler.Wallet wallet = WalletHandler.wallet(c.userId);
        WakeUpEarlyWithdrawResponse.Builder r = WakeUpEarlyWithdrawResponse.newBuilder();
        synchronized (WishHandler.class) {
            Clock clock = clock(c.userId);
            if (price < 100) {
                return r.setResponse(fail(400, "提现金额不能少于 1 元")).build();
            }
            if (price > clock.balance) {
                return r.setResponse(fail(406, "余额不足")).build();
            }
            if (!wallet.realNameVerified) {
                return r.setResponse(fail(405, "请先实名认证")).build();
            }
            if (wallet.wechatNickname.isEmpty()) {
                return r.setResponse(fail(407, "请先绑定微信")).build();
            }
            // 只记一笔“申请中”的提现，替身不打款
            bill(clock, "WITHDRAW_BALANCE", -price, "", "{\"withdraw\":{\"status\":\"apply\"}}");
            ClockBill last = clock.bills.get(clock.bills.size() - 1);
            ImServer.log("早起余额提现申请 用户 " + c.userId + " 金额 " + price + "（不打款）");
            return r.setResponse(ok()).setTransactionId(last.getTransactionId())
                    .setTimestamp(Long.parseLong(last.getTimestamp())).build();
        }
    }

    // ---------------------------------------------------------------- 游戏

    private static ShandwLoginLinkResponse gameLink(Connection c, byte[] body) {
        ShandwLoginLinkResponse.Builder r = ShandwLoginLinkResponse.newBuilder();
        if (!gameAuthorized.contains(c.userId)) {
            return r.setResponse(fail(403, "未授权游戏平台")).build();
        }
        String base = MomentHandler.webBase;
        if (base.isEmpty()) {
            return r.setResponse(fail(503, "游戏平台不可用")).build();
        }
        return r.setResponse(ok()).setLink(base + "/help/game.html").build();
    }
}
