/*
 * Shows the user's growth level, points, seven-day sign-in row and the new-user and daily task
 * lists, filling them from GrowthTaskManager requests whose replies arrive as GrowthTaskEvent on
 * the main thread. Each request returns a sequence number kept in a field, and onMessageEvent
 * picks its branch by matching the event's sequence against those fields. The sign-in and task
 * handlers reread their rows from the local tables through the two DAOs, so initView must set the
 * DAOs and adapters before any reply is handled. A sign-in is sent on its own when today's entry
 * is unsigned, or from the adapter click, and a successful one triggers fresh level and sign-in
 * requests.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.growthTask.GrowthTaskBean;
import com.dalsator.dbbean.growthTask.GrowthTaskBeanDao;
import com.dalsator.dbbean.growthTask.SigninDayBean;
import com.dalsator.dbbean.growthTask.SigninDayBeanDao;
import com.dalsator.event.GrowthTaskEvent;
import com.dalsator.manager.GrowthTaskManager;
import com.dalsator.ui.adapter.TaskAdapter;
import com.dalsator.ui.adapter.WeekSignAdapter;
import com.dalsator.ui.view.SignInRuleDialog;
import com.dalsator.ui.view.SignInSuccessDialog;
import com.dalsator.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for both adapters: task rows call onTaskClick and the sign-in cell calls onSignInClick.
 */
