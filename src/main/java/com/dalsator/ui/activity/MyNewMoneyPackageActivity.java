/*
 * Shows the user's wallet screen: money balances, a bean count and the remaining voice, video and
 * HD call time, each with its expiry date. Each time the screen resumes with a network connection,
 * it asks GiftManager for packet info and keeps the sequence number the request returns.
 * onMessageEvent accepts only the GiftEvent carrying that sequence and code 200, and fills the
 * views from its bean. Taps on the bound views all go through onViewClicked, which opens other
 * screens; four of those entries are blocked while teen mode is on. The gift_bean field links the
 * event handler to the withdrawal tap, which forwards the last received value.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.GiftEvent;
import com.dalsator.kotlin.activity.LuckDrawWithdrawalActivity;
import com.dalsator.kotlin.activity.NewLuckDrawBillActivity;
import com.dalsator.manager.GiftManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the bound views plus two pieces of state: the sequence of the pending packet-info request
 * and the last bean count received.
 */
public class MyNewMoneyPackageActivity extends BaseActivity {
    @BindView(R.id.tv_my_clock_in_money)
    TextView tv_my_clock_in_money;

    @BindView(R.id.tv_gift_monty)
    TextView tv_gift_monty;

    @BindView(R.id.tv_pp_beau)
    TextView tv_pp_beau;

    @BindView(R.id.rtc_min_tv)
    TextView rtcMinTv;

    @BindView(R.id.rtc_min_layout)
    LinearLayout rtcMinLayout;

    @BindView(R.id.rtc_sec_tv)
    TextView rtcSecTv;

    @BindView(R.id.buy_more_tv)
    TextView buyMoreTv;

    @BindView(R.id.expire_time)
    TextView expireTime;

    @BindView(R.id.rtc_video_min_tv)
    TextView rtcVideoMinTv;

    @BindView(R.id.rtc_video_min_layout)
    LinearLayout rtcVideoMinLayout;

    @BindView(R.id.rtc_video_sec_tv)
    TextView rtcVideoSecTv;

    @BindView(R.id.video_expire_time)
    TextView videoExpireTime;

    @BindView(R.id.video_buy_more_tv)
    TextView videoBuyMoreTv;
    @BindView(R.id.tv_reb_package_number)
    TextView tv_reb_package_number;
    @BindView(R.id.rl_gift_earnings)
    RelativeLayout rl_gift_earnings;
    @BindView(R.id.rl_reb_package_number)
    RelativeLayout rl_reb_package_number;
    /**
     * Sequence number from the latest request_GetPacketInfo call; onMessageEvent drops any
     * GiftEvent whose sequence differs, so replies to other requests cannot overwrite this screen.
     * It stays 0 until the first request is sent.
     */
    int packetinfo_seq;
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;
    @BindView(R.id.tv_video_time)
    TextView tv_video_time;
    @BindView(R.id.tv_gift_withdraw_deposit)
    TextView tv_gift_withdraw_deposit;
    @BindView(R.id.tv_red_pakagenumber)
    TextView tv_red_pakagenumber;

    @BindView(R.id.tv_hd_voice_time)
    TextView tvHdVoiceTime;

    @BindView(R.id.rtc_hd_min_tv)
    TextView rtcHdMinTv;

    @BindView(R.id.rtc_hd_sec_tv)
    TextView rtcHdSecTv;

    @BindView(R.id.expire_hd_time)
    TextView expireHdTime;

    @BindView(R.id.buy_hd_more_tv)
    TextView buyHdMoreTv;


    @Override
    protected int initLayout() {
        return R.layout.activity_my_new_money_package;
    }

    /**
     * Last gift bean count from a successful reply, forwarded as the "gift_bean" extra on the
     * tv_withdrawal tap; it remains 0 if no reply has arrived yet.
     */
    private long gift_bean = 0;

