/*
 * Lists users for picking, with an optional letter header, a check mark and a display name on each
 * row. Each bind resets the row's check mark and overlay, then marks the row checked if the user
 * is in selectUserList. In modes 1 and 2, a user found in selectList is also checked and gets the
 * overlay image; in mode 3 the group member record is loaded to supply a nickname. Tapping the row
 * or its check box hands the user to the listener set through setOnItemClickListener, which must
 * be set before any tap.
 */
package com.dalsator.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class UserGroupAdapter extends RecyclerView.Adapter<UserGroupAdapter.VH> {
    private List<UserInfoBean> userInfoBeanList;
    private List<Long> userIdindexList;
    private List<UserInfoBean> selectUserList;
    private OnItemClickListener onItemClickListener;

    private List<UserInfoBean> selectList;

    private int mode;
    private long groupId;

    /**
     * groupId is read only in mode 3, where it selects the group for the member lookup.
     */
    public UserGroupAdapter(List<UserInfoBean> userInfoBeanList, int mode, List<UserInfoBean> tempList, List<Long> userIdindexList, List<UserInfoBean> selectUserList, long groupId) {
        this.userInfoBeanList = userInfoBeanList;
        this.userIdindexList = userIdindexList;
        this.selectUserList = selectUserList;
        this.selectList = tempList;
        this.groupId = groupId;
        this.mode = mode;
    }

    /**
     * Leaves mode at 0 and groupId at 0, so rows show no overlay and skip the member lookup.
     */
    public UserGroupAdapter(List<UserInfoBean> userInfoBeanList, List<UserInfoBean> tempList, List<Long> userIdindexList, List<UserInfoBean> selectUserList) {
        this.userInfoBeanList = userInfoBeanList;
        this.userIdindexList = userIdindexList;
        this.selectUserList = selectUserList;
        this.selectList = tempList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new VH(v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        UserInfoBean userInfoBean = userInfoBeanList.get(position);
        GroupMemberBean groupMemberBean = new GroupMemberBean();

        // userIdindexList holds the ids of users that start a letter section; only those rows show
        // the uppercase first character as a header.
        if (userIdindexList.contains(userInfoBean.getUser_id())) {
            holder.firstChar.setVisibility(View.VISIBLE);
            holder.firstChar.setText(userInfoBean.getUsername_first_char_upper());
        } else {
            holder.firstChar.setVisibility(View.GONE);
        }
        // Rows are recycled, so the unchecked image and the hidden overlay are restored before the
        // loops decide whether this user is selected.
        holder.cbUser.setBackgroundResource(R.mipmap.select_user_un_check);
        holder.imgTran.setVisibility(View.GONE);
        for (int i = 0; i < selectUserList.size(); i++) {
            if (selectUserList.get(i).getUser_id() == userInfoBean.getUser_id()) {
                holder.cbUser.setBackgroundResource(R.mipmap.select_user_check);
                break;
            }
        }

        // In modes 1 and 2, a user who is also in selectList is checked and gets the overlay; the
        // loop stops at the first matching id.
        if (mode == 2 || mode == 1) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getUser_id() == userInfoBean.getUser_id()) {
                    holder.cbUser.setBackgroundResource(R.mipmap.select_user_check);

                    holder.imgTran.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else if (mode == 3) {
            // Replaces the placeholder bean with the stored member record for this group; the null
            // test below covers a missing record.
            groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, userInfoBean.getUser_id());

        }
        if (TextUtils.isEmpty(userInfoBean.getAvatar())) {
            holder.head.setImageResource(R.mipmap.empty_head);
        } else {
            String avatar = userInfoBean.getAvatar();
            // The image address is the prefix from the stored CipBean followed by the avatar path;
            // the empty-head image shows while loading and on error.
            Glide.with(BaseApplication.getInstance()).load(CipDBHelper.getCipBean().getRaddr() + avatar).
                    error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
        }

        //设置显示名称
        String showName = "";
        // Names are chosen in this order: group nickname if present, then remark name, then
        // username. For example, a user with a remark name and no nickname shows the remark name.
        if (groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())) {
            showName = groupMemberBean.getNickname();
        } else {
            if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                showName = userInfoBean.getUsername();
            } else {
                showName = userInfoBean.getRemark_name();
            }
        }
        holder.name.setText(showName);
        holder.position.setText(userInfoBean.getPosition());
        holder.company.setText(userInfoBean.getCompany());
        // Both listeners pass the same user, so tapping the row and tapping the check box act the
        // same.
        holder.rootView.setOnClickListener(view -> {
            onItemClickListener.onItemClick(userInfoBean);
        });
        holder.cbUser.setOnClickListener(view ->
        {
            onItemClickListener.onItemClick(userInfoBean);
        });

    }

    @Override
    public int getItemCount() {
        return userInfoBeanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(UserInfoBean userInfoBean);
    }


    static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.first_char)
        TextView firstChar;
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.check_box_user)
        ImageView cbUser;
        @BindView(R.id.img_check_tran)
        ImageView imgTran;

        VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }
}
