/*
 * Shows a group reached through a QR code and sends a join request for it. initView reads the
 * group id and QR value from the intent. It then fills the name, count and avatar from the group
 * already in the local database and wires the button to GroupManager.applyGroupRequest.
 * onMessageEvent handles the ApplyGroup_SUCCESS reply. On 200 it records a group chat row, opens
 * the chat and closes this screen; 405 and 403 show their own messages, and other codes do
 * nothing.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

public class JoinGroupQRActivity extends BaseActivity {
    @BindView(R.id.group_head)
    RoundImageView groupHead;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.tv_group_invite_info)
    TextView desc;
    @BindView(R.id.tv_be_invited)
    TextView tv_be_invited;
    @BindView(R.id.tv_join_group)
    TextView btCommit;
    @BindView(R.id.tv_group_number_count)
    TextView tv_group_number_count;
    private long groupId;
    private long inviter_user_id;
    private String group_qr;

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        title.setText("");
        more.setVisibility(View.GONE);
        groupId = getIntent().getLongExtra("group_id", 0);
        group_qr = getIntent().getStringExtra("group_qr");
        inviter_user_id = getIntent().getLongExtra("inviter_user_id", 0);
        // Group info is read from the local database once here, with no request to refresh it, so
        // the header shows whatever was stored for groupId.
        GroupInfoBean groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
        desc.setText(R.string.join_group_desc);

        btCommit.setText(R.string.join_group_bt);
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is keyed by the QR value, not the group id, and is sent with an
                // empty second argument.
                GroupManager.getInstance().applyGroupRequest(group_qr, "");
            }
        });

        groupName.setText(groupInfoBean.getTitle());
        // The member count is shown as the number followed by a fixed suffix.
        tv_group_number_count.setText(groupInfoBean.getMember_num() + "人");
        Glide.with(BaseApplication.getInstance())
                .load(CipDBHelper.getCipBean().getRaddr() + groupInfoBean.getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(groupHead);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Every branch requires the ApplyGroup_SUCCESS type, so events of other types fall through
        // all three.
        if (event.getType() == GroupEvent.TYPE.ApplyGroup_SUCCESS && event.getCode() == 200) {
            // This is the same chat row the invite screen writes: user id 0, chat type 1, not
            // pinned and a fixed op time, replacing any row with the same key.
            ChatBean chatBean = new ChatBean();
            chatBean.setUser_id(0);
            chatBean.setGroup_id(groupId);
            chatBean.setChat_type(1);
            chatBean.setIs_top(false);
            chatBean.setOpTime(10000000000L);

            BaseApplication.getInstance().getDaoSession().getChatBeanDao().insertOrReplace(chatBean);
            Intent intent = new Intent(JoinGroupQRActivity.this, MessageActivity.class);
            intent.putExtra("mChatType", 1);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
            // Unlike the invite screen, this screen closes itself once the chat is opened.
            finish();
        } else if (event.getType() == GroupEvent.TYPE.ApplyGroup_SUCCESS && event.getCode() == 405) {
            toast(getString(R.string.toast_setting_fall_inver_error));
        } else if (event.getType() == GroupEvent.TYPE.ApplyGroup_SUCCESS && event.getCode() == 403) {
            toast(getString(R.string.toast_setting_fall_inver_error_two));

        }
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_group_invite_detail;
    }
}
