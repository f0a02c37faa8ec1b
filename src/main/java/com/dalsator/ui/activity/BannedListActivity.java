/*
 * Lists the muted members of one group and lets the user search them, unmute one member, or unmute
 * everyone. Each request goes through GroupManagementManager, which returns a sequence number. The
 * answer later arrives as a GroupManagementEvent on the main thread and is matched against the
 * stored sequences to tell apart the initial member fetch, a single unmute and an unmute-all. The
 * adapter shares groupMemberBeanList with the activity, so every change is made to that list in
 * place and followed by notifyDataSetChanged(). After an unmute, the list is rebuilt from the
 * local database rather than from the server reply.
 */
package com.dalsator.ui.activity;

import android.text.Editable;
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
import com.dalsator.ui.adapter.BannedListAdapter;
import com.dalsator.ui.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class BannedListActivity extends BaseActivity implements BannedListAdapter.OnItemDeleteClickListener{


    @BindView(R.id.banned_recycler)
    RecyclerView bannedRecycler;
    private long groupId;
    private long forbidden_seq;
    /**
     * This list is handed to the adapter in initView. Replacing it instead of clearing it would
     * leave the adapter showing the old list.
     */
    private final List<GroupMemberBean> groupMemberBeanList = new ArrayList<>();
    private BannedListAdapter adapter;
    /**
     * Stays 0 until a single unmute is confirmed in onDeleteItemClick.
     */
    private long cancel_seq;
    private GroupMemberBeanDao dao;
    /**
     * The member whose unmute is pending; the success event clears its mute end time.
     */
    private GroupMemberBean bean;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    private long all_seq;

    @Override
    protected int initLayout() {
        return R.layout.activity_banned_list;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.banned_list_title);
        ok.setVisibility(View.GONE);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        ok.setText(R.string.banned_list_title_add);
        bannedRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BannedListAdapter(groupMemberBeanList);
        adapter.setOnItemDeleteClickListener(this);
        bannedRecycler.setAdapter(adapter);
        groupId = getIntent().getLongExtra("groupId", 0);
        dao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        // Asks the server for the muted members; onMessageEvent adds the reply to the list.
        forbidden_seq = GroupManagementManager.getInstance().GetGroupForbiddenMembers(0, groupId);
        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                QueryBuilder<GroupMemberBean> groupMemberBeanQueryBuilder = dao.queryBuilder();
                // An empty search box restores the full local list: members of this group whose
                // Id_type is not 3 and whose mute end time is nonzero, with the highest Id_type
                // first.
                if(edSearchContent.getText().toString().isEmpty()){
                    groupMemberBeanList.clear();
                    groupMemberBeanList.addAll(groupMemberBeanQueryBuilder.where(GroupMemberBeanDao.Properties.Id_type.notEq(3),
                            GroupMemberBeanDao.Properties.Forbidde_end_time.notEq(0),
                            GroupMemberBeanDao.Properties.Group_id.eq(groupId)).
                            orderDesc(GroupMemberBeanDao.Properties.Id_type).list());
                }else {
                    groupMemberBeanList.clear();
                    QueryBuilder<GroupMemberBean> groupMemberBeanQueryBuilder1 = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao().queryBuilder()
                            .where(GroupMemberBeanDao.Properties.Group_id.eq(groupId),
                                    GroupMemberBeanDao.Properties.Id_type.notEq(3),
                                    GroupMemberBeanDao.Properties.Forbidde_end_time.notEq(0));
                    // A non-empty search joins each member to its UserInfoBean by user id and
                    // keeps those whose username or remark name contains the typed text. The text
                    // goes into a LIKE pattern as typed, so % and _ in it act as wildcards. These
                    // results are not sorted.
                    groupMemberBeanQueryBuilder1.join(GroupMemberBeanDao.Properties.User_id,UserInfoBean.class).
                            whereOr(UserInfoBeanDao.Properties.Username.like("%"+edSearchContent.getText().toString()+"%"),
                                    UserInfoBeanDao.Properties.Remark_name.like("%"+edSearchContent.getText().toString()+"%"));
                    groupMemberBeanList.addAll(groupMemberBeanQueryBuilder1.list());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                new AlertDialog(BannedListActivity.this).builder().setMsg(R.string.banned_list_open_all).setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the sequence is kept here and the list is left as it is; a
                                // 200 reply closes the screen instead.
                                all_seq = GroupManagementManager.getInstance().CancelForbiddenAll(groupId);
                            }
                        }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupManagementEvent event){
        // The fetch result is appended without clearing, so it adds to whatever the list already
        // holds. The unmute-all button is shown only when the reply has at least one member.
        if(event.getSequece() == forbidden_seq){
            if(event.getBeans().size() > 0){
                more.setVisibility(View.VISIBLE);
            }else {
                more.setVisibility(View.GONE);
            }
            groupMemberBeanList.addAll(event.getBeans());
            adapter.notifyDataSetChanged();
        }else if(event.getSequece() == cancel_seq){
            // Only code 200 updates anything; any other code for a single unmute is ignored with
            // no message.
            if(event.getCode() == 200){
                toast(getString(R.string.banned_list_open_other));
                    // An end time of 0 makes the member fail the notEq(0) filter of the reload
                    // below, so the member drops out of the list.
                    bean.setForbidde_end_time(0L);
                    dao.insertOrReplace(bean);
                    groupMemberBeanList.clear();
                    groupMemberBeanList.addAll(dao.queryBuilder().where(
                            GroupMemberBeanDao.Properties.Id_type.notEq(3),
                            GroupMemberBeanDao.Properties.Forbidde_end_time.notEq(0),
                            GroupMemberBeanDao.Properties.Group_id.eq(groupId)
                    ).orderDesc(GroupMemberBeanDao.Properties.Id_type).list());
                    adapter.notifyDataSetChanged();
            }
        }else if(all_seq == event.getSequece()){
            // Unmute-all shows its own toast for 403 and for 406 and closes the screen on 200; any
            // other code shows nothing.
            if(event.getCode() == 403){
                toast(getString(R.string.toast_permission_denied));
            }else if(event.getCode() == 406){
                toast(getString(R.string.toast_modification_complete_fall));
            }else if(event.getCode() == 200){
                toast(getString(R.string.toast_modification_complete_suc));
                finish();
            }
        }
    }

    @Override
    public void onDeleteItemClick(GroupMemberBean bean, String userChat) {
        new AlertDialog(BannedListActivity.this).builder().setMsg(R.string.banned_list_open_other).setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sequence and the bean are stored together so the reply in
                        // onMessageEvent can find which member to update.
                        cancel_seq = GroupManagementManager.getInstance().CancelForbiddenUserChat(bean.getUser_id(), groupId);
                        BannedListActivity.this.bean = bean;
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();


    }
}
