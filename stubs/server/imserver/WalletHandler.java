// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.ActivitySetting;
import com.galmevik.proto.ActivitySettingResponse;
import com.galmevik.proto.BalanceDetail;
import com.galmevik.proto.BindWechatRequest;
import com.galmevik.proto.BindWechatResponse;
import com.galmevik.proto.ChatRewardPointNotification;
import com.galmevik.proto.GetChatRewardPointRequest;
import com.galmevik.proto.GetChatRewardPointResponse;
import com.galmevik.proto.DrawRedPacketResponse;
import com.galmevik.proto.GetBalanceDetailResponse;
import com.galmevik.proto.GetBalanceResponse;
import com.galmevik.proto.GetGiftBalanceDetailResponse;
import com.galmevik.proto.GetGiftBalanceResponse;
import com.galmevik.proto.GetGiftBeanBalanceDetailResponse;
import com.galmevik.proto.GetGoodsRequest;
import com.galmevik.proto.GetGoodsResponse;
import com.galmevik.proto.GetInviteConfigResponse;
import com.galmevik.proto.GetInviteListResponse;
import com.galmevik.proto.GetInviteRewardByCodeRequest;
import com.galmevik.proto.GetInviteRewardByCodeResponse;
import com.galmevik.proto.InviteInfo;
import com.galmevik.proto.GetLatestSevenDaySignInResponse;
import com.galmevik.proto.GetPacketInfoResponse;
import com.galmevik.proto.GetPointDetailResponse;
import com.galmevik.proto.GetRedPacketActivityInfoResponse;
import com.galmevik.proto.GetRedPacketTaskListResponse;
import com.galmevik.proto.GetSelfExperienceResponse;
import com.galmevik.proto.GetUserOrdersResponse;
import com.galmevik.proto.GetUserTaskListResponse;
import com.galmevik.proto.GiftBalanceDetail;
import com.galmevik.proto.GiftBalanceSpendType;
import com.galmevik.proto.GiftWithdrawRequest;
import com.galmevik.proto.GiftWithdrawResponse;
import com.galmevik.proto.GoodsDetail;
import com.galmevik.proto.GoodsInfo;
import com.galmevik.proto.GoodsTypeInfo;
import com.galmevik.proto.GrowthTask;
import com.galmevik.proto.GrowthTaskType;
import com.galmevik.proto.PrizeInfoVO;
import com.galmevik.proto.GrowthSignInResponse;
import com.galmevik.proto.OrderByAlipayRequest;
import com.galmevik.proto.OrderByAlipayResponse;
import com.galmevik.proto.OrderByPayPalRequest;
import com.galmevik.proto.OrderByPayPalResponse;
import com.galmevik.proto.OrderByWXRequest;
import com.galmevik.proto.OrderByWXResponse;
import com.galmevik.proto.OrderInfo;
import com.galmevik.proto.OrderByPointRequest;
import com.galmevik.proto.OrderByGiftBalanceRequest;
import com.galmevik.proto.OrderByGiftBalanceResponse;
import com.galmevik.proto.OrderByPointResponse;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.proto.QueryShopGoodsTypeListResponse;
import com.galmevik.proto.RedPacketTaskRewardNotification;
import com.galmevik.proto.RewardPointDetail;
import com.galmevik.proto.SpendContent;
import com.galmevik.proto.WithdrawInfo;
import com.galmevik.proto.WithdrawSpendContent;
import com.galmevik.proto.WithdrawStatus;
import com.galmevik.proto.UserDecoration;
import com.galmevik.proto.SendGiftToUserRequest;
import com.galmevik.proto.SendGiftToUserResponse;
import com.galmevik.proto.SetUserDecorationRequest;
import com.galmevik.proto.SetUserDecorationResponse;
import com.galmevik.proto.ShareAcitvityResponse;
import com.galmevik.proto.SigninDay;
import com.galmevik.proto.TaskType;
import com.galmevik.proto.WithdrawRequest;
import com.galmevik.proto.WithdrawResponse;
import com.galmevik.utils.CommandUtil;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 钱包、商城、会员、礼物、提现、邀请、成长任务与抽红包的命令。状态只在内存里（{@link #wallets}、{@link #goods}）。
 * 规则：
 * - 下单（微信 3590 / 支付宝 3600 / PayPal 3618）只记一笔“未支付”订单，订单永远不会变成已支付；
 * - 能量兑换 3601 从服务器记的能量扣，能量不够回 402，兑换后商品归该用户所有；
 * - 用礼物收益买 PP豆 3616：从服务器记的收益扣商品价，加上商品的 PP豆 数；收益不够回 402；
 * - 送礼 3610：不是好友回 406（应用提示“你不是对方好友”），PP豆 不够回 402；够则从送礼方扣、记入收礼方收益；
 * - 余额提现 3598：金额不对回 400、余额不足 406、未实名 405、未绑微信 407、已有一笔在审核中回 408；
 *   都满足时从余额扣下、记一笔“提现中”的账单（提现类型 5）并回 200（不打款）；
 * - 礼物收益提现 3611：金额不对 400、超出收益 406、未绑微信 407；否则扣下收益、记申请并回 200；
 * - 抽红包 3858：抽奖次数用完回 406；分享 3862 给“邀请好友”任务记一次完成并推送 3861；
 * - 签到与完成成长任务加经验，等级 819 由经验算出。
 */
public class WalletHandler {

    /** 每个用户的钱包状态 */
    public static class Wallet {
        public long balance;          // 零钱（分）
        public long giftBean;         // PP豆
        public long giftEarnings;     // 礼物收益（分）
        public long point;            // 能量
        public long experience;       // 经验：签到与完成成长任务得到
        public long drawTotal;        // 抽红包累计得到（分）
        public boolean realNameVerified;
        public String wechatNickname = "";
        public int drawCount = 1;     // 剩余抽奖次数
        public int shareCount;
        public int signInDays;
        public long lastSignInDay = -1;
        public final List<BalanceDetail> bills = new ArrayList<>();
        public final List<GiftBalanceDetail> giftBills = new ArrayList<>();
        public final List<OrderInfo> orders = new ArrayList<>();
        public final List<String> withdrawals = new ArrayList<>();
        public final List<RewardPointDetail> points = new ArrayList<>();
        /** 兑换得到的商品 */
        public final java.util.Set<Long> owned = java.util.concurrent.ConcurrentHashMap.newKeySet();
        /** 正在使用的装扮：装扮类型 -> 商品 id */
        public final Map<Integer, Long> decorations = new ConcurrentHashMap<>();
        /** 用我的邀请码助力过的人 */
        public final List<InviteInfo> invited = new ArrayList<>();
        /** 我用谁的邀请码助力过（0：没有） */
        public long invitedBy;
        /** 发出的私聊消息数；待领取的聊天能量：get_point_id -> 能量 */
        public int chatMessages;
        public final Map<Long, Long> chatPoints = new ConcurrentHashMap<>();
    }

    /** 成长任务完成时得到的经验：每日签到、邀请满三位好友、为好友助力；每 LEVEL_EXP 经验升一级 */
    static final int SIGN_IN_EXP = 20, INVITE_EXP = 50, HELP_EXP = 30, LEVEL_EXP = 100;

    /** 每发出这么多条私聊消息，推送一个聊天能量泡 */
    static final int CHAT_POINT_EVERY = 3;
    private static final java.util.concurrent.atomic.AtomicLong nextPointId = new java.util.concurrent.atomic.AtomicLong();

    /** 余额账单里提现的类型号（应用按 5 显示为提现） */
    static final int SPEND_WITHDRAW = 5;

    public static final Map<Long, Wallet> wallets = new ConcurrentHashMap<>();
    /** 在售商品（goods_id -> 商品）；测试或启动代码可往里放 */
    public static final Map<Long, GoodsDetail> goods = new ConcurrentHashMap<>();

    static void register() {
        reg(CommandUtil.GetBalance, (c, b) -> balance(c));
        reg(CommandUtil.GetBalanceDetail, (c, b) -> balanceDetail(c));
        reg(CommandUtil.GetPacketInfo, (c, b) -> packetInfo(c));
        reg(CommandUtil.GetPointDetail, (c, b) -> GetPointDetailResponse.newBuilder().setResponse(ok()).addAllRewardDetails(wallet(c).points)
                .setPage(PaginationResponse.newBuilder().setIsEnd(true)).build());
        reg(CommandUtil.QueryGoodsTypeList, (c, b) -> goodsTypes(c));
        reg(CommandUtil.GetGoods, (c, b) -> goodsOfType(c, GetGoodsRequest.parseFrom(b).getGoodsType()));
        reg(3601, WalletHandler::orderPoint);
        reg(3616, WalletHandler::orderGiftBalance);
        reg(3590, (c, b) -> orderWx(c, OrderByWXRequest.parseFrom(b).getGoods()));
        reg(3600, (c, b) -> orderAli(c, OrderByAlipayRequest.parseFrom(b).getGoods()));
        reg(3618, (c, b) -> orderPayPal(c, OrderByPayPalRequest.parseFrom(b).getGoods()));
        reg(CommandUtil.GetUserOrders, (c, b) -> GetUserOrdersResponse.newBuilder().setResponse(ok())
                .addAllOrders(wallet(c).orders).setPage(PaginationResponse.newBuilder().setIsEnd(true)).build());
        reg(CommandUtil.SetUserDecoration, WalletHandler::setDecoration);
        // 2055（通话时长）由 CallHandler 回答：两处都注册时 Handlers 初始化就抛出“重复注册”
        reg(CommandUtil.GetGiftBalance, (c, b) -> giftBalance(c));
        reg(CommandUtil.GetGiftBalanceDetail, (c, b) -> giftDetail(c, false));
        reg(CommandUtil.GetGiftBeanBalanceDetail, (c, b) -> giftDetail(c, true));
        reg(CommandUtil.SendGiftToUserRequest, WalletHandler::sendGift);
        reg(CommandUtil.GiftWithdraw, WalletHandler::giftWithdraw);
        reg(CommandUtil.BindWechat, WalletHandler::bindWechat);
        reg(CommandUtil.UnbindWechat, (c, b) -> {
            wallet(c).wechatNickname = "";
            return BindWechatResponse.newBuilder().setResponse(ok()).build();
        });
        reg(CommandUtil.Withdraw, WalletHandler::withdraw);
        reg(CommandUtil.GetInviteConfig, (c, b) -> GetInviteConfigResponse.newBuilder().setResponse(ok())
                .setCode(inviteCode(c.userId)).setInviteCodeText("复制这段话打开应用，帮我助力领红包 ¥" + inviteCode(c.userId) + "¥").build());
        reg(CommandUtil.GetInviteList, (c, b) -> GetInviteListResponse.newBuilder().setResponse(ok()).addAllInfo(wallet(c).invited).build());
        reg(CommandUtil.GetInviteRewardByCode, WalletHandler::inviteReward);
        reg(CommandUtil.GetExperience, (c, b) -> experience(wallet(c)));
        reg(CommandUtil.GetUserTaskList, (c, b) -> tasks(c));
        reg(CommandUtil.GrowthSignIn, WalletHandler::signIn);
        reg(CommandUtil.GetLatestSevenDay, WalletHandler::sevenDays);
        reg(CommandUtil.CMD_GetActivitySetting, (c, b) -> ActivitySettingResponse.newBuilder().setResponse(ok())
                .putSettings(1, ActivitySetting.newBuilder().setOpen(true).build()).build());
        reg(CommandUtil.CMD_GetActivityInfo, (c, b) -> activityInfo(c));
        reg(CommandUtil.CMD_DrawRedPacket, WalletHandler::draw);
        reg(CommandUtil.CMD_GetRedPacketTaskList, (c, b) -> GetRedPacketTaskListResponse.newBuilder().setResponse(ok())
                .setDrawCount(wallet(c).drawCount).setPage(PaginationResponse.newBuilder().setIsEnd(true)).build());
        reg(CommandUtil.ShareAcitvity, WalletHandler::share);
        reg(3851, WalletHandler::takeChatPoint);
    }

    /** 注册一个命令；未登录的连接一律回 401 */
    private static void reg(int commandId, Handler handler) {
        Handlers.register(commandId, (c, b) -> c.userId == 0 ? Connection.common(401, "未登录") : handler.handle(c, b));
    }

    static com.galmevik.proto.BaseResponse ok() {
        return Connection.base(200, "");
    }

    public static Wallet wallet(long userId) {
        return wallets.computeIfAbsent(userId, k -> new Wallet());
    }

    private static Wallet wallet(Connection c) {
        return wallet(c.userId);
    }

    static String inviteCode(long userId) {
        return Long.toString(userId, 36).toUpperCase();
    }

    private static GetBalanceResponse balance(Connection c) {
        Wallet w = wallet(c);
        GetBalanceResponse.Builder b = GetBalanceResponse.newBuilder().setResponse(ok()).setBalance(w.balance)
                .setAccumulateBalance(w.drawTotal);
        // 可选的提现金额（分）
        // 可选的提现金额（分）；大额要先看激励视频
        long[][] options = {{100, 0}, {500, 1}, {1000, 2}};
        for (long[] o : options) {
            b.addWithdraw(WithdrawInfo.newBuilder().setTitle(o[0] / 100 + "元").setPrice(o[0]).setNeedWatchRewardedVideoCount((int) o[1]));
        }
        if (!w.wechatNickname.isEmpty()) {
            b.getWechatBuilder().setNickname(w.wechatNickname);
        }
        return b.build();
    }

    private static GetBalanceDetailResponse balanceDetail(Connection c) {
        return GetBalanceDetailResponse.newBuilder().setResponse(ok()).addAllInfo(wallet(c).bills)
                .setPage(PaginationResponse.newBuilder().setIsEnd(true)).build();
    }

    private static GetPacketInfoResponse packetInfo(Connection c) {
        Wallet w = wallet(c);
        return GetPacketInfoResponse.newBuilder().setResponse(ok()).setBalance(w.balance)
                .setGiftBalance(w.giftEarnings).setGiftBean(w.giftBean).build();
    }

    private static QueryShopGoodsTypeListResponse goodsTypes(Connection c) {
        QueryShopGoodsTypeListResponse.Builder b = QueryShopGoodsTypeListResponse.newBuilder().setResponse(ok())
                .setTotalPoint(wallet(c).point);
        goods.values().stream().map(GoodsDetail::getGoodsType).distinct()
                .forEach(t -> b.addTypeData(GoodsTypeInfo.newBuilder().setId(t).setName(typeName(t))));
        return b.build();
    }

    /** 商城分类页签的名字 */
    private static String typeName(com.galmevik.proto.GoodsType t) {
        switch (t.getNumber()) {
            case 1: return "消息按钮";
            case 2: return "会员";
            case 4: return "语音时长";
            case 6: return "视频时长";
            case 13: return "PP豆";
            case 15: return "高清视频时长";
            default: return "装扮" + t.getNumber();
        }
    }

    /** 记一笔未支付的订单；商品不存在回 404 */
    private static boolean addUnpaidOrder(Connection c, long goodsId) {
        GoodsDetail g = goods.get(goodsId);
        if (g == null) {
            return false;
        }
        wallet(c).orders.add(OrderInfo.newBuilder().setGoodsDetail(g)
                .setOrderTime(orderTime()).build());
        ImServer.log("订单（未支付）用户 " + c.userId + " 商品 " + goodsId);
        return true;
    }

    /** 订单时间：购买记录页原样显示 */
    private static String orderTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** 按请求的商品类型列出在售商品；该用户兑换过的算已拥有，正在用的装扮标为使用中 */
    private static GetGoodsResponse goodsOfType(Connection c, com.galmevik.proto.GoodsType type) {
        Wallet w = wallet(c);
        GetGoodsResponse.Builder b = GetGoodsResponse.newBuilder().setResponse(ok());
        goods.values().stream().filter(g -> g.getGoodsType() == type).sorted(java.util.Comparator.comparingLong(GoodsDetail::getGoodsId))
                .forEach(g -> b.addGoods(g.toBuilder()
                        .setOwnStatus(g.getOwnStatus() == 1 || w.owned.contains(g.getGoodsId()) ? 1 : 0)
                        .setUseStatus(Long.valueOf(g.getGoodsId()).equals(w.decorations.get(type.getNumber())) ? 1 : 0)));
        return b.build();
    }

    /** 用礼物收益付款：收益从服务器记的扣，PP豆 套餐加到 PP豆 余额；不够回 402 */
    private static OrderByGiftBalanceResponse orderGiftBalance(Connection c, byte[] body) throws Exception {
        GoodsDetail g = goods.get(OrderByGiftBalanceRequest.parseFrom(body).getGoods().getGoodsId());
        if (g == null) {
            return OrderByGiftBalanceResponse.newBuilder().setResponse(Connection.base(404, "商品不存在")).build();
        }
        Wallet w = wallet(c);
        synchronized (WalletHandler.class) {
            if (w.giftEarnings < g.getActualPrice()) {
                return OrderByGiftBalanceResponse.newBuilder().setResponse(Connection.base(402, "余额不足")).build();
            }
            w.giftEarnings -= g.getActualPrice();
            w.giftBean += g.getGiftBean();
            w.orders.add(OrderInfo.newBuilder().setGoodsDetail(g).setActualPay(g.getActualPrice()).setOrderTime(orderTime()).build());
        }
        return OrderByGiftBalanceResponse.newBuilder().setResponse(ok()).build();
    }

    /** 用能量兑换：能量从服务器记的扣，不够回 402 */
    private static OrderByPointResponse orderPoint(Connection c, byte[] body) throws Exception {
        GoodsInfo info = OrderByPointRequest.parseFrom(body).getGoods();
        GoodsDetail g = goods.get(info.getGoodsId());
        if (g == null || g.getActualPoint() <= 0) {
            return OrderByPointResponse.newBuilder().setResponse(Connection.base(404, "商品不存在")).build();
        }
        Wallet w = wallet(c);
        synchronized (WalletHandler.class) {
            if (w.point < g.getActualPoint()) {
                return OrderByPointResponse.newBuilder().setResponse(Connection.base(402, "能量不足")).build();
            }
            w.point -= g.getActualPoint();
            w.owned.add(g.getGoodsId());
            w.points.add(0, RewardPointDetail.newBuilder().setSource("兑换" + g.getGoodsName())
                    .setDate(System.currentTimeMillis() / 1000).setValue(-g.getActualPoint()).build());
            w.orders.add(OrderInfo.newBuilder().setGoodsDetail(g).setActualPoint(g.getActualPoint())
                    .setOrderTime(orderTime()).build());
        }
        return OrderByPointResponse.newBuilder().setResponse(ok()).build();
    }

    private static OrderByWXResponse orderWx(Connection c, GoodsInfo info) {
        // 微信下单：只记一笔未支付订单、生成订单号，没有可用的预支付单
        if (!addUnpaidOrder(c, info.getGoodsId())) {
            return OrderByWXResponse.newBuilder().setResponse(Connection.base(404, "商品不存在")).build();
        }
        return OrderByWXResponse.newBuilder().setResponse(ok())
                .setOrderNo("WX" + System.nanoTime()).build();
    }

    private static OrderByAlipayResponse orderAli(Connection c, GoodsInfo info) {
        if (!addUnpaidOrder(c, info.getGoodsId())) {
            return OrderByAlipayResponse.newBuilder().setResponse(Connection.base(404, "商品不存在")).build();
        }
        return OrderByAlipayResponse.newBuilder().setResponse(ok()).setOrderStr("order_no=AL" + System.nanoTime()).build();
    }

    private static OrderByPayPalResponse orderPayPal(Connection c, GoodsInfo info) {
        if (!addUnpaidOrder(c, info.getGoodsId())) {
            return OrderByPayPalResponse.newBuilder().setResponse(Connection.base(404, "商品不存在")).build();
        }
        return OrderByPayPalResponse.newBuilder().setResponse(ok()).setOrderStr("PP" + System.nanoTime()).build();
    }

    private static SetUserDecorationResponse setDecoration(Connection c, byte[] body) throws Exception {
        SetUserDecorationRequest request = SetUserDecorationRequest.parseFrom(body);
        long goodsId = request.getDecoration().getGoodsId();
        // 只能装扮自己拥有的（own_status 为 1 的）商品；0 表示取消装扮
        GoodsDetail g = goods.get(goodsId);
        if (goodsId != 0 && (g == null || (g.getOwnStatus() != 1 && !wallet(c).owned.contains(goodsId)))) {
            return SetUserDecorationResponse.newBuilder().setResponse(Connection.base(403, "未拥有该装扮")).build();
        }
        int type = request.getDecoration().getDecorationTypeValue();
        if (goodsId == 0) {
            wallet(c).decorations.remove(type);
            return SetUserDecorationResponse.newBuilder().setResponse(ok()).build();
        }
        wallet(c).decorations.put(type, goodsId);
        return SetUserDecorationResponse.newBuilder().setResponse(ok()).setDecoration(UserDecoration.newBuilder()
                .setGoodsId(goodsId).setDecorationType(g.getGoodsType()).setSourceUrl(g.getSourceUrl())
                .setExpireTime(g.getExpireTime())).build();
    }

    private static GetGiftBalanceResponse giftBalance(Connection c) {
        Wallet w = wallet(c);
        GetGiftBalanceResponse.Builder b = GetGiftBalanceResponse.newBuilder().setResponse(ok())
                .setBean(w.giftBean).setAfterTaxBalance(w.giftEarnings).setBeforeTaxBalance(w.giftEarnings);
        if (!w.wechatNickname.isEmpty()) {
            b.getWechatBuilder().setNickname(w.wechatNickname);
        }
        return b.build();
    }

    private static MessageLite giftDetail(Connection c, boolean beans) {
        List<GiftBalanceDetail> list = new ArrayList<>();
        for (GiftBalanceDetail d : wallet(c).giftBills) {
            // PP豆明细只有送礼；收益明细是收礼与奖励
            if ((d.getTp() == GiftBalanceSpendType.SEND_GIFT) == beans) {
                list.add(d);
            }
        }
        PaginationResponse page = PaginationResponse.newBuilder().setIsEnd(true).build();
        if (beans) {
            return GetGiftBeanBalanceDetailResponse.newBuilder().setResponse(ok()).addAllData(list).setPage(page).build();
        }
        return GetGiftBalanceDetailResponse.newBuilder().setResponse(ok()).addAllData(list).setPage(page).build();
    }

    private static SendGiftToUserResponse sendGift(Connection c, byte[] body) throws Exception {
        SendGiftToUserRequest request = SendGiftToUserRequest.parseFrom(body);
        GoodsDetail g = goods.get(request.getGoodsId());
        if (g == null || request.getAmount() <= 0) {
            return SendGiftToUserResponse.newBuilder().setResponse(Connection.base(400, "礼物不存在")).build();
        }
        if (!ContactsHandler.isFriend(c.userId, request.getToUser())) {
            return SendGiftToUserResponse.newBuilder().setResponse(Connection.base(406, "你不是对方好友")).build();
        }
        long cost = g.getGiftBean() * request.getAmount();
        Wallet from = wallet(c);
        synchronized (WalletHandler.class) {
            if (from.giftBean < cost) {
                return SendGiftToUserResponse.newBuilder().setResponse(Connection.base(402, "PP豆不足")).build();
            }
            from.giftBean -= cost;
            Wallet to = wallet(request.getToUser());
            // 收礼方按 PP豆 数 ×1 分 记入礼物收益
            to.giftEarnings += cost;
            long now = System.currentTimeMillis() / 1000;
            from.giftBills.add(GiftBalanceDetail.newBuilder().setTp(GiftBalanceSpendType.SEND_GIFT)
                    .setAmount(request.getAmount()).setBalance(cost).setContent(g.getGoodsName())
                    .setDescribe("送出" + g.getGoodsName()).setTimestamp(now)
                    .setFromUser(String.valueOf(c.userId)).setToUser(String.valueOf(request.getToUser())).build());
            to.giftBills.add(GiftBalanceDetail.newBuilder().setTp(GiftBalanceSpendType.RECEIVE_GIFT)
                    .setAmount(request.getAmount()).setBalance(cost).setContent(g.getGoodsName())
                    .setDescribe("收到" + g.getGoodsName()).setTimestamp(now)
                    .setFromUser(String.valueOf(c.userId)).setToUser(String.valueOf(request.getToUser())).build());
        }
        return SendGiftToUserResponse.newBuilder().setResponse(ok()).build();
    }

    private static GiftWithdrawResponse giftWithdraw(Connection c, byte[] body) throws Exception {
        GiftWithdrawRequest request = GiftWithdrawRequest.parseFrom(body);
        Wallet w = wallet(c);
        long price = request.getPrice();
        int code = price <= 0 ? 400 : price > w.giftEarnings ? 406 : w.wechatNickname.isEmpty() ? 407 : 200;
        GiftWithdrawResponse.Builder b = GiftWithdrawResponse.newBuilder().setResponse(Connection.base(code, ""));
        if (code == 200) {
            synchronized (WalletHandler.class) {
                w.giftEarnings -= price;
                w.withdrawals.add("gift:" + price);
            }
            ImServer.log("礼物收益提现申请（待审核，不打款）用户 " + c.userId + " 金额 " + price);
            b.setTransactionId(System.nanoTime()).setTimestamp(System.currentTimeMillis() / 1000);
        }
        return b.build();
    }

    private static WithdrawResponse withdraw(Connection c, byte[] body) throws Exception {
        WithdrawRequest request = WithdrawRequest.parseFrom(body);
        Wallet w = wallet(c);
        long now = System.currentTimeMillis() / 1000;
        synchronized (WalletHandler.class) {
            int code = withdrawCheck(w, request.getPrice(), w.balance);
            WithdrawResponse.Builder b = WithdrawResponse.newBuilder().setResponse(Connection.base(code, ""));
            if (code == 200) {
                // 扣下余额、记一笔审核中的提现账单；不打款
                long id = System.nanoTime();
                w.balance -= request.getPrice();
                w.withdrawals.add("balance:" + request.getPrice());
                w.bills.add(0, BalanceDetail.newBuilder().setId(id).setTpValue(SPEND_WITHDRAW).setTitle("提现")
                        .setAmount(-request.getPrice()).setTimestamp(now).setTransactionId(id)
                        .setContent(SpendContent.newBuilder().setWithdraw(WithdrawSpendContent.newBuilder()
                                .setStatus(WithdrawStatus.WITHDRAW_PROCESSING))).build());
                ImServer.log("余额提现申请（待审核，不打款）用户 " + c.userId + " 金额 " + request.getPrice());
                b.setTransactionId(id).setTimestamp(now);
            }
            return b.build();
        }
    }

    /** 提现的检查顺序：金额、余额、实名、微信、是否已有一笔在审核（408）；都通过时为 200 */
    static int withdrawCheck(Wallet w, long price, long available) {
        if (price <= 0) {
            return 400;
        }
        if (price > available) {
            return 406;
        }
        if (!w.realNameVerified) {
            return 405;
        }
        if (w.wechatNickname.isEmpty()) {
            return 407;
        }
        for (BalanceDetail d : w.bills) {
            if (d.getTpValue() == SPEND_WITHDRAW && d.getContent().getWithdraw().getStatus() == WithdrawStatus.WITHDRAW_PROCESSING) {
                return 408;
            }
        }
        return 200;
    }

    private static BindWechatResponse bindWechat(Connection c, byte[] body) throws Exception {
        // 微信授权的替身从不给出授权码，这里也不会凭空绑定
        BindWechatRequest request = BindWechatRequest.parseFrom(body);
        int code = request.getCode().isEmpty() ? 400 : 403;
        return BindWechatResponse.newBuilder().setResponse(Connection.base(code, "微信授权无效")).build();
    }

    private static GetInviteRewardByCodeResponse inviteReward(Connection c, byte[] body) throws Exception {
        GetInviteRewardByCodeRequest request = GetInviteRewardByCodeRequest.parseFrom(body);
        String code = request.getCode().trim().toUpperCase();
        for (ServerState.User u : ImServer.state().users.values()) {
            if (u.id != c.userId && inviteCode(u.id).equals(code)) {
                Wallet me = wallet(c);
                synchronized (WalletHandler.class) {
                    if (me.invitedBy != 0) {
                        // 已为好友助力过
                        return GetInviteRewardByCodeResponse.newBuilder().setResponse(Connection.base(410, "已助力过")).build();
                    }
                    me.invitedBy = u.id;
                    me.experience += HELP_EXP;
                    // 邀请人得一次抽奖机会，被邀请人记进他的邀请列表
                    Wallet inviter = wallet(u.id);
                    inviter.drawCount++;
                    ServerState.User invitee = ImServer.state().users.get(c.userId);
                    inviter.invited.add(InviteInfo.newBuilder().setUsername(invitee == null ? "" : invitee.username)
                            // 应用按毫秒时间与分显示
                            .setTimestamp(String.valueOf(System.currentTimeMillis())).setReward("100").build());
                    if (inviter.invited.size() == 3) {
                        inviter.experience += INVITE_EXP;
                    }
                }
                return GetInviteRewardByCodeResponse.newBuilder().setResponse(ok()).setReward(100).build();
            }
        }
        return GetInviteRewardByCodeResponse.newBuilder().setResponse(Connection.base(410, "邀请码无效")).build();
    }

    /** 本地日历的第几天（签到按本地日期算，与应用比对“今天”一致） */
    private static long today() {
        return java.time.LocalDate.now().toEpochDay();
    }

    private static GrowthSignInResponse signIn(Connection c, byte[] body) {
        Wallet w = wallet(c);
        long today = today();
        if (w.lastSignInDay == today) {
            return GrowthSignInResponse.newBuilder().setResponse(Connection.base(409, "今天已签到")).build();
        }
        w.signInDays = w.lastSignInDay == today - 1 ? w.signInDays + 1 : 1;
        w.lastSignInDay = today;
        w.point += 10;
        w.experience += SIGN_IN_EXP;
        w.points.add(0, RewardPointDetail.newBuilder().setSource("签到").setDate(System.currentTimeMillis() / 1000).setValue(10).build());
        return GrowthSignInResponse.newBuilder().setResponse(ok()).build();
    }

    /** 等级由服务器记的经验算出：从 1 级起，每 LEVEL_EXP 经验升一级 */
    private static GetSelfExperienceResponse experience(Wallet w) {
        long level = w.experience / LEVEL_EXP + 1;
        long start = (level - 1) * LEVEL_EXP;
        return GetSelfExperienceResponse.newBuilder().setResponse(ok()).setLevel((int) level).setExperience(w.experience)
                .setCurrentLevelExp(start).setLeftToNext(start + LEVEL_EXP - w.experience).setPoint(w.point).build();
    }

    private static GetLatestSevenDaySignInResponse sevenDays(Connection c, byte[] body) {
        Wallet w = wallet(c);
        long today = today();
        boolean signedToday = w.lastSignInDay == today;
        int streak = w.lastSignInDay >= today - 1 ? w.signInDays : 0;
        GetLatestSevenDaySignInResponse.Builder b = GetLatestSevenDaySignInResponse.newBuilder()
                .setResponse(ok()).setContinueDays(streak);
        long first = (signedToday ? today : today - 1) - Math.max(streak - 1, 0) + (streak == 0 ? 1 : 0);
        for (int i = 0; i < 7; i++) {
            long day = first + i;
            boolean signed = day <= w.lastSignInDay && day > w.lastSignInDay - streak;
            // 应用按 yyyyMMdd 的数字比对今天
            long yyyymmdd = Long.parseLong(java.time.LocalDate.ofEpochDay(day).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
            b.addSignInDays(SigninDay.newBuilder().setDay(yyyymmdd).setSignInStatus(signed ? 1 : 0).setRewardPoint(10));
        }
        return b.build();
    }

    /** 奖励中心的任务：每日签到（今天签过为已完成）、每日邀请好友；新手任务：首次助力 */
    private static GetUserTaskListResponse tasks(Connection c) {
        Wallet w = wallet(c);
        boolean signed = w.lastSignInDay == today();
        return GetUserTaskListResponse.newBuilder().setResponse(ok())
                .addDailyTaskList(GrowthTask.newBuilder().setTaskId(1).setName("每日签到").setRewardPoint(10).setExperience(SIGN_IN_EXP)
                        .setType(GrowthTaskType.DAILY_GROWTH_TASK).setStatus(signed ? 1 : 0).setCount(1).setCompleteCount(signed ? 1 : 0))
                .addDailyTaskList(GrowthTask.newBuilder().setTaskId(2).setName("邀请好友").setRewardPoint(50).setExperience(INVITE_EXP)
                        .setType(GrowthTaskType.DAILY_GROWTH_TASK).setCount(3).setCompleteCount(Math.min(w.invited.size(), 3)))
                .addNewUserTaskList(GrowthTask.newBuilder().setTaskId(3).setName("为好友助力").setRewardPoint(20).setExperience(HELP_EXP)
                        .setType(GrowthTaskType.NEW_USER_TASK).setCount(1).setCompleteCount(w.invitedBy != 0 ? 1 : 0))
                .setPagination(PaginationResponse.newBuilder().setIsEnd(true)).build();
    }

    /** 抽红包活动：进行中（昨天开始、七天后结束），八个奖位（位置 1–8，奖位 id 同位置） */
    private static GetRedPacketActivityInfoResponse activityInfo(Connection c) {
        long now = System.currentTimeMillis() / 1000;
        GetRedPacketActivityInfoResponse.Builder b = GetRedPacketActivityInfoResponse.newBuilder().setResponse(ok())
                .setDrawCount(wallet(c).drawCount).setAmount(wallet(c).balance)
                .setStartTime(now - 86_400).setEndTime(now + 7 * 86_400);
        for (int i = 1; i <= 8; i++) {
            b.addPrizes(PrizeInfoVO.newBuilder().setName(i + "元以内").setPosition(i).setPrizeId(i).setMinPrize(1).setMaxPrize(i * 100));
        }
        return b.build();
    }

    private static DrawRedPacketResponse draw(Connection c, byte[] body) {
        Wallet w = wallet(c);
        synchronized (WalletHandler.class) {
            if (w.drawCount <= 0) {
                return DrawRedPacketResponse.newBuilder().setResponse(Connection.base(406, "抽奖次数不足")).build();
            }
            w.drawCount--;
            int prize = 1 + (int) (Math.random() * 8);
            long amount = 1 + (long) (Math.random() * prize * 100);
            w.balance += amount;
            w.drawTotal += amount;
            w.bills.add(0, BalanceDetail.newBuilder().setId(System.nanoTime()).setTitle("抽红包").setAmount(amount)
                    .setTimestamp(System.currentTimeMillis() / 1000).build());
            return DrawRedPacketResponse.newBuilder().setResponse(ok()).setAmount(amount).setPrizeId(prize).build();
        }
    }

    /** 私聊发出一条消息（ChatHandler 调用）：每 CHAT_POINT_EVERY 条推送一个 5 能量的聊天能量泡 3850 */
    static void chatMessageSent(long userId) {
        Wallet w = wallet(userId);
        if (++w.chatMessages % CHAT_POINT_EVERY != 0) {
            return;
        }
        long id = nextPointId.incrementAndGet();
        w.chatPoints.put(id, 5L);
        ImServer.state().push(userId, 3850, ChatRewardPointNotification.newBuilder().setGetPointId(id).setRewardPoint(5).build());
    }

    /** 领聊天能量 3851：记进能量与能量明细；已领过或不存在的回 405 */
    private static GetChatRewardPointResponse takeChatPoint(Connection c, byte[] body) throws Exception {
        Wallet w = wallet(c);
        Long point = w.chatPoints.remove(GetChatRewardPointRequest.parseFrom(body).getGetPointId());
        if (point == null) {
            return GetChatRewardPointResponse.newBuilder().setResponse(Connection.base(405, "能量已被领取")).build();
        }
        synchronized (WalletHandler.class) {
            w.point += point;
            w.points.add(0, RewardPointDetail.newBuilder().setSource("聊天能量").setDate(System.currentTimeMillis() / 1000).setValue(point).build());
        }
        return GetChatRewardPointResponse.newBuilder().setResponse(ok()).build();
    }

    private static ShareAcitvityResponse share(Connection c, byte[] body) {
        Wallet w = wallet(c);
        w.shareCount++;
        w.drawCount++;
        // 推送任务进度：邀请好友任务完成一次
        ImServer.state().push(c.userId, CommandUtil.RedPacketTaskRewardNotification, RedPacketTaskRewardNotification.newBuilder()
                .setTaskType(TaskType.INVITE_FRIEND).setStatus(1).setCompleteCount(w.shareCount).setCount(3).build());
        return ShareAcitvityResponse.newBuilder().setResponse(ok()).build();
    }
}