    /**
     * Adjusts the title bar inherited from BaseActivity: it hides more and ok and shows rightText
     * in black with a fixed label. Taps on that label reach onViewClicked as right_text and open
     * the purchase history.
     */
    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.black));
        rootLayout.setBackgroundResource(R.color.white);
        title.setText(R.string.my_my_money_pagkege);
        rightText.setText("购买兑换记录");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When offline no request is sent, so packetinfo_seq keeps its earlier value and the views
        // keep whatever the last accepted reply put there.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            packetinfo_seq = GiftManager.getInstance().request_GetPacketInfo();
        }

    }

    /**
     * Dispatches on the id of the tapped view; the ids listed here must match the listeners set up
     * by the binding class, or a tap never arrives.
     */
    @OnClick({R.id.buy_more_tv, R.id.tv_withdrawal, R.id.tv_clock_withdrawal, R.id.video_buy_more_tv, R.id.rl_gift_earnings, R.id.rl_reb_package_number,R.id.tv_gift_withdraw_deposit,R.id.tv_red_pakagenumber, R.id.right_text,R.id.buy_hd_more_tv, R.id.rl_clock_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_red_pakagenumber:
                startActivity(new Intent(this, LuckDrawWithdrawalActivity.class));

                break;
            //礼品获取
            case R.id.rl_gift_earnings:
                startActivity(new Intent(this, GiftEarningsActivity.class));
                break;
            case R.id.rl_reb_package_number:
                startActivity(new Intent(this, NewLuckDrawBillActivity.class));

                break;
            case R.id.right_text:
                startActivity(new Intent(this, PurchaseHistoryActivity.class));
                break;

            case R.id.tv_gift_withdraw_deposit:
                //礼物提现
                startActivity(new Intent(this, GiftWithdrawalActivity.class));
                break;
            //提现
            case R.id.tv_withdrawal:
                // Returning here skips startActivity, so in teen mode the user sees only the
                // toast; the same guard is repeated in the next three cases.
                if (CommonDBHelper.isTeenOpen()) {
                    toast(getString(R.string.teen_mode));
                    return;
                }
                // Passes the bean count held from the last accepted reply, or 0 if none has been
                // accepted.
                startActivity(new Intent(this, BuyBeanPPActivity.class).putExtra("gift_bean", gift_bean));

                break;
            //提现
            case R.id.tv_clock_withdrawal:
                if (CommonDBHelper.isTeenOpen()) {
                    toast(getString(R.string.teen_mode));
                    return;
                }
                startActivity(new Intent(this, ClockWithdrawalActivity.class));
                break;
            //购买语音分钟数
            case R.id.buy_more_tv:
                if (CommonDBHelper.isTeenOpen()) {
                    toast(getString(R.string.teen_mode));
                    return;
                }
                // The voice, video and HD buttons all open BuyCallTimeActivity and differ only in
                // the goodRtcType extra (4, 6 and 15).
                Intent intent = new Intent(this, BuyCallTimeActivity.class);
                intent.putExtra("goodRtcType",4);
                startActivity(intent);




                break;
            //购买视频分钟数
            case R.id.video_buy_more_tv:
                if (CommonDBHelper.isTeenOpen()) {
                    toast(getString(R.string.teen_mode));
                    return;
                }
                Intent videoIntent = new Intent(this, BuyCallTimeActivity.class);
                videoIntent.putExtra("goodRtcType",6);
                startActivity(videoIntent);
                break;
            case R.id.buy_hd_more_tv:
                //购买HD语音分钟数
                Intent hdVoice = new Intent(this,BuyCallTimeActivity.class);
                hdVoice.putExtra("goodRtcType",15);
                startActivity(hdVoice);
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        //如果是自己的礼品钱包
        if (event.getSequece() == packetinfo_seq) {
            // Replies with any other code are ignored and the screen keeps its previous values.
            if (event.getCode() == 200) {
                // Amounts arrive in hundredths and are divided by 100 and shown with two decimals,
                // e.g. 12345 becomes "123.45"; zero or negative values are shown as the literal
                // "0.00".
                if (event.getBean().getBalance() <= 0) {
                    tv_reb_package_number.setText("0.00");
                } else {

                    DecimalFormat decimalFormat = new DecimalFormat("0.00");

                    tv_reb_package_number.setText(decimalFormat.format(event.getBean().getBalance() / 100d));
                }
                // Same conversion as above, but this label gets a unit suffix, in both the zero
                // and the non-zero branch.
                if (event.getBean().getGift_balance() <= 0) {
                    tv_gift_monty.setText("0.00元");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");

                    tv_gift_monty.setText(decimalFormat.format(event.getBean().getGift_balance() / 100d) + "元");
                }
                // The total adds three balances before converting, e.g. 250 gift + 100 wake-up + 0
                // balance = 350, shown as "3.50".
                long moneyall = event.getBean().getGift_balance() + event.getBean().getWake_up_early_balance() + event.getBean().getBalance();
                if (moneyall <= 0) {
                    tv_my_clock_in_money.setText("0.00");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    tv_my_clock_in_money.setText(decimalFormat.format(moneyall / 100d));
                }

                // Stored before the display check, so a zero or negative count is still kept as is
                // for the withdrawal tap.
                gift_bean = event.getBean().getGift_bean();
                if (event.getBean().getGift_bean() <= 0) {
                    tv_pp_beau.setText("0");
                } else {
                    tv_pp_beau.setText(event.getBean().getGift_bean() + "");
                }

                //音频限时套餐
                long exMin = event.getBean().getAudio_talk_time() / 60;
                // The talk time is in seconds and is split into whole minutes and the rest, e.g.
                // 125 gives exMin 2 and 125 - 120 = 5 seconds; under 60 seconds, exMin is 0 and
                // the whole value goes into the seconds view.
                if (exMin > 0) {
                    rtcMinTv.setText("" + exMin);
                    rtcSecTv.setText("" + (event.getBean().getAudio_talk_time() - (exMin * 60)));
                } else {
                    rtcMinTv.setText("0");
                    rtcSecTv.setText("" + event.getBean().getAudio_talk_time());
                }
                // The expiry is in epoch seconds; a value of 0 or below hides the date label and
                // leaves tv_voice_time as it was.
                if (event.getBean().getExpire_time() > 0) {
                    expireTime.setVisibility(View.VISIBLE);
                    // The package counts as expired once the current time in seconds reaches the
                    // expiry, so a value equal to now already shows tv_voice_time.
                    if (System.currentTimeMillis() / 1000 >= event.getBean().getExpire_time()) {
                        //过期
                        tv_voice_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_voice_time.setVisibility(View.GONE);
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Multiplied by 1000 because SimpleDateFormat expects milliseconds; the date
                    // uses the device's default time zone.
                    expireTime.setText(getString(R.string.my_money_periof_of_validity) + sdf.format(event.getBean().getExpire_time() * 1000));
                } else {
                    expireTime.setVisibility(View.GONE);
                }

                //视频限时套餐
                long exVideoMin = event.getBean().getMedia_talk_time() / 60;
                // Same minutes and seconds split as the voice time, applied to the media talk
                // time.
                if (exVideoMin > 0) {
                    rtcVideoMinTv.setText("" + exVideoMin);
                    rtcVideoSecTv.setText("" + (event.getBean().getMedia_talk_time() - (exVideoMin * 60)));
                } else {
                    rtcVideoMinTv.setText("0");
                    rtcVideoSecTv.setText("" + event.getBean().getMedia_talk_time());
                }
                // Same expiry rule as above, controlling videoExpireTime and tv_video_time.
                if (event.getBean().getMedia_expire_time() > 0) {
                    videoExpireTime.setVisibility(View.VISIBLE);
                    if (System.currentTimeMillis() / 1000 >= event.getBean().getMedia_expire_time()) {
                        //过期
                        tv_video_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_video_time.setVisibility(View.GONE);
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    videoExpireTime.setText(getString(R.string.my_money_periof_of_validity) + sdf.format(event.getBean().getMedia_expire_time() * 1000));
                } else {
                    videoExpireTime.setVisibility(View.GONE);
                }

                //高清语音通话分钟数限时套餐
                long exHdminTime = event.getBean().getMedia_2K_talk_time() / 60;
                // Same split for the HD talk time, e.g. 59 seconds shows "0" and "59".
                if (exHdminTime > 0) {
                    rtcHdMinTv.setText(""+exHdminTime);
                    rtcHdSecTv.setText(""+(event.getBean().getMedia_2K_talk_time() - (exHdminTime * 60)));
                } else {
                    rtcHdMinTv.setText("0");
                    rtcHdSecTv.setText(""+event.getBean().getMedia_2K_talk_time());
                }
                // Same expiry rule, controlling expireHdTime and tvHdVoiceTime; a value of 0 or
                // below leaves tvHdVoiceTime unchanged.
                if (event.getBean().getMedia_2K_expire_time() > 0) {
                    expireHdTime.setVisibility(View.VISIBLE);
                    if (System.currentTimeMillis() / 1000 >= event.getBean().getMedia_2K_expire_time()) {
                        //过期
                        tvHdVoiceTime.setVisibility(View.VISIBLE);
                    } else {
                        tvHdVoiceTime.setVisibility(View.GONE);
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    expireHdTime.setText(getString(R.string.my_money_periof_of_validity) + sdf.format(event.getBean().getMedia_2K_expire_time() * 1000));
                } else {
                    expireHdTime.setVisibility(View.GONE);
                }

            }
        }
    }
}
