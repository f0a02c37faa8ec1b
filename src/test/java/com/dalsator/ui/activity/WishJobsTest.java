/*
 * Robolectric tests that drive the wish screens against in-process server handlers. Each test
 * starts LiveApp and logs in with a new phone number, then seeds wishes, red packets or goods
 * directly into the static state of WishHandler and WalletHandler. It then clicks through the
 * activities and polls with LiveApp.await until the UI or the handler state matches. An Intent one
 * activity starts is not run on its own: the test reads it with awaitStarted or nextStarted and
 * launches it itself, and tearDown stops LiveApp after every test.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbbean.redbag.RedPacketInfoBean;
import com.dalsator.testing.LiveApp;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.GoodsDetail;
import com.galmevik.proto.GoodsType;
import com.galmevik.proto.RedPacketInfo;
import com.moxun.tagcloudlib.view.TagCloudView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import fileserver.FileServer;

import imserver.ServerState;
import imserver.WalletHandler;
import imserver.WishHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 心愿：许愿、从心愿池捞别人的心愿并回复、我的心愿池（带别人的回复）与删除；心愿名片与心愿红包；心愿会员购买停在未支付。
 */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest {

    /**
     * Static so the counter outlives each test instance, since JUnit builds a new instance for
     * every test; every test in this class logs in with its own number, 13800015001 first, then
     * 13800015002, and so on.
     */
    private static long nextPhone = 13800015001L;
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        // Post-increment: this test logs in with the current number and the next test gets one
        // higher.
        me = LiveApp.login(nextPhone++);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, passing or failing, so the next setUp starts LiveApp afresh.
        LiveApp.stop();
    }

    @Test
    public void makeWishDrawOthersReplyAndDeleteMine() {
        ServerState.User other = LiveApp.otherUser("13900015001");
        // Keeps the server id of the other user's wish so the reply sent from the detail screen
        // can be checked against it.
        long theirs = WishHandler.addWish(other.id, "希望明天是晴天");

        // 许愿
        MakeAWishActivity make = LiveApp.launch(MakeAWishActivity.class);
        ((EditText) make.findViewById(R.id.ed_wish)).setText("想去看海");
        LiveApp.click(make, R.id.iv_send_wish);
        // A successful publish finishes the activity, so polling isFinishing waits for the round
        // trip to the server.
        LiveApp.await("心愿发布", make::isFinishing);
        assertEquals(make.getString(R.string.toast_suc_release), ShadowToast.getTextOfLatestToast());
        // Takes the first key of my wishes, which assumes the wish just published is this user's
        // only one.
        long mine = WishHandler.wishesOf(me.id).keySet().iterator().next();
        assertEquals("想去看海", WishHandler.wishesOf(me.id).get(mine));

        // 心愿池：点飘着的头像捞到别人的心愿，读并回复
        WishPoolActivity pool = LiveApp.launch(WishPoolActivity.class);
        TagCloudView sphere = pool.findViewById(R.id.sphere_view);
        // The expected text uses DAILY_DRAWS on both sides of the slash; with 3 it reads 今日可捞3/3次,
        // the full allowance with no draws used yet.
        LiveApp.await("今日可捞次数（服务器给的非会员次数）", () -> ("今日可捞" + WishHandler.DAILY_DRAWS + "/" + WishHandler.DAILY_DRAWS + "次").equals(LiveApp.text(pool, R.id.tv_number_count)));
        // Waits until the tag cloud holds exactly one avatar, the one for the single seeded wish.
        LiveApp.await("心愿池头像", () -> sphere.getChildCount() == 1);
        sphere.getChildAt(0).findViewById(R.id.iv).performClick();
        // awaitStarted returns the Intent the pool started, and launching it opens the detail
        // screen with whatever extras the pool put in.
        GetAWishInfoActivity info = LiveApp.launch(GetAWishInfoActivity.class, LiveApp.awaitStarted(pool, GetAWishInfoActivity.class));
        assertEquals("希望明天是晴天", LiveApp.text(info, R.id.tv_square_content));
        ((EditText) info.findViewById(R.id.ed_send_message)).setText("祝你如愿");
        LiveApp.click(info, R.id.tv_send);
        // Polls the replies stored on the server for the other user's wish until the text sent
        // from the screen arrives.
        LiveApp.await("回复到达服务器", () -> WishHandler.repliesOf(theirs).contains("祝你如愿"));

        // 我的心愿池列出我的心愿；打开它（列表项的做法）看到别人的回复，再删掉
        WishHandler.addReply(mine, other.id, "一起去");
        MyWishPoolActivity myPool = LiveApp.launch(MyWishPoolActivity.class);
        RecyclerView list = myPool.findViewById(R.id.recyclerview);
        LiveApp.await("我的心愿列表", () -> list.getAdapter().getItemCount() > 0);
        // ll_null is the empty-list placeholder and is expected hidden once the list has rows.
        assertEquals(android.view.View.GONE, myPool.findViewById(R.id.ll_null).getVisibility());
        // 右上角“心愿消息”里有这条回复
        LiveApp.click(myPool, R.id.right_text);
        UnLookWishActivity messages = LiveApp.launch(UnLookWishActivity.class, LiveApp.awaitStarted(myPool, UnLookWishActivity.class));
        RecyclerView messageList = messages.findViewById(R.id.recycler_view);
        LiveApp.await("心愿消息", () -> messageList.getAdapter().getItemCount() == 1);
        // Opens the detail screen the way a list row does, passing the wish id as a string under
        // square_id.
        GetAWishInfoActivity myWish = LiveApp.launch(GetAWishInfoActivity.class,
                new Intent(myPool, GetAWishInfoActivity.class).putExtra("square_id", String.valueOf(mine)));
        assertEquals("想去看海", LiveApp.text(myWish, R.id.tv_square_content));
        RecyclerView replies = myWish.findViewById(R.id.rv_square_reply);
        LiveApp.await("别人的回复", () -> replies.getAdapter().getItemCount() == 1);

        // Opens the dialog whose ll_delete entry leads to a confirmation dialog.
        LiveApp.click(myWish, R.id.ll_praise_reply);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        // Runs the posted main-thread work so the confirmation dialog exists and becomes the
        // latest dialog before its positive button is clicked.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("心愿已删", () -> WishHandler.wishesOf(me.id).isEmpty());
        // Deleting the wish also closes the detail screen.
        LiveApp.await("详情页关闭", myWish::isFinishing);
    }

    /** 回复了心愿下某人的评论之后，再写的评论是给心愿本身的，不再是回复那个人 */
    @Test
    public void commentAfterAnsweringAReplyGoesToTheWish() {
        ServerState.User other = LiveApp.otherUser("13900015004");
        ServerState.User third = LiveApp.otherUser("13900015005");
        long theirs = WishHandler.addWish(other.id, "想学游泳");
        WishHandler.addReply(theirs, third.id, "我教你");
        WishPoolActivity pool = LiveApp.launch(WishPoolActivity.class);
        TagCloudView sphere = pool.findViewById(R.id.sphere_view);
        LiveApp.await("心愿池头像", () -> sphere.getChildCount() == 1);
        sphere.getChildAt(0).findViewById(R.id.iv).performClick();
        GetAWishInfoActivity info = LiveApp.launch(GetAWishInfoActivity.class, LiveApp.awaitStarted(pool, GetAWishInfoActivity.class));
        RecyclerView replies = info.findViewById(R.id.rv_square_reply);
        // Waits for the third user's reply row so the click below can find it.
        LiveApp.awaitShown(replies, "我教你");
        // Tapping a reply makes the next message an answer to that person.
        LiveApp.clickText(replies, "我教你");
        ((EditText) info.findViewById(R.id.ed_send_message)).setText("好呀");
        LiveApp.click(info, R.id.tv_send);
        // An answer to a person shows with a colon before the text, so waiting for "：好呀" confirms
        // the answer landed as a reply.
        LiveApp.awaitShown(replies, "：好呀");
        ((EditText) info.findViewById(R.id.ed_send_message)).setText("加油");
        LiveApp.click(info, R.id.tv_send);
        LiveApp.awaitShown(replies, "加油");
        // The row text must equal "加油" exactly, with no addressee prefix, showing the second
        // message went to the wish itself.
        assertEquals("加油", LiveApp.find(replies, "加油").getText().toString());
    }

    /** 带图许愿时文件服务器连不上：提示上传失败；服务器恢复后再点发送，心愿照常发出 */
    @Test
    public void wishWithImageSendsAgainAfterFailedUpload() throws Exception {
        // Writes a real 60x40 PNG into the cache dir so the picked path points at an existing
        // image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wish.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants storage read access so the add-image path finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MakeAWishActivity make = LiveApp.launch(MakeAWishActivity.class);
        LiveApp.click(make, R.id.iv_add_image);
        // Picks the dialog entry that starts the picker, whose started Intent the next line
        // answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_report).performClick();
        // Returns RESULT_OK to the activity as if the picker had chosen the PNG, with the path in
        // the select_result list.
        shadowOf(make).receiveResult(LiveApp.nextStarted(make), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The close button over the thumbnail shows once an image is attached.
        LiveApp.await("图片加上", () -> make.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
        ((EditText) make.findViewById(R.id.ed_wish)).setText("想去看海");
        // Strips everything up to the last colon of the server address (.* is greedy), so
        // "host:8080" gives 8080; the port is kept so the file server can come back on the same
        // one.
        int port = Integer.parseInt(CipDBHelper.getCipBean().getSaddr().replaceFirst("^.*:", ""));
        // Stopping the file server before the first send makes the image upload fail.
        FileServer.stop();
        LiveApp.click(make, R.id.iv_send_wish);
        LiveApp.await("上传失败提示", () -> make.getString(R.string.toast_uploading_image_fall).equals(ShadowToast.getTextOfLatestToast()));
        // Restarts on the same port with the same file store, so the second send's upload can
        // succeed.
        FileServer.start(port, LiveApp.files);
        LiveApp.click(make, R.id.iv_send_wish);
        LiveApp.await("心愿发布", make::isFinishing);
        // Only one wish exists for the user afterwards, so the failed first attempt published
        // nothing.
        assertEquals("想去看海", WishHandler.wishesOf(me.id).values().iterator().next());
    }

    /** 非会员一天只能捞 3 次：捞满后再点头像打开心愿会员页，不再打开心愿；再进心愿池仍是 0 次 */
    @Test
    public void fourthDrawOfTheDayOpensWishVip() {
        // Seeds a single wish so the pool shows exactly one avatar to draw from.
        WishHandler.addWish(LiveApp.otherUser("13900015003").id, "一起看日出");
        WishPoolActivity pool = LiveApp.launch(WishPoolActivity.class);
        TagCloudView sphere = pool.findViewById(R.id.sphere_view);
        LiveApp.await("心愿池头像", () -> sphere.getChildCount() == 1);
        // Draws the full daily allowance, waiting after each tap for the detail screen to be
        // started.
        for (int i = 0; i < WishHandler.DAILY_DRAWS; i++) {
            sphere.getChildAt(0).findViewById(R.id.iv).performClick();
            LiveApp.awaitStarted(pool, GetAWishInfoActivity.class);
        }
        // With DAILY_DRAWS of 3 this reads 今日可捞0/3次.
        String none = "今日可捞0/" + WishHandler.DAILY_DRAWS + "次";
        assertEquals(none, LiveApp.text(pool, R.id.tv_number_count));
        sphere.getChildAt(0).findViewById(R.id.iv).performClick();
        // Once the allowance is used up, a tap starts the wish VIP screen with status 1 instead of
        // a wish.
        Intent vip = LiveApp.awaitStarted(pool, VipWishActivity.class);
        assertEquals(1, vip.getIntExtra("status", 0));
        // Nothing else was started after the VIP screen, so no wish detail opened on the fourth
        // tap.
        assertEquals(null, LiveApp.nextStarted(pool));
        WishPoolActivity again = LiveApp.launch(WishPoolActivity.class);
        LiveApp.await("心愿池头像", () -> ((TagCloudView) again.findViewById(R.id.sphere_view)).getChildCount() == 1);
        // The zero count survives reopening the pool, so it does not reset with the activity.
        assertEquals(none, LiveApp.text(again, R.id.tv_number_count));
    }

    @Test
    public void emptyWishIsRefusedAndNothingIsPublished() {
        MakeAWishActivity make = LiveApp.launch(MakeAWishActivity.class);
        ((EditText) make.findViewById(R.id.ed_wish)).setText("   ");
        LiveApp.click(make, R.id.iv_send_wish);
        // Gives posted work 300 ms to run before checking that nothing was published.
        LiveApp.settle(300);
        assertEquals(make.getString(R.string.toast_wish_isempty), ShadowToast.getTextOfLatestToast());
        assertFalse(make.isFinishing());
        assertTrue(WishHandler.wishesOf(me.id).isEmpty());
    }

    @Test
    public void wishCardAndWishRedPacketOpenIntoItsDetails() {
        ServerState.User other = LiveApp.otherUser("13900015002");
        // 心愿池“心愿名片”入口：我的名片第二页，预览我的心愿名片
        MyCardActivity myCard = LiveApp.launch(MyCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class)
                .putExtra("currentItem", 1));
        LiveApp.click(myCard, R.id.btn_preview_wish_info);
        WishCardActivity card = LiveApp.launch(WishCardActivity.class, LiveApp.awaitStarted(myCard, WishCardActivity.class));
        LiveApp.await("名片上的名字", () -> me.username.equals(LiveApp.text(card, R.id.tv_card_detail_name)));

        // 心愿池里捞到的心愿红包：拆开，金额进零钱，进入红包详情
        long id = System.nanoTime();
        WishHandler.redPackets.put(id, RedPacketInfo.newBuilder().setRedPacketId(id).setUserId(other.id)
                .setTitle("心愿红包").setAmount(188).build());
        // The local bean mirrors the server record: same id, sender, title and amount 188.
        RedPacketInfoBean bean = new RedPacketInfoBean(id, 0, other.id, "心愿红包", "", "", "", 188, "");
        RedEnvelopeActivity envelope = LiveApp.launch(RedEnvelopeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeActivity.class).putExtra("red_bean", bean));
        assertEquals("心愿红包", LiveApp.text(envelope, R.id.tv_red_envelop_type));
        LiveApp.click(envelope, R.id.iv_red_open);
        Intent detailIntent = LiveApp.awaitStarted(envelope, RedPacketDetailActivity.class);
        // The balance holds the same amount in hundredths: 188 in the wallet shows as 1.88 on the
        // detail screen.
        assertEquals(188, WalletHandler.wallet(me.id).balance);
        RedPacketDetailActivity detail = LiveApp.launch(RedPacketDetailActivity.class, detailIntent);
        assertEquals("1.88" + detail.getString(R.string.balance_detail_money_unit), LiveApp.text(detail, R.id.price));

        // 同一个红包只能领一次：再拆不进详情，零钱不变
        RedEnvelopeActivity again = LiveApp.launch(RedEnvelopeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedEnvelopeActivity.class).putExtra("red_bean", bean));
        LiveApp.click(again, R.id.iv_red_open);
        LiveApp.settle(500);
        // A second open starts no screen and leaves the balance at 188, so a packet pays out only
        // once.
        assertEquals(null, LiveApp.nextStarted(again));
        assertEquals(188, WalletHandler.wallet(me.id).balance);
        WishHandler.redPackets.remove(id);
    }

    @Test
    public void buyingWishVipStopsUnpaidAndVipStaysClosed() {
        long goodsId = System.nanoTime();
        // The price is in hundredths: 1800 shows on the pay button as ￥18.
        WalletHandler.goods.put(goodsId, GoodsDetail.newBuilder().setGoodsId(goodsId).setGoodsType(GoodsType.GoodsType_Vip)
                .setGoodsName("心愿月卡").setActualPrice(1800).build());
        // 手机上装着微信（支付仍由替身答“未支付”）
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under that name with the shadow package manager so the app sees it
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        VipWishActivity vip = LiveApp.launch(VipWishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipWishActivity.class).putExtra("status", 2));
        LiveApp.await("会员商品", () -> LiveApp.text(vip, R.id.bt_pay).startsWith("￥18"));
        LiveApp.await("会员状态", () -> vip.getString(R.string.vip_no_service_is_available).equals(LiveApp.text(vip, R.id.tv_day)));
        LiveApp.click(vip, R.id.bt_pay);
        // Exactly one order must reach the server from the single tap.
        LiveApp.await("下单", () -> WalletHandler.wallet(me.id).orders.size() == 1);
        // Leaves time for any payment result to come back before checking that none took effect.
        LiveApp.settle(500);

        // 没有付款：页面还在，仍是非会员，心愿会员的有效期没有写下
        assertFalse(vip.isFinishing());
        assertEquals(vip.getString(R.string.vip_no_service_is_available), LiveApp.text(vip, R.id.tv_day));
        // An empty VIP date in preferences means no membership was written.
        assertEquals("", SharedPreferenceUtil.getvip_date());
        // Expiry is compared in seconds since the epoch, so a value no later than now means the
        // membership never started.
        assertTrue(com.dalsator.dbhelper.CommonDBHelper.getCommonBean().getWishVipExpireTime() <= System.currentTimeMillis() / 1000);
        WalletHandler.goods.remove(goodsId);
    }
}
