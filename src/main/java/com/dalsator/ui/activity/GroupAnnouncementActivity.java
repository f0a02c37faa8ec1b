/*
 * Shows a group's announcement, and edits it, for the group id given in the intent, reading both
 * from the local database. initData loads the group and the current user's membership and fills in
 * the issuer's avatar, name and time. It marks the announcement as seen and uses the membership to
 * decide whether the text can be edited and the ok button shown. Pressing ok with changed text
 * asks for confirmation, sends the update and keeps its sequence number. onMessageEvent matches
 * the reply by that number and, on code 200, stores the new text, time and issuer locally and
 * closes the screen.
 */
package com.dalsator.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.GroupEvent;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupAnnouncementActivity extends BaseActivity {

    @BindView(R.id.ed_announcement)
    EditText ed_announcement;
    @BindView(R.id.rv_head)
    RoundImageView rv_head;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rl_userinfo;
    private GroupMemberBean groupMemberBean;
    /**
     * Sequence number of the pending update request. It stays -1 until the user confirms a
     * publish.
     */
    int group_seq = -1;
    private GroupInfoBean groupInfoBean;
    // 群Id
    private long groupId;
    /**
     * Loaded by announcement_issue_user_id, so it holds the user who issued the current
     * announcement, whatever the name says.
     */
    private UserInfoBean groupOwner;

    @Override
    protected int initLayout() {
        return R.layout.activity_group_announcement;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText("群公告");
        // The button starts blue and visible. initData hides it again for the read-only cases.
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        ok.setVisibility(View.VISIBLE);
        ok.setText(getString(R.string.complete));
    }

    @Override
    protected void initData() {
        super.initData();
        // When the extra is missing this is 0, and 0 is then passed to both database lookups as
        // the group id.
        groupId = getIntent().getLongExtra("groupId", 0);
        groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
        groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, SharedPreferenceUtil.getUserId());

        // load returns null when no user row has this id, and that case hides the whole issuer row
        // below.
        groupOwner = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(groupInfoBean.getAnnouncement_issue_user_id());
        if (groupOwner != null) {
            rl_userinfo.setVisibility(View.VISIBLE);
            //头像
            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + groupOwner.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(rv_head);
            tv_username.setText(groupOwner.getUsername());
            // Formats the stored millisecond timestamp as year.month.day hour:minute in the
            // device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            tv_time.setText(simpleDateFormat.format(new Date(groupInfoBean.getAnnouncement_create_time())));
        } else {
            rl_userinfo.setVisibility(View.GONE);
        }

        // Opening the screen sets the announcement status to true and saves the group row, but
        // only while the flag is still false.
        if (!groupInfoBean.getAnnouncement_status()) {
            groupInfoBean.setAnnouncement_status(true);
            BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().insertOrReplace(groupInfoBean);
        }

        // A member with id_type 1 gets a read-only field: focus is removed and the ok button is
        // hidden. Any other id_type may edit.
        if (groupMemberBean != null) {
            if (groupMemberBean.getId_type() == 1) {
                ed_announcement.setFocusable(false);
            }
            if (TextUtils.isEmpty(groupInfoBean.getAnnouncement())) {
                if (groupMemberBean.getId_type() == 1) {
                    ed_announcement.setText("暂无公告");
                    ok.setVisibility(View.GONE);
                } else {
                    ok.setVisibility(View.VISIBLE);
                    ed_announcement.setHint("请输入群公告！");
                }
            } else {
                if (groupMemberBean.getId_type() != 1) {
                    ok.setVisibility(View.VISIBLE);
                } else {
                    ok.setVisibility(View.GONE);
                }
                ed_announcement.setText(groupInfoBean.getAnnouncement());
            }
        } else {  // 退群了
            ed_announcement.setFocusable(false);
            ok.setVisibility(View.GONE);
            if (TextUtils.isEmpty(groupInfoBean.getAnnouncement())) {
                ed_announcement.setText("暂无公告");
            } else {
                ed_announcement.setText(groupInfoBean.getAnnouncement());
            }
        }

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the trimmed text with the stored announcement. Unchanged text does
                // nothing. If the stored value is null, equals returns false, so any text counts
                // as a change.
                if (!ed_announcement.getText().toString().trim().equals(groupInfoBean.getAnnouncement())) {
                    new AlertDialog(GroupAnnouncementActivity.this).builder()
                            .setMsg("发布该公告会通知全部群成员").setCancelable(false)
                            .setNegativeButton("取消", R.color.color_666666, view1 -> {
                            })
                            .setPositiveButton("发布", view1 -> {
                                // The other two group fields are sent as empty strings. The
                                // returned sequence is the only thing onMessageEvent uses to
                                // recognise the reply.
                                group_seq = GroupManager.getInstance().updateGroupBaseInfo(groupId, "", "", ed_announcement.getText().toString().trim());
                            }).show();
                }
            }
        });

        ed_announcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same test as the click handler: the button turns grey while the text
                // matches the stored announcement and blue once it differs.
                if (ed_announcement.getText().toString().trim().equals(groupInfoBean.getAnnouncement())) {
                    ok.setBackgroundResource(R.drawable.shape_8_hui);
                } else {
                    ok.setBackgroundResource(R.drawable.shape_8_blue);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Events for other requests carry other sequence numbers and are ignored here.
        if (event.getSequece() == group_seq) {
            if (event.getType() == GroupEvent.TYPE.UpdateGroupBaseInfo_SUCCESS) {
                if (event.getCode() == 200) { // 成功
                    toast("设置成功");
                    // On success, saves the trimmed text, the current time and the current user as
                    // issuer, replaces the stored group row and closes the screen.
                    groupInfoBean.setAnnouncement_status(TextUtils.isEmpty(ed_announcement.getText().toString().trim()));
                    groupInfoBean.setAnnouncement(ed_announcement.getText().toString().trim());
                    groupInfoBean.setAnnouncement_create_time(System.currentTimeMillis());
                    groupInfoBean.setAnnouncement_issue_user_id(SharedPreferenceUtil.getUserId());
                    BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().insertOrReplace(groupInfoBean);
                    finish();
                } else {
                    toast("设置失败");
                }
            }
        }
    }
}
