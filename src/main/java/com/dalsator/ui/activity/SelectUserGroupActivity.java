/*
 * Lets the user pick contacts from an alphabetically sorted, letter-indexed list with a search
 * box, and keeps the picks in one shared list shown both as checked rows and as a horizontal
 * avatar strip. The integer mode sent by the caller decides which rows are listed, which users
 * start selected or locked, and what the complete button does. initView reads the intent and wires
 * the adapters and listeners over the shared lists, initData fills them from the local database,
 * and each click callback toggles a pick and restyles the complete button. On completion, mode 1
 * sends a create-group request and then waits for a GroupEvent or TimeOutEvent that carries the
 * same sequence number. Every other mode hands the selection back to the caller as an activity
 * result, and mode 2 may attach a join reason.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.adapter.AdapterOnItemClickListener;
import com.dalsator.ui.adapter.CheckUserAdapter;
import com.dalsator.ui.adapter.RecentContactAdapter;
import com.dalsator.ui.adapter.UserGroupAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CharIndexView;
import com.dalsator.ui.view.CustomEditText;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @Description:选择群组成员
 */
public class SelectUserGroupActivity extends BaseActivity implements UserGroupAdapter.OnItemClickListener, CheckUserAdapter.OnItemHeadClickListener, AdapterOnItemClickListener {
    /**
     * 模式1：创建群组，2：拉人入群，3：群组单独@人
     */
    private int mode;

