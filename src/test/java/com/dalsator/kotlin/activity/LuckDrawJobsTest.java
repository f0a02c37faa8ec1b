/*
 * Tests the lucky-draw red envelope screens against the wallet kept by the local IM server. Each
 * test logs in a new phone number, sets fields on that user's server-side Wallet directly, and
 * drives the activities through LiveApp. One test checks that a draw spends a count and raises the
 * server balance. My Money and the withdrawal screen must then show the new amounts, and a
 * withdrawal request must reach the server. Other tests check a second draw after the first spin's
 * delayed work has run, a failure toast for a calendar reminder with no calendar account, and an
 * offline copy of the share link.
 */
package com.dalsator.kotlin.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import imserver.ServerState;
import imserver.WalletHandler;

import static com.dalsator.ui.activity.WalletJobsTest.shows;
import static com.dalsator.testing.LiveApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 抽红包：抽奖真的把钱记进服务器的余额；我的钱与记录；提现；激励视频广告无填充。
 */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawJobsTest {

    /**
     * Static and incremented in each setUp, so every test registers a new account and gets its own
     * wallet on the server.
     */
    private static long nextPhone = 13800016501L;
    private WalletHandler.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        ServerState.User me = LiveApp.login(nextPhone++);
        // The Wallet object held by the server. Tests set its fields before opening a screen and
        // read them afterwards to see what the app sent.
        wallet = WalletHandler.wallet(me.id);
    }

    @After
    public void tearDown() throws Exception {
        LiveApp.stop();
    }

    @Test
    public void drawMyMoneyRecordsAndWithdrawWithAdNoFill() {
        // Amounts are in cents: 600 is shown as 6.00 once divided by 100 and formatted with
        // "0.00".
        wallet.balance = 600;
        wallet.drawCount = 1;
        wallet.realNameVerified = true;
        wallet.wechatNickname = "小明";

        LuckDrawRedEnvelopesActivity draw = LiveApp.launch(LuckDrawRedEnvelopesActivity.class);
        LiveApp.await("抽奖次数", () -> "剩1次".equals(text(draw, R.id.tv_draw_count)));
        LiveApp.click(draw, R.id.rl_a_raffle);
        // The draw is checked on the server side: the count drops from 1 to 0 and the balance
        // rises by the prize. won below is that prize in cents.
        LiveApp.await("抽中", () -> wallet.drawCount == 0 && wallet.balance > 600);
        LiveApp.await("次数用完", () -> "更多次数".equals(text(draw, R.id.tv_draw_count)));
        long won = wallet.balance - 600;

        LiveApp.click(draw, R.id.rl_red_money_info);
        LuckDrawMyMoneyActivity money = LiveApp.launch(LuckDrawMyMoneyActivity.class, LiveApp.nextStarted(draw));
        // For example, a balance of 650 gives "6.50". That is the text the My Money and withdrawal
        // screens must show.
        String balance = new DecimalFormat("0.00").format(wallet.balance / 100f);
        LiveApp.await("我的钱", () -> balance.equals(text(money, R.id.tv_maybey_money))
                && new DecimalFormat("0.00").format(won / 100f).equals(text(money, R.id.tv_yue)));
        // The record list must include a row such as "+0.50元" for won = 50.
        LiveApp.await("记录", () -> shows(money, "+" + new DecimalFormat("0.00").format(won / 100f) + "元"));

        LiveApp.click(money, R.id.bt_withdrawal);
        LuckDrawWithdrawalActivity withdrawal = LiveApp.launch(LuckDrawWithdrawalActivity.class, LiveApp.nextStarted(money));
        // The withdrawal screen offers the whole balance as withdrawable.
        LiveApp.await("可提现", () -> balance.equals(text(withdrawal, R.id.tv_pice)));
        LiveApp.click(withdrawal, R.id.bt_withdrawal);
        LiveApp.await("提现申请到服务器", () -> wallet.withdrawals.size() == 1);
        // The withdrawal takes 100 cents from the balance: 600 + won becomes 500 + won.
        assertEquals(500 + won, wallet.balance);

        // 5 元要先看一次激励视频：广告无填充，次数不变，也不发提现
        RecyclerView options = withdrawal.findViewById(R.id.info_recyclerview);
        // View holders exist only once the list has laid out and bound its rows, so the test waits
        // for position 1.
        LiveApp.await("提现档位", () -> options.findViewHolderForAdapterPosition(1) != null);
        // Selects the second option by clicking its row content, as a finger on that row would.
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_content).performClick();
        TextView video = withdrawal.findViewById(R.id.bt_vido_withdrawal);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("看视频提现（0/1)", video.getText().toString());
        video.performClick();
        // Gives the ad request time to come back with no fill. After that, neither the counter
        // text nor the number of withdrawals may have changed.
        LiveApp.settle(300);
        assertEquals("看视频提现（0/1)", video.getText().toString());
        assertEquals(1, wallet.withdrawals.size());
    }

    @Test
    public void secondDrawAfterTheFirstSpinEnds() {
        // Two draws, so the count can go from 2 to 1 on the first click and from 1 to 0 on the
        // second.
        wallet.drawCount = 2;
        // 关掉抽奖音效：本机没有媒体解码，MediaPlayer.create 得不到播放器
        SharedPreferenceUtil.setLuckDrawOpenmusic(false);
        LuckDrawRedEnvelopesActivity draw = LiveApp.launch(LuckDrawRedEnvelopesActivity.class);
        LiveApp.await("抽奖次数", () -> "剩2次".equals(text(draw, R.id.tv_draw_count)));
        LiveApp.click(draw, R.id.rl_a_raffle);
        LiveApp.await("第一次抽中", () -> wallet.drawCount == 1 && "剩1次".equals(text(draw, R.id.tv_draw_count)));
        // 转盘转完、弹出中奖框
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Lets messages posted by the result dialog be handled at real-time pace.
        LiveApp.settle(600);
        LiveApp.click(draw, R.id.rl_a_raffle);
        LiveApp.await("第二次抽中", () -> wallet.drawCount == 0);
    }

    /** 手机上没有日历账户：在“更多”里打开日历提醒，提示添加失败，而不是说已开启 */
    @Test
    public void calendarReminderWithoutCalendarAccountSaysItFailed() {
        wallet.drawCount = 1;
        // The calendar permissions are granted up front, so the app goes straight to the provider
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // 日历提供者：日历表里一个账户也没有，事件照收
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Every query returns an empty cursor with the requested columns, so looking up
            // calendars finds no rows.
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return new MatrixCursor(projection); }
            @Override public String getType(Uri uri) { return null; }
            // Inserts succeed with id 1. The expected failure therefore comes only from the
            // missing calendar account.
            @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        LuckDrawRedEnvelopesActivity draw = LiveApp.launch(LuckDrawRedEnvelopesActivity.class);
        LiveApp.await("活动信息", () -> "剩1次".equals(text(draw, R.id.tv_draw_count)));
        LiveApp.click(draw, R.id.rl_more);
        // Several dialogs may be showing. This keeps the last shown one that holds cb_activity;
        // get throws if there is none.
        Dialog more = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.cb_activity) != null)
                .reduce((first, last) -> last).get();
        more.findViewById(R.id.cb_activity).performClick();
        // The toast is raised from main-thread work, so the looper is run before reading it.
        ShadowLooper.idleMainLooper();
        assertEquals("添加日历事件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyShareLinkOffline() {
        LuckDrawRedEnvelopesActivity draw = LiveApp.launch(LuckDrawRedEnvelopesActivity.class);
        // A null active network makes ConnectivityManager report no connection.
        shadowOf(draw.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LiveApp.click(draw, R.id.iv_share_new);
        // 登录送来的抽奖礼包可能晚到、盖在分享框之后弹出：按分享框自己的控件找它
        Dialog share = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_conpy_line) != null)
                .reduce((first, last) -> last).get();
        share.findViewById(R.id.tv_conpy_line).performClick();
        // When offline, the share dialog stays open after the link is copied.
        assertTrue(share.isShowing());
    }
}
