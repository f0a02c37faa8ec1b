// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.ActivitySetting;
import com.galmevik.proto.ActivitySettingResponse;
import com.galmevik.proto.BalanceDetail;
import com.galmevik.proto.BindWechatRequest;
import com.galmevik.proto.BindWechatResponse;
import com.galmevik.proto.DrawRedPacketResponse;
import com.galmevik.proto.GetBalanceDetailResponse;
import com.galmevik.proto.GetBalanceResponse;
import com.galmevik.proto.GetGiftBalanceDetailResponse;
import com.galmevik.proto.GetGiftBalanceResponse;
import com.galmevik.proto.GetGiftBeanBalanceDetailResponse;
import com.galmevik.proto.GetGoodsResponse;
import com.galmevik.proto.GetInviteConfigResponse;
import com.galmevik.proto.GetInviteListResponse;
import com.galmevik.proto.GetInviteRewardByCodeRequest;
import com.galmevik.proto.GetInviteRewardByCodeResponse;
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
import com.galmevik.proto.GrowthSignInResponse;
import com.galmevik.proto.OrderByAlipayRequest;
import com.galmevik.proto.OrderByAlipayResponse;
import com.galmevik.proto.OrderByPayPalRequest;
import com.galmevik.proto.OrderByPayPalResponse;
import com.galmevik.proto.OrderByWXResponse;
import com.galmevik.proto.OrderInfo;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.proto.QueryShopGoodsTypeListResponse;
import com.galmevik.proto.RedPacketTaskRewardNotification;
import com.galmevik.proto.SendGiftToUserRequest;
import com.galmevik.proto.SendGiftToUserResponse;
import com.galmevik.proto.SetUserDecorationRequest;
import com.galmevik.proto.SetUserDecorationResponse;
import com.galmevik.proto.ShareAcitvityResponse;
import com.galmevik.proto.SigninDay;
import com.galmevik.proto.TaskType;
import com.galmevik.proto.WithdrawRequest;
import com.galmevik.proto.WithdrawResponse;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 钱包、商城、会员、礼物、提现、邀请、成长任务与抽红包的命令。状态只在内存里（{@link #wallets}、{@link #goods}）。
 * 规则：
 * - 下单（微信 3590 / 支付宝 3600 / PayPal 3618）只记一笔“未支付”订单，订单永远不会变成已支付；
 * - 送礼 3610 从服务器记的 PP豆 余额扣，余额不够回 406；
 * - 余额提现 3598：金额不对回 400、余额不足 406、未实名 405、未绑微信 407；都满足时记为审核中并回 408（不打款）；
 * - 礼物收益提现 3611：同样只记录申请；
 * - 抽红包 3858：抽奖次数用完回 406；分享 3862 给“邀请好友”任务记一次完成并推送 3861。
 */
public class WalletHandler {

    /** 每个用户的钱包状态 */
    public static class Wallet {
        public long balance;          // 零钱（分）
        public long giftBean;         // PP豆
        public long giftEarnings;     // 礼物收益（分）
        public long point;            // 能量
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
    }

    public static final Map<Long, Wallet> wallets = new ConcurrentHashMap<>();
    /** 在售商品（goods_id -> 商品）；测试或启动代码可往里放 */
    public static final Map<Long, GoodsDetail> goods = new ConcurrentHashMap<>();

    static void register() {
        reg(3594, (c, b) -> balance(c));
        reg(3595, (c, b) -> balanceDetail(c));
        reg(3613, (c, b) -> packetInfo(c));
        reg(3603, (c, b) -> GetPointDetailResponse.newBuilder()
                .setPage(PaginationResponse.newBuilder().setIsEnd(true)).build());
        reg(3602, (c, b) -> goodsTypes(c));
        reg(3589, (c, b) -> GetGoodsResponse.newBuilder().setResponse(ok())
                .addAllGoods(goods.values()).build());
        reg(3590, (c, b) -> orderWx(c));
        reg(3600, (c, b) -> orderAli(c, OrderByAlipayRequest.parseFrom(b).getGoods()));
        reg(3618, (c, b) -> orderPayPal(c, OrderByPayPalRequest.parseFrom(b).getGoods()));
        reg(3588, (c, b) -> GetUserOrdersResponse.newBuilder().setResponse(ok())
                .addAllOrders(wallet(c).orders).setPage(PaginationResponse.newBuilder().setIsEnd(true)).build());
        reg(820, WalletHandler::setDecoration);
        // 2055（通话时长）由 CallHandler 回答：两处都注册时 Handlers 初始化就抛出“重复注册”
        reg(3607, (c, b) -> giftBalance(c));
        reg(3608, (c, b) -> giftDetail(c, false));
        reg(3609, (c, b) -> giftDetail(c, true));
        reg(3610, WalletHandler::sendGift);
        reg(3611, WalletHandler::giftWithdraw);
        reg(3596, WalletHandler::bindWechat);
        reg(3597, (c, b) -> {
            wallet(c).wechatNickname = "";
            return BindWechatResponse.newBuilder().setResponse(ok()).build();
        });
        reg(3598, WalletHandler::withdraw);
        reg(816, (c, b) -> GetInviteConfigResponse.newBuilder().setResponse(ok())
                .setCode(inviteCode(c.userId)).setInviteCodeText("#" + inviteCode(c.userId) + "#").build());
        reg(817, (c, b) -> GetInviteListResponse.newBuilder().setResponse(ok()).build());
        reg(818, WalletHandler::inviteReward);
        reg(819, (c, b) -> GetSelfExperienceResponse.newBuilder().setResponse(ok())
                .setLevel(1).setExperience("0").setLeftToNext("100").setCurrentLevelExp("0")
                .setPoint(wallet(c).point).build());
        reg(3841, (c, b) -> GetUserTaskListResponse.newBuilder().setResponse(ok())
                .setPagination(PaginationResponse.newBuilder().setIsEnd(true)).build());
        reg(3842, WalletHandler::signIn);
        reg(3843, WalletHandler::sevenDays);
        reg(3856, (c, b) -> ActivitySettingResponse.newBuilder().setResponse(ok())
                .putSettings(1, ActivitySetting.newBuilder().setOpen(true).build()).build());
        reg(3857, (c, b) -> GetRedPacketActivityInfoResponse.newBuilder().setResponse(ok())
                .setDrawCount(wallet(c).drawCount).setAmount(wallet(c).balance).build());
        reg(3858, WalletHandler::draw);
        reg(3859, (c, b) -> GetRedPacketTaskListResponse.newBuilder().setResponse(ok())
                .setDrawCount(wallet(c).drawCount).setPage(PaginationResponse.newBuilder().setIsEnd(true)).build());
        reg(3862, WalletHandler::share);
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
        GetBalanceResponse.Builder b = GetBalanceResponse.newBuilder().setResponse(ok()).setBalance(w.balance);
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
                .setGiftBalance(w.giftEarnings).setGiftBean(String.valueOf(w.giftBean)).build();
    }

    private static QueryShopGoodsTypeListResponse goodsTypes(Connection c) {
        QueryShopGoodsTypeListResponse.Builder b = QueryShopGoodsTypeListResponse.newBuilder().setResponse(ok())
                .setTotalPoint(wallet(c).point);
        goods.values().stream().map(GoodsDetail::getGoodsType).distinct()
                .forEach(t -> b.addTypeData(GoodsTypeInfo.newBuilder().setId(t).setName(t.name())));
        return b.build();
    }

    /** 记一笔未支付的订单；商品不存在回 404 */
    private static boolean addUnpaidOrder(Connection c, long goodsId) {
        GoodsDetail g = goods.get(goodsId);
        if (g == null) {
            return false;
        }
        wallet(c).orders.add(OrderInfo.newBuilder().setGoodsDetail(g)
                .setOrderTime(System.currentTimeMillis() / 1000).build());
        ImServer.log("订单（未支付）用户 " + c.userId + " 商品 " + goodsId);
        return true;
    }

    private static OrderByWXResponse orderWx(Connection c) {
        // 微信下单：只生成订单号，没有可用的预支付单
        wallet(c).orders.add(OrderInfo.newBuilder().setOrderTime(System.currentTimeMillis() / 1000).build());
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
        if (goodsId != 0 && (g == null || g.getOwnStatus() != 1)) {
            return SetUserDecorationResponse.newBuilder().setResponse(Connection.base(403, "未拥有该装扮")).build();
        }
        return SetUserDecorationResponse.newBuilder().setResponse(ok()).setDecoration(request.getDecoration()).build();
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
        long cost = g.getGiftBean() * request.getAmount();
        Wallet from = wallet(c);
        synchronized (WalletHandler.class) {
            if (from.giftBean < cost) {
                return SendGiftToUserResponse.newBuilder().setResponse(Connection.base(406, "PP豆不足")).build();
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
        int code = withdrawCheck(w, request.getPrice(), w.giftEarnings);
        if (code == 408) {
            w.withdrawals.add("gift:" + request.getPrice());
            ImServer.log("礼物收益提现申请（待审核，不打款）用户 " + c.userId + " 金额 " + request.getPrice());
        }
        return GiftWithdrawResponse.newBuilder().setResponse(Connection.base(code, "")).build();
    }

    private static WithdrawResponse withdraw(Connection c, byte[] body) throws Exception {
        WithdrawRequest request = WithdrawRequest.parseFrom(body);
        Wallet w = wallet(c);
        int code = withdrawCheck(w, request.getPrice(), w.balance);
        if (code == 408) {
            w.withdrawals.add("balance:" + request.getPrice());
            ImServer.log("余额提现申请（待审核，不打款）用户 " + c.userId + " 金额 " + request.getPrice());
        }
        return WithdrawResponse.newBuilder().setResponse(Connection.base(code, ""))
                .setTimestamp(System.currentTimeMillis() / 1000).build();
    }

    /** 提现的检查顺序：金额、余额、实名、微信；都通过时为 408（已提交，审核中） */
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
        return 408;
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
                return GetInviteRewardByCodeResponse.newBuilder().setResponse(ok()).setReward("0").build();
            }
        }
        return GetInviteRewardByCodeResponse.newBuilder().setResponse(Connection.base(410, "邀请码无效")).build();
    }

    private static GrowthSignInResponse signIn(Connection c, byte[] body) {
        Wallet w = wallet(c);
        long today = System.currentTimeMillis() / 86_400_000L;
        if (w.lastSignInDay == today) {
            return GrowthSignInResponse.newBuilder().setResponse(Connection.base(409, "今天已签到")).build();
        }
        w.signInDays = w.lastSignInDay == today - 1 ? w.signInDays + 1 : 1;
        w.lastSignInDay = today;
        w.point += 10;
        return GrowthSignInResponse.newBuilder().setResponse(ok()).build();
    }

    private static GetLatestSevenDaySignInResponse sevenDays(Connection c, byte[] body) {
        Wallet w = wallet(c);
        long today = System.currentTimeMillis() / 86_400_000L;
        boolean signedToday = w.lastSignInDay == today;
        int streak = w.lastSignInDay >= today - 1 ? w.signInDays : 0;
        GetLatestSevenDaySignInResponse.Builder b = GetLatestSevenDaySignInResponse.newBuilder()
                .setResponse(ok()).setContinueDays(streak);
        long first = (signedToday ? today : today - 1) - Math.max(streak - 1, 0) + (streak == 0 ? 1 : 0);
        for (int i = 0; i < 7; i++) {
            long day = first + i;
            boolean signed = day <= w.lastSignInDay && day > w.lastSignInDay - streak;
            b.addSignInDays(SigninDay.newBuilder().setDay(day * 86_400L).setSignInStatus(signed ? 1 : 0).setRewardPoint(10));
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
            long amount = 1 + (long) (Math.random() * 100);
            w.balance += amount;
            w.bills.add(BalanceDetail.newBuilder().setTitle("抽红包").setAmount(amount)
                    .setTimestamp(System.currentTimeMillis() / 1000).build());
            return DrawRedPacketResponse.newBuilder().setResponse(ok()).setAmount(amount).setPrizeId(1).build();
        }
    }

    private static ShareAcitvityResponse share(Connection c, byte[] body) {
        Wallet w = wallet(c);
        w.shareCount++;
        w.drawCount++;
        // 推送任务进度：邀请好友任务完成一次
        ImServer.state().push(c.userId, 3861, RedPacketTaskRewardNotification.newBuilder()
                .setTaskType(TaskType.INVITE_FRIEND).setStatus(1).setCompleteCount(w.shareCount).setCount(3).build());
        return ShareAcitvityResponse.newBuilder().setResponse(ok()).build();
    }
}
