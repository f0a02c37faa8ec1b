/*
 * Lets the user pick contacts from the local friend table and returns the chosen users to the
 * caller. initData loads rows that are friends, not blacklisted and not the logged-in user, sorts
 * them, and builds the per-letter index that the list adapter reads; the search box reruns the
 * same query with a substring filter. Taps on list rows toggle membership in selectUserList, which
 * both adapters share, and taps on the head strip remove an entry after a confirmation dialog.
 * initData notifies adapters created in initView, so initView must run first; the ok button puts
 * selectUserList into the result Intent and finishes.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
import com.dalsator.ui.adapter.CheckUserAdapter;
import com.dalsator.ui.adapter.UserGroupAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CharIndexView;
import com.dalsator.util.SharedPreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SelectUserCanLookActivity extends BaseActivity implements UserGroupAdapter.OnItemClickListener, CheckUserAdapter.OnItemHeadClickListener {

    /**
     * Extra key under which onViewClicked returns the chosen users as a Serializable list.
     */
    public static final String SELECT_USER_LIST = "selectUserList";
    public static final String USER_LIST = "userList";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.index_view)
    CharIndexView indexView;
    @BindView(R.id.head_rv)
    RecyclerView rvHead;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;


    /**
     * Friends currently shown, sorted; cleared and refilled in place on load and on each search
     * change, because the list adapter holds this same list object.
     */
    private List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    /**
     * Passed to the list adapter; initData copies its contents into selectUserList, and its size
     * is subtracted from the selection size in the ok button counter.
     */
    private List<UserInfoBean> selectList = new ArrayList<>();
    /**
     * User id of the first row of each initial-letter group in userInfoBeanList, in sorted order;
     * e.g. rows with initials A, A, B give the ids of rows 0 and 2.
     */
    private List<Long> userIdIndexList = new ArrayList<>();

    private UserGroupAdapter userGroupAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Current selection, shared by the row adapter and the head strip adapter, so every change
     * must be followed by notifying both.
     */
    private List<UserInfoBean> selectUserList = new ArrayList<>();
    private CheckUserAdapter checkUserAdapter;
    private UserInfoBeanDao userInfoBeanDao;


    @Override
    protected int initLayout() {
        return R.layout.activity_select_user_to_group;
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
        ok.setText(getString(R.string.complete));
        back.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        rootLayout.setBackgroundResource(R.color.gray);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        title.setText(getString(R.string.select_contacts));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the very list instances this activity later clears and refills, so
        // updates must mutate these lists rather than assign new ones.
        userGroupAdapter = new UserGroupAdapter(userInfoBeanList, selectList, userIdIndexList, selectUserList);
        userGroupAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(userGroupAdapter);

        LinearLayoutManager headLayoutManager = new LinearLayoutManager(this);
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(headLayoutManager);
        checkUserAdapter = new CheckUserAdapter(selectUserList);
        checkUserAdapter.setOnItemHeadClickListener(this);
        rvHead.setAdapter(checkUserAdapter);

        // Scrolls to the first row whose initial equals the touched letter, collapsing the app bar
        // first so the row lands at the top of the visible list; if no row has that letter nothing
        // moves.
        indexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(String index) {
                for (int i = 0; i < userInfoBeanList.size(); i++) {
                    if (userInfoBeanList.get(i).getUsername_first_char_upper().equals(index)) {
                        appbarLayout.setExpanded(false);
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String str) {

            }
        });


        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<UserInfoBean> mList;
                // Empty text restores the full friend list; any other text adds a substring match
                // to the same filters.
                if (edSearchContent.getText().toString().isEmpty()) {

                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    mList = userInfoBeanDao.queryBuilder().
                            where(UserInfoBeanDao.Properties.Is_friend.eq(1),
                                    UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()),
                                    UserInfoBeanDao.Properties.Is_black.eq(0)
                            ).list();

                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(mList);
                    // The scan below records an id whenever a row's initial differs from the
                    // previous row's, so it yields one id per letter only if this ordering keeps
                    // equal initials together.
                    Collections.sort(userInfoBeanList);
                    userIdIndexList.clear();
                    String tempRemarkChar = "";
                    for (int i = 0; i < userInfoBeanList.size(); i++) {
                        String firstCharUpper = userInfoBeanList.get(i).getUsername_first_char_upper();

                        // Rows with an empty initial are not skipped here as they are in initData,
                        // so an empty initial following a lettered group starts a group of its
                        // own.
                        if (!tempRemarkChar.equals(firstCharUpper)) {
                            userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                            tempRemarkChar = userInfoBeanList.get(i).getUsername_first_char_upper();
                        }
                    }
                    userGroupAdapter.notifyDataSetChanged();

                } else {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    QueryBuilder<UserInfoBean> builder = userInfoBeanDao.queryBuilder();
                    // Keeps rows whose username or remark name contains the typed text anywhere,
                    // e.g. typing "an" matches "dan" and "jane", then applies the same friend,
                    // self and blacklist filters as the empty case.
                    mList = builder.where(builder.or(
                            UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString() + "%"),
                            UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString() + "%")),
                            UserInfoBeanDao.Properties.Is_friend.eq(1),
                            UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()),
                            UserInfoBeanDao.Properties.Is_black.eq(0)).list();

                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(mList);
                    Collections.sort(userInfoBeanList);
                    userIdIndexList.clear();
                    String tempRemarkChar = "";
                    for (int i = 0; i < userInfoBeanList.size(); i++) {
                        String firstCharUpper = userInfoBeanList.get(i).getUsername_first_char_upper();

                        if (!tempRemarkChar.equals(firstCharUpper)) {
                            userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                            tempRemarkChar = userInfoBeanList.get(i).getUsername_first_char_upper();
                        }
                    }
                    userGroupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        QueryBuilder<UserInfoBean> infoBeanQueryBuilder = userInfoBeanDao.queryBuilder();
        userInfoBeanList.clear();
        userInfoBeanList.addAll(
                infoBeanQueryBuilder
                        .where(UserInfoBeanDao.Properties.Is_friend.eq(1),
                                UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()),
                                UserInfoBeanDao.Properties.Is_black.eq(0)
                        )
                        .list());


        // Seeds the selection with any preselected users so they show in the head strip and count
        // as chosen.
        if (selectList != null)
            selectUserList.addAll(selectList);

        Collections.sort(userInfoBeanList);
        userIdIndexList.clear();
        String tempRemarkChar = "";
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            String firstCharUpper = userInfoBeanList.get(i).getUsername_first_char_upper();
            // Rows without an initial are left out of the group index, so they never become a
            // group head.
            if (TextUtils.isEmpty(firstCharUpper))
                continue;

            if (!tempRemarkChar.equals(firstCharUpper)) {
                userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                tempRemarkChar = userInfoBeanList.get(i).getUsername_first_char_upper();
            }
        }
        // The head strip is shown only while at least one user is selected.
        if (selectUserList.size() > 0) {
            rvHead.setVisibility(View.VISIBLE);
        } else {
            rvHead.setVisibility(View.GONE);
        }
        userGroupAdapter.notifyDataSetChanged();
        checkUserAdapter.notifyDataSetChanged();
    }


    /**
     * Toggles the tapped user: an entry with the same user id is removed, otherwise the bean is
     * added, then the ok label, head strip visibility and both adapters are refreshed.
     */
    @Override
    public void onItemClick(UserInfoBean bean) {
        boolean isAdd = true;
        for (UserInfoBean userInfoBean : selectUserList) {
            if (bean.getUser_id() == userInfoBean.getUser_id()) {
                selectUserList.remove(userInfoBean);
                isAdd = false;
                // Breaking right after remove keeps the for-each iterator from advancing over the
                // list it just changed.
                break;
            }
        }
        if (isAdd) {
            selectUserList.add(bean);
        }

        if (selectUserList.size() > 0) {
            // The count excludes preselected users, e.g. 5 selected with 2 in selectList reads as
            // complete plus "(3)".
            ok.setText(String.format(getString(R.string.complete) + "(%s)", selectUserList.size() - selectList.size()));
            rvHead.setVisibility(View.VISIBLE);
        } else {
            ok.setText(getString(R.string.complete));
            rvHead.setVisibility(View.GONE);

        }
        checkUserAdapter.notifyDataSetChanged();
        userGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before removing a head strip entry; only the positive button changes
     * state. List.remove matches by equals, so the bean must equal an element held in
     * selectUserList.
     */
    @Override
    public void onHeadItemClick(UserInfoBean bean) {
        new AlertDialog(this).builder().setMsg(getString(R.string.dialog_location_store_five))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.public_del), view -> {
                    selectUserList.remove(bean);
                    if (selectUserList.size() > 0) {
                        ok.setText(String.format(getString(R.string.complete) + "(%s)", selectUserList.size() - selectList.size()));
                        rvHead.setVisibility(View.VISIBLE);
                    } else {
                        ok.setText(getString(R.string.complete));
                        rvHead.setVisibility(View.GONE);
                    }
                    checkUserAdapter.notifyDataSetChanged();
                    userGroupAdapter.notifyDataSetChanged();
                })
                .setNegativeButton(getString(R.string.cancel), view -> {

                }).show();
    }


    /**
     * Only the ok button is wired here; the whole selection, including entries copied from
     * selectList, is returned, so UserInfoBean must be serializable for the Intent to carry it.
     */
    @OnClick(R.id.ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                Intent data = new Intent();
                data.putExtra(SELECT_USER_LIST, (Serializable) selectUserList);
                setResult(RESULT_OK, data);
                finish();
                break;

        }
    }

}
