/*
 * Lets the user name a group and pick its members, either creating a new group or editing one
 * passed in the launching intent as a GroupingBean under "labelUsers". Members live in
 * userInfoBeanList, and two extra entries are always kept at its end; the grid shows them as an
 * add tile (second to last) and a delete-mode tile (last), so a list of size 2 means no members.
 * Members are picked in SelectUserGroupActivity and come back in onActivityResult. Saving hands
 * the name and user ids to LabelManager, and a NewLabelEvent whose sequence matches the returned
 * number closes the screen.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.GroupingBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.NewLabelEvent;
import com.dalsator.manager.LabelManager;
import com.dalsator.ui.adapter.GridViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用来处理编辑和新建分组
 */
public class EditGroupIngActivity extends BaseActivity {
    @BindView(R.id.edit_group_et_name)
    EditText etName;

    @BindView(R.id.gv_people)
    GridView gridView;
    /**
     * Backs the grid and holds the chosen members followed by the two tile entries from
     * addTwoUser, so every member count shown subtracts 2.
     */
    private GridViewAdapter gridViewAdapter;
    private List<UserInfoBean> userInfoBeanList=new ArrayList<>();




    @BindView(R.id.ll_grid_view)
    LinearLayout llGridView;
    /**
     * True while the grid is in delete mode, where tapping a member removes it instead of opening
     * its card; tapping either tile or the surrounding layout clears it.
     */
    private boolean isDelete;
    @BindView(R.id.tv_cheng)
    TextView tvPeopleCount;

    /**
     * Id of the group being edited, passed to editLabel; set only in edit mode.
     */
    private long oldLabelId;
    /**
     * Request numbers returned by createLabel and editLabel, compared with each NewLabelEvent to
     * tell which reply belongs to this screen.
     */
    private int seq;
    private int editSeq;
    /**
     * Chooses editLabel over createLabel when saving.
     */
    private boolean isEdit;
    private UserInfoBeanDao userInfoBeanDao;

    /**
     * Request code for the member picker, checked in onActivityResult.
     */
    public static  final int SELECT_USER_GROUP=0X000003E9;



    private GroupingBean  groupingBean;

    /**
     * Filled once in initData from the edited group and left unchanged, so saving can pass the
     * original id list and detect whether members changed.
     */
    private List<UserInfoBean> oldUserInfoBeanList=new ArrayList<>();//存储旧的联系人


