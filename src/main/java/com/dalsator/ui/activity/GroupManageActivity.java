/*
 * Shows a group's management options for the signed-in user and switches the group-wide mute on or
 * off. initData reads the group id from the intent. Each onResume reloads the user's membership
 * row and the group record, hides the manager and owner-transfer rows unless the member type is 3,
 * and sets the mute checkbox from the group status. Toggling the box sends a mute or unmute
 * request through GroupManagementManager and stores the returned sequence. onMessageEvent compares
 * GroupManagementEvent replies against those sequences to show a success or failure toast.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.event.GroupManagementEvent;
import com.dalsator.manager.GroupManagementManager;
import com.dalsator.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupManageActivity extends BaseActivity {
    private GroupMemberBeanDao groupMemberBeanDao;
    private GroupInfoBeanDao groupInfoBeanDao;
    private GroupInfoBean groupInfoBean;
    private GroupMemberBean groupMemberBean;
    /**
     * Id of the group being managed, used in both DAO lookups and in the mute requests.
     */
    private long groupId;

    @BindView(R.id.rl_set_manager)
    RelativeLayout rl_set_manager;//群管设置
    @BindView(R.id.rl_owner_shift)
    RelativeLayout rl_owner_shift;//群主转让
    @BindView(R.id.rl_apply_list)
    RelativeLayout rl_apply_list;//入群申请列表
    @BindView(R.id.rl_banned_list)
    RelativeLayout rl_banned_list;//禁言列表
    @BindView(R.id.rl_liveness)
    RelativeLayout rl_liveness;//随机活跃
    @BindView(R.id.cb_all_banned)
    CheckBox cbAllBanned;//全员禁言
    @BindView(R.id.rl_frequency_limit)
    RelativeLayout rl_frequency_limit;//发言频率限制
    @BindView(R.id.tv_frequency)
    TextView tv_frequency;//发言频率
    @BindView(R.id.cb_protect_mode)
    CheckBox cbProtectMode;//保护模式
    @BindView(R.id.rl_add_group_way)
    RelativeLayout rl_add_group_way;
    /**
     * Sequence of the latest mute request, which onMessageEvent compares against.
     */
    private int forbidde_seq;
    private int cance_seq;//群组禁言请求返回得sequence

    @Override
    protected int initLayout() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.group_management_title);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the caller sends no groupBean_id extra.
        groupId =getIntent().getLongExtra("groupBean_id",0);
        groupMemberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the first membership row matching this group and the signed-in user id. The query
        // must return at least one row, or get(0) throws.
        groupMemberBean = groupMemberBeanDao.queryBuilder().where(
                GroupMemberBeanDao.Properties.Group_id.eq(groupId),
                GroupMemberBeanDao.Properties.User_id.eq(SharedPreferenceUtil.getUserId())
        ).list().get(0);
        groupInfoBean = groupInfoBeanDao.load(groupId);

        // These rows are only hidden here. Nothing on this screen makes them visible again.
        if (groupMemberBean.getId_type()!=3){
            rl_set_manager.setVisibility(View.GONE);
            rl_owner_shift.setVisibility(View.GONE);
        }

        // The box is set while no listener is attached, so this initial state sends no
        // request.
        cbAllBanned.setOnCheckedChangeListener(null);
        // Group status 2 is the state shown as checked.
        cbAllBanned.setChecked(groupInfoBean.getStatus() == 2);

        cbAllBanned.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box sends a group-wide mute and unchecking lifts it. Each call
                // returns the sequence that its reply will carry.
                if (isChecked){
                    forbidde_seq = GroupManagementManager.getInstance().ForbiddeUserChat(0,groupId,0);
                }else{
                    cance_seq = GroupManagementManager.getInstance().CancelForbiddenUserChat(0,groupId);
                }
            }
        });
    }

    @OnClick({R.id.rl_set_manager, R.id.rl_owner_shift, R.id.rl_apply_list, R.id.rl_banned_list, R.id.rl_liveness, R.id.rl_frequency_limit,R.id.rl_add_group_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_set_manager:
                // Passes the group id under groupBean_id with mode 1. The owner-transfer screen
                // below gets it under groupId with mode 2.
                startActivity(new Intent(this, SetManagerActivity.class).putExtra("groupBean_id",groupId).putExtra("mode",1));
                break;
            case R.id.rl_owner_shift:
                startActivity(new Intent(this, SelectGroupManagementActivity.class).putExtra("groupId",groupId).putExtra("mode",2));
                break;
            case R.id.rl_apply_list:
                break;
            case R.id.rl_banned_list:
                startActivity(new Intent(this, BannedListActivity.class).putExtra("groupId",groupId));
                break;
            case R.id.rl_liveness:
                break;
            case R.id.rl_frequency_limit:
                break;
            case R.id.rl_add_group_way:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupManagementEvent event) {
        // A reply code of 200 counts as success, and any other code shows the failure toast.
        if(event.getSequece()==forbidde_seq){
            if (event.getCode()==200){
                toast(getString(R.string.toast_banned_to_post_open));
            }else{
                toast(getString(R.string.toast_banned_to_post_fall));
            }
        }else if (event.getSequece()==cance_seq){
            if (event.getCode()==200){
                toast(getResources().getString(R.string.banned_list_open_other));
            }else{
                toast(getString(R.string.banned_list_open_other)+getString(R.string.public_fall));
            }
        }
    }
}