public class RewardCenterActivity extends BaseActivity implements TaskAdapter.OnItemClickListener, WeekSignAdapter.onItemClickListener {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_level_num)
    TextView tvLevelNum;
    @BindView(R.id.rv_new_task)
    RecyclerView rvNewTask;
    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.level_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.tv_sign_in_title)
    TextView tvSignInTitle;
    @BindView(R.id.img_prompt)
    ImageView imgPrompt;
    @BindView(R.id.sign_in_rv)
    RecyclerView rvWeekSign;
    @BindView(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title_tr)
    RelativeLayout rlMarge;
    @BindView(R.id.ll_new_task)
    LinearLayout llNewTask;
    @BindView(R.id.ll_daily_task)
    LinearLayout llDailyTask;


    /**
     * Remembers the state the last translate step chose; it starts true, so the first scroll away
     * from the top is the first change.
     */
    private boolean showTitle = true;
    public static final int TASK_REQUEST_CODE = 1233;
    private TaskAdapter newTaskAdapter;
    private TaskAdapter dailyTaskAdapter;
    /**
     * Each new request overwrites its field, so a reply to an older request of the same kind no
     * longer matches its branch.
     */
    private int weekSeq;  //七日签到的请求结果
    private int levelSeq; //等级的请求结果
    private int taskSeq; //任务列表的请求结果
    private int signinSeq; //签到的请求接口
    private WeekSignAdapter weekSignAdapter;
    /**
     * These lists are shared with the adapters by reference, so they are cleared and refilled in
     * place and never reassigned.
     */
    private List<SigninDayBean> signinDayBeanList = new ArrayList<>();
    private List<GrowthTaskBean> newTaskList = new ArrayList<>();
    private List<GrowthTaskBean> dailyTaskList = new ArrayList<>();
    /**
     * Texts for SignInSuccessDialog, set before a sign-in request and read when its success reply
     * arrives.
     */
    private String integral;
    private String prompt;

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @OnClick({R.id.img_reward_center_back, R.id.tv_mall, R.id.tv_mall_tr, R.id.tv_point_num, R.id.img_prompt, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_prompt:  //积分规则提示
                new SignInRuleDialog(this).show();
                break;
            case R.id.tv_mall:
            case R.id.tv_mall_tr:   //积分商城
            case R.id.tv_point_num:  //可用积分
                startActivity(new Intent(this, MallActivity.class));
                break;
            case R.id.img_reward_center_back:  //返回
                finish();
                break;
            case R.id.btn_retry:  //重试
                // When still offline the retry does nothing and the no-internet panel stays; when
                // online the panel hides and the three loads restart, and the level reply makes
                // the points and progress views visible again.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    llNoInternet.setVisibility(View.GONE);
                    weekSeq = GrowthTaskManager.getInstance().requestGetSevenDay();
                    taskSeq = GrowthTaskManager.getInstance().requestGetUserTaskList();
                    levelSeq = GrowthTaskManager.getInstance().requestGetExperience();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        // The DAOs are set here because the load methods query them as soon as initData's replies
        // come in.
        signinDayBeanDao = BaseApplication.getInstance().getDaoSession().getSigninDayBeanDao();
        growthTaskBeanDao = BaseApplication.getInstance().getDaoSession().getGrowthTaskBeanDao();
        //七日签到
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWeekSign.setLayoutManager(linearLayoutManager);
        weekSignAdapter = new WeekSignAdapter(this, signinDayBeanList);
        weekSignAdapter.setOnItemClickListener(this);
        rvWeekSign.setAdapter(weekSignAdapter);

        //新手任务
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvNewTask.setLayoutManager(linearLayoutManager1);
        newTaskAdapter = new TaskAdapter(this, newTaskList);
        newTaskAdapter.setOnItemClickListener(this);
        rvNewTask.setAdapter(newTaskAdapter);

        //每日任务
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        rvDailyTask.setLayoutManager(linearLayoutManager2);
        dailyTaskAdapter = new TaskAdapter(this, dailyTaskList);
        dailyTaskAdapter.setOnItemClickListener(this);
        rvDailyTask.setAdapter(dailyTaskAdapter);
        //监听NestedScrollView的滑动改变标题的透明度
        rlTitle.setAlpha(0);
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            rlTitle.setAlpha(scrollY > 430 ? 1 : scrollY / 430.0F);
            // startTranslateAnim ignores repeats, so calling it on every scroll event only acts
            // when the view crosses between the top and a scrolled position.
            if (scrollY > 0) {
                startTranslateAnim(false);
            }
            if (scrollY == 0) {
                startTranslateAnim(true);
            }
        });

    }

    private void startTranslateAnim(boolean showButton) {
        // Returns early when asked for the state already held, so nothing is rebuilt.
        if (showTitle == showButton) {
            return;
        }
        showTitle = showButton;
        // Showing runs from -430 to 0 and hiding from 0 to -430, matching the 430 px fade
        // distance, over 430 ms.
        float fromYDelta = showTitle ? -430 : 0;
        float toYDelta = showTitle ? 0 : -430;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        translateAnimation.setDuration(430);
        translateAnimation.setFillAfter(true);
    }

    /**
     * Set in initView; used by the load methods to read sign-in and task rows.
     */
    private GrowthTaskBeanDao growthTaskBeanDao;
    private SigninDayBeanDao signinDayBeanDao;

    @Override
    protected void initData() {
        // Offline at start, the points, progress and both task sections are hidden and the
        // no-internet panel is shown; nothing is requested until the retry button is pressed.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            llNoInternet.setVisibility(View.GONE);
            //获取等级信息返回事件
            levelSeq = GrowthTaskManager.getInstance().requestGetExperience();
            //获取签到信息返回事件
            weekSeq = GrowthTaskManager.getInstance().requestGetSevenDay();
            //获取用户任务列表
            taskSeq = GrowthTaskManager.getInstance().requestGetUserTaskList();
        } else {
            tvPointNum.setVisibility(View.INVISIBLE);
            llProgress.setVisibility(View.INVISIBLE);
            llDailyTask.setVisibility(View.GONE);
            llNewTask.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void loadWeek() {
        signinDayBeanList.clear();
        // All stored sign-in days are shown first, then the loop looks for today's entry.
        List<SigninDayBean> list = signinDayBeanDao.queryBuilder().list();
        signinDayBeanList.addAll(list);
        weekSignAdapter.notifyDataSetChanged();
        if (list.size() > 0) {
            // Matches an unsigned entry whose day equals the current date read as a yyyyMMdd
            // number; the prompt uses its position i + 1 (index 2 gives day 3) and the reward of
            // the seventh entry, and the sign-in request goes out at once.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSign_in_status() == 0) {  //0表示未签到的
                    if (list.get(i).getDay() == Long.valueOf(DateUtils.getCurrentDate("yyyyMMdd"))) {  //表示今天的日期
                        integral = String.format("+%s" + getString(R.string.energy), list.get(i).getReward_point());  //获取到奖励的积分
                        prompt = String.format(getString(R.string.have_been_continuously_checked_in) + "%s" + getString(R.string.have_been_continuously_checked_in_two) + "%s" + getString(R.string.energy), i + 1, signinDayBeanList.get(6).getReward_point());
                        signinSeq = GrowthTaskManager.getInstance().requestSignIn();   //签到
                    }
                }
            }
        }
    }

    private void loadDailyTask() {
        dailyTaskList.clear();
        // Only DAILY_GROWTH_TASK rows, ascending by Sort_id; the section hides when there are
        // none.
        List<GrowthTaskBean> list = growthTaskBeanDao.queryBuilder().where(GrowthTaskBeanDao.Properties.Type.eq("DAILY_GROWTH_TASK")).orderAsc(GrowthTaskBeanDao.Properties.Sort_id).list();
        dailyTaskList.addAll(list);
        llDailyTask.setVisibility(dailyTaskList.size() == 0 ? View.GONE : View.VISIBLE);
        dailyTaskAdapter.notifyDataSetChanged();
    }

    private void loadNewTask() {
        newTaskList.clear();
        // Same as the daily load, but for NEW_USER_TASK rows.
        List<GrowthTaskBean> list = growthTaskBeanDao.queryBuilder().where(GrowthTaskBeanDao.Properties.Type.eq("NEW_USER_TASK")).orderAsc(GrowthTaskBeanDao.Properties.Sort_id).list();
        newTaskList.addAll(list);
        llNewTask.setVisibility(newTaskList.size() == 0 ? View.GONE : View.VISIBLE);
        newTaskAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GrowthTaskEvent event) {
        // The level and sign-in branches also need code 200, while the week and task branches
        // match on sequence alone, so a failed sign-in shows no dialog.
        if (event.getCode() == 200 && event.getSequece() == levelSeq) {  //等级信息获取
            tvLevelNum.setText(String.format("Lv%s", event.getLevel()));
            tvDistanceNum.setText(String.format(getString(R.string.have_been_continuously_checked_in_three) + "%s", event.getLeft_to_next()));
            tvPointNum.setText(String.format(getString(R.string.current_residual_energy_two) + "%s", event.getPoint()));
            tvPointNum.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.VISIBLE);
            // The bar spans the current level: max is the experience above the level start plus
            // what is left, progress is the experience above the level start; experience 150,
            // level start 100 and 50 left give 50 of 100.
            progressBar.setMax((int) (event.getExperience() - event.getCurrent_level_exp() + event.getLeft_to_next()));
            progressBar.setProgress((int) (event.getExperience() - event.getCurrent_level_exp()));
            // Medal tiers by level: up to 10, 11–30, 31–50, 51–70, 71–90 and 91–100; above 100 the
            // previous background stays.
            if (event.getLevel() <= 10) {
                imgMedal.setBackgroundResource(R.mipmap.icon_medal1);
            } else if (event.getLevel() <= 30) {
                imgMedal.setBackgroundResource(R.mipmap.icon_medal2);
            } else if (event.getLevel() <= 50) {
                imgMedal.setBackgroundResource(R.mipmap.icon_medal3);
            } else if (event.getLevel() <= 70) {
                imgMedal.setBackgroundResource(R.mipmap.icon_medal4);
            } else if (event.getLevel() <= 90) {
                imgMedal.setBackgroundResource(R.mipmap.icon_medal5);
            } else if (event.getLevel() <= 100) {
                imgMedal.setBackgroundResource(R.mipmap.icon_medal6);
            }
        } else if (event.getSequece() == weekSeq) {  //七日签到数据
            // Reloading the days may itself send a sign-in when today's entry is still unsigned.
            loadWeek();
            tvSignInTitle.setText(String.format(getString(R.string.have_been_continuously_checked_in_four) + "%s" + getString(R.string.day), event.getContinue_days()));
        } else if (event.getSequece() == taskSeq) {  //新手任务和每日任务
            loadDailyTask();
            loadNewTask();
        } else if (event.getSequece() == signinSeq && event.getCode() == 200) {  //签到成功的返回
            // Requests level and sign-in days again so the new points and today's signed state
            // show; the dialog uses the texts stored before the request.
            levelSeq = GrowthTaskManager.getInstance().requestGetExperience();       //获取等级信息返回事件
            weekSeq = GrowthTaskManager.getInstance().requestGetSevenDay();     //获取签到信息返回事件
            new SignInSuccessDialog(this, integral, prompt).show();
        }
    }

    /**
     * 点击任务跳转操作
     */
    @Override
    public void onTaskClick(String androidUrl) {
        Log.i("aaa", "androidUrl===" + androidUrl);
        Intent intent = new Intent();
        // A null, empty or unknown URL does nothing.
        if (!TextUtils.isEmpty(androidUrl)) {
            switch (androidUrl) {
                case "jsppsns://growth/addFriend":   //添加好友
                    intent.setClass(RewardCenterActivity.this, AddFriendActivity.class);
                    // Opened for result so onActivityResult refreshes level and tasks when the
                    // user comes back.
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/sendChat":  //发短信，发群短信
                // Chat tasks open no screen here; they return RESULT_OK with action 0 to the
                // caller and close this screen.
                case "jsppsns://growth/sendMucChat":
                    intent.putExtra("action", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case "jsppsns://growth/friendCircle":   //朋友圈
                    intent.setClass(this, FriendCircleActivity.class);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/createGroup":    //新建群聊
                    intent.setClass(this, SelectUserGroupActivity.class);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/releaseCircle":  //发表动态
                    intent.setClass(this, ReleaseCircleActivity.class);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/inviteFriend":   //邀请好友
                    intent.setClass(this, InviteDetailActivity.class);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/mySelfInfo":   //资料完善
                    intent.setClass(this, PersonalPortrait.class);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/wishPool":    //许愿池
                    intent.setClass(this, WishPoolActivity.class);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/makeAWish":   //许个愿望
                    intent.setClass(this, WishPoolActivity.class);
                    intent.putExtra("isRelease", true);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
                case "jsppsns://growth/myCard":
                    intent.setClass(this, MyCardActivity.class);
                    startActivityForResult(intent, TASK_REQUEST_CODE);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any result code, cancel included, since the task may have been done before
        // the user came back.
        if (requestCode == TASK_REQUEST_CODE) {
            levelSeq = GrowthTaskManager.getInstance().requestGetExperience();       //获取等级信息返回事件
            taskSeq = GrowthTaskManager.getInstance().requestGetUserTaskList();     //获取用户任务列表
        }
    }

    @Override
    public void onSignInClick(String integral, String prompt) {
        // Kept for the success dialog that onMessageEvent shows when this request succeeds.
        this.integral = integral;
        this.prompt = prompt;
        signinSeq = GrowthTaskManager.getInstance().requestSignIn();   //签到
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_reward_center;
    }
}
