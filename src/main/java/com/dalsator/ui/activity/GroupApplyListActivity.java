/*
 * Lists pending requests to join a group, loads them page by page and lets the user agree, refuse
 * or blacklist each one. initData resets the group's stored request count to 0, attaches the
 * adapter and asks for the first page with cursor 0. Each time scrolling stops, another page is
 * requested from the saved cursor until a reply reports the end. onMessageEvent matches replies to
 * requests by sequence number. Page replies append rows, and a decision reply removes the chosen
 * row on success or shows a toast for a known error code.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.group.ApplyGroupInfoBean;
import com.dalsator.dbbean.group.GroupApplyNotificationBean;
import com.dalsator.dbbean.group.GroupApplyNotificationBeanDao;
import com.dalsator.event.GroupManagementEvent;
import com.dalsator.manager.GroupManagementManager;
import com.dalsator.ui.adapter.GroupApplyListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupApplyListActivity extends BaseActivity implements GroupApplyListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backing list shared with the adapter. It grows only by appended pages and shrinks only by
     * removing a decided row, and each change is followed by notifyDataSetChanged.
     */
    List<ApplyGroupInfoBean> beans = new ArrayList<>();
    GroupApplyListAdapter adapter;
    /**
     * Sequence of the latest page request. Each new request overwrites it, so a reply to an
     * earlier request no longer matches.
     */
    private long groupapply_seq;
    private long groupId;
    private boolean is_end;
    private long cursor;
    private long conformapply_seq;
    /**
     * Adapter position of the row whose decision is waiting for a reply. It is removed from beans
     * when that reply has code 200.
     */
    int remove_number;

    @Override
    protected int initLayout() {
        return R.layout.activity_group_apply_list;
    }


    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.apply_list);
    }

    @Override
    protected void initData() {
        super.initData();
        groupId = getIntent().getLongExtra("groupId", 0);
        GroupApplyNotificationBeanDao dao = BaseApplication.getInstance().getDaoSession().getGroupApplyNotificationBeanDao();
        // The notification row is keyed by group id. When it exists, its content_number is set to
        // 0 and saved.
        GroupApplyNotificationBean notificationBean = dao.load(groupId);
        if(notificationBean != null){
            notificationBean.setContent_number(0);
            dao.insertOrReplace(notificationBean);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupApplyListAdapter(beans, this);
        recyclerview.setAdapter(adapter);

        // 申请入群列表
        groupapply_seq = GroupManagementManager.getInstance().GetGroupApplyList(0, groupId);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every stop of scrolling, not only at the end of the list, so each stop
                // requests a page while is_end is false and shows a toast once it is true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!is_end) {
                        groupapply_seq = GroupManagementManager.getInstance().GetGroupApplyList(cursor, groupId);
                    }else {
                        toast(getString(R.string.toasr_fully_loaded));
                    }
                }
            }
        });

        adapter.setOnItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupManagementEvent event) {
        // Page replies are checked first. An event that matches neither stored sequence is
        // ignored.
        if (groupapply_seq == event.getSequece()) {
            if (event.getCode() == 200) { // 申请入群列表
                beans.addAll(event.getApplyGroupInfos());
                adapter.notifyDataSetChanged();
                is_end = event.isIs_end();
                // Both values come from the latest page reply and decide what the next scroll stop
                // requests.
                cursor = event.getNext_cursor();
            }
        } else if (conformapply_seq == event.getSequece()) {
            // Codes not listed here show nothing and leave the row in place.
            if (event.getCode() == 403) {
                toast("权限不足");
            } else if (event.getCode() == 200) {
                beans.remove(remove_number);
                adapter.notifyDataSetChanged();
            } else if (event.getCode() == 406) {
                toast(" 群组成员已满");
            } else if (event.getCode() == 408) {
                toast("群主手持身份证审核中");
            } else if (event.getCode() == 409) {
                toast("群主未实名需要人脸识别");
            } else if (event.getCode() == 405) {
                toast("群主未实名, 需要通过手持身份证认证");
            }

        }
    }

    /**
     * The three decision handlers differ only in the action code they pass to ConfirmGroupApply: 1
     * agrees, 2 refuses, 3 blacklists.
     */
    @Override
    public void onItem_agree(long userId, int remove_number) {
        this.remove_number = remove_number;
        // 同意申请
        conformapply_seq = GroupManagementManager.getInstance().ConfirmGroupApply(1, userId, groupId);

    }

    @Override
    public void onItem_refuse(long userId, int remove_number) {
        this.remove_number =  remove_number;
        // 拒绝申请
        conformapply_seq = GroupManagementManager.getInstance().ConfirmGroupApply(2, userId, groupId);

    }

    @Override
    public void onItem_backlist(long userId, int remove_number) {
        this.remove_number =  remove_number;
        // 拉入黑名单
        conformapply_seq = GroupManagementManager.getInstance().ConfirmGroupApply(3, userId, groupId);

    }

}
