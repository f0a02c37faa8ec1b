/*
 * Lists the members of one group from the local greenDAO store and lets the user pick either a new
 * owner or new admins, depending on the "mode" intent extra. In mode 2, tapping a member opens a
 * confirmation dialog that transfers ownership. In mode 1, the ok button sends the adapter's
 * selected ids as the admin list. The search box narrows the list by username or remark name
 * through a join on user info. Each request returns a sequence number, and the
 * GroupManagementEvent that comes back on the main thread is matched against it to show the result
 * and, on success, close the screen. initData relies on the adapter that initView creates.
 */
package com.dalsator.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dalsator.ui.adapter.UserGroupManagementAdapter;
import com.dalsator.ui.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class SelectGroupManagementActivity extends BaseActivity implements UserGroupManagementAdapter.OnItemClickListener {
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list instance, so the code always clears and refills it in
     * place and then calls notifyDataSetChanged.
     */
    private List<GroupMemberBean> groupMemberBeans = new ArrayList<>();
    private long groupId;
    /**
     * A value of 2 means owner transfer and 1 means admin selection. A missing extra gives 0,
     * which shows the admin title, but the ok button then sends nothing.
     */
    private int mode;
    private UserGroupManagementAdapter userGroupAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Both sequence fields hold the number returned by the most recent request of their kind, and
     * onMessageEvent uses them to pick the matching branch. They stay 0 until a request is made.
     */
    long transfer_seq;
    long set_group_admin_seq;
    @Override
    protected int initLayout() {
        return R.layout.activity_select_group_management;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        mode = getIntent().getIntExtra("mode", 0);
        // more, title, ok, back, tvCancel and rootLayout are not declared in this class.
        more.setVisibility(View.GONE);
        if (mode == 2) {
            //选择群主
            title.setText(R.string.group_make_over);
            ok.setVisibility(View.GONE);
        } else {
            //选择群管理员
            title.setText(R.string.select_an_admin_title);
            ok.setVisibility(View.VISIBLE);
        }
        ok.setText(getString(R.string.complete));
        back.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        rootLayout.setBackgroundResource(R.color.gray);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        groupId = getIntent().getLongExtra("groupId", 0);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The item listener is set only in mode 2, so in admin mode a tap on a row never opens the
        // transfer dialog.
        userGroupAdapter = new UserGroupManagementAdapter(groupMemberBeans, mode, this);
        if (mode == 2) {
            userGroupAdapter.setOnItemClickListener(this);
        }
        recyclerView.setAdapter(userGroupAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Clearing first keeps rows from being duplicated if initData runs again.
        groupMemberBeans.clear();
        GroupMemberBeanDao groupMemberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        QueryBuilder<GroupMemberBean> builder = groupMemberBeanDao.queryBuilder();
        // Keeps members of this group whose id_type is not 3 and who have not exited, with higher
        // id_type values listed first.
        groupMemberBeans.addAll(builder
                .where(GroupMemberBeanDao.Properties.Id_type.notEq(3), GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId))
                .orderDesc(GroupMemberBeanDao.Properties.Id_type)
                .list());
        userGroupAdapter.notifyDataSetChanged();
        // Every keystroke reruns a database query on the calling thread.
        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                QueryBuilder<GroupMemberBean> builder = groupMemberBeanDao.queryBuilder();
                // Empty text restores the same unfiltered, ordered query used above.
                if (edSearchContent.getText().toString().isEmpty()) {
                    groupMemberBeans.clear();
                    groupMemberBeans.addAll(builder
                            .where(GroupMemberBeanDao.Properties.Id_type.notEq(3), GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId))
                            .orderDesc(GroupMemberBeanDao.Properties.Id_type)
                            .list());
                } else {
                    groupMemberBeans.clear();
                    // A fresh builder is used here, and the builder created above goes unused on
                    // this branch.
                    QueryBuilder<GroupMemberBean> builder2 = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao()
                            .queryBuilder()
                            .where(GroupMemberBeanDao.Properties.Group_id.eq(groupId), GroupMemberBeanDao.Properties.Id_type.notEq(3), GroupMemberBeanDao.Properties.Exited.eq(false));
                    // greenDAO joins User_id to UserInfoBean's primary key, and whereOr matches
                    // either name containing the text. For example, typing "an" matches the
                    // username "Dan". No ordering is applied to the results.
                    builder2.join(GroupMemberBeanDao.Properties.User_id, UserInfoBean.class)
                            .whereOr(UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString() + "%"), UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString() + "%"));
                    groupMemberBeans.addAll(builder2.list());
                }
                userGroupAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Only the ok view is bound to this handler.
     */
    @OnClick({R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // In mode 2 the ok button is hidden, and in other modes nothing is sent, so only
                // mode 1 issues a request.
                if (mode == 1) {
                    List<Long> ids = new ArrayList<>();
                    ids.addAll(userGroupAdapter.reunrn_ids());
                    // Up to 5 ids are sent. With 6 or more, only a toast is shown and
                    // set_group_admin_seq keeps its old value.
                    if (ids.size()<6){
                        set_group_admin_seq = GroupManagementManager.getInstance().SetGroupAdmin(groupId, ids);
                    } else {
                        toast(getString(R.string.toast_admin_is_online));
                    }

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupManagementEvent event) {
        // An event whose sequence matches neither stored request is ignored.
        if (transfer_seq ==(event.getSequece())){
            // Code 200 shows success and closes the screen, codes 403 to 406 show a failure
            // message with the reason appended, and any other code does nothing.
            if (event.getCode()==200){
                toast(getString(R.string.numberpwd_set_sec));
                finish();
            }else if(event.getCode()==403){
                toast(getString(R.string.toast_setting_fall)+getString(R.string.toast_setting_fall_pre));
            }else if(event.getCode()==404){
                toast(getString(R.string.toast_setting_fall)+getString(R.string.toast_setting_fall_unuser));
            }else if(event.getCode()==405){
                toast(getString(R.string.toast_setting_fall)+getString(R.string.toast_setting_fall_inver));
            }else if(event.getCode()==406){
                toast(getString(R.string.toast_setting_fall));
            }
        }else if (set_group_admin_seq ==(event.getSequece())){
            if (event.getCode()==200){
                toast(getString(R.string.numberpwd_set_sec));
                finish();
            }else if(event.getCode()==403){
                toast(getString(R.string.toast_setting_fall)+getString(R.string.toast_setting_fall_pre));
            }else if(event.getCode()==404){
                toast(getString(R.string.toast_setting_fall)+getString(R.string.toast_setting_fall_unuser));
            }else if(event.getCode()==405){
                // In the admin branch, 405 is shown with toast_alter rather than toast.
                toast_alter(getString(R.string.toast_setting_fall)+getString(R.string.toast_setting_fall_inver));
            }else if(event.getCode()==406){
                toast(getString(R.string.toast_setting_fall));
            }
        }
    }
    @Override
    public void onItemClick(UserInfoBean userInfoBean ) {
        // Shows the remark name when it is set and falls back to the username otherwise.
        String roleName = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();
        new AlertDialog(this).builder().
                setMsg(getString(R.string.dialog_change_admin_msg) + roleName + "？").
                setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The transfer request is sent only on confirm, and its sequence number is
                        // stored so the reply can be matched.
                        transfer_seq = GroupManagementManager.getInstance().TransferGroupOwner(userInfoBean.getUser_id(), groupId);
                    }
                }).
                setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }
}
