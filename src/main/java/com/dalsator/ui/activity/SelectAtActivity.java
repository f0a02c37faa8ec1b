/*
 * Shows the members of one group so the user can pick who to mention, and returns the pick to the
 * calling screen as a result Intent. initView binds AtAdapter to two lists that are changed in
 * place and never replaced: userInfoBeanList, the rows on screen, and userIdIndexList, the id of
 * the first user under each first letter. When online, initData asks GroupManager for member
 * pages, and onMessageEvent follows the pages by sequence number until the end. It then calls
 * loadLocat, which reads greenDAO and fills memberList. The search box filters against memberList,
 * and picking a row or the all-members entry ends the activity with SELECT_USER.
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
import com.dalsator.ui.adapter.AtAdapter;
import com.dalsator.ui.view.CharIndexView;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 选择要@的群成员
 */
public class SelectAtActivity extends BaseActivity implements AtAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.index_view)
    CharIndexView indexView;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * Intent extra key that holds the chosen UserInfoBean in the result; the all-members entry
     * sends a bean whose user id is 0.
     */
    public final static String SELECT_USER = "selectUser";

    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Rows the adapter shows. It is the same instance given to AtAdapter, so every refresh clears
     * and refills it, then calls notifyDataSetChanged.
     */
    private List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    //群成员完整列表，搜索时以此为基础
    private List<UserInfoBean> memberList = new ArrayList<>();
    private AtAdapter atAdapter;
    //每个首字母分组中第一个用户的id
    private List<Long> userIdIndexList = new ArrayList<>();

    /**
     * Read from the "groupId" extra, 0 when absent; used for both the server page request and the
     * local member query.
     */
    private long groupId;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.ll_all_member)
    LinearLayout llAllMembers;

    /**
     * Sequence of the newest outstanding member-page request; -1 until initData sends one, so no
     * GroupEvent can match before that.
     */
    private int group_user_seq = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_group_user_at;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        title.setText(R.string.choose_the_person_to_remind);
        back.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        rootLayout.setBackgroundResource(R.color.gray);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        groupId = getIntent().getLongExtra("groupId", 0);
        // The all-members row is shown only when the "id_type" extra equals 3; the default of 0
        // hides it.
        if (getIntent().getIntExtra("id_type", 0) == 3) {
            llAllMembers.setVisibility(View.VISIBLE);
        } else {
            llAllMembers.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps references to both lists, which is why every update below mutates them
        // instead of assigning new ones.
        atAdapter = new AtAdapter(userInfoBeanList, userIdIndexList);
        atAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(atAdapter);

        // Jumps to the first row whose uppercase first letter equals the touched letter, after
        // collapsing the app bar. For example, with sorted letters A, A, B, touching "B" scrolls
        // to position 2. A letter with no rows scrolls nothing.
        indexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(String showText) {
                for (int index = 0; index < userInfoBeanList.size(); index++) {
                    if (userInfoBeanList.get(index).getUsername_first_char_upper().equals(showText)) {
                        appbarLayout.setExpanded(false);
                        linearLayoutManager.scrollToPositionWithOffset(index, 0);
                        return;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String selectedText) {

            }
        });

        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared search restores the full group member list.
                if (edSearchContent.getText().toString().isEmpty()) {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    // Restores from memberList, the full member snapshot, rather than querying
                    // again.
                    List<UserInfoBean> list = new ArrayList<>(memberList);
                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(list);
                    // Sorting by UserInfoBean's natural order puts users with the same first
                    // letter next to each other, which the grouping loop below needs.
                    Collections.sort(userInfoBeanList);
                    userIdIndexList.clear();
                    // Records a user id each time the first letter differs from the previous
                    // row's. For letters A, A, B, C, C this keeps the ids at positions 0, 2 and 3.
                    // The empty starting name makes the first row always a group head.
                    String name = "";
                    for (int index = 0; index < userInfoBeanList.size(); index++) {
                        if (!name.equals(userInfoBeanList.get(index).getUsername_first_char_upper())) {
                            userIdIndexList.add(userInfoBeanList.get(index).getUser_id());
                            name = userInfoBeanList.get(index).getUsername_first_char_upper();
                        }
                    }
                    atAdapter.notifyDataSetChanged();
                } else {
                    //获取正确的好友列表
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    // Matches the typed text anywhere in the username or remark name. It also
                    // excludes the signed-in user and keeps only rows whose Is_black equals 0; the
                    // where arguments are joined with AND.
                    QueryBuilder queryBuilder = userInfoBeanDao.queryBuilder();
                    List<UserInfoBean> list = queryBuilder
                            .where(queryBuilder.or(UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString() + "%"),
                                    UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString() + "%")),
                                    UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId())
                                    , UserInfoBeanDao.Properties.Is_black.eq(0))
                            .list();
                    // Keeps only matches that are in the full group member list.
                    List<UserInfoBean> sameList = new ArrayList<>();
                    // Keeps only query results whose user id appears in memberList, in query
                    // order; the sort below reorders them.
                    for (int index = 0; index < list.size(); index++) {
                        for (int i = 0; i < memberList.size(); i++) {
                            if (list.get(index).getUser_id() == memberList.get(i).getUser_id()) {
                                sameList.add(list.get(index));
                            }
                        }
                    }
                    list.clear();
                    list.addAll(sameList);
                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(list);
                    Collections.sort(userInfoBeanList);
                    userIdIndexList.clear();
                    String name = "";
                    // Same first-letter grouping as in the cleared-search branch, applied to the
                    // filtered rows.
                    for (int index = 0; index < userInfoBeanList.size(); index++) {
                        if (!name.equals(userInfoBeanList.get(index).getUsername_first_char_upper())) {
                            userIdIndexList.add(userInfoBeanList.get(index).getUser_id());
                            name = userInfoBeanList.get(index).getUsername_first_char_upper();
                        }
                    }
                    atAdapter.notifyDataSetChanged();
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
        // Online, the member list waits for the server pages; offline, it is built straight from
        // the local tables.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            // Cursor 0 asks for the first page; the returned sequence is kept so onMessageEvent
            // can match the reply.
            group_user_seq = GroupManager.getInstance().queryGroupUsers(groupId, 0);//获取群与群成员的数据
        } else {
            loadLocat();
        }
    }

    /**
     * Rebuilds both the visible list and memberList from the local tables, without the signed-in
     * user. If the group has no non-exited members, it shows a toast and leaves the list empty,
     * because both lists are cleared first.
     */
    private void loadLocat() {
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfoBeanList.clear();
        memberList.clear();
        List<GroupMemberBean> list = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao().queryBuilder()
                .where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId))
                .orderDesc(GroupMemberBeanDao.Properties.Id_type)//身份排序
                .list();
        if (list.size() == 0) {
            toast(getString(R.string.login_toast_error_wifi_status));
        } else {
            for (int index = 0; index < list.size(); index++) {
                // Each member row is joined to its UserInfoBean by user id.
                UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(list.get(index).getUser_id());
                if (userInfoBean.getUser_id() != SharedPreferenceUtil.getUserId()) {
                    userInfoBeanList.add(userInfoBean);
                }
            }
            // Collections.sort is stable, so the Id_type order from the query survives only among
            // users that compare equal.
            Collections.sort(userInfoBeanList);
            // The snapshot is taken after sorting, so a cleared search restores this same set of
            // rows.
            memberList.addAll(userInfoBeanList);
            userIdIndexList.clear();
            String name = "";
            for (int index = 0; index < userInfoBeanList.size(); index++) {
                // Users with an empty first letter never start a letter group here.
                if (!TextUtils.isEmpty(userInfoBeanList.get(index).getUsername_first_char_upper())
                        && !userInfoBeanList.get(index).getUsername_first_char_upper().equals(name)) {
                    userIdIndexList.add(userInfoBeanList.get(index).getUser_id());
                    name = userInfoBeanList.get(index).getUsername_first_char_upper();
                }
            }
            atAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Events carrying any other sequence, or any type other than QUERY_GROUP_USERS_SUCCESS,
        // are ignored.
        if (group_user_seq == event.getSequece()) {
            if (GroupEvent.TYPE.QUERY_GROUP_USERS_SUCCESS == event.getType()) {
                if (event.isEnd()) {
                    loadLocat();
                } else {
                    // Requests the next page from the event's cursor and replaces the stored
                    // sequence, so only the newest request is followed; loadLocat runs once the
                    // end flag arrives.
                    group_user_seq = GroupManager.getInstance().queryGroupUsers(groupId, event.getNextCursor());
                }
            }
        }
    }

    @OnClick({R.id.ll_all_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_member:
                Intent intent = new Intent();
                // The all-members choice is a bare UserInfoBean whose user id is 0, not a real
                // member.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUser_id(0);
                intent.putExtra(SELECT_USER, userInfoBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(UserInfoBean userInfoBean) {
        Intent intent = new Intent();
        intent.putExtra(SELECT_USER, userInfoBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
