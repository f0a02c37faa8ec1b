/*
 * Exercises the early-rise clock-in flow against the test server's WishHandler and WalletHandler
 * state: sign-up by WeChat or balance, clock-in, records, balance detail and withdrawal. It also
 * covers tools: wooden fish, flip clock, white noise, short video and mini game. Each test logs in
 * a new phone number, and tearDown restores the process-wide handler statics and removes goods
 * added by clockGoods. Money is held in cents and shown divided by 100, so a balance of 500 reads
 * "5.0".
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.view.ClockInSuccessDialog;
import com.dalsator.ui.view.FlipClockLayout;
import com.dalsator.util.MediaUtils;
import com.dalsator.util.WoodenFishStyleUtils;
import com.galmevik.proto.GoodsDetail;
import com.galmevik.proto.GoodsType;
import com.galmevik.proto.WhiteNoiseSound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import imserver.MomentHandler;
import imserver.ServerState;
import imserver.WalletHandler;
import imserver.WishHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 早起打卡（报名、打卡、记录与奖池、提现）与小工具：木鱼、翻页时钟、白噪音、短视频与小游戏。
 */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

    /**
     * Static and incremented in setUp, so every test in the class logs in a different account and
     * starts from fresh server state.
     */
    private static long nextPhone = 13800015101L;
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(nextPhone++);
        // 本机没有真实的音频解码：每个声音都当作一秒长的音频
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        // Tests move the clock-in window around the current hour; these statics outlive the test,
        // so they are put back to hours 5 and 8.
        WishHandler.startHour = 5;
        WishHandler.endHour = 8;
        MomentHandler.webBase = "";
        // Removes only the ids this class added, leaving other entries in the shared goods table.
        addedGoods.forEach(WalletHandler.goods::remove);
        addedGoods.clear();
        LiveApp.stop();
    }

    /** 本类放进商城的商品，测试后撤下（商品表是全进程共用的） */
    private static final java.util.List<Long> addedGoods = new java.util.ArrayList<>();

    private static void clockGoods(long price) {
        // nanoTime gives an id that differs per call, so repeated calls in one process do not
        // overwrite each other's goods.
        long goodsId = System.nanoTime();
        addedGoods.add(goodsId);
        WalletHandler.goods.put(goodsId, GoodsDetail.newBuilder().setGoodsId(goodsId).setGoodsType(GoodsType.GoodsType_9)
                .setGoodsName("早起挑战").setActualPrice(price).build());
    }

    @Test
    public void joinClockInRecordAndWithdraw() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // 今天这期一小时后开始：现在报名的是今天这期
        WishHandler.startHour = hour + 1;
        WishHandler.endHour = hour + 2;
        clockGoods(100);
        // 500 cents, which the clock-in screen shows as "5.0".
        WishHandler.clock(me.id).balance = 500;

        ClockInActivity clock = LiveApp.launch(ClockInActivity.class);
        LiveApp.await("早起余额", () -> "5.0".equals(LiveApp.text(clock, R.id.tv_balance)));
        LiveApp.click(clock, R.id.ll_clock_in);
        SignUpActivity signUp = LiveApp.launch(SignUpActivity.class, LiveApp.awaitStarted(clock, SignUpActivity.class));
        // The goods price of 100 cents appears as "1.0".
        assertEquals("1.0", LiveApp.text(signUp, R.id.tv_sign_up_price));

        // 微信付款：下单后停在未支付，没有报上名
        LiveApp.click(signUp, R.id.rl_wechat_pay);
        LiveApp.click(signUp, R.id.tv_sign_up_pay);
        // WeChat pay stops after creating one order. After a short settle the screen is still open
        // and the clock balance is still 500.
        LiveApp.await("微信下单", () -> WalletHandler.wallet(me.id).orders.size() == 1);
        LiveApp.settle(300);
        assertFalse(signUp.isFinishing());
        assertEquals(500, WishHandler.clock(me.id).balance);

        // 用早起余额报名：服务器扣报名费
        LiveApp.click(signUp, R.id.rl_balance_pay);
        LiveApp.click(signUp, R.id.tv_sign_up_pay);
        LiveApp.await("报名成功", signUp::isFinishing);
        // 500 minus the 100 fee leaves 400.
        assertEquals(400, WishHandler.clock(me.id).balance);

        // 到了打卡时间：奖池是报名费，打卡成功
        WishHandler.startHour = hour;
        ClockInActivity clockIn = LiveApp.launch(ClockInActivity.class);
        LiveApp.await("可以打卡", () -> clockIn.getString(R.string.toast_puch_card_moment).equals(LiveApp.text(clockIn, R.id.tv_clock_in_status)));
        // The pool holds the one 100-cent fee, shown as "1".
        assertEquals("1", LiveApp.text(clockIn, R.id.tv_count_money));
        LiveApp.click(clockIn, R.id.ll_clock_in);
        LiveApp.await("打卡成功", () -> ShadowDialog.getLatestDialog() instanceof ClockInSuccessDialog);
        LiveApp.await("连续打卡天数", () -> "1".equals(LiveApp.text(clockIn, R.id.tv_continuous_days)));

        // 我的记录：今天已打卡
        MyRecordActivity record = LiveApp.launch(MyRecordActivity.class);
        RecyclerView records = record.findViewById(R.id.recycler_view);
        // Exactly one record, today's clock-in.
        LiveApp.await("我的记录", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);

        // 余额明细：报名扣的那一笔
        LiveApp.click(record, R.id.btn_balance_detail);
        BalanceDetailActivity detail = LiveApp.launch(BalanceDetailActivity.class, LiveApp.awaitStarted(record, BalanceDetailActivity.class));
        RecyclerView bills = detail.findViewById(R.id.recycler_view);
        LiveApp.await("余额明细", () -> bills.getAdapter().getItemCount() == 1);
        // The 400-cent balance shows with two decimals here: "4.00".
        assertEquals("4.00", LiveApp.text(detail, R.id.tv_my_money));

        // 提现（已实名、已绑微信）：服务器扣余额，进入提现详情
        WalletHandler.wallet(me.id).realNameVerified = true;
        WalletHandler.wallet(me.id).wechatNickname = "早起的人";
        LiveApp.click(record, R.id.btn_go_withdrawal);
        ClockWithdrawalActivity withdraw = LiveApp.launch(ClockWithdrawalActivity.class, LiveApp.awaitStarted(record, ClockWithdrawalActivity.class));
        LiveApp.await("可提现金额", () -> "4.00".equals(LiveApp.text(withdraw, R.id.tv_can_withdrawal_amount)));
        ((EditText) withdraw.findViewById(R.id.et_withdrawal_amount)).setText("2.00");
        ((EditText) withdraw.findViewById(R.id.et_real_name)).setText("张三");
        LiveApp.click(withdraw, R.id.tv_commit);
        LiveApp.awaitStarted(withdraw, WithdrawalDetailActivity.class);
        // Withdrawing "2.00" takes 200 of the 400 cents, leaving 200.
        assertEquals(200, WishHandler.clock(me.id).balance);
    }

    @Test
    public void joiningWithTooLittleBalanceIsRefusedByTheServer() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        WishHandler.startHour = hour + 1;
        WishHandler.endHour = hour + 2;
        clockGoods(300);
        WishHandler.clock(me.id).balance = 200;

        ClockInActivity clock = LiveApp.launch(ClockInActivity.class);
        LiveApp.await("早起余额", () -> "2.0".equals(LiveApp.text(clock, R.id.tv_balance)));
        LiveApp.click(clock, R.id.ll_clock_in);
        SignUpActivity signUp = LiveApp.launch(SignUpActivity.class, LiveApp.awaitStarted(clock, SignUpActivity.class));
        LiveApp.click(signUp, R.id.rl_balance_pay);
        LiveApp.click(signUp, R.id.tv_sign_up_pay);
        LiveApp.await("余额不足", () -> signUp.getString(R.string.toasr_not_sufficient_funds).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());
        assertEquals(200, WishHandler.clock(me.id).balance);
    }

    @Test
    public void woodenFishCountsKeepsCountAndAppliesSettings() throws Exception {
        // Two taps give a total of 2 and today's count of 2. Then style 2, sound 1 and custom
        // floating text are saved in settings, and a new fish screen must show the kept counts and
        // the chosen look. A third tap there plays the chosen sound.
        WoodenFishActivity fish = LiveApp.launch(WoodenFishActivity.class);
        LiveApp.click(fish, R.id.img_wooden_fish);
        LiveApp.click(fish, R.id.img_wooden_fish);
        assertEquals("2", LiveApp.text(fish, R.id.tv_fish_total));
        assertEquals("今日已敲2次,累计2次", LiveApp.text(fish, R.id.tv_total_count));

        // 设置：换一种样式和声音、改飘字，保存
        LiveApp.click(fish, R.id.tv_fish_setting);
        FishSettingActivity setting = LiveApp.launch(FishSettingActivity.class, LiveApp.awaitStarted(fish, FishSettingActivity.class));
        RecyclerView styles = setting.findViewById(R.id.style_rv);
        RecyclerView media = setting.findViewById(R.id.media_rv);
        // Adapter positions 2 and 1 are selected; the asserts below resolve the expected resources
        // through the same positions.
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        media.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) setting.findViewById(R.id.et_content)).setText("功德+1");
        LiveApp.click(setting, R.id.tv_fish_save);
        assertTrue(setting.isFinishing());
        assertEquals(setting.getString(R.string.toast_save_suc), ShadowToast.getTextOfLatestToast());

        // 再进木鱼：累计次数还在，样式与飘字是设置的
        WoodenFishActivity again = LiveApp.launch(WoodenFishActivity.class);
        assertEquals("今日已敲2次,累计2次", LiveApp.text(again, R.id.tv_total_count));
        assertEquals("功德+1", LiveApp.text(again, R.id.tv_content));
        // getStyleList(1) at index 2 is the style tapped above; the fish image's background must
        // have been created from that resource.
        int style = WoodenFishStyleUtils.getStyleList(1).get(2).getResWoodenFishStyle();
        assertEquals(style, shadowOf(again.findViewById(R.id.img_wooden_fish).getBackground()).getCreatedFromResId());
        LiveApp.click(again, R.id.img_wooden_fish);
        assertEquals("今日已敲3次,累计3次", LiveApp.text(again, R.id.tv_total_count));
        // 敲击的声音是设置里选的那一种
        int sound = MediaUtils.getMediaList(1).get(1).getResMedia();
        // soundPool is private, so it is read by reflection; the shadow then reports whether the
        // chosen sound resource was played.
        java.lang.reflect.Field pool = WoodenFishActivity.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((android.media.SoundPool) pool.get(again)).wasResourcePlayed(sound));
    }

    @Test
    public void flipClockShowsTheTime() {
        // Calendars taken before and after launch bracket it, so an hour or minute rollover during
        // launch still passes.
        Calendar before = Calendar.getInstance();
        FlipClockActivity flip = LiveApp.launch(FlipClockActivity.class);
        Calendar after = Calendar.getInstance();
        int hour = ((FlipClockLayout) flip.findViewById(R.id.bit_flip_1)).getValue();
        int minute = ((FlipClockLayout) flip.findViewById(R.id.bit_flip_2)).getValue();
        assertTrue(hour == before.get(Calendar.HOUR_OF_DAY) || hour == after.get(Calendar.HOUR_OF_DAY));
        assertTrue(minute == before.get(Calendar.MINUTE) || minute == after.get(Calendar.MINUTE));
    }

    /** 番茄图标切到倒计时，点“5分钟”：一秒后显示 04:59 */
    @Test
    public void flipClockCountdownTicks() {
        FlipClockActivity flip = LiveApp.launch(FlipClockActivity.class);
        LiveApp.click(flip, R.id.iv_tomato);
        LiveApp.click(flip, R.id.tv_five_mine);
        FlipClockLayout min = flip.findViewById(R.id.bit_countdown_min);
        FlipClockLayout sec = flip.findViewById(R.id.bit_countdown_s);
        assertEquals(5, min.getValue());
        // Each poll advances 100 ms of looper time. After one second the 5:00 countdown reads
        // 04:59, so seconds become 59 and minutes drop to 4.
        LiveApp.await("倒计时走了一秒", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return sec.getValue() == 59;
        });
        assertEquals(4, min.getValue());
    }

    /** 手机上没有应用市场，点翻页时钟的“下载”：提示先安装，界面还在 */
    @Test
    public void flipClockDownloadWithoutMarket() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device with no app market.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FlipClockActivity flip = LiveApp.launch(FlipClockActivity.class);
        LiveApp.click(flip, R.id.tv_download_complete);
        assertFalse(flip.isFinishing());
        assertEquals(flip.getString(R.string.uninstall_applicaiton_pl), ShadowToast.getTextOfLatestToast());
    }

    /** 倒计时走着时点返回离开翻页时钟：界面关掉后，时钟与倒计时都不再走 */
    @Test
    public void flipClockStopsTickingAfterLeaving() throws Exception {
        ActivityController<FlipClockActivity> controller = Robolectric.buildActivity(FlipClockActivity.class).setup();
        FlipClockActivity flip = controller.get();
        LiveApp.click(flip, R.id.iv_tomato);
        LiveApp.click(flip, R.id.tv_five_mine);
        LiveApp.click(flip, R.id.iv_back);
        assertTrue(flip.isFinishing());
        // After destruction, 400 ms of looper time drains pending work before the values are
        // snapshot.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        FlipClockLayout sec = flip.findViewById(R.id.bit_flip_3);
        FlipClockLayout countdown = flip.findViewById(R.id.bit_countdown_s);
        int clockShown = sec.getValue();
        int countdownShown = countdown.getValue();
        // 2.5 s pass in both real time and looper time, so a tick driven by either clock would
        // change the digits.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(clockShown, sec.getValue());
        assertEquals(countdownShown, countdown.getValue());
    }

    @Test
    public void whiteNoiseListsPlaysAndStops() throws Exception {
        String sha1 = "0123456789abcdef0123456789abcdef01234567";
        // Writes a 2048-byte file at the path the sound's audio field points to, with the size
        // matching setSize(2048), so the download succeeds.
        File sound = new File(LiveApp.files, "upload/sound/" + sha1);
        sound.getParentFile().mkdirs();
        Files.write(sound.toPath(), new byte[2048]);
        WishHandler.sounds.add(WhiteNoiseSound.newBuilder().setId(System.nanoTime()).setTitle("雨声")
                .setAudio("/upload/sound/" + sha1).setSize(2048).build());
        try {
            AMSRActivity amsr = LiveApp.launch(AMSRActivity.class);
            GridView grid = amsr.findViewById(R.id.grid_view);
            LiveApp.await("声音列表", () -> grid.getAdapter().getCount() == 1);
            // getChildAt(0) is null when the grid has not laid out its children, so the adapter
            // builds the cell instead.
            View item = grid.getChildAt(0) != null ? grid.getChildAt(0) : grid.getAdapter().getView(0, null, grid);
            int keepOn = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            grid.performItemClick(item, 0, 0);
            LiveApp.await("下载后播放", () -> WhiteNoiseSoundPlayManager.getInstance().isPlaying());
            // The downloaded sound is saved under its title with an .amr extension in the app's
            // podcast folder.
            assertTrue(new File(BaseApplication.getInstance().getPodCastsSavePath(), "雨声.amr").exists());
            // Playing sets keep-screen-on on the window; the second click on the same cell stops
            // playback and clears the flag.
            assertTrue((amsr.getWindow().getAttributes().flags & keepOn) != 0);
            grid.performItemClick(item, 0, 0);
            assertFalse(WhiteNoiseSoundPlayManager.getInstance().isPlaying());
            assertEquals(0, amsr.getWindow().getAttributes().flags & keepOn);
        } finally {
            // The sound list is shared by the whole process, so it is emptied even when an
            // assertion fails.
            WishHandler.sounds.clear();
        }
    }

    /** 声音文件在服务器上没有：下载失败后这一格回到可播放的样子，不再显示下载进度 */
    @Test
    public void whiteNoiseFailedDownloadRestoresTheCell() throws Exception {
        // No file is written for this path, so the download request fails.
        WishHandler.sounds.add(WhiteNoiseSound.newBuilder().setId(System.nanoTime()).setTitle("海浪")
                .setAudio("/upload/sound/fedcba9876543210fedcba9876543210fedcba98").setSize(2048).build());
        try {
            AMSRActivity amsr = LiveApp.launch(AMSRActivity.class);
            GridView grid = amsr.findViewById(R.id.grid_view);
            LiveApp.await("声音列表", () -> grid.getAdapter().getCount() == 1);
            View item = grid.getChildAt(0) != null ? grid.getChildAt(0) : grid.getAdapter().getView(0, null, grid);
            grid.performItemClick(item, 0, 0);
            LiveApp.await("下载失败后显示播放图标", () -> item.findViewById(R.id.play_icon).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, item.findViewById(R.id.pro).getVisibility());
            assertEquals(View.GONE, item.findViewById(R.id.file_progress_view).getVisibility());
            assertFalse(WhiteNoiseSoundPlayManager.getInstance().isPlaying());
        } finally {
            WishHandler.sounds.clear();
        }
    }

    @Test
    public void declinedGameAuthorizationClosesTheGame() {
        // Points the game page base at the app's configured server address; tearDown resets it to
        // an empty string.
        MomentHandler.webBase = CipDBHelper.getCipBean().getRaddr();
        PlayGameActivity game = LiveApp.launch(PlayGameActivity.class);
        LiveApp.await("授权询问", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Declining closes the game before any page is loaded, so the web view's last URL stays
        // null.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(game.isFinishing());
        assertEquals(null, shadowOf((WebView) game.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void shortVideoAndGamePagesOpen() {
        // 发现页“短视频”的打开方式
        String url = "https://cpu.baidu.com/1085/APP_ID_PLACEHOLDER?scid=88992";
        // The "video" status with a url extra is how the discover page opens short video; the
        // title and loaded URL must follow these extras.
        ASmallVideoActivity video = LiveApp.launch(ASmallVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ASmallVideoActivity.class)
                .putExtra("status", "video").putExtra("url", url));
        assertEquals(video.getString(R.string.small_video_title), LiveApp.text(video, R.id.title));
        assertEquals(url, shadowOf((WebView) video.findViewById(R.id.web_view)).getLastLoadedUrl());

        // 小游戏：先同意授权，再打开服务器给的游戏页
        MomentHandler.webBase = CipDBHelper.getCipBean().getRaddr();
        PlayGameActivity game = LiveApp.launch(PlayGameActivity.class);
        LiveApp.await("授权询问", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Accepting loads the server's game page, webBase plus "/help/game.html", polled until the
        // web view reports it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        WebView web = game.findViewById(R.id.web_view);
        LiveApp.await("游戏页", () -> (MomentHandler.webBase + "/help/game.html").equals(shadowOf(web).getLastLoadedUrl()));
    }
}
