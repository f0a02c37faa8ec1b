/*
 * Drives the app's wallet, mall, withdrawal, gift, reward and invite screens under Robolectric and
 * checks both what they display and what the server side records in WalletHandler and ServerState.
 * Each test first writes server state directly into the current user's Wallet, then launches or
 * clicks through activities, waits with LiveApp.await for asynchronous replies, and finally
 * asserts on screen text or on the same Wallet fields. setUp starts LiveApp, empties the shared
 * goods table and logs in a fresh user before every test, and tearDown stops LiveApp. The static
 * helpers shows, clickText, layout and find locate visible text by measuring the window's view
 * tree and searching it depth-first.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.kotlin.activity.NewLuckDrawBillActivity;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.fragment.bill.AllBillFragment;
import com.galmevik.proto.BalanceDetail;
import com.galmevik.proto.GoodsDetail;
import com.galmevik.proto.GoodsType;
import com.galmevik.proto.OrderInfo;
import com.galmevik.proto.RewardPointDetail;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import imserver.ServerState;
import imserver.WalletHandler;

import static com.dalsator.testing.LiveApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 钱包、商城、提现：从应用自己的界面操作，对着替身服务器，看界面显示与服务器记下的。
 * 付款的替身一律答“未付款”，测的是应用未付款的分支。
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Phone counter that setUp advances by one per test, so each test logs in a different user;
     * several tests also derive other users' phone strings from it modulo 100 or 1000.
     */
    private static long nextPhone = 13800016001L;
    private ServerState.User me;
    private WalletHandler.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        // WalletHandler.goods is a static table, so goods put by an earlier test would otherwise
        // appear in this test's mall lists and break exact counts such as the single gift in the
        // grid.
        WalletHandler.goods.clear();
        me = LiveApp.login(nextPhone++);
        // The test mutates this object directly to seed balances, lists and flags before a screen
        // loads, and reads it afterwards to see what the app's requests changed.
        wallet = WalletHandler.wallet(me.id);
    }

    @After
    public void tearDown() throws Exception {
        LiveApp.stop();
    }

    /** 钱包：余额来自服务器；账单、购买记录、能量明细各自的页面列出服务器记的 */
    @Test
    public void walletShowsBalancesBillsOrdersAndPoints() {
        // Timestamps on bills and point entries are in seconds, hence the division of the
        // millisecond clock.
        long now = System.currentTimeMillis() / 1000;
        wallet.balance = 1234;
        wallet.giftEarnings = 500;
        wallet.giftBean = 30;
        wallet.bills.add(BalanceDetail.newBuilder().setId(1).setTitle("抽红包").setAmount(88).setTimestamp(now).build());
        wallet.orders.add(OrderInfo.newBuilder().setGoodsDetail(GoodsDetail.newBuilder().setGoodsName("月度会员"))
                .setOrderTime("2026-12-01 10:00").build());
        wallet.points.add(RewardPointDetail.newBuilder().setSource("每日签到").setDate(now).setValue(10).build());

        MyNewMoneyPackageActivity money = LiveApp.launch(MyNewMoneyPackageActivity.class);
        // The balance arrives asynchronously, so the test waits on it; once it shows, the other
        // fields filled by the same reply can be asserted directly. 1234 in hundredths renders as
        // 12.34.
        LiveApp.await("钱包余额", () -> "12.34".equals(text(money, R.id.tv_reb_package_number)));
        // The expected 17.34 matches balance plus gift earnings: 1234 + 500 = 1734 hundredths.
        assertEquals("17.34", text(money, R.id.tv_my_clock_in_money));
        assertEquals("5.00元", text(money, R.id.tv_gift_monty));
        assertEquals("30", text(money, R.id.tv_pp_beau));

        LiveApp.click(money, R.id.rl_reb_package_number);
        // nextStarted returns the intent the click started, and launching with it gives the new
        // screen the same extras the app passed.
        NewLuckDrawBillActivity bills = LiveApp.launch(NewLuckDrawBillActivity.class, LiveApp.nextStarted(money));
        // A bill amount of 88 is expected as "+0.88".
        LiveApp.await("账单", () -> shows(bills, "抽红包") && shows(bills, "+0.88"));

        LiveApp.click(money, R.id.right_text);
        PurchaseHistoryActivity orders = LiveApp.launch(PurchaseHistoryActivity.class, LiveApp.nextStarted(money));
        LiveApp.await("购买记录", () -> shows(orders, "月度会员"));

        MallActivity mall = LiveApp.launch(MallActivity.class);
        LiveApp.click(mall, R.id.ll_energy_count);
        PointBillActivity points = LiveApp.launch(PointBillActivity.class, LiveApp.nextStarted(mall));
        LiveApp.await("能量明细", () -> shows(points, "每日签到"));
    }

    /** 商城：按类型列商品；买走到未付款分支（服务器只有未付款订单）；装扮自己拥有的 */
    @Test
    public void mallListsGoodsBuyIsNotPaidAndDressUpOwned() {
        // A price of 600 is rendered as "￥6.0", which is the label clicked further down.
        GoodsDetail frame = goods(16001, GoodsType.GoodsType_8, "星光头像框", 600, 0);
        GoodsDetail owned = goods(16002, GoodsType.GoodsType_8, "月光头像框", 600, 0);
        // Marking this item owned before launch makes its row offer dress-up while the other frame
        // still offers purchase, so clickText finds exactly one dress-up label.
        wallet.owned.add(owned.getGoodsId());

        MallActivity mall = LiveApp.launch(MallActivity.class);
        LiveApp.await("商品列表", () -> shows(mall, "星光头像框") && shows(mall, "月光头像框"));

        // 装扮自己拥有的
        clickText(mall, mall.getString(R.string.dress_up));
        // The test reads the frame decoration from the slot keyed 8.
        LiveApp.await("装扮生效", () -> Long.valueOf(owned.getGoodsId()).equals(wallet.decorations.get(8)));
        LiveApp.await("列表显示使用中", () -> shows(mall, mall.getString(R.string.in_use)));

        // 购买：微信下单，微信替身不付款
        org.robolectric.Shadows.shadowOf(mall.getPackageManager()).installPackage(wechat());
        clickText(mall, "￥6.0 " + mall.getString(R.string.purchase));
        // The latest dialog is the payment dialog opened by the purchase click; its pay option is
        // chosen before pressing pay.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_wechat_pay).performClick();
        dialog.findViewById(R.id.bt_pay).performClick();
        LiveApp.await("服务器记下订单", () -> wallet.orders.size() == 1);
        // Gives any reply handling time to run, so the row check below sees the list after the
        // order round trip rather than before it.
        LiveApp.settle(300);
        assertEquals(frame.getGoodsId(), wallet.orders.get(0).getGoodsDetail().getGoodsId());
        // Status value 0 is what the server records for the unpaid order, and the row must still
        // offer purchase with the frame not owned.
        assertEquals(0, wallet.orders.get(0).getStatusValue());
        assertTrue("未付款：商品仍是可购买", shows(mall, "￥6.0 " + mall.getString(R.string.purchase)));
        assertTrue(!wallet.owned.contains(frame.getGoodsId()));
    }

    /** 余额提现：未实名、未绑微信分别打开各自的界面；都满足时申请到服务器、详情与账单显示“提现中”；再提交为审核中 */
    @Test
    public void withdrawReachesServerAndAnswersShowTheirScreens() {
        wallet.balance = 1000;
        WithdrawalActivity withdrawal = LiveApp.launch(WithdrawalActivity.class);
        // 1000 hundredths shows as "10.00".
        LiveApp.await("余额", () -> "10.00".equals(text(withdrawal, R.id.tv_money_number)));

        // Each commit rechecks server state: with real-name verification unset, the first one
        // opens CertificationActivity.
        LiveApp.click(withdrawal, R.id.tv_commit);
        LiveApp.awaitStarted(withdrawal, CertificationActivity.class);

        wallet.realNameVerified = true;
        LiveApp.click(withdrawal, R.id.tv_commit);
        // With verification set but no nickname recorded, the same button shows the binding view
        // instead.
        LiveApp.await("未绑微信：绑定提示", () -> withdrawal.findViewById(R.id.ll_view_binding).getVisibility() == View.VISIBLE);

        wallet.wechatNickname = "小明";
        LiveApp.click(withdrawal, R.id.tv_commit);
        Intent detail = LiveApp.awaitStarted(withdrawal, WithdrawalDetailActivity.class);
        // The balance drops from 1000 to 900, the 100 hundredths that the detail screen shows as
        // "1.00".
        assertEquals(900, wallet.balance);
        WithdrawalDetailActivity detailScreen = LiveApp.launch(WithdrawalDetailActivity.class, detail);
        assertEquals("1.00", text(detailScreen, R.id.tv_money));
        assertEquals(detailScreen.getString(R.string.with_drawal_ing), text(detailScreen, R.id.tv_withdrawal_status));

        NewLuckDrawBillActivity bills = LiveApp.launch(NewLuckDrawBillActivity.class);
        LiveApp.await("账单里的提现", () -> shows(bills, bills.getString(R.string.with_drawal_ing)) && shows(bills, "-1.00"));

        // A further commit after a pending withdrawal leads to WaitAuditActivity and leaves the
        // balance unchanged.
        LiveApp.click(withdrawal, R.id.tv_commit);
        LiveApp.awaitStarted(withdrawal, WaitAuditActivity.class);
        assertEquals(900, wallet.balance);
    }

    /** 会员、通话时长、PP豆：下单到服务器，微信替身不付款，服务器只有未付款订单，会员与余额都不变；用礼物收益买 PP豆 则真的扣收益、加 PP豆 */
    @Test
    public void vipCallTimeAndBeanPurchasesEndNotPaid() {
        // The returned goods are not needed here; the call only registers them for the vip screen.
        goods(16101, GoodsType.GoodsType_Vip, "月度会员", 3000, 0);
        goods(16102, GoodsType.GoodsType_AudioTalkTime, "100分钟", 1000, 0);
        // Built directly rather than via goods because this item also needs a gift bean count of
        // 60, which that helper never sets.
        WalletHandler.goods.put(16103L, GoodsDetail.newBuilder().setGoodsId(16103).setGoodsType(GoodsType.GoodsType_Bean)
                .setGoodsName("60PP豆").setActualPrice(600).setGiftBean(60).build());
        wallet.giftEarnings = 1000;
        // Installed through the application's package manager because no activity exists yet to
        // ask.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat());

        MemberCenterActivity vip = LiveApp.launch(MemberCenterActivity.class);
        // A price of 3000 shows as "￥30".
        LiveApp.await("会员套餐", () -> text(vip, R.id.tv_play).startsWith("￥30"));
        LiveApp.click(vip, R.id.ll_pay);
        LiveApp.await("会员订单", () -> wallet.orders.size() == 1);

        BuyCallTimeActivity call = LiveApp.launch(BuyCallTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyCallTimeActivity.class).putExtra("goodRtcType", 4));
        LiveApp.await("通话时长套餐", () -> shows(call, "100分钟"));
        LiveApp.click(call, R.id.bt_pay);
        LiveApp.await("通话时长订单", () -> wallet.orders.size() == 2);

        BuyBeanPPActivity beans = LiveApp.launch(BuyBeanPPActivity.class);
        LiveApp.await("PP豆套餐", () -> beans.findViewById(R.id.bt_pay).getVisibility() == View.VISIBLE);
        LiveApp.click(beans, R.id.bt_pay);
        LiveApp.await("PP豆订单", () -> wallet.orders.size() == 3);
        LiveApp.settle(300);

        // The exact order of goods ids shows that each of the three screens created one order, in
        // the sequence they were used.
        assertEquals(java.util.Arrays.asList(16101L, 16102L, 16103L), wallet.orders.stream()
                .map(o -> o.getGoodsDetail().getGoodsId()).collect(java.util.stream.Collectors.toList()));
        // None of the three orders was paid, so no beans were added and the vip status text is
        // unchanged.
        assertEquals(0, wallet.giftBean);
        assertEquals("开通会员尊享专属特权", text(vip, R.id.tv_status));
        assertTrue("未付款：没有付款成功的提示", org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !shows(org.robolectric.shadows.ShadowDialog.getLatestDialog(), beans.getString(R.string.dialog_title_payment_success)));

        // Gift earnings of 1000 show as "10.00元".
        LiveApp.await("礼物收益", () -> "10.00元".equals(text(beans, R.id.tv_gift_pay)));
        LiveApp.click(beans, R.id.ll_gift_pay);
        // Paying with gift earnings is settled on the server side: earnings fall 1000 − 600 = 400
        // and beans rise by the item's 60.
        LiveApp.click(beans, R.id.bt_pay);
        LiveApp.await("付款成功提示", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog(), beans.getString(R.string.dialog_title_payment_success)));
        assertEquals(60, wallet.giftBean);
        assertEquals(400, wallet.giftEarnings);
    }

    /** 礼物：聊天里从服务器记的 PP豆 送礼（不够时转去充值，不扣）；礼物明细、收益与收益提现 */
    @Test
    public void giftSentFromBalanceThenEarningsDetailAndWithdraw() {
        // Derived from the counter so the friend's phone differs between tests.
        ServerState.User friend = LiveApp.friendOf(me, String.valueOf(13900016000L + nextPhone % 1000));
        WalletHandler.goods.put(16201L, GoodsDetail.newBuilder().setGoodsId(16201).setGoodsType(GoodsType.GoodsType_14)
                .setGoodsName("玫瑰").setGiftBean(10).build());
        wallet.giftBean = 15;

        MessageActivity chat = LiveApp.openChat(friend);
        LiveApp.click(chat, R.id.gift_iv);
        android.app.Dialog gifts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Waits until both the bean balance and the gift grid have loaded; the grid must hold
        // exactly the one gift registered above.
        LiveApp.await("礼物与余额", () -> "15 充值".equals(((TextView) gifts.findViewById(R.id.pp_tv)).getText().toString())
                && ((android.widget.GridView) gifts.findViewById(R.id.gift_gv)).getCount() == 1);
        gifts.findViewById(R.id.send_bt).performClick();
        // Sending the 10-bean gift takes the balance from 15 to 5 and credits the friend's
        // earnings with 10.
        LiveApp.await("送出", () -> wallet.giftBean == 5);
        assertEquals(10, WalletHandler.wallet(friend.id).giftEarnings);
        LiveApp.await("余额刷新", () -> "5 充值".equals(((TextView) gifts.findViewById(R.id.pp_tv)).getText().toString()));
        // 5 beans no longer cover the 10-bean gift, so this send must not deduct and instead
        // starts the recharge screen read below.
        gifts.findViewById(R.id.send_bt).performClick();
        LiveApp.settle(300);
        assertEquals("不够时不扣", 5, wallet.giftBean);
        // getNextStartedActivity returns the pending started intent, here the one queued by the
        // second send.
        Intent recharge = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyBeanPPActivity.class.getName(), recharge.getComponent().getClassName());

        GiftDetailActivity detail = LiveApp.launch(GiftDetailActivity.class);
        LiveApp.await("PP豆明细", () -> shows(detail, "送出玫瑰"));

        wallet.giftEarnings = 1200;
        wallet.wechatNickname = "小明";
        GiftEarningsActivity earnings = LiveApp.launch(GiftEarningsActivity.class);
        // Earnings of 1200 show as "12.00", and the withdrawal form fills in that whole amount.
        LiveApp.await("收益", () -> "12.00".equals(text(earnings, R.id.tv_my_clock_in_money)));
        LiveApp.click(earnings, R.id.tv_clock_withdrawal);
        GiftWithdrawalActivity withdraw = LiveApp.launch(GiftWithdrawalActivity.class, LiveApp.nextStarted(earnings));
        LiveApp.await("可提现", () -> "12.00".equals(text(withdraw, R.id.et_withdrawal_amount)));
        LiveApp.click(withdraw, R.id.tv_commit);
        // Without a real name the commit is stopped with a toast before any request.
        assertEquals("没填真实姓名不提交", withdraw.getString(R.string.toast_input_real_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) withdraw.findViewById(R.id.et_real_name)).setText("王小明");
        LiveApp.click(withdraw, R.id.tv_commit);
        Intent done = LiveApp.awaitStarted(withdraw, WithdrawalDetailActivity.class);
        // Withdrawing the whole 12.00 leaves earnings at 0.
        assertEquals(0, wallet.giftEarnings);
        assertEquals("12.00", text(LiveApp.launch(WithdrawalDetailActivity.class, done), R.id.tv_money));
    }

    /** 礼物收益提现被服务器拒绝（其间收益变少了）后，改个金额再提交，照样提现 */
    @Test
    public void giftWithdrawalCanBeSubmittedAgainAfterRefusal() {
        wallet.giftEarnings = 1200;
        wallet.wechatNickname = "小明";
        GiftWithdrawalActivity withdraw = LiveApp.launch(GiftWithdrawalActivity.class);
        LiveApp.await("可提现", () -> "12.00".equals(text(withdraw, R.id.et_withdrawal_amount)));
        ((android.widget.EditText) withdraw.findViewById(R.id.et_real_name)).setText("王小明");
        // Earnings are lowered after the form already shows 12.00, so the submitted amount exceeds
        // what the server holds and is refused.
        wallet.giftEarnings = 500;
        LiveApp.click(withdraw, R.id.tv_commit);
        LiveApp.await("收益不足的提示", () -> withdraw.getString(R.string.toast_no_enough_change).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((android.widget.EditText) withdraw.findViewById(R.id.et_withdrawal_amount)).setText("5.00");
        LiveApp.click(withdraw, R.id.tv_commit);
        LiveApp.awaitStarted(withdraw, WithdrawalDetailActivity.class);
        assertEquals(0, wallet.giftEarnings);
    }

    /** 奖励中心：进来自动签到（服务器记下、能量 +10、经验 +20 升级），等级、七日签到与任务显示；私聊里的聊天能量点了记进服务器 */
    @Test
    public void rewardCenterSignsInAndShowsLevelWeekAndTasks() {
        wallet.experience = 190;  // 此前得到的经验：2 级，差 10 升级
        RewardCenterActivity reward = LiveApp.launch(RewardCenterActivity.class);
        // Sign-in happens on launch alone, adding 10 points.
        LiveApp.await("签到", () -> wallet.signInDays == 1 && wallet.point == 10);
        LiveApp.await("等级与能量", () -> text(reward, R.id.tv_level_num).equals("Lv3") && text(reward, R.id.tv_point_num).endsWith("10"));
        // Sign-in adds 20 experience, 190 + 20 = 210, and the screen reports 90 still to go.
        assertTrue(text(reward, R.id.tv_distance_num).endsWith("90"));
        assertNotNull("签到成功框", org.robolectric.shadows.ShadowDialog.getLatestDialog());
        LiveApp.await("任务", () -> shows(reward, "邀请好友(0/3)") && shows(reward, "为好友助力(0/1)"));
        LiveApp.await("连续签到 1 天", () -> text(reward, R.id.tv_sign_in_title).contains("1"));

        // 聊天能量：私聊每发三条，服务器推一个能量泡，点它领取
        ServerState.User friend = LiveApp.friendOf(me, String.valueOf(13900016300L + nextPhone % 100));
        MessageActivity chat = LiveApp.openChat(friend);
        ViewGroup root = chat.findViewById(R.id.message_root);
        // A one-element array lets the anonymous listener store the view, since a plain local
        // would have to be effectively final; it keeps the last ImageView added.
        View[] bubble = new View[1];
        // The listener sees only direct children of message_root, which is where the bubble view
        // is expected to be added.
        root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof android.widget.ImageView) {
                    bubble[0] = child;
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Three private messages are sent, each by filling the input and clicking send.
        for (int i = 0; i < 3; i++) {
            ((TextView) chat.findViewById(R.id.input_edittext)).setText("你好" + i);
            LiveApp.click(chat, R.id.send_tv);
        }
        LiveApp.await("能量泡", () -> bubble[0] != null);
        bubble[0].performClick();
        // Claiming the bubble adds 5 to the 10 points from sign-in.
        LiveApp.await("领到聊天能量", () -> wallet.point == 15);
    }

    /** 邀请：我的邀请码与邀请列表；剪贴板上别人的邀请码被发现后提交，转到抽红包页，邀请人那边记下 */
    @Test
    public void inviteCodeListAndClipboardCode() {
        ServerState.User inviter = LiveApp.otherUser(String.valueOf(13900016500L + nextPhone % 100));
        wallet.invited.add(com.galmevik.proto.InviteInfo.newBuilder().setUsername("小红")
                .setTimestamp(String.valueOf(System.currentTimeMillis())).setReward("100").build());

        InviteDetailActivity invite = LiveApp.launch(InviteDetailActivity.class);
        // The invite code shown is the user id in base 36, uppercased.
        LiveApp.await("邀请码与列表", () -> shows(invite, "我的邀请码： " + Long.toString(me.id, 36).toUpperCase()) && shows(invite, "小红"));

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) invite.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The inviter's code is placed between ¥ marks inside ordinary text; the app picks it up
        // from the clipboard without further clicks.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "帮我助力领红包 ¥" + Long.toString(inviter.id, 36).toUpperCase() + "¥"));
        LiveApp.await("邀请人记下", () -> WalletHandler.wallet(inviter.id).invited.size() == 1);
        LiveApp.awaitStarted(invite, com.dalsator.kotlin.activity.LuckDrawRedEnvelopesActivity.class);
        // The server records the inviter on the current user as well as adding an entry to the
        // inviter's list.
        assertEquals(inviter.id, wallet.invitedBy);
    }

    // ---------- 规则与出错的路 ----------

    /** 余额不够的提现在界面上就被拒，服务器上没有申请 */
    @Test
    public void withdrawalBeyondBalanceRefused() {
        // 50 hundredths shows as "0.50"; with both other conditions met, only the amount check
        // remains to refuse the commit.
        wallet.balance = 50;
        wallet.realNameVerified = true;
        wallet.wechatNickname = "小明";
        WithdrawalActivity withdrawal = LiveApp.launch(WithdrawalActivity.class);
        LiveApp.await("余额", () -> "0.50".equals(text(withdrawal, R.id.tv_money_number)));
        LiveApp.click(withdrawal, R.id.tv_commit);
        LiveApp.settle(300);
        assertEquals(withdrawal.getString(R.string.toast_insufficient_balance_cannot_be_withdrawn),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refusal happens on screen, so no withdrawal reaches the server and the balance stays
        // 50.
        assertTrue(wallet.withdrawals.isEmpty());
        assertEquals(50, wallet.balance);
    }

    /** 能量不够的兑换由服务器拒绝（402），界面提示能量不足，能量与商品都不变 */
    @Test
    public void exchangeWithTooLittleEnergyRefusedByServer() {
        // Price 0 and a point cost of 100 give a row labelled with "100" plus the exchange word.
        goods(16301, GoodsType.GoodsType_8, "彩虹头像框", 0, 100);
        wallet.point = 30;
        MallActivity mall = LiveApp.launch(MallActivity.class);
        LiveApp.await("商品", () -> shows(mall, "100" + mall.getString(R.string.conversion)));
        clickText(mall, "100" + mall.getString(R.string.conversion));
        // btn_pos confirms the exchange in the dialog opened by the click.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("能量不足", () -> mall.getString(R.string.energy_balance_fall).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // 30 points do not cover 100, so points stay at 30 and the item is not owned.
        assertEquals(30, wallet.point);
        assertTrue(!wallet.owned.contains(16301L));
    }

    /** 只标能量价的头像框兑换到手后，这一行换成“一键穿戴”，点了装扮上 */
    @Test
    public void exchangedFrameCanBeDressedUp() {
        goods(16302, GoodsType.GoodsType_8, "晚霞头像框", 0, 100);
        // 300 points cover the cost of 100, so the exchange goes through.
        wallet.point = 300;
        MallActivity mall = LiveApp.launch(MallActivity.class);
        LiveApp.await("商品", () -> shows(mall, "100" + mall.getString(R.string.conversion)));
        clickText(mall, "100" + mall.getString(R.string.conversion));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("兑换到手", () -> wallet.owned.contains(16302L));
        LiveApp.await("可以穿戴", () -> shows(mall, mall.getString(R.string.dress_up)));
        clickText(mall, mall.getString(R.string.dress_up));
        LiveApp.await("装扮生效", () -> Long.valueOf(16302L).equals(wallet.decorations.get(8)));
    }

    /** 给不是好友的人送礼由服务器拒绝（406），界面提示，PP豆 不扣 */
    @Test
    public void giftToNonFriendRefusedByServer() {
        ServerState.User stranger = LiveApp.otherUser(String.valueOf(13900016800L + nextPhone % 100));
        WalletHandler.goods.put(16202L, GoodsDetail.newBuilder().setGoodsId(16202).setGoodsType(GoodsType.GoodsType_14)
                .setGoodsName("玫瑰").setGiftBean(10).build());
        wallet.giftBean = 15;
        // Fetches the stranger's profile into the local database first, and waits for it, before
        // the chat is opened.
        com.dalsator.manager.UserManager.getInstance().get_UserInfo(stranger.id);
        LiveApp.await("对方资料", () -> com.dalsator.BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(stranger.id) != null);
        MessageActivity chat = LiveApp.openChat(stranger);
        LiveApp.click(chat, R.id.gift_iv);
        android.app.Dialog gifts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        LiveApp.await("礼物与余额", () -> "15 充值".equals(((TextView) gifts.findViewById(R.id.pp_tv)).getText().toString())
                && ((android.widget.GridView) gifts.findViewById(R.id.gift_gv)).getCount() == 1);
        gifts.findViewById(R.id.send_bt).performClick();
        LiveApp.await("拒绝提示", () -> "赠送失败,你不是对方好友".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The refused send leaves the 15 beans untouched.
        assertEquals(15, wallet.giftBean);
    }

    /** 穿戴一套聊天按钮样式，下到的素材包是坏的（解不开）：不当作装好，聊天界面的录音按钮仍显示它的图 */
    @Test
    public void brokenButtonStylePackageKeepsChatButtons() throws Exception {
        ServerState.User friend = LiveApp.friendOf(me, String.valueOf(13900016400L + nextPhone % 100));
        // The relative source path is also used to write a file under LiveApp.files, so the item's
        // material resolves to that file.
        String source = "/upload/file/" + "cd".repeat(20);
        java.io.File pack = new java.io.File(LiveApp.files, source);
        pack.getParentFile().mkdirs();
        // The bytes written are plain text, so unpacking them as an archive fails.
        java.nio.file.Files.write(pack.toPath(), "不是压缩包".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        WalletHandler.goods.put(16401L, GoodsDetail.newBuilder().setGoodsId(16401).setGoodsType(GoodsType.GoodsType_MsgButtonStyle)
                .setGoodsName("蓝色按钮").setActualPrice(600).setOriginPrice(600).setSourceUrl(source).build());
        wallet.owned.add(16401L);

        MallActivity mall = LiveApp.launch(MallActivity.class);
        LiveApp.await("商品列表", () -> shows(mall, "蓝色按钮"));
        clickText(mall, mall.getString(R.string.dress_up));
        // The test reads the button style from the slot keyed 1.
        LiveApp.await("装扮生效", () -> Long.valueOf(16401L).equals(wallet.decorations.get(1)));
        // Allows time for the download and failed unpack to finish before the chat opens.
        LiveApp.settle(500);

        MessageActivity chat = LiveApp.openChat(friend);
        // The record button must still have an image after the failed unpack.
        LiveApp.await("录音按钮显示图", () -> chat.speak.getDrawable() != null);
    }

    // ---------- 小工具 ----------

    private static GoodsDetail goods(long id, GoodsType type, String name, long price, long point) {
        // Uses the same value for actual and origin price, registers the item in the shared goods
        // table, and returns it so tests can read its id.
        GoodsDetail g = GoodsDetail.newBuilder().setGoodsId(id).setGoodsType(type).setGoodsName(name)
                .setActualPrice(price).setOriginPrice(price).setActualPoint(point).build();
        WalletHandler.goods.put(id, g);
        return g;
    }

    /**
     * Only the package name is set, which is enough for installPackage to register it.
     */
    private static android.content.pm.PackageInfo wechat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        return info;
    }

    /** 界面（含列表里已排好的行）上有没有这段文字 */
    public static boolean shows(Activity activity, String text) {
        // The window is laid out first so that list rows exist and isShown reflects the laid-out
        // tree.
        return find(layout(activity.getWindow().getDecorView()), text) != null;
    }

    /**
     * Same search as the activity version, over a dialog's window.
     */
    public static boolean shows(android.app.Dialog dialog, String text) {
        return find(layout(dialog.getWindow().getDecorView()), text) != null;
    }

    /**
     * Fails the test when the text is absent; after the click, idleMainLooper runs the tasks it
     * posted so the caller sees their effects.
     */
    public static void clickText(Activity activity, String text) {
        View view = find(layout(activity.getWindow().getDecorView()), text);
        assertNotNull("界面上没有：" + text, view);
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 size with exact specs, so list views create
     * their rows even though nothing is drawn.
     */
    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Depth-first search returning the first shown TextView, including subclasses such as buttons,
     * whose text equals the argument exactly; hidden views and partial matches never match, and it
     * returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 账单碎片的工厂方法打开的是账单页（有账单时间一栏），不是别的页 */
    @Test
    public void billFragmentFactoryOpensBillPage() {
        // host attaches the fragment so that getView is non-null before its layout is checked.
        Fragment bill = AllBillFragment.newInstance(0, 0, 0);
        LiveApp.host(bill);
        assertNotNull(bill.getView().findViewById(R.id.tv_bill_time));
    }
}
