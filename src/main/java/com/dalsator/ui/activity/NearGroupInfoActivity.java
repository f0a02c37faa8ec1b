/*
 * Lists recommended nearby groups and lets the user join one. Each onResume asks for recommended
 * groups when online, and the NearPeopleEvent carrying that query's sequence replaces the list.
 * Tapping a group sends a join request; the GroupEvent answering it either shows a toast for a
 * refusal code or, on success, starts a member query for that group. The GroupEvent answering the
 * member query opens the group chat. Sequence numbers stored in fields tie each event to the
 * request that caused it.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.NearPeopleEvent;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.NearPeopleManager;
import com.dalsator.ui.adapter.NearGroupAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearGroupInfoActivity extends BaseActivity {
    @BindView(R.id.recyclerview_near_group)
    RecyclerView recyclerview_near_group;
    private NearGroupAdapter nearGroupAdapter;
    private final List<GroupInfoBean> groupInfoBeans = new ArrayList<>();
    /**
     * Sequence of the latest recommended-group query; only a NearPeopleEvent carrying it updates
     * the list.
     */
    int groupStatusSeq;
    /**
     * Starts at -1 so a GroupEvent cannot match before a join has been sent.
     */
    int joinOfficialGroupSeq = -1;
    /**
     * Group id taken from a successful join reply and passed on to the chat screen.
     */
    long officialGroupId;
    // 修正：初值 -1，推送来的群事件序号为 0，不能当成入群后查成员的应答
    long groupinfoSeq = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_near_group_info;
    }


    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        title.setText("附近的群");
        recyclerview_near_group.setLayoutManager(new LinearLayoutManager(this));
        nearGroupAdapter = new NearGroupAdapter(this, groupInfoBeans);
        recyclerview_near_group.setAdapter(nearGroupAdapter);
        nearGroupAdapter.setOnItemClickListener(new NearGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long data) {
                // The value passed back by the adapter is sent as the group id of the join
                // request; its sequence replaces any earlier one, so only the newest join reply is
                // handled.
                joinOfficialGroupSeq = GroupManager.getInstance().joinOfficialGroup(data);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NearPeopleEvent event) {
        if (groupStatusSeq == event.getSequece()) {
            if (event.getCode() == 200) {
                // A failed reply or one with no list leaves the shown groups unchanged.
                if (event.getList() != null) {
                    groupInfoBeans.clear();
                    groupInfoBeans.addAll(event.getList());
                    nearGroupAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            // Re-queried on every resume, so returning from a chat refreshes the list.
            groupStatusSeq = NearPeopleManager.getInstance().QueryRecommendGroup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // The join reply is checked first; codes other than 200, 403, 405, 408 and 409 are
        // ignored.
        if (joinOfficialGroupSeq == event.getSequece()) {
            if (event.getCode() == 403L) {
                toast(getString(R.string.toast_join_group_full));
            } else if (event.getCode() == 405L) {
                toast("群主未实名需要手持身份证实名");
            } else if (event.getCode() == 408L) {
                toast("群主手持身份证审核中");
            }else if (event.getCode() == 409L) {
                toast(" 群主未实名需要人脸识别");
            }else if (event.getCode() == 200L) {
               officialGroupId = event.getGroupId();
               // Member paging starts at 0; the reply to this query is what opens the chat, not
               // the join reply itself.
               groupinfoSeq = GroupManager.getInstance().queryGroupUsers(officialGroupId,0);

            }
        }else if (groupinfoSeq == event.getSequece()) {
            // Chat type 1 together with the stored group id opens the chat for the group just
            // joined.
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("mChatType", 1);
            intent.putExtra("groupId", officialGroupId);
            startActivity(intent);
        }
    }

}
