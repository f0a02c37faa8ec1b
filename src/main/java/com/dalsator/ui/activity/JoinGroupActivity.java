/*
 * Shows a group the user was invited to and lets them accept the invitation. initView reads the
 * group id, inviter id and invite text from the intent and wires the join button to GroupManager.
 * initData then asks GroupManager for the group info and its members. Replies come back as
 * GroupEvents. A group-info event reloads the group from the local database and fills the header.
 * A join event either records a chat row and opens the group chat, or shows a toast chosen by the
 * result code.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.GroupEvent;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.view.RoundImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinGroupActivity extends BaseActivity {
    @BindView(R.id.group_head)
    RoundImageView groupHead;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.tv_group_invite_info)
    TextView desc;
    @BindView(R.id.tv_join_group)
    TextView btCommit;
    @BindView(R.id.tv_group_number_count)
    TextView tvMemberCount;
    /**
     * Both ids come from intent extras and default to 0 when absent.
     */
    private long groupId;
    private long inviterId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Only the join result checks the code, and 200 is the only case that opens the chat.
        if (event.getType() == GroupEvent.TYPE.JOIN_GROUP_SUCCESS) {
            LogUtil.e("===========================JOIN_GROUP_SUCCESS===============================");
            if (event.getCode() == 200) {
                // A group chat row with user id 0 and chat type 1 is written before the chat
                // opens; insertOrReplace overwrites any existing row with the same key instead of
                // failing.
                ChatBean chatBean = new ChatBean();
                chatBean.setUser_id(0);
                chatBean.setGroup_id(groupId);
                chatBean.setChat_type(1);
                chatBean.setIs_top(false);
                chatBean.setOpTime(10000000000L);

                BaseApplication.getInstance().getDaoSession().getChatBeanDao().insertOrReplace(chatBean);
                Intent intent = new Intent(JoinGroupActivity.this, MessageActivity.class);
                intent.putExtra("mChatType", 1);
                intent.putExtra("groupId", groupId);

                startActivity(intent);
            } else if (event.getCode() == 202) {
                Toast.makeText(JoinGroupActivity.this, getString(R.string.toast_join_group_suc), Toast.LENGTH_SHORT).show();
            } else if (event.getCode() == 403) {//群已满员
                Toast.makeText(JoinGroupActivity.this, getString(R.string.toast_join_group_full), Toast.LENGTH_SHORT).show();
            } else if (event.getCode() == 405) {
                Toast.makeText(JoinGroupActivity.this, getString(R.string.toast_join_group_not_in_group_chat), Toast.LENGTH_SHORT).show();
            } else if (event.getCode() == 410) {
                Toast.makeText(JoinGroupActivity.this, getString(R.string.toast_join_group_suc), Toast.LENGTH_SHORT).show();
            } else {
                // Any unlisted code is appended to the unknown-error text; for example, 500 gives
                // that text followed by 500.
                Toast.makeText(JoinGroupActivity.this, getString(R.string.toast_unknown_error) + event.getCode(), Toast.LENGTH_SHORT).show();
            }
        } else if (event.getType() == GroupEvent.TYPE.GET_GROUP_INFO_SUCCESS) {
            // The event carries no group data, so the info is read back from the local database by
            // this screen's groupId, and the event is not checked against that id.
            GroupInfoBean groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
            groupName.setText(groupInfoBean.getTitle());
            tvMemberCount.setText(String.format("%s人", groupInfoBean.getMember_num()));
            // The avatar URL is the stored address prefix followed by the group's avatar path; the
            // empty head image is shown while loading and on error.
            Glide.with(BaseApplication.getInstance())
                    .load(CipDBHelper.getCipBean().getRaddr() + groupInfoBean.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(groupHead);
            // A dissolved group hides both the join button and the member count; otherwise both
            // are shown again, undoing any earlier hide.
            if (groupInfoBean.getDissolved()) {
                btCommit.setVisibility(View.GONE);
                tvMemberCount.setVisibility(View.GONE);
            } else {
                btCommit.setVisibility(View.VISIBLE);
                tvMemberCount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.white);
        inviterId = getIntent().getLongExtra("inviterId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        desc.setText(getIntent().getStringExtra("desc"));
        // The join button is hidden when the isMine extra is true.
        if (getIntent().getBooleanExtra("isMine", false)) {
            btCommit.setVisibility(View.GONE);
        } else {
            btCommit.setVisibility(View.VISIBLE);
            btCommit.setText(getString(R.string.toast_join_group));
            btCommit.setOnClickListener(v -> {
                GroupManager.getInstance().inviteUsersDeal(groupId, inviterId);
            });
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // These requests use the groupId read in initView, so initView must have run first.
        GroupManager.getInstance().getGroupInfoByGroupId(groupId);
        GroupManager.getInstance().queryGroupUsers(groupId, 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_group_invite_detail;
    }
}
