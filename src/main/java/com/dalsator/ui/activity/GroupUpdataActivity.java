/*
 * Lets the user edit either a group's name (intent extra type 1) or their own nickname in that
 * group (any other type) for the group given by the group_id extra. initData reads the group row
 * and this user's member row from the local database, fills the edit box with the current value
 * and restyles the finish button as the text changes. Pressing finish sends the change through
 * GroupManager and keeps the returned sequence number. onMessageEvent matches a later GroupEvent
 * by that number and by type; on code 200 it closes the screen, otherwise it shows an error toast.
 */
package com.dalsator.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.GroupEvent;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupUpdataActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_head)
    RoundImageView rvHead;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    /**
     * Read from the intent; 1 selects group-name editing, and the value 0 used when the extra is
     * missing selects nickname editing.
     */
    private int type;
    private GroupMemberBean groupMemberBean;
    private GroupMemberBeanDao groupMemberBeanDao;

    private long group_id;
    private GroupInfoBean groupInfoBean;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * Value shown when the screen opened. It is used as the hint for an empty box and as the
     * baseline for the button style.
     */
    private String name_content;
    /**
     * Sequence number returned by updateGroupBaseInfo; it stays 0 until a group-name request is
     * sent.
     */
    int ed_group_name;
    /**
     * Sequence number returned by updateGroupNickname, matched the same way in onMessageEvent.
     */
    int ed_nick_name;

    @Override
    protected int initLayout() {
        return R.layout.activity_group_uptada;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);//更多按钮
        ok.setVisibility(View.GONE);//确定按钮
        title.setVisibility(View.GONE);//标题
        rootLayout.setBackgroundResource(R.color.gray);
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        group_id = getIntent().getLongExtra("group_id", 0);
        // type 1 edits the group name, anything else the own nickname in the group
        if (type == 1) {
            tvTitle.setText(R.string.group_update_title_two);
            tvContent.setText(R.string.group_update_content_two);
        } else {
            tvTitle.setText(R.string.group_update_title);
            tvContent.setText(R.string.group_update_content);
        }
        // Loaded by primary key group_id; its avatar path and title are read from this row below.
        groupInfoBean=BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(group_id);

        // The image URL is the server address from CipDBHelper with the group's stored avatar path
        // appended; empty_head shows while loading and on failure.
        Glide.with(this)
                .load(CipDBHelper.getCipBean().getRaddr() + groupInfoBean.getAvatar())
                .error(R.mipmap.empty_head)//异常时候显示的图片
                .placeholder(R.mipmap.empty_head)//加载成功前显示的图片
                .skipMemoryCache(false)//不跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图像
                .into(rvHead);
        groupMemberBeanDao=BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        // unique() fetches the one membership row for the logged-in user in this group.
        groupMemberBean=groupMemberBeanDao.queryBuilder().where(GroupMemberBeanDao.Properties.User_id.eq(SharedPreferenceUtil.getUserId()),GroupMemberBeanDao.Properties.Group_id.eq(group_id)).unique();
        if (type == 1) {
            name_content=groupInfoBean.getTitle();
        } else {
            // With no nickname set in the group, the user's username from the user table is shown
            // instead.
            if (TextUtils.isEmpty(groupMemberBean.getNickname())) {
                name_content=BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(groupMemberBean.getUser_id()).getUsername();
            } else {
                name_content=groupMemberBean.getNickname();
            }
        }

        edName.setText(name_content);
        // Places the cursor after the prefilled text, so typing appends to it.
        edName.setSelection(name_content.length());
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A cleared box shows the original value as a grey hint instead of appearing
                // blank.
                if(TextUtils.isEmpty(charSequence)){
                    edName.setHint(name_content);
                }
                // Text equal to the original gets the grey style with black text, and any other
                // text gets blue with white. For example, with the original "Team", typing "Team2"
                // turns the button blue and deleting back to "Team" turns it grey. The button
                // stays clickable in both cases.
                if (charSequence.toString().equals(name_content)) {
                    tvFinsh.setBackgroundResource(R.drawable.shape_8_hui_2);
                    tvFinsh.setClickable(true);
                    tvFinsh.setTextColor(Color.BLACK);
                } else {
                    tvFinsh.setBackgroundResource(R.drawable.shape_8_blue);
                    tvFinsh.setClickable(true);
                    tvFinsh.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_delete, R.id.tv_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:

                // Clearing the text also triggers onTextChanged with empty text, which restyles
                // the finish button.
                edName.getText().clear();
                edName.setHint(name_content);
                break;
            case R.id.tv_finsh:
                // Whitespace-only input is rejected with a toast. The check uses the trimmed text,
                // but the untrimmed text is what gets sent.
                if(TextUtils.isEmpty(edName.getText().toString().trim())){
                    toast("不可为空");
                    return;
                }
                if (type == 1) {
                    // Only the name argument is filled and the other two are passed as empty
                    // strings. The returned number identifies this request's reply.
                    ed_group_name=GroupManager.getInstance().updateGroupBaseInfo(groupInfoBean.getGroup_id(), edName.getText().toString(), "", "");
                } else {
                    ed_nick_name=GroupManager.getInstance().updateGroupNickname(groupInfoBean.getGroup_id(), edName.getText().toString());
                }

                break;
        }
    }
    /**
     * Delivered on the main thread, so finish, toast and the database update run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event){
        // Both the stored sequence number and the event type must match, so replies to other
        // requests are ignored.
        if(ed_group_name==event.getSequece()&&GroupEvent.TYPE.UpdateGroupBaseInfo_SUCCESS==event.getType()){
            if(event.getCode()==200L){
                finish();
            }else {
                toast(getResources().getString(R.string.login_toast_error_wifi_status));
            }
        }else if(ed_nick_name==event.getSequece()&&GroupEvent.TYPE.UpdateGroupNickname_SUCCESS==event.getType()){
            if(event.getCode()==200L){
                // On success the member row is fetched again, its nickname is set to the typed
                // text, and insertOrReplace writes it back so local data shows the new name.
                List<GroupMemberBean> list=groupMemberBeanDao.queryBuilder().where(GroupMemberBeanDao.Properties.User_id.eq(SharedPreferenceUtil.getUserId()),GroupMemberBeanDao.Properties.Group_id.eq(group_id)).list();
                GroupMemberBean bean = groupMemberBeanDao.load(list.get(0).getId());
                bean.setNickname(edName.getText().toString());
                groupMemberBeanDao.insertOrReplace(bean);
                finish();
            }else {
                toast(getResources().getString(R.string.login_toast_error_wifi_status));
            }
        }
    }

    /**
     * Also bound to tv_finsh; the binding calls this no-argument version first and then
     * onViewClicked(View). With an empty body, all finish behaviour comes from the other method.
     */
    @OnClick(R.id.tv_finsh)
    public void onViewClicked() {
    }
}
