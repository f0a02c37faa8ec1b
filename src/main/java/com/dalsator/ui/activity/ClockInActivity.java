/*
 * An early-rising clock-in screen: a reward pool, participant counts, the user's balance, and
 * three ranking lists under switchable tabs. Each request to ClockInManager or PayManager returns
 * a sequence number kept in a field, and the ClockInEvent and GetGoodsEvent handlers act only on
 * replies whose sequence matches. Ranking replies trigger a reload of the matching list from its
 * local DAO. The clock-in info reply fills the labels and sets clockMode. clockMode then decides
 * whether tapping the clock-in row fetches goods for sign-up, shows a wait toast, or sends the
 * clock-in.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.clockIn.ClockInInfoBean;
import com.dalsator.dbbean.clockIn.DisciplineInfoBean;
import com.dalsator.dbbean.clockIn.DisciplineInfoBeanDao;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBean;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBeanDao;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBean;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBeanDao;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.ClockInEvent;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.manager.ClockInManager;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.DisciplineListAdapter;
import com.dalsator.ui.adapter.GetUpEarlyListAdapter;
import com.dalsator.ui.adapter.WakeUpEarlyLuckListAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.ClockInSuccessDialog;
import com.dalsator.ui.view.ClockShareDialog;
import com.dalsator.ui.view.WarpLinearLayout;
import com.dalsator.util.DateUtils;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockInActivity extends BaseActivity implements ClockInSuccessDialog.OnDialogClick {

    @BindView(R.id.rv_get_up_early)
    RecyclerView rvEarly;
    @BindView(R.id.rv_discipline)
    RecyclerView rvDiscipline;
    @BindView(R.id.rv_luck)
    RecyclerView rvLuck;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.wll_current_people)
    WarpLinearLayout llCurrentCount;
    @BindView(R.id.tv_count_money)
    TextView tvCount;
    @BindView(R.id.tv_yestoday_people)
    TextView tvYesTodayCount;
    @BindView(R.id.tv_continuous_days)
    TextView tvContinuousDays;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_clock_in_time)
    TextView tvTime;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_clock_in_status)
    TextView tvClockStatus;
    @BindView(R.id.image_zaoqi_head)
    CircularView imgZaoqiHead;
    @BindView(R.id.image_zilv_head)
    CircularView imgZilvHead;
    @BindView(R.id.image_luck_head)
    CircularView imgLuckHead;
    @BindView(R.id.view_zaoqi)
    View viewZaoqi;
    @BindView(R.id.view_zilv)
    View viewZilv;
    @BindView(R.id.view_luck)
    View viewLuck;


    private CountDownTimer timer;
    private GetUpEarlyListAdapter getUpEarlyListAdapter;
    private DisciplineListAdapter disciplineListAdapter;
    private WakeUpEarlyLuckListAdapter wakeUpEarlyLuckListAdapter;
    /**
     * Set to 2 when the server time is inside the clock-in window or the countdown finishes, to 1
     * on each countdown tick, and to 0 otherwise.
     */
    private int clockMode = 0; //0:普通，1:倒计时，2:打卡
    /**
     * Remembers the last state passed to startTranslateAnim, so repeated scroll events with the
     * same direction return early.
     */
    private boolean showTitle = true;
    /**
     * User ids of the first entry of each ranking list; 0 means no entry has loaded, and taps on
     * that head image are ignored.
     */
    private long zaoqiUserId, zilvUserId, luckUserId;
    private ClockInInfoBean infoBean;
    /**
     * Sequence numbers of the latest request of each kind; a reply to an older request of the same
     * kind no longer matches and is dropped.
     */
    private int clockInfoSeq, getUpEarlySeq, disciplineSeq, wakeUpEarlyLuckTopSeq, getGoodsSeq, clockInSeq;

    private List<GetUpEarlyInfoBean> getUpEarlyInfoBeanList = new ArrayList<>();
    private List<WakeUpEarlyLuckBean> wakeUpEarlyLuckBeanBeanList = new ArrayList<>();
    private List<DisciplineInfoBean> disciplineInfoBeanList = new ArrayList<>();
    private GetUpEarlyInfoBeanDao getUpEarlyInfoBeanDao;
    private DisciplineInfoBeanDao disciplineInfoBeanDao;
    private WakeUpEarlyLuckBeanDao wakeUpEarlyLuckBeanDao;

    @Override
    protected int initLayout() {
        return R.layout.activity_clock_in;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        // The asset font is applied only to the reward pool amount.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Jsppclock.otf");
        tvCount.setTypeface(typeface);
        getUpEarlyInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGetUpEarlyInfoBeanDao();
        disciplineInfoBeanDao = BaseApplication.getInstance().getDaoSession().getDisciplineInfoBeanDao();
        wakeUpEarlyLuckBeanDao = BaseApplication.getInstance().getDaoSession().getWakeUpEarlyLuckBeanDao();
        // The title bar starts fully transparent and fades in as the page scrolls.
        rlTitle.setAlpha(0);
        rvEarly.setLayoutManager(new LinearLayoutManager(this));
        getUpEarlyListAdapter = new GetUpEarlyListAdapter(this, getUpEarlyInfoBeanList);
        rvEarly.setAdapter(getUpEarlyListAdapter);
        rvDiscipline.setLayoutManager(new LinearLayoutManager(this));
        disciplineListAdapter = new DisciplineListAdapter(this, disciplineInfoBeanList);
        rvDiscipline.setAdapter(disciplineListAdapter);
        rvLuck.setLayoutManager(new LinearLayoutManager(this));
        wakeUpEarlyLuckListAdapter = new WakeUpEarlyLuckListAdapter(this, wakeUpEarlyLuckBeanBeanList);
        rvLuck.setAdapter(wakeUpEarlyLuckListAdapter);
        scrollView.setOnScrollChangeListener(
                (View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Opacity grows linearly over the first 430 pixels, e.g. scrollY 215 gives
                    // 0.5, and anything past 430 is held at 1.
                    float alpha = (float) scrollY / 430;
                    rlTitle.setAlpha(scrollY > 430 ? 1 : alpha);
                    // Any offset from the top requests the hidden state, and returning to exactly
                    // 0 requests the shown state.
                    if (scrollY > 0) {
                        startTranslateAnim(false);
                    }

                    if (scrollY == 0) {
                        startTranslateAnim(true);
                    }
                });

    }

    @Override
    protected void initData() {
        // Without a connection none of the three lists is requested, so they stay empty.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            getUpEarlySeq = ClockInManager.getInstance().requestGetUpEarlyList();
            wakeUpEarlyLuckTopSeq = ClockInManager.getInstance().wakeUpEarlyLuckTop();
            disciplineSeq = ClockInManager.getInstance().requestDisciplineList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clock-in info is requested on every resume, so the status and countdown are rebuilt from
        // fresh server time after onPause has cancelled the timer.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            clockInfoSeq = ClockInManager.getInstance().requestGetClockInInfo();
        }
    }

    /**
     * Rows come from the DAO, not from the event payload. The list is cleared and refilled in
     * place because the adapter holds this same list object.
     */
    private void loadGetUpEarlyList(){
        getUpEarlyInfoBeanList.clear();
        List<GetUpEarlyInfoBean> infoBeanList = getUpEarlyInfoBeanDao.queryBuilder().list();
        getUpEarlyInfoBeanList.addAll(infoBeanList);

        // With an empty table, the previous head image and zaoqiUserId stay as they were.
        if (getUpEarlyInfoBeanList.size() > 0){
            zaoqiUserId = getUpEarlyInfoBeanList.get(0).getInfo().getUser_id();
            // The avatar URL is the address from CipDBHelper with the first entry's avatar path
            // appended.
            Glide.with(this).
                    load(CipDBHelper.getCipBean().getRaddr() + getUpEarlyInfoBeanList.get(0).getInfo().getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgZaoqiHead);
            // Shows the wake-up time of the top entry, formatted by DateUtils.get_month_day, after
            // the punch-card label.
            tvTime.setText(String.format(getString(R.string.clockin_punch_card) + "%s", DateUtils.get_month_day(getUpEarlyInfoBeanList.get(0).getWake_up_early_time())));
        }

        getUpEarlyListAdapter.notifyDataSetChanged();
    }

    /**
     * Same reload pattern as loadGetUpEarlyList for the discipline ranking; it sets zilvUserId and
     * its head image.
     */
    private void loadDisciplineList(){
        disciplineInfoBeanList.clear();
        List<DisciplineInfoBean> infoBeanList = disciplineInfoBeanDao.queryBuilder().list();
        disciplineInfoBeanList.addAll(infoBeanList);

        if (disciplineInfoBeanList.size() > 0) {
            zilvUserId = disciplineInfoBeanList.get(0).getInfo().getUser_id();

            Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + disciplineInfoBeanList.get(0).getInfo().getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgZilvHead);
        }

        disciplineListAdapter.notifyDataSetChanged();
    }

    /**
     * Same reload pattern for the luck ranking; it sets luckUserId and its head image.
     */
    private void loadWakeUpEarlyLuckTopList(){
        wakeUpEarlyLuckBeanBeanList.clear();
        List<WakeUpEarlyLuckBean> infoBeanList = wakeUpEarlyLuckBeanDao.queryBuilder().list();
        wakeUpEarlyLuckBeanBeanList.addAll(infoBeanList);

        if (wakeUpEarlyLuckBeanBeanList.size() > 0){
            luckUserId = wakeUpEarlyLuckBeanBeanList.get(0).getInfo().getUser_id();
            Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + wakeUpEarlyLuckBeanBeanList.get(0).getInfo().getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgLuckHead);
        }

        wakeUpEarlyLuckListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_clock_in_back, R.id.rl_clock_in_back_tr, R.id.tv_invitation_friend, R.id.ll_clock_in, R.id.image_zaoqi_head, R.id.image_luck_head,R.id.image_zilv_head,R.id.tv_rules,R.id.tv_rules_tr,R.id.ll_zaoqi_title, R.id.ll_zilv_title, R.id.ll_luck_title, R.id.ll_my_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clock_in_back:
            case R.id.rl_clock_in_back_tr:
                finish();
                break;
            case R.id.tv_invitation_friend:
                new ClockShareDialog(this, infoBean).show();
                break;
            case R.id.ll_clock_in:
                // Mode 0 fetches goods for the sign-up screen, mode 1 only reminds the user to
                // wait, and mode 2 sends the clock-in itself.
                switch (clockMode) {
                    case 0:
                        // The reply is matched by getGoodsSeq in onMessageEvent(GetGoodsEvent),
                        // which opens SignUpActivity.
                        getGoodsSeq = PayManager.getInstance().get_goods(9);
                        break;
                    case 1:
                        ToastUtils.showToastShort(getString(R.string.toast_puch_card_time));
                        break;
                    case 2:
                        clockInSeq = ClockInManager.getInstance().requestClockIn();
                        break;

                }
                break;
            // Each tab shows its own indicator and list, hides the other two, and re-requests its
            // ranking so the list reloads when the reply arrives.
            case R.id.ll_zilv_title:
                viewZaoqi.setVisibility(View.GONE);
                viewZilv.setVisibility(View.VISIBLE);
                viewLuck.setVisibility(View.GONE);
                disciplineSeq = ClockInManager.getInstance().requestDisciplineList();
                rvEarly.setVisibility(View.GONE);
                rvDiscipline.setVisibility(View.VISIBLE);
                rvLuck.setVisibility(View.GONE);
                break;
            case R.id.ll_zaoqi_title:
                viewZaoqi.setVisibility(View.VISIBLE);
                viewZilv.setVisibility(View.GONE);
                viewLuck.setVisibility(View.GONE);
                getUpEarlySeq = ClockInManager.getInstance().requestGetUpEarlyList();
                rvEarly.setVisibility(View.VISIBLE);
                rvDiscipline.setVisibility(View.GONE);
                rvLuck.setVisibility(View.GONE);
                break;
            case R.id.ll_luck_title:
                viewZaoqi.setVisibility(View.GONE);
                viewZilv.setVisibility(View.GONE);
                viewLuck.setVisibility(View.VISIBLE);
                wakeUpEarlyLuckTopSeq = ClockInManager.getInstance().wakeUpEarlyLuckTop();
                rvEarly.setVisibility(View.GONE);
                rvDiscipline.setVisibility(View.GONE);
                rvLuck.setVisibility(View.VISIBLE);
                break;
            case R.id.image_zaoqi_head:
                // The user id is non-zero only after the ranking list has loaded at least one
                // entry.
                if (zaoqiUserId != 0) {
                    startActivity(new Intent(this,BusinessCardActivity.class)
                            .putExtra("user_id",zaoqiUserId)
                            .putExtra("status",10));
                }
                break;
            case R.id.image_zilv_head:
                if (zilvUserId != 0){
                    startActivity(new Intent(this,BusinessCardActivity.class)
                            .putExtra("user_id",zilvUserId)
                            .putExtra("status",10));
                }
                break;
            case R.id.image_luck_head:
                if (luckUserId != 0){
                    startActivity(new Intent(this,BusinessCardActivity.class)
                            .putExtra("user_id",luckUserId)
                            .putExtra("status",10));
                }
                break;
            case R.id.ll_my_record:
                startActivity(new Intent(this, MyRecordActivity.class));
                break;
            case R.id.tv_rules:
            case R.id.tv_rules_tr:
                startActivity(new Intent(this, PrivacyWebActivity.class)
                        .putExtra("type", 6)
                        .putExtra("title", "早起打卡规则"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        // Only the reply to the latest goods request with type GOODS is handled.
        if (event.getSequece() == getGoodsSeq && event.getType() == GetGoodsEvent.TYPE.GOODS) {
            List<GoodsDetailBean> detailBeanList = new ArrayList<>();
            detailBeanList.clear();
            detailBeanList.addAll(event.getBeans());
            // Nothing opens if the goods list is empty or clock-in info has not arrived yet, since
            // the balance and time window come from infoBean.
            if (detailBeanList.size() > 0 && infoBean != null) {
                GoodsDetailBean bean = detailBeanList.get(0);
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("goodsBean", bean);
                intent.putExtra("balance", infoBean.getBalance());
                intent.putExtra("endTime", infoBean.getEnd_time());
                intent.putExtra("startTime", infoBean.getStart_time());
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClockInEvent event) {
        // Handled on each resume; it refreshes every label and recomputes clockMode.
        if (event.getSequece() == clockInfoSeq && event.getType() == ClockInEvent.TYPE.CLOCK_IN_INFO) { //打卡基础信息
            infoBean = event.getInfoBean();
            // The pool is in hundredths and shown in yuan, e.g. 12345 shows as "123.45".
            tvCount.setText(StringUtil.formatYuan(infoBean.getReward_pool()));
            tvYesTodayCount.setText(String.valueOf(infoBean.getYesterday_promise_count()));
            String countStr = String.valueOf(infoBean.getPromise_count());

            // The old digit views are removed first, otherwise each resume would append another
            // copy of the count.
            llCurrentCount.removeAllViews();
            // One boxed TextView per digit: i advances inside substring(i, ++i), so a count of 305
            // yields "3", "0", "5".
            for (int i = 0; i < countStr.length(); ) {
                TextView textView = new TextView(this);
                textView.setText(countStr.substring(i, ++i));
                textView.setBackgroundResource(R.mipmap.people_count_bg);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(5, 0, 5, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                textView.setTextColor(getResources().getColor(R.color.current_tv_color, null));
                llCurrentCount.addView(textView);
            }
            long serverTime = infoBean.getServer_time();
            tvContinuousDays.setText(String.valueOf(infoBean.getContinue_day()));
            // Times are in seconds. For example, with start 1000 and end 2000, a server time of
            // 1500 enables clock-in (mode 2), 2500 means the window has passed (mode 0), and 900
            // starts a countdown of (1000 - 900) * 1000 = 100000 ms.
            if (infoBean.isPromise()) {
                if (serverTime > infoBean.getStart_time() && serverTime < infoBean.getEnd_time()) {
                    clockMode = 2;
                    tvClockStatus.setText(R.string.toast_puch_card_moment);
                } else if (serverTime > infoBean.getEnd_time()) {
                    clockMode = 0;
                    tvClockStatus.setText(R.string.toast_puch_card_play_two);
                } else {
                    // clockMode keeps its earlier value here until the timer's first tick sets it
                    // to 1.
                    startTime((infoBean.getStart_time() - serverTime) * 1000);
                }
            } else {
                clockMode = 0;
                tvClockStatus.setText(R.string.toast_puch_card_play_two);
            }

            // Double division keeps two decimals, e.g. 1234 shows as "12.34".
            tvBalance.setText(String.valueOf(infoBean.getBalance() / 100.0d));
            // The same balance in yuan, followed by the unit string.
            tvMyBalance.setText(String.format("%s" + getString(R.string.balance_detail_money_unit), String.valueOf(infoBean.getBalance() / 100.0d)));
        } else if (event.getSequece() == getUpEarlySeq) {
            loadGetUpEarlyList();
        } else if (event.getSequece() == disciplineSeq) {
            loadDisciplineList();
        } else if (event.getSequece() == wakeUpEarlyLuckTopSeq) {
            loadWakeUpEarlyLuckTopList();
        } else if (event.getSequece() == clockInSeq && event.getType() == ClockInEvent.TYPE.CLOCK_IN) { //打卡
            // On success the info and discipline ranking are re-requested, the row returns to mode
            // 0, and a success dialog calls back into onSharedClick or onApplyClick.
            if (event.getCode() == 200) {
                clockInfoSeq = ClockInManager.getInstance().requestGetClockInInfo();
                disciplineSeq = ClockInManager.getInstance().requestDisciplineList();
                clockMode = 0;
                tvClockStatus.setText(R.string.toast_puch_card_play_two);
                ClockInSuccessDialog clockInSuccessDialog = new ClockInSuccessDialog(this, event.getWakeUpTime(), event.getContinueDay());
                clockInSuccessDialog.setOnDialogClick(ClockInActivity.this);
                clockInSuccessDialog.show();
            } else if (event.getCode() == 405) {
                clockMode = 0;
                tvClockStatus.setText(R.string.toast_puch_card_play_two);
                new AlertDialog(this).builder().setGone().setMsg(getString(R.string.toast_puch_card_today))
                        .setPositiveButton(getString(R.string.toast_puch_card_tommorrow), view -> {
                            getGoodsSeq = PayManager.getInstance().get_goods(9);
                        }).show();
            } else if (event.getCode() == 425) {
                ToastUtils.showToastShort(getString(R.string.toast_puch_card_time));
            }
        }
    }


    /**
     * Ticks every 1000 ms, labelling each tick with the remaining time from
     * DateUtils.generateTime, and onFinish opens the clock-in by switching to mode 2.
     */
    private void startTime(long millisSeconds) {
        timer = new CountDownTimer(millisSeconds, 1000L) {
            @Override
            public void onTick(long millis) {
                clockMode = 1;
                tvClockStatus.setText(String.format(getString(R.string.toast_puch_card_countdown) + "%s", DateUtils.generateTime(millis)));
            }

            @Override
            public void onFinish() {
                clockMode = 2;
                tvClockStatus.setText(R.string.toast_puch_card_moment);
            }
        };
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is cancelled while the screen is paused; onResume requests the info again,
        // which starts a new one.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startTranslateAnim(boolean isStart) {
        // Returns without doing anything when the requested state equals the current one.
        if (showTitle == isStart) return;
        showTitle = isStart;
        float fromy, toy;
        //平移动画
        if (!isStart) {
            fromy = 0;
            toy = -430;
        } else {
            fromy = -430;
            toy = 0;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, fromy,
                Animation.ABSOLUTE, toy);

        translateAnimation.setDuration(430);
        translateAnimation.setFillAfter(true);
    }

    @Override
    public void onSharedClick() {
        // Called from the success dialog; it shares the most recently received infoBean.
        new ClockShareDialog(this, infoBean).show();
    }

    @Override
    public void onApplyClick() {
        // Called from the success dialog; it starts the same goods request as tapping the row in
        // mode 0, handled by the GetGoodsEvent subscriber.
        getGoodsSeq = PayManager.getInstance().get_goods(9);
    }
}
