/*
 * Builds a list of friend groups from the friend labels stored locally, shows it in a
 * RecyclerView, and lets the user open or dissolve a group. Each onResume rebuilds the list from
 * the UserInfoBean rows and gives the view a fresh adapter, so changes made in
 * EditGroupIngActivity appear when the user comes back. A long press offers to dissolve the group.
 * Confirming asks LabelManager to delete the label and keeps the returned sequence in seq. When a
 * DeleteLabelEvent with that sequence arrives, the label is removed from each member's stored
 * record and the row is dropped from the list.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.GroupingBean;
import com.dalsator.dbbean.LableBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.DeleteLabelEvent;
import com.dalsator.manager.LabelManager;
import com.dalsator.ui.adapter.GroupIngAdapter;
import com.dalsator.ui.view.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets clicks and long presses from GroupIngAdapter through OnItemClickListener. The empty-state
 * layout is shown whenever groupingBeanList holds no groups.
 */
public class GroupIngActivity extends BaseActivity implements GroupIngAdapter.OnItemClickListener {
    @BindView(R.id.ll_class_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_new_group)
    Button btnNewGroup;
    @BindView(R.id.grouping_rv)
    RecyclerView rvGrouping;

    private UserInfoBeanDao userInfoBeanDao;

    private GroupIngAdapter groupIngAdapter;
    /**
     * Groups in display order. getAllGroup replaces this object, and positions from the adapter
     * and from DeleteLabelEvent index into it.
     */
    private List<GroupingBean> groupingBeanList = new ArrayList<>();
    /**
     * Kept so that a new long press can dismiss the menu left by the previous one.
     */
    private PopupMenu popupMenu;
    /**
     * Only the latest dissolve request's sequence is kept, so a reply to an earlier request no
     * longer matches.
     */
    private int seq;//网络请求返回的唯一标志


    @Override
    protected int initLayout() {
        return R.layout.activity_grouping;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        ok.setVisibility(View.GONE);
        title.setText(R.string.group_all_title);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        rvGrouping.setLayoutManager(new LinearLayoutManager(this));
        // getAllGroup must run before the adapter is built because it assigns a new list object,
        // and an adapter created first would have been handed the old list.
        getAllGroup();
        groupIngAdapter = new GroupIngAdapter(this, groupingBeanList);
        groupIngAdapter.setOnItemClickListener(this);
        rvGrouping.setAdapter(groupIngAdapter);
    }

