/*
 * Lists group members for choosing, keeps the chosen members in user_ids, and returns their user
 * ids through reunrn_ids. Each bind loads the member's UserInfoBean through the DAO by user id to
 * fill in the avatar, name, position and company. In mode 2 there is no selection: the icon is
 * hidden and a tap hands the user to the listener. In other modes, members with id_type 2 are
 * added to user_ids and shown as fixed checks, while the rest toggle in and out of user_ids on
 * tap, up to a size cap.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dalsator.ui.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class UserGroupManagementAdapter extends RecyclerView.Adapter<UserGroupManagementAdapter.VH> {
    private List<GroupMemberBean> groupMemberBeanLists;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the chosen members, including id_type 2 members recorded as their rows are bound;
     * membership checks use the list's contains.
     */
    private List<GroupMemberBean> user_ids = new ArrayList<>();
    private Context mcontxt;
    private int mode;

    public UserGroupManagementAdapter(List<GroupMemberBean> groupMemberBeanLists, int mode, Context mcontext) {
        this.groupMemberBeanLists = groupMemberBeanLists;
        this.mode = mode;
        this.mcontxt = mcontext;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_management, parent, false);
        return new VH(v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(groupMemberBeanLists.get(position).getUser_id());
        // Only this branch calls onItemClickListener, so the listener must be set before a tap in
        // mode 2.
        if (mode == 2) {
            holder.iv_select.setVisibility(View.GONE);
            holder.rootView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(userInfoBean);
            });
        } else if (groupMemberBeanLists.get(position).getId_type() == 2) {
            set_id(groupMemberBeanLists.get(position));
            holder.iv_select.setBackgroundResource(R.mipmap.select_user_check_50);
            holder.rootView.setOnClickListener(null);
        } else {
            // Rows are recycled, so the icon is reset from user_ids on every bind.
            if (user_ids.contains(groupMemberBeanLists.get(position))) {
                holder.iv_select.setBackgroundResource(R.mipmap.select_user_check);
            } else {
                holder.iv_select.setBackgroundResource(R.mipmap.select_user_un_check);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With fewer than five chosen members a tap toggles the member; at five or
                    // more a tap can only remove, and an attempt to add shows a toast instead. For
                    // example, with two id_type 2 members already recorded, three more can be
                    // picked.
                    if (user_ids.size() < 5) {
                        if (user_ids.contains(groupMemberBeanLists.get(position))) {
                            //包含即删除
                            holder.iv_select.setBackgroundResource(R.mipmap.select_user_un_check);
                            remove_id(groupMemberBeanLists.get(position));
                        } else {
                            set_id(groupMemberBeanLists.get(position));
                            holder.iv_select.setBackgroundResource(R.mipmap.select_user_check);
                        }
                    } else {
                        if (user_ids.contains(groupMemberBeanLists.get(position))) {
                            holder.iv_select.setBackgroundResource(R.mipmap.select_user_un_check);
                            remove_id(groupMemberBeanLists.get(position));
                        } else {
                            Toast.makeText(BaseApplication.getInstance(),mcontxt.getString(R.string.toast_admin_is_online),Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
        if (TextUtils.isEmpty(userInfoBean.getAvatar())) {
            holder.head.setImageResource(R.mipmap.empty_head);
        } else {
            String avatar = userInfoBean.getAvatar();
            Glide.with(BaseApplication.getInstance()).load(CipDBHelper.getCipBean().getRaddr() + avatar).
                    error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
        }
        // Unlike the display name in UserGroupAdapter, no group nickname is used here: the remark
        // name wins when set, otherwise the username.
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            holder.name.setText(userInfoBean.getUsername());
        } else {
            holder.name.setText(userInfoBean.getRemark_name());
        }

        holder.position.setText(userInfoBean.getPosition());
        holder.company.setText(userInfoBean.getCompany());
    }

    @Override
    public int getItemCount() {
        return groupMemberBeanLists.size();
    }

    public interface OnItemClickListener {
        void onItemClick(UserInfoBean userInfoBean);
    }


    static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.company)
        TextView company;

        VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }

    private void set_id(GroupMemberBean groupMemberBean) {
        // Adds a member only once. The check for a size below six is a second cap beside the tap
        // limit of five, and it also applies to id_type 2 members added during binding.
        if (!user_ids.contains(groupMemberBean) && user_ids.size() < 6)
            user_ids.add(groupMemberBean);
    }

    private void remove_id(GroupMemberBean userId) {
        // Removing a member that is not in the list leaves the list unchanged.
        if (user_ids.contains(userId)) {
            user_ids.remove(userId);
        }
    }

    public List<Long> reunrn_ids() {
        // Returns only the user ids of members picked by tap, leaving out id_type 2 members; each
        // returned id is also written to the error log.
        List<Long> newmember = new ArrayList<>();
        for (int i = 0; i < user_ids.size(); i++) {
            if (user_ids.get(i).getId_type() != 2) {
                Log.e("121212", "被添加的" + user_ids.get(i).getUser_id() + "");
                newmember.add(user_ids.get(i).getUser_id());
            }
        }
        return newmember;
    }


}