    /**
     * Collapsed when the letter index jumps to a section, so that the target row can scroll to the
     * top of the list.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    private UserGroupAdapter userGroupAdapter;
    private CheckUserAdapter checkUserAdapter;
    private RecentContactAdapter recentContactAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows currently shown by UserGroupAdapter. The adapter holds this same list object, so the
     * code clears and refills it in place and then calls notify, instead of assigning a new list.
     */
    private final List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    /**
     * Every member of the group who has not exited, except the current user, filled only in mode
     * 3. It is the source restored when the search box is emptied, and the set of users that mode
     * 3 search results are limited to.
     */
    private final List<UserInfoBean> groupUserList = new ArrayList<>();
    /**
     * User id of the first row in each initial-letter section of userInfoBeanList. It is rebuilt
     * each time that list is re-sorted and is handed to UserGroupAdapter by reference.
     */
    private final List<Long> userIdIndexList = new ArrayList<>();
    /**
     * Holds the same text as the literal key initView uses when it reads the preselected users
     * from the intent.
     */
    public static final String USER_LIST = "userList";
    public static final String SELECT_USER_LIST = "selectUserList";//已选中联系人
    /**
     * Current picks, shared by reference with both adapters. Most checks match entries by user id,
     * and the list's size sets the label and clickability of the complete button.
     */
    private final List<UserInfoBean> selectUserList = new ArrayList<>();
    @BindView(R.id.index_view)
    CharIndexView indexView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_recent_contact)
    RecyclerView rl_recent_contact;
    @BindView(R.id.head_rv)
    RecyclerView rvHead;
    @BindView(R.id.tv_recent_contact)
    TextView tv_recent_contact;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    private UserInfoBeanDao userInfoBeanDao;//联系人表
    /**
     * Users selected on entry. In mode 2 these are the group's current members who are friends; in
     * modes 1, 4 and any other value, the list passed under userList. In mode 3 it stays empty.
     * Mode 2 locks all of these users, and mode 1 locks only the first one.
     */
    private List<UserInfoBean> selectList = new ArrayList<>();//已有群成员列表
    /**
     * Read from the intent only in modes 2 and 3. In every other mode it stays 0 and is still
     * passed to the adapter.
     */
    private long groupId;

    /**
     * Does no setup of its own; the view and data setup live in initView and initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the mode from the intent, and according to it the title, the group id and the
     * preselected users, then builds both adapters over the shared lists and attaches the
     * letter-index and search listeners. The complete button starts unclickable; initData restyles
     * it once the preselection is known.
     */
    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);

        // more, ok, back, tvCancel, title and rootLayout are not declared here, so they come from
        // the base activity. This screen replaces the back arrow with a cancel label and shows a
        // complete button.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(getString(R.string.complete));

        back.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        rootLayout.setBackgroundResource(R.color.gray);
        //完成按钮
        ok.setBackgroundResource(R.drawable.shape_4_hui);
        ok.setTextColor(Color.parseColor("#999999"));
        ok.setClickable(false);
        // Defaults to 1 when the caller sends no mode, which selects the create-group path.
        mode = getIntent().getIntExtra("mode", 1);
        if (mode == 1) {
            title.setText(getString(R.string.new_chat));
            // Unchecked cast of the serialized extra. A missing extra yields null, which is
            // replaced with an empty list below.
            selectList = (List<UserInfoBean>) getIntent().getSerializableExtra("userList");
            if (selectList == null)
                selectList = new ArrayList<>();
        } else if (mode == 2) {
            title.setText(getString(R.string.select_contacts));
            groupId = getIntent().getLongExtra("groupId", 0L);
            // Loads each member still in the group, ordered by Id_type descending, as a contact
            // row. Only friends other than the current user go into selectList, so they appear as
            // already present and cannot be toggled.
            List<GroupMemberBean> memberList = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao().queryBuilder()
                    .where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId))
                    .orderDesc(GroupMemberBeanDao.Properties.Id_type)
                    .list();
            for (int i = 0; i < memberList.size(); i++) {
                UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(memberList.get(i).getUser_id());
                if (userInfoBean.getIs_friend() == 1 && userInfoBean.getUser_id() != SharedPreferenceUtil.getUserId()) {//过滤非好友
                    selectList.add(userInfoBean);
                }
            }
        } else if (mode == 3) {//单独@人
            title.setText(getString(R.string.select_contacts));
            // Mode 3 leaves selectList empty; its rows come from groupUserList, which initData
            // builds.
            groupId = getIntent().getLongExtra("groupId", 0L);
        } else if (mode == 4) {
            selectList = (List<UserInfoBean>) getIntent().getSerializableExtra("userList");
            if (selectList == null)
                selectList = new ArrayList<>();
            title.setText(getString(R.string.select_contacts));
        } else {
            selectList = (List<UserInfoBean>) getIntent().getSerializableExtra("userList");
            if (selectList == null)
                selectList = new ArrayList<>();
            title.setText(getString(R.string.select_group_members));
        }
        //好友列表
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the live lists rather than copies, so an in-place change followed
        // by notifyDataSetChanged is what refreshes it.
        userGroupAdapter = new UserGroupAdapter(userInfoBeanList, mode, selectList, userIdIndexList, selectUserList, groupId);
        userGroupAdapter.setOnItemClickListener(SelectUserGroupActivity.this);
        recyclerView.setAdapter(userGroupAdapter);
        //已选好友头像列表
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(this);
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(headLayoutManager);
        // The avatar strip reads the same selectUserList, so after a notify both views show the
        // same picks.
        checkUserAdapter = new CheckUserAdapter(selectUserList);
        checkUserAdapter.setOnItemHeadClickListener(SelectUserGroupActivity.this);
        rvHead.setAdapter(checkUserAdapter);
        //字母索引
        indexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(String charIndex) {
                // Returns the first row whose uppercase initial equals the tapped letter. Because
                // the list is sorted, that row starts the section. If no row matches, the list
                // does not move.
                for (int i = 0; i < userInfoBeanList.size(); i++) {
                    if (userInfoBeanList.get(i).getUsername_first_char_upper().equals(charIndex)) {
                        appbarLayout.setExpanded(false);
                        // An offset of 0 puts that row at the very top of the visible area.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String charIndex) {

            }
        });
        //联系人搜索
        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box restores the unfiltered rows. In mode 3 these are the group
                // members; otherwise the query initData uses is run again, returning all friends
                // except the current user and blacklisted users.
                if (edSearchContent.getText().toString().isEmpty()) {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    QueryBuilder<UserInfoBean> queryBuilder = userInfoBeanDao.queryBuilder();
                    userInfoBeanList.clear();

                    if (mode == 3) {//单独@人
                        userInfoBeanList.addAll(groupUserList);
                    } else {
                        List<UserInfoBean> userEntityList = queryBuilder.where(UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()), UserInfoBeanDao.Properties.Is_black.eq(0)).list();
                        userInfoBeanList.addAll(userEntityList);
                    }

                    // Sorting by the bean's natural order groups rows by initial, and the section
                    // scan below depends on that grouping.
                    Collections.sort(userInfoBeanList);

                    // Records a user id wherever the initial changes. For example, sorted initials
                    // A, A, B, D, D record the ids of rows 0, 2 and 3, which gives three sections.
                    // Unlike initData, this loop does not skip rows with an empty initial.
                    userIdIndexList.clear();
                    String index = "";
                    for (int i = 0; i < userInfoBeanList.size(); i++) {
                        if (!index.equals(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                            userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                            index = userInfoBeanList.get(i).getUsername_first_char_upper();
                        }
                    }

                    userGroupAdapter.notifyDataSetChanged();
                } else {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    QueryBuilder<UserInfoBean> queryBuilder = userInfoBeanDao.queryBuilder();
                    List<UserInfoBean> userEntityList = new ArrayList<>();

                    if (mode == 3) {//单独@人

                        // Matches the typed text anywhere in the username or the remark name. For
                        // example, typing an matches a username dana and a remark name hannah. The
                        // text goes into the LIKE pattern unchanged.
                        userEntityList = queryBuilder.where(queryBuilder.or(UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString() + "%"), UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString() + "%")),
                                UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()), UserInfoBeanDao.Properties.Is_black.eq(0)).list();

                        // Mode 3 search keeps only database matches whose user_id is also in the
                        // full member list, so results stay limited to group members. The
                        // query itself skips the Is_friend filter because members need not be
                        // friends.
                        List<UserInfoBean> bArrayList = new ArrayList<>();
                        for (int i = 0; i < userEntityList.size(); i++) {
                            for (int j = 0; j < groupUserList.size(); j++) {
                                // Each query match is compared against every member, so the cost
                                // is the number of matches times the number of members.
                                if (userEntityList.get(i).getUser_id() == groupUserList.get(j).getUser_id()) {
                                    bArrayList.add(userEntityList.get(i));
                                }
                            }
                        }
                        // Refills the list with only the group members, so that the shared steps
                        // below see just those rows.
                        userEntityList.clear();
                        userEntityList.addAll(bArrayList);
                    } else {
                        // Outside mode 3 the same text match applies, limited to friends and
                        // excluding the current user and blacklisted users.
                        userEntityList = queryBuilder.where(queryBuilder.or(UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString() + "%"), UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString() + "%")),
                                UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()), UserInfoBeanDao.Properties.Is_black.eq(0)).list();
                    }

                    // Copies the matches into the adapter's list; the field is final and shared
                    // with the adapter, so it cannot be reassigned.
                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(userEntityList);

                    Collections.sort(userInfoBeanList);

                    userIdIndexList.clear();
                    String index = "";
                    for (int i = 0; i < userInfoBeanList.size(); i++) {
                        if (!index.equals(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                            userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                            index = userInfoBeanList.get(i).getUsername_first_char_upper();
                        }
                    }

                    userGroupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int initLayout() {
        // Layout for this screen; each @BindView id above must exist in it.
        return R.layout.activity_select_user_to_group;
    }


    /**
     * Uses the mode, groupId, selectList and adapters that initView sets up, so it only works
     * after initView has run. It fills the rows and the starting selection, builds the section
     * index, and styles the complete button.
     */
    @Override
    protected void initData() {
        super.initData();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        QueryBuilder<UserInfoBean> queryBuilder = userInfoBeanDao.queryBuilder();
        userInfoBeanList.clear();

        // Mode 3 lists the group members still in the group other than the current user, whether
        // or not they are friends. It keeps a second copy in groupUserList for resetting the
        // search, and nothing starts selected.
        if (mode == 3) {//单独@人
            List<GroupMemberBean> memberList = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao().queryBuilder()
                    .where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId),
                            GroupMemberBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()))
                    .orderDesc(GroupMemberBeanDao.Properties.Id_type)
                    .list();
            for (int i = 0; i < memberList.size(); i++) {
                UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(memberList.get(i).getUser_id());
                userInfoBeanList.add(userInfoBean);
                groupUserList.add(userInfoBean);
            }
        } else {
            // Other modes list friends except the current user and blacklisted users, and start
            // the selection with the preselected users so they appear checked.
            List<UserInfoBean> userEntityList = queryBuilder.where(UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()), UserInfoBeanDao.Properties.Is_black.eq(0)).list();
            userInfoBeanList.addAll(userEntityList);

            if (selectList != null) {
                // In mode 2 this puts the existing members into the selection; onViewClicked
                // removes them again before returning a result.
                selectUserList.addAll(selectList);
            }
        }

        Collections.sort(userInfoBeanList);

        userIdIndexList.clear();
        String index = "";
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            // Rows with a null or empty initial start no section, so their ids never enter
            // userIdIndexList.
            if (!TextUtils.isEmpty(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                if (!userInfoBeanList.get(i).getUsername_first_char_upper().equals(index)) {
                    userIdIndexList.add(userInfoBeanList.get(i).getUser_id());
                    index = userInfoBeanList.get(i).getUsername_first_char_upper();
                }
            }
        }

        // With N picks, the label becomes the complete text followed by (N), the button becomes
        // clickable and the avatar strip is shown. With no picks, the button stays unclickable and
        // the strip is hidden.
        if (selectUserList.size() > 0) {
            ok.setText(String.format(getString(R.string.complete) + "(%s)", selectUserList.size()));
            ok.setBackgroundResource(R.drawable.shape_4_blue);
            ok.setTextColor(Color.parseColor("#ffffff"));
            ok.setClickable(true);

            rvHead.setVisibility(View.VISIBLE);
        } else {
            ok.setBackgroundResource(R.drawable.shape_4_hui);
            ok.setTextColor(Color.parseColor("#999999"));
            ok.setClickable(false);

            rvHead.setVisibility(View.GONE);
        }

        userGroupAdapter.notifyDataSetChanged();
        checkUserAdapter.notifyDataSetChanged();
    }


    /**
     * Handles the complete button, which is clickable only while at least one user is picked. Mode
     * 1 sends a create-group request. Mode 2 returns only the new invitees, sometimes after asking
     * for a join reason. Every other mode returns the selection unchanged.
     */
    @OnClick(R.id.ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                if (mode == 1) {//创建群组
                    if (selectUserList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        // The group name starts with the current user's own username, loaded from
                        // the contacts table by their id, followed by each picked user's name.
                        sb.append(userInfoBeanDao.load(SharedPreferenceUtil.getUserId()).getUsername()).append(",");

                        List<Long> userIds = new ArrayList<>();
                        for (int i = 0; i < selectUserList.size(); i++) {
                            userIds.add(selectUserList.get(i).getUser_id());
                            sb.append(selectUserList.get(i).getUsername()).append(",");
                        }

                        // Drops the trailing comma, then keeps at most 15 characters. For example,
                        // Alexander,Benjamin,Charlotte becomes Alexander,Benja.
                        String name = sb.substring(0, sb.length() - 1);
                        if (name.length() > 15) {
                            name = name.substring(0, 15);
                        }
                        // The loading dialog stays up until a GroupEvent or TimeOutEvent carrying
                        // this request's sequence number arrives.
                        loadingDialog.showDialog();
                        // The event handlers compare against this sequence number, so replies to
                        // other requests are ignored.
                        createGroupSeq = GroupManager.getInstance().createGroupRequest(name, userIds);
                    }
                } else if (mode == 2) {//邀请进群
                    // With nothing picked, the screen closes without setting a result.
                    if (selectUserList.size() == 0) {
                        finish();
                        return;
                    }

                    // Collects the picks that are already members, matched by user id. The
                    // contains check keeps a pick from being added twice when selectList holds
                    // that user more than once.
                    List<UserInfoBean> userInfoBeanList = new ArrayList<>();
                    for (int i = 0; i < selectUserList.size(); i++) {
                        for (int j = 0; j < selectList.size(); j++) {
                            if (selectUserList.get(i).getUser_id() == selectList.get(j).getUser_id() && !userInfoBeanList.contains(selectUserList.get(i))) {
                                userInfoBeanList.add(selectUserList.get(i));
                            }
                        }
                    }
                    // Only the newly invited users remain. If every pick was an existing member,
                    // the screen closes with no result.
                    selectUserList.removeAll(userInfoBeanList);
                    if (selectUserList.size() == 0) {
                        finish();
                        return;
                    }

                    // When the group's apply type is 6 and the current user's member Id_type is 1,
                    // the reason dialog is shown and sets the result itself. In every other case
                    // the remaining picks are returned at once.
                    GroupInfoBean groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
                    GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, SharedPreferenceUtil.getUserId());
                    if (groupInfoBean.getApply_type() == 6) {
                        if (groupMemberBean.getId_type() == 1) {//需填写进群理由

                            showJoinReasonDialog();

                        } else {
                            Intent intent1 = new Intent();
                            intent1.putExtra(SELECT_USER_LIST, (Serializable) selectUserList);
                            setResult(RESULT_OK, intent1);
                            finish();
                        }
                    } else {
                        Intent intent1 = new Intent();
                        intent1.putExtra(SELECT_USER_LIST, (Serializable) selectUserList);
                        setResult(RESULT_OK, intent1);
                        finish();
                    }
                } else {
                    // Modes 3, 4 and any other value return the selection as it stands, including
                    // any preselected users.
                    Intent intent1 = new Intent();
                    intent1.putExtra(SELECT_USER_LIST, (Serializable) selectUserList);
                    setResult(RESULT_OK, intent1);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    //显示理由弹窗
    @SuppressLint("SetTextI18n")
    private void showJoinReasonDialog() {
        // Builds a dialog from view_ed_dialog. Confirming returns the remaining picks plus the
        // typed reason under the msg extra, then closes the screen. Cancelling closes only the
        // dialog, and the selection still lacks the existing members that onViewClicked removed.
        final Dialog dialog;//定义dialog
        final CustomEditText editText;//理由输入框
        final TextView title;
        final Button btn_neg;
        final Button btn_pos;

        View view = LayoutInflater.from(SelectUserGroupActivity.this).inflate(R.layout.view_ed_dialog, null);

        editText = view.findViewById(R.id.ed_msg);
        title = view.findViewById(R.id.txt_title);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);

        iv_delete.setVisibility(View.VISIBLE);
        editText.setHint("说明进群理由");
        dialog = new Dialog(SelectUserGroupActivity.this);//自定义弹窗
        // Limits the reason to 20 characters; an empty reason is still accepted on confirm.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        dialog.setContentView(view);

        title.setText("群主开启邀请入群审核进入，请填写进群理由");
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so that the caller receives it.
                Intent intent1 = new Intent();
                intent1.putExtra(SELECT_USER_LIST, (Serializable) selectUserList);
                intent1.putExtra("msg", editText.getText().toString());
                setResult(RESULT_OK, intent1);
                dialog.dismiss();
                finish();
            }
        });

        // The dismiss listener is attached after show, but dismissal comes only later from a
        // button or another close, so it still runs each time.
        dialog.show();
        //关闭时隐藏软键盘
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hintKeyBoard();
            }
        });

        // Centres the dialog, stretches it to full width and sizes its height to the content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //隐藏软键盘
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method service to hide the keyboard for this activity's window token,
        // with no flags.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Stays -1 until a create request is sent, so any event that arrives earlier is compared
     * against -1.
     */
    private int createGroupSeq = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent msg) {
        // Reacts only to the timeout of this screen's own create request. It shows an error toast
        // and removes the loading dialog, leaving the screen open so the user can try again.
        if (msg.getSequece() == createGroupSeq) {
            ToastUtils.showToastShort(getString(R.string.new_error));
            loadingDialog.dismissDialog();
        }
    }

    // 创建群结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Replies are matched by sequence number, and the loading dialog is dismissed whatever the
        // outcome of this request.
        if (event.getSequece() == createGroupSeq) {
            loadingDialog.dismissDialog();

            if (event.getCode() == 200) {
                // finish only schedules closing, so the steps below still run: createReply is
                // called, invite failures are reported, and the group's message screen opens with
                // chat type 1.
                finish();

                createReply(event.getGroupId());

                // Users listed in the reply cause GroupManager to send a system message into the
                // new group, together with the reply's message id.
                if (event.getUsers() != null && event.getUsers().size() > 0) {
                    //发送邀请失败的系统消息
                    GroupManager.getInstance().sendInviteErrorSystemMessage(event.getGroupId(), event.getUsers(), event.getMsg_id());
                }
                if (event.getDisable_invite_user_id() != null && event.getDisable_invite_user_id().size() > 0) {
                    // The toast shows how many users are in the reply's disable-invite list.
                    toast(event.getDisable_invite_user_id().size() + "个用户开启了不允许邀请进群");
                }

                Intent intent = new Intent(SelectUserGroupActivity.this, MessageActivity.class);
                intent.putExtra("mChatType", 1);
                intent.putExtra("groupId", event.getGroupId());
                startActivity(intent);

            } else if (event.getCode() == 403) {//已达到群成员上限
                new AlertDialog(SelectUserGroupActivity.this).builder()
                        .setGone()
                        .setTitle("")
                        .setMsg(getString(R.string.toast_join_group_full))
                        .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
            } else if (event.getCode() == 405) {//请先认证

                // Confirming asks for permission to read storage and then opens
                // CertificationActivity. isEdit is false only when the user's verify_status is 1.
                new AlertDialog(SelectUserGroupActivity.this).builder()
                        .setGone()
                        .setMsg(getString(R.string.dialog_select_user_msg_three))
                        .setNegativeButton(getString(R.string.cancel), view -> {
                        })
                        .setPositiveButton(getString(R.string.confirm), view -> mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                UserInfoBean userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());

                                Intent intent1 = new Intent(SelectUserGroupActivity.this, CertificationActivity.class);
                                intent1.putExtra("isEdit", userInfoBean.getVerify_status() != 1);
                                startActivity(intent1);
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {

                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                // When the permission is denied with never-ask-again, offers to
                                // open this app's details page in the system settings.
                                new AlertDialog(SelectUserGroupActivity.this).builder().setGone()
                                        .setTitle(getString(R.string.dialog_title_apply_for_permission))
                                        .setMsg(getString(R.string.toast_permission_storage))
                                        .setPositiveButton(getString(R.string.dialog_bt_setting), view -> {
                                            //跳转到权限设置界面
                                            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A package URI built from the app's package name
                                            // makes the settings screen open on this app.
                                            localIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                            startActivity(localIntent);
                                        })
                                        .setNegativeButton(getString(R.string.cancel), view -> {
                                        }).show();
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE)).show();

            } else if (event.getCode() == 406) {

                // Shows only an information message with one confirm button that does nothing
                // else; code 408 below works the same way with a different message.
                new AlertDialog(SelectUserGroupActivity.this).builder()
                        .setGone()
                        .setTitle("")
                        .setMsg(getString(R.string.dialog_select_user_msg))
                        .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
            } else if (event.getCode() == 408) {

                new AlertDialog(SelectUserGroupActivity.this).builder()
                        .setGone()
                        .setTitle("")
                        .setMsg(getString(R.string.dialog_select_user_msg_two))
                        .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
            } else if (event.getCode() == 409) {//请先认证

                // Same flow as code 405, except that the certification screen always opens with
                // isEdit set to true.
                new AlertDialog(SelectUserGroupActivity.this).builder()
                        .setGone()
                        .setMsg(getString(R.string.dialog_select_user_msg_three))
                        .setNegativeButton(getString(R.string.cancel), view -> {
                        })
                        .setPositiveButton(getString(R.string.confirm), view -> {
                            mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                @Override
                                public void onRequestPermissionSuccess() {
                                    Intent intent = new Intent(SelectUserGroupActivity.this, CertificationActivity.class);
                                    intent.putExtra("isEdit", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void onRequestPermissionFailure(List<String> permissions) {

                                }

                                @Override
                                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                    new AlertDialog(SelectUserGroupActivity.this).builder().setGone()
                                            .setTitle(getString(R.string.dialog_title_apply_for_permission))
                                            .setMsg(getString(R.string.toast_permission_storage))
                                            .setPositiveButton(getString(R.string.dialog_bt_setting), view -> {
                                                //跳转到权限设置界面
                                                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                localIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                                startActivity(localIntent);
                                            })
                                            .setNegativeButton(getString(R.string.cancel), view -> {
                                            }).show();
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }).show();
            }
        }
    }

    /**
     * 创建群会话
     */
    private void createReply(long groudId) {
        // Passes the group id to ChatManager with both other ids set to 0 and type 1, the same
        // value that is sent as mChatType when the group's message screen opens.
        ChatManager.checkAndCreateChat(0L, 0L, groudId, 1);
    }

    /**
     * Toggles one contact from the main list, matching entries by user id.
     */
    @Override
    public void onItemClick(UserInfoBean userInfoBean) {
        // In mode 2 existing members are locked, so tapping them changes nothing.
        if (mode == 2) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getUser_id() == userInfoBean.getUser_id()) {//禁止已在群的用户点击和取消点击
                    return;
                }
            }
        }

        if (mode == 1 && selectList.size() > 0) {//新建群
            if (selectList.get(0).getUser_id() == userInfoBean.getUser_id()) {//首位禁止点击取消
                return;
            }
        }

        // Removing during the for-each loop works only because the loop breaks right away, before
        // the iterator moves on. Continuing the loop would throw ConcurrentModificationException.
        boolean isSelect = true;
        for (UserInfoBean bean : selectUserList) {
            if (userInfoBean.getUser_id() == bean.getUser_id()) {
                isSelect = false;
                selectUserList.remove(bean);
                break;
            }
        }

        // Mode 4 caps the picks at 20. Any deselect has already happened above and left isSelect
        // false, so only a new pick can be refused. For example, with 20 picked, tapping a 21st
        // shows the toast and the list stays at 20.
        if (mode == 4) {
            if (isSelect && selectUserList.size() >= 20) {
                ToastUtils.showToastShort("最多选择20个联系人");
                return;
            }
        }

        if (isSelect) {
            selectUserList.add(userInfoBean);
        }

        // Same button and avatar-strip refresh as in initData, except that the label is also reset
        // to the plain text when the selection becomes empty.
        if (selectUserList.size() > 0) {
            ok.setText(String.format(getString(R.string.complete) + "(%s)", selectUserList.size()));
            ok.setBackgroundResource(R.drawable.shape_4_blue);
            ok.setTextColor(Color.parseColor("#ffffff"));
            ok.setClickable(true);

            rvHead.setVisibility(View.VISIBLE);
        } else {
            ok.setText(getString(R.string.complete));
            ok.setBackgroundResource(R.drawable.shape_4_hui);
            ok.setTextColor(Color.parseColor("#999999"));
            ok.setClickable(false);

            rvHead.setVisibility(View.GONE);
        }

        // Both adapters share selectUserList, so both are notified.
        checkUserAdapter.notifyDataSetChanged();
        userGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping an avatar asks for confirmation before removing that pick. The same locks as in
     * onItemClick apply, and mode 2 is checked again inside the confirm handler.
     */
    @Override
    public void onHeadItemClick(UserInfoBean userInfoBean) {
        if (mode == 2) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getUser_id() == userInfoBean.getUser_id()) {//禁止已在群的用户点击和取消点击
                    return;
                }
            }
        }
        if (mode == 1 && selectList.size() > 0) {//新建群
            if (selectList.get(0).getUser_id() == userInfoBean.getUser_id()) {//首位禁止点击取消
                return;
            }
        }
        new AlertDialog(SelectUserGroupActivity.this).builder().setMsg(getString(R.string.public_del) + "？").setCancelable(false)
                .setPositiveButton(getString(R.string.public_del), view -> {
                    if (mode == 2) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getUser_id() == userInfoBean.getUser_id()) {//禁止已在群的用户点击和取消点击
                                return;
                            }
                        }
                    }

                    // Removes by object equality rather than by user id, so only an entry equal to
                    // the tapped bean is removed.
                    selectUserList.remove(userInfoBean);

                    if (selectUserList.size() > 0) {
                        ok.setText(String.format(getString(R.string.complete) + "(%s)", selectUserList.size()));
                        ok.setBackgroundResource(R.drawable.shape_4_blue);
                        ok.setTextColor(Color.parseColor("#ffffff"));
                        ok.setClickable(true);

                        rvHead.setVisibility(View.VISIBLE);
                    } else {
                        ok.setText(getString(R.string.complete));
                        ok.setBackgroundResource(R.drawable.shape_4_hui);
                        ok.setTextColor(Color.parseColor("#999999"));
                        ok.setClickable(false);

                        rvHead.setVisibility(View.GONE);
                    }

                    checkUserAdapter.notifyDataSetChanged();
                    userGroupAdapter.notifyDataSetChanged();
                })
                .setNegativeButton(getString(R.string.cancel), view -> {
                })
                .show();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * Assigned again on every loadAllData call.
     */
    private ChatBeanDao chatBeanDao;

    //最近的单聊会话，最多10条
    private List<ChatBean> loadAllData() {
        // Queries the database afresh on every call. Role in with the single value 1 matches only
        // role 1, and offset 0 means no rows are skipped.
        chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        QueryBuilder<ChatBean> queryBuilder = chatBeanDao.queryBuilder()
                .where(ChatBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId()), ChatBeanDao.Properties.Chat_type.eq(0), ChatBeanDao.Properties.Role.in(1))
                .orderDesc(ChatBeanDao.Properties.OpTime)
                .offset(0)//从第几条开始查询
                .limit(10);//查询多少条
        return queryBuilder.list();
    }

    /**
     * Handles taps in the recent-contact list. position indexes into a fresh loadAllData result,
     * which is queried up to three times per tap, so it assumes the recent chats still have the
     * order and size the list was drawn with.
     */
    @Override
    public void onItemClick(View view, int position) {
        UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

        if (mode == 1 && selectList.size() > 0) {//新建群
            if (selectList.get(0).getUser_id() == loadAllData().get(position).getUser_id()) {//首位禁止点击取消
                return;
            }
        }

        boolean isSelect = true;
        for (UserInfoBean bean : selectUserList) {
            if (loadAllData().get(position).getUser_id() == bean.getUser_id()) {
                isSelect = false;
                selectUserList.remove(bean);
                break;
            }
        }

        if (isSelect) {
            // Adds the contact row loaded by the chat's user id, so the pick is a UserInfoBean
            // like those from the main list; the checks above match picks by user id only.
            selectUserList.add(userInfoBeanDao.load(loadAllData().get(position).getUser_id()));
        }

        if (selectUserList.size() > 0) {
            ok.setText(String.format(getString(R.string.complete) + "(%s)", selectUserList.size()));
            rvHead.setVisibility(View.VISIBLE);
            ok.setBackgroundResource(R.drawable.shape_4_blue);
            ok.setTextColor(Color.parseColor("#ffffff"));
            ok.setClickable(true);
        } else {
            ok.setBackgroundResource(R.drawable.shape_4_hui);
            ok.setTextColor(Color.parseColor("#999999"));
            ok.setClickable(false);
            ok.setText(getString(R.string.complete));

            rvHead.setVisibility(View.GONE);
        }

        // Both adapters share selectUserList, so both are refreshed after the toggle.
        checkUserAdapter.notifyDataSetChanged();
        userGroupAdapter.notifyDataSetChanged();
    }
}
