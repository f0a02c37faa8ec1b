/*
 * Lets the user pick how long to mute one group member and then sends that mute. Each of the five
 * option rows sets banned_times to a duration in seconds and shows only its own check mark. The
 * confirm row sends the request through GroupManagementManager and keeps the returned sequence.
 * The matching GroupManagementEvent, delivered on the main thread, decides whether the local
 * member row is updated and the screen closed.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.event.GroupManagementEvent;
import com.dalsator.manager.GroupManagementManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BannedTheLengthActivity extends BaseActivity {

    @BindView(R.id.rl_ten_m)
    RelativeLayout rlTenM;
    @BindView(R.id.iv_ten_m)
    ImageView ivTenM;
    @BindView(R.id.rl_one_h)
    RelativeLayout rlOneH;
    @BindView(R.id.iv_one_h)
    ImageView ivOneH;
    @BindView(R.id.rl_twelve_h)
    RelativeLayout rlTwelveH;
    @BindView(R.id.iv_twelve_h)
    ImageView ivTwelveH;
    @BindView(R.id.rl_one_day)
    RelativeLayout rlOneDay;
    @BindView(R.id.iv_one_day)
    ImageView ivOneDay;
    @BindView(R.id.rl_one_week)
    RelativeLayout rlOneWeek;
    @BindView(R.id.iv_one_week)
    ImageView ivOneWeek;
    @BindView(R.id.rl_delete_friend)
    RelativeLayout rlDeleteFriend;
    /**
     * Both ids come from the intent and default to 0 when missing.
     */
    private long user_id;
    private long group_id;
    UserInfoBeanDao userInfoBeanDao;
    private GroupMemberBeanDao memberBeanDao;
    private UserInfoBean infoBean;
    private Intent intent;
    private InputMethodManager imm;
    private GroupMemberBean groupMemberBean;
    private long forbidde_seq;
    /**
     * Mute length in seconds. A value of 0 means no option has been picked yet, and that blocks
     * sending.
     */
    private long banned_times = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_banned_the_length;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        title.setText(R.string.banned_list_time);
        more.setVisibility(View.GONE);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        intent = getIntent();
        group_id = intent.getLongExtra("group_id", 0L);
        user_id = intent.getLongExtra("user_id", 0L);
        infoBean = userInfoBeanDao.load(user_id);
        memberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the first matching member that has not exited. One must exist, since get(0) on an
        // empty result throws IndexOutOfBoundsException.
        groupMemberBean = memberBeanDao.queryBuilder().where(GroupMemberBeanDao.Properties.Exited.eq(false),
                GroupMemberBeanDao.Properties.Group_id.eq(group_id), GroupMemberBeanDao.Properties.User_id.eq(user_id)).list().get(0);
    }

    @Override
    protected void initData() {
        // All check marks start hidden, which matches banned_times of 0.
        ivTenM.setVisibility(View.GONE);
        ivOneH.setVisibility(View.GONE);
        ivTwelveH.setVisibility(View.GONE);
        ivOneDay.setVisibility(View.GONE);
        ivOneWeek.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupManagementEvent event) {
        if (event.getSequece() == forbidde_seq) {
            if (event.getCode() == 200) {
                toast(getString(R.string.toast_banned_to_post_suc));
                // The chosen duration itself, for example 3600 for one hour, is written into the
                // member's mute end time field and saved. Because the value is nonzero, the member
                // passes the banned list's notEq(0) filter.
                groupMemberBean.setForbidde_end_time(banned_times);
                memberBeanDao.insertOrReplace(groupMemberBean);
                finish();
            } else {
                // Any code other than 200 shows the failure toast and keeps the screen open, so
                // another length can be tried.
                toast(getString(R.string.toast_banned_to_post_fall));
            }
        }
    }

    @OnClick({R.id.rl_delete_friend, R.id.rl_ten_m, R.id.rl_one_h, R.id.rl_twelve_h, R.id.rl_one_day, R.id.rl_one_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete_friend:
                // Sending is refused until a length is picked.
                if (banned_times == 0) {
                    toast(getString(R.string.select_silence_time));
                    return;
                }
                // Tapping again before the reply sends a new request and replaces the sequence, so
                // only the latest reply is acted on.
                forbidde_seq = GroupManagementManager.getInstance().ForbiddeUserChat(user_id,
                        group_id, banned_times);
                break;
            case R.id.rl_ten_m:
                // 600 seconds is ten minutes. The other cases give 3600 for one hour, 43200 for
                // twelve hours, 86400 for one day and 604800 for one week.
                banned_times = 600;
                // Each case shows its own check mark and hides the other four, so at most one is
                // visible and it matches banned_times.
                ivTenM.setVisibility(View.VISIBLE);
                ivOneH.setVisibility(View.GONE);
                ivTwelveH.setVisibility(View.GONE);
                ivOneDay.setVisibility(View.GONE);
                ivOneWeek.setVisibility(View.GONE);
                break;
            case R.id.rl_one_h:
                banned_times = 3600;
                ivTenM.setVisibility(View.GONE);
                ivOneH.setVisibility(View.VISIBLE);
                ivTwelveH.setVisibility(View.GONE);
                ivOneDay.setVisibility(View.GONE);
                ivOneWeek.setVisibility(View.GONE);
                break;
            case R.id.rl_twelve_h:
                banned_times = 12 * 3600;
                ivTenM.setVisibility(View.GONE);
                ivOneH.setVisibility(View.GONE);
                ivTwelveH.setVisibility(View.VISIBLE);
                ivOneDay.setVisibility(View.GONE);
                ivOneWeek.setVisibility(View.GONE);
                break;
            case R.id.rl_one_day:
                banned_times = 24 * 3600;
                ivTenM.setVisibility(View.GONE);
                ivOneH.setVisibility(View.GONE);
                ivTwelveH.setVisibility(View.GONE);
                ivOneDay.setVisibility(View.VISIBLE);
                ivOneWeek.setVisibility(View.GONE);
                break;
            case R.id.rl_one_week:
                banned_times = 7 * 3600 * 24;
                ivTenM.setVisibility(View.GONE);
                ivOneH.setVisibility(View.GONE);
                ivTwelveH.setVisibility(View.GONE);
                ivOneDay.setVisibility(View.GONE);
                ivOneWeek.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }
}
