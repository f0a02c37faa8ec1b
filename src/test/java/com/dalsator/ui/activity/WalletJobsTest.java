package com.dalsator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.kotlin.activity.NewLuckDrawBillActivity;
import com.dalsator.testing.LiveApp;
import com.galmevik.proto.BalanceDetail;
import com.galmevik.proto.GoodsDetail;
import com.galmevik.proto.GoodsType;
import com.galmevik.proto.OrderInfo;
import com.galmevik.proto.RewardPointDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.ServerState;
import imserver.WalletHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 钱包、商城、提现：从应用自己的界面操作，对着替身服务器，看界面显示与服务器记下的。
 * 付款的替身一律答“未付款”，测的是应用未付款的分支。
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static long nextPhone = 13800016001L;
    private ServerState.User me;
    private WalletHandler.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        WalletHandler.goods.clear();
        me = LiveApp.login(nextPhone++);
        wallet = WalletHandler.wallet(me.id);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 钱包：余额来自服务器；账单、购买记录、能量明细各自的页面列出服务器记的 */
    @Test
    public void walletShowsBalancesBillsOrdersAndPoints() {
        long now = System.currentTimeMillis() / 1000;
        wallet.balance = 1234;
        wallet.giftEarnings = 500;
        wallet.giftBean = 30;
        wallet.bills.add(BalanceDetail.newBuilder().setId(1).setTitle("抽红包").setAmount(88).setTimestamp(now).build());
        wallet.orders.add(OrderInfo.newBuilder().setGoodsDetail(GoodsDetail.newBuilder().setGoodsName("月度会员"))
                .setOrderTime("2026-12-01 10:00").build());
        wallet.points.add(RewardPointDetail.newBuilder().setSource("每日签到").setDate(now).setValue(10).build());

        MyNewMoneyPackageActivity money = LiveApp.launch(MyNewMoneyPackageActivity.class);
        LiveApp.await("钱包余额", () -> "12.34".equals(text(money, R.id.tv_reb_package_number)));
        assertEquals("17.34", text(money, R.id.tv_my_clock_in_money));
        assertEquals("5.00元", text(money, R.id.tv_gift_monty));
        assertEquals("30", text(money, R.id.tv_pp_beau));

        LiveApp.click(money, R.id.rl_reb_package_number);
        NewLuckDrawBillActivity bills = LiveApp.launch(NewLuckDrawBillActivity.class, LiveApp.nextStarted(money));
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
        GoodsDetail frame = goods(16001, GoodsType.GoodsType_8, "星光头像框", 600, 0);
        GoodsDetail owned = goods(16002, GoodsType.GoodsType_8, "月光头像框", 600, 0);
        wallet.owned.add(owned.getGoodsId());

        MallActivity mall = LiveApp.launch(MallActivity.class);
        LiveApp.await("商品列表", () -> shows(mall, "星光头像框") && shows(mall, "月光头像框"));

        // 装扮自己拥有的
        clickText(mall, mall.getString(R.string.dress_up));
        LiveApp.await("装扮生效", () -> Long.valueOf(owned.getGoodsId()).equals(wallet.decorations.get(8)));
        LiveApp.await("列表显示使用中", () -> shows(mall, mall.getString(R.string.in_use)));

        // 购买：微信下单，微信替身不付款
        org.robolectric.Shadows.shadowOf(mall.getPackageManager()).installPackage(wechat());
        clickText(mall, "￥6.0 " + mall.getString(R.string.purchase));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_wechat_pay).performClick();
        dialog.findViewById(R.id.bt_pay).performClick();
        LiveApp.await("服务器记下订单", () -> wallet.orders.size() == 1);
        LiveApp.settle(300);
        assertEquals(frame.getGoodsId(), wallet.orders.get(0).getGoodsDetail().getGoodsId());
        assertEquals(0, wallet.orders.get(0).getStatusValue());
        assertTrue("未付款：商品仍是可购买", shows(mall, "￥6.0 " + mall.getString(R.string.purchase)));
        assertTrue(!wallet.owned.contains(frame.getGoodsId()));
    }

    /** 余额提现：未实名、未绑微信分别打开各自的界面；都满足时申请到服务器、详情与账单显示“提现中”；再提交为审核中 */
    @Test
    public void withdrawReachesServerAndAnswersShowTheirScreens() {
        wallet.balance = 1000;
        WithdrawalActivity withdrawal = LiveApp.launch(WithdrawalActivity.class);
        LiveApp.await("余额", () -> "10.00".equals(text(withdrawal, R.id.tv_money_number)));

        LiveApp.click(withdrawal, R.id.tv_commit);
        LiveApp.await("未实名：去实名认证", () -> started(withdrawal, CertificationActivity.class) != null);

        wallet.realNameVerified = true;
        LiveApp.click(withdrawal, R.id.tv_commit);
        LiveApp.await("未绑微信：绑定提示", () -> withdrawal.findViewById(R.id.ll_view_binding).getVisibility() == View.VISIBLE);

        wallet.wechatNickname = "小明";
        LiveApp.click(withdrawal, R.id.tv_commit);
        Intent[] detail = new Intent[1];
        LiveApp.await("提现详情", () -> (detail[0] = started(withdrawal, WithdrawalDetailActivity.class)) != null);
        assertEquals(900, wallet.balance);
        WithdrawalDetailActivity detailScreen = LiveApp.launch(WithdrawalDetailActivity.class, detail[0]);
        assertEquals("1.00", text(detailScreen, R.id.tv_money));
        assertEquals(detailScreen.getString(R.string.with_drawal_ing), text(detailScreen, R.id.tv_withdrawal_status));

        NewLuckDrawBillActivity bills = LiveApp.launch(NewLuckDrawBillActivity.class);
        LiveApp.await("账单里的提现", () -> shows(bills, bills.getString(R.string.with_drawal_ing)) && shows(bills, "-1.00"));

        LiveApp.click(withdrawal, R.id.tv_commit);
        LiveApp.await("审核中", () -> started(withdrawal, WaitAuditActivity.class) != null);
        assertEquals(900, wallet.balance);
    }

    // ---------- 小工具 ----------

    private static GoodsDetail goods(long id, GoodsType type, String name, long price, long point) {
        GoodsDetail g = GoodsDetail.newBuilder().setGoodsId(id).setGoodsType(type).setGoodsName(name)
                .setActualPrice(price).setOriginPrice(price).setActualPoint(point).build();
        WalletHandler.goods.put(id, g);
        return g;
    }

    private static android.content.pm.PackageInfo wechat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        return info;
    }

    /** 该界面打开过的、指向 cls 的下一个界面（依次取出，取到为止） */
    private static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        while ((intent = LiveApp.nextStarted(activity)) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 界面（含列表里已排好的行）上有没有这段文字 */
    static boolean shows(Activity activity, String text) {
        return find(layout(activity), text) != null;
    }

    static void clickText(Activity activity, String text) {
        View view = find(layout(activity), text);
        assertNotNull("界面上没有：" + text, view);
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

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
}