    /**
     * 将所有标签恢复为群组,标签下的好友恢复为群成员
     */
    private void getAllGroup() {
        // The method works in three passes: collect every label of every user, with repeats; keep
        // the first entry for each label id; then, for each kept label, gather the users who carry
        // it. For example, user A labelled 5 and 7 plus user B labelled 5 gives group 5 with A and
        // B, and group 7 with A.
        groupingBeanList = new ArrayList<>();
        List<UserInfoBean> userInfoBeans = userInfoBeanDao.loadAll();

        List<GroupingBean> groupId = new ArrayList<>();
        for (int i = 0; i < userInfoBeans.size(); i++) {
            // Users with a null or empty label list add nothing.
            if (userInfoBeans.get(i).getLableBeans() == null || userInfoBeans.get(i).getLableBeans().size() <= 0) {
                continue;
            }
            for (int k = 0; k < userInfoBeans.get(i).getLableBeans().size(); k++) {
                GroupingBean groupingBean = new GroupingBean();
                groupingBean.setGroupId(userInfoBeans.get(i).getLableBeans().get(k).getId());
                groupingBean.setGroupName(userInfoBeans.get(i).getLableBeans().get(k).getName());
                groupId.add(groupingBean);
            }
        }

        List<GroupingBean> gsId = new ArrayList<>();

        for (int i = 0; i < groupId.size(); i++) {
            // Seeds the result with the first collected entry. On i = 0 the check below then finds
            // that entry, so it is not added twice.
            if (gsId.size() == 0) {
                gsId.add(groupId.get(0));
            }
            // Stays true only when no entry already in gsId has this label id, and in that case
            // the entry is added.
            boolean isExist = true;
            for (int k = 0; k < gsId.size(); k++) {
                if (gsId.get(k).getGroupId() == groupId.get(i).getGroupId()) {
                    isExist = false;
                    break;
                }
            }

            if (isExist) {
                gsId.add(groupId.get(i));
            }
        }

        for (int i = 0; i < gsId.size(); i++) {
            GroupingBean groupingBean = new GroupingBean();
            List<GroupingBean.labelUserBean> groupingListBeans = new ArrayList<>();
            for (int j = 0; j < userInfoBeans.size(); j++) {
                if (userInfoBeans.get(j).getLableBeans() == null || userInfoBeans.get(j).getLableBeans().size() <= 0) {
                    continue;
                }
                for (int k = 0; k < userInfoBeans.get(j).getLableBeans().size(); k++) {
                    if (userInfoBeans.get(j).getLableBeans().get(k).getId() == gsId.get(i).getGroupId()) {
                        GroupingBean.labelUserBean groupingListBean = new GroupingBean.labelUserBean();
                        groupingListBean.setUserId(userInfoBeans.get(j).getUser_id());
                        String remark_name = userInfoBeans.get(j).getRemark_name();
                        // A non-empty remark name is shown in place of the account username.
                        if (TextUtils.isEmpty(remark_name)) {
                            groupingListBean.setUserName(userInfoBeans.get(j).getUsername());
                        } else {
                            groupingListBean.setUserName(remark_name);
                        }
                        groupingListBeans.add(groupingListBean);
                        // Stops at the first match, so a user is listed once per group even if the
                        // same label id appears twice in their labels.
                        break;
                    }
                }
            }
            groupingBean.setGroupId(gsId.get(i).getGroupId());
            groupingBean.setGroupName(gsId.get(i).getGroupName());
            groupingBean.setUserNameList(groupingListBeans);
            groupingBeanList.add(groupingBean);
            // Sorting after each addition leaves the list in GroupingBean's natural order once the
            // loop ends.
            Collections.sort(groupingBeanList);
        }

        // When no user has a label, the list stays empty and the empty-state layout is shown.
        if (groupingBeanList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_new_group})
    public void onViewClicked(View view) {
        // Opens the editor without a group extra, unlike onItemClick.
        if (view.getId() == R.id.btn_new_group) {
            startActivity(new Intent(this, EditGroupIngActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteLabelEvent event) {
        // Only the reply to this screen's latest dissolve request is handled. Its position is the
        // one that was passed to deleteLabel.
        if (event.getSequece() == seq) {
            GroupingBean groupingBean = groupingBeanList.get(event.getPosition());
            for (int i = 0; i < groupingBean.getUserNameList().size(); i++) {
                // Each member's record is loaded by user id, the dissolved label's id is taken out
                // of its labels, and the record is written back with insertOrReplace.
                UserInfoBean userInfoBean = userInfoBeanDao.load(groupingBean.getUserNameList().get(i).getUserId());
                for (int j = 0; j < userInfoBean.getLableBeans().size(); j++) {
                    if (userInfoBean.getLableBeans().get(j).getId() == groupingBean.getGroupId()) {
                        userInfoBean.getLableBeans().remove(userInfoBean.getLableBeans().get(j));
                    }
                }
                userInfoBeanDao.insertOrReplace(userInfoBean);
            }
            groupingBeanList.remove(event.getPosition());
            groupIngAdapter.notifyDataSetChanged();
            if (groupingBeanList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
            toast(getString(R.string.toast_dissolution_suc));
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {
        // Dismisses any menu still open from an earlier long press.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(this, view);
        // Adds a single item with id 0, which the listener below checks for.
        popupMenu.getMenu().add(1, 0, 1, getString(R.string.public_dissolve));
        popupMenu.setOnMenuItemClickListener(item -> {
            //解散
            if (item.getItemId() == 0) {
                new AlertDialog(this).builder()
                        .setMsg(getResources().getString(R.string.group_all_title_dialog))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), v -> {
                            // The group's id and position are both sent. The position comes back
                            // in DeleteLabelEvent, and onMessageEvent matches the returned
                            // sequence.
                            seq = LabelManager.getInstance().deleteLabel(groupingBeanList.get(position).getGroupId(), position);
                        })
                        .setNegativeButton(getString(R.string.cancel), v -> {
                        }).show();
            }
            // Returning true marks the menu click as handled.
            return true;
        });
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, EditGroupIngActivity.class);
        // Passes the whole GroupingBean, members included, so the editor opens on this group.
        intent.putExtra("labelUsers", groupingBeanList.get(position));
        startActivity(intent);
    }

}
