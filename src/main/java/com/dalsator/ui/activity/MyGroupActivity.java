/*
 * Lists the groups the current user has not left, from the greenDAO session, either to open a
 * group chat or, when launched with isSelect, to pick a forwarding target. initView loads groups
 * that are not dissolved, ordered by member count from high to low, drops those where the user's
 * membership row is marked exited, and shares that list with MyGroupAdapter and an
 * ItemTouchHelper. onItemClick routes on the intent's "type" extra to a ForwardUtils call, and a
 * later SEND_MESSAGE_SUCCESS event for one of those same types shows a toast and finishes the
 * activity.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.LinkBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.event.MessageEvent;
import com.dalsator.ui.adapter.MyGroupAdapter;
import com.dalsator.util.ForwardUtils;
import com.dalsator.util.MyGroupInfoTouchHelper;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupActivity extends BaseActivity implements MyGroupAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private boolean isSelect;
    private GroupInfoBeanDao groupInfoBeanDao;
    ItemTouchHelper helper;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_group;
    }

    /**
     * The types listed match the forwarding branches in onItemClick; the default 0 matches none,
     * so in browsing mode this event never closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_SUCCESS) {
            if (getIntent().getIntExtra("type", 0) == 2 || getIntent().getIntExtra("type", 0) == 4 ||
                    getIntent().getIntExtra("type", 0) == 5 || getIntent().getIntExtra("type", 0) == 6 ||
                    getIntent().getIntExtra("type", 0) == 7 || getIntent().getIntExtra("type", 0) == 10) {
                ToastUtils.showToastShort(getString(R.string.tiast_forwarding_succeeded));

                // Type 6 (multi-message forwarding) sets result code 10 for the caller before
                // finishing.
                if (getIntent().getIntExtra("type", 0) == 6) {
                    setResult(10);
                }
                if (getIntent().getIntExtra("type", 0) != 10) {

                }
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        //管理手机的statusbar
        NXStatusBar.setStatusBarLightMode(this);

        more.setVisibility(View.GONE);

        // Switches both the title and the meaning of a row click between select and browse.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        title.setText(getString(isSelect ? R.string.select_group : R.string.contcats_my_group));

        groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();

        List<GroupInfoBean> groupInfoBeans = groupInfoBeanDao.queryBuilder().where(GroupInfoBeanDao.Properties.Dissolved.eq(false)).orderDesc(GroupInfoBeanDao.Properties.Number_count).list();
        //去掉当前用户已退出的群
        List<GroupInfoBean> groupInfoBeans2 = new ArrayList<>();
        GroupMemberBeanDao groupMemberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        // Looks up the current user's membership row in each group; only the first row's exited
        // flag is checked, and groups with no row are kept.
        for (int i = 0; i < groupInfoBeans.size(); i++) {
            List<GroupMemberBean> groupMemberBeans =
                    groupMemberBeanDao.queryBuilder()
                            .where(
                                    GroupMemberBeanDao.Properties.User_id.eq(SharedPreferenceUtil.getUserId()),
                                    GroupMemberBeanDao.Properties.Group_id.eq(groupInfoBeans.get(i).getGroup_id())
                            ).list();
            if (groupMemberBeans != null && groupMemberBeans.size() > 0 && groupMemberBeans.get(0).getExited()) {
                groupInfoBeans2.add(groupInfoBeans.get(i));
            }
        }
        // The adapter and the touch helper below both receive this same filtered list.
        groupInfoBeans.removeAll(groupInfoBeans2);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyGroupAdapter myGroupAdapter = new MyGroupAdapter(this, groupInfoBeans);
        myGroupAdapter.setOnItemClickListener(MyGroupActivity.this);
        recyclerView.setAdapter(myGroupAdapter);

        // 修正：RequestDouble.result 无返回值，回调里不能 return integer
        helper = new ItemTouchHelper(new MyGroupInfoTouchHelper(groupInfoBeans, myGroupAdapter, (integer, integer2) -> {
        }));

        helper.attachToRecyclerView(recyclerView);
    }


    /**
     * With no ids given, the binding attaches this method to the root view passed to it.
     */
    @OnClick
    public void onViewClicked(View view) {

    }

    /**
     * number is the group id, as its use as the "groupId" extra below shows. In select mode, types
     * 2 and 5 both read "message" as one MessageBean, type 6 reads the same key as a list, and any
     * other type does nothing.
     */
    @Override
    public void onItemClick(View view, int pos, long number) {
        if (isSelect) {
            if (getIntent().getIntExtra("type", 0) == 2) {
                ForwardUtils.forwardToGroup(number, this, (MessageBean) getIntent().getSerializableExtra("message"));
            } else if (getIntent().getIntExtra("type", 0) == 4) {
                ForwardUtils.forwarding(number, this, (ListBean) getIntent().getSerializableExtra("collectBean"));
            } else if (getIntent().getIntExtra("type", 0) == 5) {
                ForwardUtils.forwardToGroup(number, this, (MessageBean) getIntent().getSerializableExtra("message"));
            } else if (getIntent().getIntExtra("type", 0) == 6) {
                ForwardUtils.forwardMore(number, this, (List<MessageBean>) getIntent().getSerializableExtra("message"));
            } else if (getIntent().getIntExtra("type", 0) == 7) {
                ForwardUtils.forwardEditPic(number, this, getIntent().getStringExtra("imgPath"));
            } else if (getIntent().getIntExtra("type", 0) == 10) {
                ForwardUtils.forwardMark(number, this, (LinkBean) getIntent().getSerializableExtra("linkBean"));
            }
        } else {
            // Browse mode opens the chat screen with mChatType 1 for the tapped group.
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("mChatType", 1);
            intent.putExtra("groupId", number);
            startActivity(intent);
        }
    }
}
