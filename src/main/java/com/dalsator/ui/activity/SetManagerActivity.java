/*
 * Shows the administrators of the group given by the groupBean_id extra and lets the user add or
 * remove them. onResume reloads the list from the local GroupMemberBeanDao each time the screen
 * shows, so members added in SelectGroupManagementActivity appear on return. Removal takes two
 * steps. First, the dialog sends a cancel request through GroupManagementManager and records its
 * sequence number and member. Later, onMessageEvent matches the reply by that number before
 * updating the database, the list and the count.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.event.GroupManagementEvent;
import com.dalsator.manager.GroupManagementManager;
import com.dalsator.ui.adapter.ManagerAdapter;
import com.dalsator.ui.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class SetManagerActivity extends BaseActivity implements ManagerAdapter.OnItemDeleteClickListener {

    private ManagerAdapter managerAdapter;
    @BindView(R.id.manager_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_manager_count)
    TextView tvManagerCount;
    private long groupId;
    /**
     * The same list instance is handed to ManagerAdapter, so reloads clear and refill it in place
     * rather than replacing it.
     */
    private List<GroupMemberBean> groupMemberBeanList = new ArrayList<>();
    private GroupMemberBeanDao groupMemberBeanDao;

    @Override
    protected int initLayout() {
        return R.layout.activity_set_manager;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.setting_admin_title);
        // The ok button becomes the add button handled in onViewClicked.
        ok.setVisibility(View.VISIBLE);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        ok.setText(R.string.banned_list_title_add);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        managerAdapter = new ManagerAdapter(groupMemberBeanList);
        managerAdapter.setOnItemDeleteClickListener(this);
        recyclerView.setAdapter(managerAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initData() {
        groupId = getIntent().getLongExtra("groupBean_id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        groupMemberBeanList.clear();
        // The DAO is fetched here and then reused by onMessageEvent to save changes and re-query.
        groupMemberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        QueryBuilder<GroupMemberBean> queryBuilder = groupMemberBeanDao.queryBuilder();
        // The list holds members of this group that have not exited and have Id_type 2.
        groupMemberBeanList.addAll(queryBuilder.where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId), GroupMemberBeanDao.Properties.Id_type.eq(2)).list());
        // The count is shown against a fixed limit of five; for example, three matches give the
        // label text followed by 3/5人.
        tvManagerCount.setText(getString(R.string.public_admin_count) + groupMemberBeanList.size() + "/5人");
        managerAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Passes mode 1 to SelectGroupManagementActivity. The list is not refreshed here
                // but in onResume when the user returns.
                Intent intent = new Intent(this, SelectGroupManagementActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("mode", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sequence number of the latest removal request and the member it concerns. A newer
     * confirmation overwrites both, so only the latest request's reply is acted on.
     */
    int cancel_group_seq;
    private GroupMemberBean groupMemberBean;

    @Override
    public void onDeleteItemClick(GroupMemberBean userInfoBean, String name) {
        // Nothing is sent until the positive button is pressed; cancel only closes the dialog.
        new AlertDialog(this).builder().setMsg("您确定要移除" + name + "的管理身份吗？").setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupMemberBean = userInfoBean;
                cancel_group_seq = GroupManagementManager.getInstance().CancelGroupadmin(userInfoBean.getUser_id(), groupId);
            }
        }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Runs on the main thread because it touches views. Events whose sequence differs from
     * cancel_group_seq belong to other requests and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupManagementEvent event) {
        if (event.getSequece() == cancel_group_seq) {
            // Codes 403, 406 and 404 each only show their toast; only 200 changes local data.
            if (event.getCode() == 403) {
                toast(getString(R.string.toast_permission_denied));
            } else if (event.getCode() == 406) {
                toast(getString(R.string.toast_not_admin));
            } else if (event.getCode() == 404) {
                toast(getString(R.string.toast_setting_fall_unuser));
            } else if (event.getCode() == 200) {
                // Setting Id_type to 1 and saving takes the member out of the Id_type 2 query. The
                // re-query below therefore drops them, and the count falls by one, for example
                // from 3/5 to 2/5.
                groupMemberBean.setId_type(1);
                groupMemberBeanDao.insertOrReplace(groupMemberBean);
                groupMemberBeanList.clear();
                QueryBuilder<GroupMemberBean> queryBuilder = groupMemberBeanDao.queryBuilder();
                groupMemberBeanList.addAll(queryBuilder.where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId), GroupMemberBeanDao.Properties.Id_type.eq(2)).list());
                tvManagerCount.setText(getString(R.string.public_admin_count) + groupMemberBeanList.size() + "/5人");
                managerAdapter.notifyDataSetChanged();
                toast(getString(R.string.toast_clear_suc));
            }
        }
    }
}
