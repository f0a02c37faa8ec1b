/*
 * Runs a daily early-rise clock-in screen with a sign-up flow, a countdown, a clock-in button and
 * three ranking lists. Each request goes through ClockInManager or PayManager, which return a
 * sequence number that is stored in a field. Results come back as EventBus events on the main
 * thread, and each handler acts only when the event's sequence matches the stored one. Ranking
 * results are then read back from greenDAO tables into the lists that the adapters hold. The
 * clock-in info response sets clockMode, and clockMode decides what a tap on the clock-in area
 * does.
 */
package com.dalsator.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.MyRecordActivity;
import com.dalsator.ui.activity.PrivacyWebActivity;
import com.dalsator.ui.activity.SignUpActivity;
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

/**
 * Acts as the listener for the clock-in success dialog, so its share and apply buttons call back
 * into this fragment.
 */
public class ClockInFragment extends BaseFragment implements ClockInSuccessDialog.OnDialogClick {

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_clock_in_status)
    TextView tvClockStatus;

    @BindView(R.id.tv_clock_in_time)
    TextView tvTime;

    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;

    @BindView(R.id.tv_count_money)
    TextView tvCount;

    @BindView(R.id.tv_yestoday_people)
    TextView tvYesTodayCount;

    @BindView(R.id.wll_current_people)
    WarpLinearLayout llCurrentCount;

    @BindView(R.id.tv_continuous_days)
    TextView tvContinuousDays;

    @BindView(R.id.view_zaoqi)
    View viewZaoqi;

    @BindView(R.id.view_zilv)
    View viewZilv;

    @BindView(R.id.view_luck)
    View viewLuck;

    @BindView(R.id.rv_get_up_early)
    RecyclerView rvEarly;

    @BindView(R.id.rv_discipline)
    RecyclerView rvDiscipline;

    @BindView(R.id.rv_luck)
    RecyclerView rvLuck;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Backing list shared with GetUpEarlyListAdapter; it is refilled in place, so the adapter
     * keeps the same list reference.
     */
    private final List<GetUpEarlyInfoBean> getUpEarlyInfoBeanList = new ArrayList<>();
    private GetUpEarlyInfoBeanDao getUpEarlyInfoBeanDao;
    private GetUpEarlyListAdapter getUpEarlyListAdapter;


    private final List<WakeUpEarlyLuckBean> wakeUpEarlyLuckBeanBeanList = new ArrayList<>();
    private WakeUpEarlyLuckBeanDao wakeUpEarlyLuckBeanDao;
    private WakeUpEarlyLuckListAdapter wakeUpEarlyLuckListAdapter;

    private final List<DisciplineInfoBean> disciplineInfoBeanList = new ArrayList<>();
    private DisciplineInfoBeanDao disciplineInfoBeanDao;
    private DisciplineListAdapter disciplineListAdapter;

    /**
     * Latest clock-in info from the server; stays null until the first CLOCK_IN_INFO event matches
     * clockInfoSeq.
     */
    private ClockInInfoBean infoBean;
    /**
     * Starts true because the title starts at scroll position zero; startTranslateAnim compares
     * against it to act only on a change of side.
     */
    private boolean showTitle = true;
    private CountDownTimer timer;

    /**
     * Sequence tokens such as this one are overwritten by each new request, so only the response
     * to the most recent request of each kind is handled.
     */
    private int clockInfoSeq;

    //早起榜首的头像和用户id
    @BindView(R.id.image_zaoqi_head)
    CircularView imgZaoqiHead;
    private long zaoqiUserId;
    private int getUpEarlySeq;

    //自律榜首的头像和用户id
    @BindView(R.id.image_zilv_head)
    CircularView imgZilvHead;
    private long zilvUserId;
    private int disciplineSeq;

    //幸运榜首的头像和用户id
    @BindView(R.id.image_luck_head)
    CircularView imgLuckHead;
    private long luckUserId;
    private int wakeUpEarlyLuckTopSeq;

    private int clockInSeq;

    /**
     * Set from server time in the info handler, set to 1 on each countdown tick and set to 2 when
     * the countdown finishes.
     */
    private int clockMode = 0; //0:报名,1:倒计时,2:可打卡

    private int getGoodsSeq;

    @Override
    protected View setContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_clock_in, null);

        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        // The custom font is applied only to the reward pool counter.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Jsppclock.otf");
        tvCount.setTypeface(typeface);

        getUpEarlyInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGetUpEarlyInfoBeanDao();
        disciplineInfoBeanDao = BaseApplication.getInstance().getDaoSession().getDisciplineInfoBeanDao();
        wakeUpEarlyLuckBeanDao = BaseApplication.getInstance().getDaoSession().getWakeUpEarlyLuckBeanDao();

        // The title bar starts fully transparent and fades in as the content scrolls.
        rlTitle.setAlpha(0);

        rvEarly.setLayoutManager(new LinearLayoutManager(getActivity()));
        getUpEarlyListAdapter = new GetUpEarlyListAdapter(getActivity(), getUpEarlyInfoBeanList);
        rvEarly.setAdapter(getUpEarlyListAdapter);

        rvDiscipline.setLayoutManager(new LinearLayoutManager(getActivity()));
        disciplineListAdapter = new DisciplineListAdapter(getActivity(), disciplineInfoBeanList);
        rvDiscipline.setAdapter(disciplineListAdapter);

        rvLuck.setLayoutManager(new LinearLayoutManager(getActivity()));
        wakeUpEarlyLuckListAdapter = new WakeUpEarlyLuckListAdapter(getActivity(), wakeUpEarlyLuckBeanBeanList);
        rvLuck.setAdapter(wakeUpEarlyLuckListAdapter);

        //这种用法在api23才开始支持
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades linearly over the first 430 pixels, so scrollY 215 gives alpha 0.5 and
                // anything past 430 stays at 1.
                float alpha;
                if (scrollY > 430)
                    alpha = 1;
                else
                    alpha = scrollY / (float) 430;
                rlTitle.setAlpha(alpha);

                // Any scroll away from the top requests the hidden state, and exactly zero
                // requests the shown state; the guard in startTranslateAnim makes repeats cheap.
                if (scrollY > 0) {
                    startTranslateAnim(false);
                }
                if (scrollY == 0) {
                    startTranslateAnim(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // All three rankings are requested once when the data is first set up, and only when a
        // network connection is present.
        if (BaseApplication.getInstance().isNetworkConnected()) {

            getUpEarlySeq = ClockInManager.getInstance().requestGetUpEarlyList();
            wakeUpEarlyLuckTopSeq = ClockInManager.getInstance().wakeUpEarlyLuckTop();
            disciplineSeq = ClockInManager.getInstance().requestDisciplineList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-requested on every resume, so after onPause cancels the countdown, a fresh response
        // rebuilds the clock state from new server time.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            clockInfoSeq = ClockInManager.getInstance().requestGetClockInInfo();
        }
    }

    /**
     * Reloads every row from the local table, which the manager's response is expected to have
     * filled, and treats the first row as the top entry.
     */
    private void loadGetUpEarlyList() {
        getUpEarlyInfoBeanList.clear();
        List<GetUpEarlyInfoBean> list = getUpEarlyInfoBeanDao.queryBuilder().list();
        getUpEarlyInfoBeanList.addAll(list);
        // When the table is empty, the earlier top user id, avatar and time text are left as they
        // were.
        if (getUpEarlyInfoBeanList.size() > 0) {
            zaoqiUserId = getUpEarlyInfoBeanList.get(0).getInfo().getUser_id();
            // The avatar URL is the address from CipDBHelper joined directly with the stored
            // avatar path, with the empty-head image used while loading and on error.
            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + getUpEarlyInfoBeanList.get(0).getInfo().getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgZaoqiHead);
            tvTime.setText(String.format(getString(R.string.clockin_punch_card) + "%s", DateUtils.get_month_day(getUpEarlyInfoBeanList.get(0).getWake_up_early_time())));
        }
        getUpEarlyListAdapter.notifyDataSetChanged();
    }

    /**
     * Works like loadGetUpEarlyList for the discipline ranking, but sets no time text.
     */
    private void loadDisciplineList() {
        disciplineInfoBeanList.clear();
        List<DisciplineInfoBean> list = disciplineInfoBeanDao.queryBuilder().list();
        disciplineInfoBeanList.addAll(list);
        if (disciplineInfoBeanList.size() > 0) {
            zilvUserId = disciplineInfoBeanList.get(0).getInfo().getUser_id();

            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + disciplineInfoBeanList.get(0).getInfo().getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgZilvHead);
        }
        disciplineListAdapter.notifyDataSetChanged();
    }

    /**
     * Works the same way for the luck ranking, filling the luck avatar and luckUserId from the
     * first row.
     */
    private void loadWakeUpEarlyLuckTopList() {
        wakeUpEarlyLuckBeanBeanList.clear();
        List<WakeUpEarlyLuckBean> list = wakeUpEarlyLuckBeanDao.queryBuilder().list();
        wakeUpEarlyLuckBeanBeanList.addAll(list);
        if (wakeUpEarlyLuckBeanBeanList.size() > 0) {

            luckUserId = wakeUpEarlyLuckBeanBeanList.get(0).getInfo().getUser_id();

            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + wakeUpEarlyLuckBeanBeanList.get(0).getInfo().getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgLuckHead);
        }
        wakeUpEarlyLuckListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_zaoqi_title, R.id.ll_zilv_title, R.id.ll_luck_title, R.id.ll_clock_in,
            R.id.tv_rules, R.id.tv_rules_tr, R.id.tv_invitation_friend, R.id.ll_my_record,
            R.id.image_zaoqi_head, R.id.image_zilv_head, R.id.image_luck_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_zaoqi_head:
                // A user id of zero means no top entry has been loaded yet, so the tap does
                // nothing.
                if (zaoqiUserId != 0) {
                    Intent intent = new Intent(getActivity(), BusinessCardActivity.class);
                    intent.putExtra("user_id", zaoqiUserId).putExtra("status", 10);
                    startActivity(intent);
                }
                break;
            case R.id.image_zilv_head:
                if (zilvUserId != 0) {
                    Intent intent = new Intent(getActivity(), BusinessCardActivity.class);
                    intent.putExtra("user_id", zilvUserId).putExtra("status", 10);
                    startActivity(intent);
                }
                break;
            case R.id.image_luck_head:
                if (luckUserId != 0) {
                    Intent intent = new Intent(getActivity(), BusinessCardActivity.class);
                    intent.putExtra("user_id", luckUserId).putExtra("status", 10);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_record:
                startActivity(new Intent(getActivity(), MyRecordActivity.class));
                break;
            // Each tab shows its own indicator and list, hides the other two, and requests fresh
            // data for its ranking.
            case R.id.ll_zaoqi_title:
                viewZaoqi.setVisibility(View.VISIBLE);
                viewZilv.setVisibility(View.GONE);
                viewLuck.setVisibility(View.GONE);

                // Unlike initData, the tab clicks request without checking the network first.
                getUpEarlySeq = ClockInManager.getInstance().requestGetUpEarlyList();

                rvEarly.setVisibility(View.VISIBLE);
                rvDiscipline.setVisibility(View.GONE);
                rvLuck.setVisibility(View.GONE);
                break;
            case R.id.ll_zilv_title:
                viewZaoqi.setVisibility(View.GONE);
                viewZilv.setVisibility(View.VISIBLE);
                viewLuck.setVisibility(View.GONE);

                disciplineSeq = ClockInManager.getInstance().requestDisciplineList();

                rvEarly.setVisibility(View.GONE);
                rvDiscipline.setVisibility(View.VISIBLE);
                rvLuck.setVisibility(View.GONE);
                break;
            case R.id.ll_luck_title:
                viewLuck.setVisibility(View.VISIBLE);
                viewZaoqi.setVisibility(View.GONE);
                viewZilv.setVisibility(View.GONE);

                wakeUpEarlyLuckTopSeq = ClockInManager.getInstance().wakeUpEarlyLuckTop();

                rvEarly.setVisibility(View.GONE);
                rvDiscipline.setVisibility(View.GONE);
                rvLuck.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_rules_tr:
            case R.id.tv_rules:
                startActivity(new Intent(getActivity(), PrivacyWebActivity.class).putExtra("type", 6).putExtra("title", "早起打卡规则"));
                break;
            case R.id.tv_invitation_friend: {
                new ClockShareDialog(getActivity(), infoBean).show();
            }
            break;
            case R.id.ll_clock_in: {
                // Mode 0 starts sign-up by fetching goods id 9, mode 1 only shows a toast about
                // the clock-in time, and mode 2 sends the clock-in request.
                switch (clockMode) {
                    case 0: {
                        getGoodsSeq = PayManager.getInstance().get_goods(9);
                    }
                    break;
                    case 1: {
                        ToastUtils.showToastShort(getString(R.string.toast_puch_card_time));
                    }
                    break;
                    case 2: {
                        clockInSeq = ClockInManager.getInstance().requestClockIn();
                    }
                    break;
                }
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        // Only goods responses to the latest request are handled, whether that request came from a
        // tap, the 405 dialog or onApplyClick.
        if (event.getSequece() == getGoodsSeq && event.getType() == GetGoodsEvent.TYPE.GOODS) {
            List<GoodsDetailBean> goodsBeans = new ArrayList<>();
            goodsBeans.clear();
            goodsBeans.addAll(event.getBeans());
            // Uses only the first goods entry; if info has not arrived yet, nothing opens, because
            // the balance and time window extras come from infoBean.
            if (goodsBeans.size() > 0 && infoBean != null) {
                GoodsDetailBean bean = goodsBeans.get(0);
                Intent intent = new Intent(getActivity(), SignUpActivity.class);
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
        // Only this branch checks the event type along with the sequence; the three ranking
        // branches below match on sequence alone.
        if (event.getSequece() == clockInfoSeq && event.getType() == ClockInEvent.TYPE.CLOCK_IN_INFO) {
            infoBean = event.getInfoBean();
            // The reward pool is in hundredths and shown in yuan: 12345 shows "123.45".
            tvCount.setText(StringUtil.formatYuan(infoBean.getReward_pool()));
            tvYesTodayCount.setText(String.valueOf(infoBean.getYesterday_promise_count()));

            //当前订阅人数：按位拆开显示
            llCurrentCount.removeAllViews();
            // Each digit gets its own boxed TextView, so a count of 1024 becomes four views
            // reading 1, 0, 2 and 4.
            String currentCountStr = String.valueOf(infoBean.getPromise_count());
            for (int i = 0; i < currentCountStr.length(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(currentCountStr.substring(i, i + 1));
                textView.setBackgroundResource(R.mipmap.people_count_bg);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(5, 0, 5, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                textView.setTextColor(getResources().getColor(R.color.current_tv_color, null));

                llCurrentCount.addView(textView);
            }

            // Server time is compared with start_time and end_time in the same units, so the clock
            // state follows the server rather than the device clock.
            long serverTime = infoBean.getServer_time();
            tvContinuousDays.setText(String.valueOf(infoBean.getContinue_day()));

            // A user who has not promised, or whose window has already ended, is put back into
            // sign-up mode.
            if (infoBean.isPromise()) {
                // Both bounds are exclusive, so the clock-in window is strictly between start_time
                // and end_time.
                if (serverTime > infoBean.getStart_time() && serverTime < infoBean.getEnd_time()) {
                    clockMode = 2;
                    tvClockStatus.setText(R.string.toast_puch_card_moment);
                } else if (serverTime > infoBean.getEnd_time()) {
                    clockMode = 0;
                    tvClockStatus.setText(R.string.toast_puch_card_play_two);
                } else {
                    // Reached before the window opens; the multiplication by 1000 treats the times
                    // as seconds, so start 1000 and server 940 give a 60000 ms countdown. If the
                    // times are equal, the countdown is zero-length.
                    startTime((infoBean.getStart_time() - serverTime) * 1000);
                }
            } else {
                clockMode = 0;
                tvClockStatus.setText(R.string.toast_puch_card_play_two);
            }

            // Double division keeps two places: 12345 shows "123.45", while 1500 shows "15.0".
            tvBalance.setText(String.valueOf(infoBean.getBalance() / 100d));

            tvMyBalance.setText(String.format("%s" + getString(R.string.balance_detail_money_unit), infoBean.getBalance() / 100d));
        } else if (event.getSequece() == getUpEarlySeq) {
            loadGetUpEarlyList();
        } else if (event.getSequece() == disciplineSeq) {
            loadDisciplineList();
        } else if (event.getSequece() == wakeUpEarlyLuckTopSeq) {
            loadWakeUpEarlyLuckTopList();
        } else if (event.getSequece() == clockInSeq && event.getType() == ClockInEvent.TYPE.CLOCK_IN) {
            // After a successful clock-in, the info and the discipline ranking are refreshed, the
            // button returns to sign-up mode, and the success dialog reports the wake-up time and
            // the streak.
            if (event.getCode() == 200) {
                clockInfoSeq = ClockInManager.getInstance().requestGetClockInInfo();
                disciplineSeq = ClockInManager.getInstance().requestDisciplineList();
                clockMode = 0;
                tvClockStatus.setText(R.string.toast_puch_card_play_two);

                ClockInSuccessDialog dialog = new ClockInSuccessDialog(getActivity(), event.getWakeUpTime(), event.getContinueDay());
                dialog.setOnDialogClick(this);
                dialog.show();
            } else if (event.getCode() == 405) {
                clockMode = 0;
                tvClockStatus.setText(R.string.toast_puch_card_play_two);

                new AlertDialog(getActivity()).builder()
                        .setGone().setMsg(getString(R.string.toast_puch_card_today))
                        .setPositiveButton(getString(R.string.toast_puch_card_tommorrow), v -> getGoodsSeq = PayManager.getInstance().get_goods(9))
                        .show();
            } else if(event.getCode() == 425) {
                ToastUtils.showToastShort(getString(R.string.toast_puch_card_time));
            }
        }

    }

    /**
     * Ticks every 1000 ms for the given number of milliseconds; each call creates a new timer and
     * stores it in timer so the lifecycle methods can cancel it.
     */
    private void startTime(long time) {
        timer = new CountDownTimer(time, 1000) {
            //每隔countDownInterval毫秒会回调一次onTick()方法
            @Override
            public void onTick(long millisUntilFinished) {
                // Mode stays 1 for as long as ticks arrive, so taps during the countdown only show
                // the toast.
                clockMode = 1;
                tvClockStatus.setText(String.format(getString(R.string.toast_puch_card_countdown) + "%s", DateUtils.generateTime(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, clock-in is allowed locally without asking the
                // server again.
                clockMode = 2;
                tvClockStatus.setText(R.string.toast_puch_card_moment);
            }
        };
        timer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops ticks from updating the view while the fragment is paused;
        // onResume's info request can start a new countdown.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    private void startTranslateAnim(boolean show) {
        // Returns at once unless the requested state differs from showTitle, and showTitle is
        // updated before the values are picked.
        if (showTitle == show)
            return;
        float fromY, toY;
        showTitle = show;

        // Hiding goes from 0 to -430 and showing goes from -430 back to 0, the same 430 that
        // bounds the alpha fade, over 430 ms.
        if (!show) {
            fromY = 0;
            toY = -430;
        } else {
            fromY = -430;
            toY = 0;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                fromY,      //动画开始时刻控件的竖直向坐标
                toY);   //动画结束时刻控件的竖直向坐标
        translateAnimation.setDuration(430);  //设置动画的播放时长
        translateAnimation.setFillAfter(true);  //设置控件保留在结束时刻的位置
    }

    @Override
    public void onSharedClick() {
        // Shares the latest info, which can still be null if no info response has matched yet.
        new ClockShareDialog(getActivity(), infoBean).show();
    }

    @Override
    public void onApplyClick() {
        // Same goods 9 request as mode 0, so the goods handler opens sign-up with the current
        // info.
        getGoodsSeq = PayManager.getInstance().get_goods(9);
    }
}