    /**
     * Sets up the title-bar save button and the name field, then opens the keyboard.
     */
    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.public_save);
        // A grey background marks the button as not yet usable; the handlers below switch it to
        // blue once the input is valid.
        ok.setBackgroundResource(R.drawable.shape_8_hui);

        etName.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        // Names are capped at 10 characters and shown on one line.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        etName.setFilters(filters);
        etName.requestFocus();
        // Opens the keyboard after 200 ms on a one-shot Timer, which cancels itself after firing
        // so its thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etName, 0);
                timer.cancel();
            }
        }, 200);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A size of 2 means only the two tile entries, i.e. no members, so blue needs both
                // text and at least one member.
                if (!TextUtils.isEmpty(s.toString()) && userInfoBeanList.size() != 2) {
                    //当有选择人员和有字符输入才能有下一歩
                    ok.setBackgroundResource(R.drawable.shape_8_blue);

                } else {
                    ok.setBackgroundResource(R.drawable.shape_8_hui);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




    }

    /**
     * Chooses edit or create from the intent extra, loads existing members from the database, then
     * appends the tile entries and wires up the grid.
     */
    @Override
    protected void initData() {
        groupingBean = (GroupingBean) getIntent().getSerializableExtra("labelUsers");
        if (groupingBean != null) {
            //编辑状态
            title.setText(R.string.edit_group_title);

            isEdit = true;
            oldLabelId = groupingBean.getGroupId();
            // The header shows the member count in parentheses, e.g. 3 members gives the member
            // label followed by "(3)"; with no members there is no count.
            if(groupingBean.getUserNameList().size()>0)
                tvPeopleCount.setText(String.format(getString(R.string.edit_group_member)+"(%s)",groupingBean.getUserNameList().size()));
            else
                tvPeopleCount.setText(R.string.edit_group_member);
            userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

            etName.setText(groupingBean.getGroupName());
            etName.setSelection(groupingBean.getGroupName().length());

            // Each member is reloaded by user id through the DAO, and the same object goes into
            // both the original and the current list.
            for (int i = 0; i < groupingBean.getUserNameList().size(); i++) {
                UserInfoBean userInfoBean = userInfoBeanDao.load(groupingBean.getUserNameList().get(i).getUserId());
                oldUserInfoBeanList.add(userInfoBean);
                userInfoBeanList.add(userInfoBean);
            }



        } else {
            //新建状态
            title.setText(R.string.edit_group_new_grouping);

        }

        // Must run after the members are added so the two tile entries land at the end of the
        // list.
        addTwoUser();


        gridViewAdapter = new GridViewAdapter(this,userInfoBeanList);
        gridView.setAdapter(gridViewAdapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // A tapped position gets its role from its index: size-2 is the add tile, size-1 the
        // delete tile, and anything lower a member.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == userInfoBeanList.size() - 2) {
                if (isDelete) {
                    isDelete = false;
                    gridViewAdapter.setDelete(false);
                } else {
                    // In delete mode the add tile only leaves delete mode. Otherwise the current
                    // members, without the two tile entries, are sent so the picker can preselect
                    // them; with no members no list is sent.
                    List<UserInfoBean> members = new ArrayList<>();
                    members.addAll(userInfoBeanList);
                    Intent intent = new Intent(this, SelectUserGroupActivity.class);
                    intent.putExtra("mode", 0);
                    if (members.size() > 2) {
                        members.remove(members.size()-1);
                        members.remove(members.size()-1);
                        intent.putExtra("userList", (Serializable) members);
                    }
                    startActivityForResult(intent,SELECT_USER_GROUP);
                }
            } else if (position == userInfoBeanList.size() - 1) {
                // The button colour is refreshed here because deletions can leave no members.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) || userInfoBeanList.size() == 2) {
                    ok.setBackgroundResource(R.drawable.shape_8_hui);
                } else {
                    ok.setBackgroundResource(R.drawable.shape_8_blue);
                }
                if (isDelete) {
                    isDelete = false;
                    gridViewAdapter.setDelete(false);
                } else {

                    // With no members there is nothing to delete, so a toast is shown and the
                    // return skips the header update below.
                    if (userInfoBeanList.size() == 2) {
                        //两人代表无人 固不然删除
                        toast(getString(R.string.dialog_select_member));
                        return;
                    }else {
                        isDelete = true;
                        gridViewAdapter.setDelete(true);
                    }

                }
            } else {
                // In delete mode the tapped member is removed; otherwise that user's business card
                // opens by user_id.
                if (isDelete) {
                    userInfoBeanList.remove(position);
                    gridViewAdapter.notifyDataSetChanged();
                } else {
                    startActivity(new Intent(EditGroupIngActivity.this, BusinessCardActivity.class).putExtra("user_id", userInfoBeanList.get(position).getUser_id()));
                }
            }

            // The count leaves out the two tile entries: 5 entries show "(3)".
            if (userInfoBeanList.size()-2>0)
                tvPeopleCount.setText(String.format(getString(R.string.edit_group_member)+""+"(%s)",userInfoBeanList.size()-2));
            else
                tvPeopleCount.setText(R.string.edit_group_member);

        });

    }

    /**
     * Runs on the main thread. It closes the screen with a "created" or "edited" toast only when
     * the event's sequence matches a number returned by this screen's save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewLabelEvent event) {
        if (event.getSequece() == seq) {
            toast(getString(R.string.dialog_created_suc));
            finish();
        }else if (event.getSequece() == editSeq){
            toast(getString(R.string.dialog_ed_suc));
            finish();
        }
    }


    /**
     * Appends the two entries that fill the add and delete tile positions; callers must run it
     * after the members are in place.
     */
    private void addTwoUser(){

        UserInfoBean addUserInfo = new UserInfoBean();
        addUserInfo.setUsername("qqqqqqqqqq");
        UserInfoBean deleteUserInfo = new UserInfoBean();
        deleteUserInfo.setUsername("wwwwwwwwww");

        userInfoBeanList.add(addUserInfo);
        userInfoBeanList.add(deleteUserInfo);
    }


    /**
     * Tapping the area around the grid leaves delete mode; the save button submits the group.
     */
    @OnClick({R.id.ll_grid_view, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grid_view:
                isDelete = false;
                gridViewAdapter.setDelete(false);
                break;
            case R.id.ok:
                // Save does nothing without a trimmed name or without members, the same rule that
                // keeps the button grey.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) || userInfoBeanList.size() == 2) {
                    return;
                }

                List<Long> newUserList = new ArrayList<>();
                List<Long> oldUserList = new ArrayList<>();
                List<UserInfoBean> newMembers = new ArrayList<>();
                List<UserInfoBean> oldMembers = new ArrayList<>();
                newMembers.addAll(userInfoBeanList);
                oldMembers.addAll(oldUserInfoBeanList);

                // Strips the two trailing tile entries; the check above guarantees at least one
                // member remains.
                if(newMembers.size()>2) {
                    newMembers.remove(newMembers.size()-1);
                    newMembers.remove(newMembers.size()-1);
                }

                //新建id 列表
                for (int i = 0; i < newMembers.size(); i++) {
                    newUserList.add(newMembers.get(i).getUser_id());
                }
                //旧的id列表
                for (int i = 0; i < oldMembers.size(); i++) {
                    oldUserList.add(oldMembers.get(i).getUser_id());
                }
                if (isEdit) {
                    // sameMembers is true when the member ids are unchanged and in the same order.
                    boolean sameMembers = sameIdsInOrder(newUserList,oldUserList);
                    // Edit sends the trimmed name, whether members changed, both id lists and the
                    // group id; the returned number is kept for onMessageEvent.
                    editSeq =LabelManager.getInstance().editLabel(etName.getText().toString().trim(), sameMembers,oldUserList,newUserList, oldLabelId);
                } else {
                    // Create sends the name and the new id list, storing the returned number in
                    // seq.
                    seq = LabelManager.getInstance().createLabel(etName.getText().toString(), newUserList);
                }
                break;
        }
    }

    /**
     * Joins each list with "&" and compares the strings, so order counts. [5, 12] becomes "5&12",
     * which does not equal "12&5". newIds must be non-empty, or the substring at the next
     * step fails; the save handler's size check guarantees this.
     */
    private static boolean sameIdsInOrder(List<Long> newIds,List<Long> oldIds) {
        String newJoined = "";
        for (int i = 0; i < newIds.size(); i++) {
            newJoined += newIds.get(i).toString().trim() + "&";
        }
        // Drops the trailing "&".
        newJoined = newJoined.substring(0, newJoined.length() - 1);
        String oldJoined ="";
        for (int j = 0; j < oldIds.size(); j++) {
            oldJoined +=oldIds.get(j).toString().trim() + "&";
        }
        // The original list is empty when the edited group had no members, so the trim is guarded;
        // an empty string never equals the non-empty new join.
        if (oldJoined.length() > 0) {
            oldJoined = oldJoined.substring(0, oldJoined.length() - 1);
        }

        if (newJoined.equals(oldJoined)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Replaces the member list with the picker's selection, adds the tile entries back, and
     * refreshes the grid, header and button colour.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK) {
            if (requestCode==SELECT_USER_GROUP && data!=null) {
                List<UserInfoBean> selectUserList = (List<UserInfoBean>) data.getSerializableExtra("selectUserList");
                // The selection is counted directly because the tile entries are not added yet.
                if (selectUserList.size()>0)
                    tvPeopleCount.setText(String.format(getString(R.string.edit_group_member)+"(%s)",selectUserList.size()));
                else
                    tvPeopleCount.setText(R.string.edit_group_member);
                // Clearing drops the old members and the old tile entries, so addTwoUser leaves
                // exactly two tiles at the end.
                userInfoBeanList.clear();
                userInfoBeanList.addAll(selectUserList);
                addTwoUser();
                gridViewAdapter.notifyDataSetChanged();

                if (TextUtils.isEmpty(etName.getText().toString().trim()) || userInfoBeanList.size() == 2) {
                    ok.setBackgroundResource(R.drawable.shape_8_hui);
                } else {
                    ok.setBackgroundResource(R.drawable.shape_8_blue);
                }
            }
        }
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_edit_grouping;
    }


}
