/*
 * Shows the group's members, minus the current user, as an alphabetical list with a letter index
 * bar and a search box, and returns the tapped member to the caller as the activity result. When
 * online, initData asks GroupManager for member pages; onMessageEvent matches each GroupEvent by
 * sequence number and requests the next cursor until the last page, then loadLocat reads members
 * and their user records from the local database. When offline, loadLocat runs at once. loadLocat
 * fills both the shown list and groupUserList, and the search box later filters against
 * groupUserList. userIdIndexList marks where each letter starts and is shared with the adapter.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.google.android.material.appbar.AppBarLayout;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.event.GroupEvent;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.adapter.AddManagerAdapter;
import com.dalsator.ui.view.CharIndexView;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class SelectManagerActivity extends BaseActivity implements AddManagerAdapter.OnItemClickListener {

    /**
     * Intent extra key for the chosen UserInfoBean; the all-members row sends a new bean whose
     * user id is 0 under the same key.
     */
    public static final String SELECT_USER = "selectUser";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.index_view)
    CharIndexView indexView;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.ll_all_member)
    LinearLayout llAllMembers;
    private LinearLayoutManager linearLayoutManager;
    private AddManagerAdapter managerAdapter;
    /**
     * Rows currently shown; the adapter holds this same list, so it is changed in place and then
     * notifyDataSetChanged is called, rather than being replaced.
     */
    private List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    private List<UserInfoBean> selectUserList = new ArrayList<>();
    /**
     * Holds the user id of the first row for each initial letter after sorting; for sorted
     * initials A, A, B it holds the ids of rows 0 and 2. It is rebuilt every time the shown list
     * changes.
     */
    private List<Long> userIdIndexList = new ArrayList<>();
    /**
     * Full member list from the last loadLocat, kept so an empty search can restore it and a
     * non-empty search can keep only members.
     */
    private List<UserInfoBean> groupUserList = new ArrayList<>();
    private long groupId;
    /**
     * Sequence number of the pending member query; GroupEvents carrying any other sequence are
     * ignored. It stays -1 until the first query is sent.
     */
    private int group_user_seq = -1;
    private UserInfoBeanDao userInfoBeanDao;

    @Override
    protected int initLayout() {
        return R.layout.activity_group_user_at;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);

        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        title.setText(R.string.add_an_admin_title);
        back.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        rootLayout.setBackgroundResource(R.color.gray);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        ok.setText(getString(R.string.confirm));
        // Falls back to 0 when the caller passes no group id.
        groupId = getIntent().getLongExtra("groupId", 0);
        // The all-members row is hidden, so only a single member can be returned from this screen.
        llAllMembers.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        managerAdapter = new AddManagerAdapter(userInfoBeanList, userIdIndexList, selectUserList);
        managerAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(managerAdapter);

        indexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexSelected(String index) {

            }

            @Override
            public void onCharIndexChanged(String index) {
                // Scans from the top, so the first row whose initial matches the touched letter is
                // the one scrolled to; a letter with no members leaves the list where it is.
                for (int i = 0; i < userInfoBeanList.size(); i++) {
                    //1.根据右侧滑动得到的index 查找到所在联系人里的位置
                    if (userInfoBeanList.get(i).getUsername_first_char_upper().equals(index)) {
                        //隐藏搜索框
                        appbarLayout.setExpanded(false);
                        // Offset 0 puts the matched row flush with the top of the list.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        //监听
        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts empty so that the first sorted row always opens a new index section.
                String firstCharUpper = "";
                if (edSearchContent.getText().toString().isEmpty()) {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    List<UserInfoBean> list = userInfoBeanDao.queryBuilder()
                            .where(UserInfoBeanDao.Properties.Is_friend.eq(1),
                                    UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()),
                                    UserInfoBeanDao.Properties.Is_black.eq(0)
                            ).list();
                    // An empty search restores every group member from groupUserList, sorted and
                    // indexed the same way loadLocat does it.
                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(groupUserList);
                    Collections.sort(userInfoBeanList);
                    userIdIndexList.clear();
                    for (int i = 0; i < userInfoBeanList.size(); i++) {
                        if (!firstCharUpper.equals(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                            userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                            firstCharUpper = userInfoBeanList.get(i).getUsername_first_char_upper();
                        }
                    }
                    managerAdapter.notifyDataSetChanged();
                } else {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    QueryBuilder<UserInfoBean> qb = userInfoBeanDao.queryBuilder();
                    // Matches the text anywhere in the username or the remark name, and drops the
                    // current user and blacklisted users; the text goes into a LIKE pattern, so %
                    // or _ typed by the user act as wildcards.
                    List<UserInfoBean> list = qb.where(qb.or(
                            UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString() + "%"),
                            UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString() + "%")),

                            UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()),
                            UserInfoBeanDao.Properties.Is_black.eq(0)
                    ).list();

                    // keep only matches that are members of this group
                    List<UserInfoBean> dbList = new ArrayList<>();
                    // Keeps a result once for every group member entry with the same user id.
                    for (int i = 0; i < list.size(); i++) {
                        // Compares every match against every member, so users whose name matches
                        // but who are not in this group are dropped.
                        for (int j = 0; j < groupUserList.size(); j++) {
                            if (list.get(i).getUser_id() == groupUserList.get(j).getUser_id()) {
                                dbList.add(list.get(i));
                            }
                        }
                    }
                    // The query result list is reused to hold the filtered matches before they are
                    // copied into the shown list.
                    list.clear();

                    list.addAll(dbList);

                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(list);
                    // The index loop below records only changes of initial, so it depends on this
                    // sort placing rows with the same initial next to each other.
                    Collections.sort(userInfoBeanList);
                    userIdIndexList.clear();
                    for (int i = 0; i < userInfoBeanList.size(); i++) {
                        if (!firstCharUpper.equals(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                            userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                            firstCharUpper = userInfoBeanList.get(i).getUsername_first_char_upper();
                        }
                    }
                    managerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Online, the first page is requested with cursor 0 and the list stays empty until paging
        // finishes in onMessageEvent; offline, whatever the database already holds is shown.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            group_user_seq = GroupManager.getInstance().queryGroupUsers(groupId, 0);
        } else {
            loadLocat();
        }

    }

    private void loadLocat() {
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfoBeanList.clear();
        groupUserList.clear();
        // Takes only members not marked as exited, ordered by Id_type descending; the alphabetical
        // sort below then reorders them.
        List<GroupMemberBean> groupMemberBeanQueryBuilder = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao().queryBuilder().where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId)).orderDesc(GroupMemberBeanDao.Properties.Id_type).list();
        // With no stored members, both lists stay cleared and the network-status toast is shown.
        if (groupMemberBeanQueryBuilder.size() == 0) {
            toast(getString(R.string.login_toast_error_wifi_status));
            return;
        }
        for (int i = 0; i < groupMemberBeanQueryBuilder.size(); i++) {
            // Loads each member's user record by user id; the current user is left out of both
            // lists.
            UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(groupMemberBeanQueryBuilder.get(i).getUser_id());
            if (userInfoBean.getUser_id() != SharedPreferenceUtil.getUserId()) {
                userInfoBeanList.add(userInfoBean);
                groupUserList.add(userInfoBean);
            }
        }

        Collections.sort(userInfoBeanList);
        userIdIndexList.clear();
        String firstCharUpper = "";
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            // Rows without an initial letter are skipped here, so they never open an index
            // section.
            if (TextUtils.isEmpty(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                continue;
            }
            if (!userInfoBeanList.get(i).getUsername_first_char_upper().equals(firstCharUpper)) {
                userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                firstCharUpper = userInfoBeanList.get(i).getUsername_first_char_upper();
            }
        }

        managerAdapter.notifyDataSetChanged();
    }

    /**
     * 订阅
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {

        // Only the reply to the latest request counts. On the last page the database is read
        // through loadLocat; otherwise the next page is requested from the returned cursor and its
        // new sequence replaces the old one.
        if (group_user_seq == event.getSequece() && GroupEvent.TYPE.QUERY_GROUP_USERS_SUCCESS == event.getType()) {
            if (event.isEnd()) {
                loadLocat();
            } else {
                group_user_seq = GroupManager.getInstance().queryGroupUsers(groupId, event.getNextCursor());
            }
        }
    }

    @OnClick(R.id.ll_all_member)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_member:
                // A new bean whose only set field is user id 0 is returned, in place of a real
                // member, to mean all members.
                Intent intent = new Intent();
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUser_id(0);
                intent.putExtra(SELECT_USER, userInfoBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(UserInfoBean info) {
        // Returns the tapped member with the same extra key and result code as the all-members
        // row, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra(SELECT_USER, info);
        setResult(RESULT_OK, intent);
        finish();
    }
}
