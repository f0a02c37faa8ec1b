/*
 * Lists group members in a RecyclerView, one row per GroupMemberBean. Each bind loads the member's
 * UserInfoBean from the database session by user_id and fills the avatar and name from it. A tap
 * on the row hands the member and its shown name to the delete listener. The list is kept by
 * reference, so later changes by the caller show once the adapter is notified.
 */
package com.dalsator.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.util.List;

public class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.VH> {
    private List<GroupMemberBean> groupMemberBeanList;

    public ManagerAdapter(List<GroupMemberBean> groupMemberBeanList) {
        this.groupMemberBeanList = groupMemberBeanList;
    }

    private OnItemDeleteClickListener onItemDeleteClickListener;

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // When no UserInfoBean is stored for this user_id, the row shows the empty avatar and no
        // name, and no click listener is attached.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(groupMemberBeanList.get(position).getUser_id());
        if (userInfoBean != null) {
            if (TextUtils.isEmpty(userInfoBean.getAvatar())) {
                holder.head.setImageResource(R.mipmap.empty_head);
            } else {
                // The stored avatar is a path that is appended to the getRaddr() value of
                // CipDBHelper.getCipBean(), as getRaddr() + path. The empty head shows while the
                // image loads and on error.
                String path = userInfoBean.getAvatar();
                Glide.with(BaseApplication.getInstance())
                        .load(CipDBHelper.getCipBean().getRaddr() + path).error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.head);
            }

            // The remark name wins when it is non-empty, else the username. The click below
            // repeats this rule, so the listener gets the same text the row shows.
            holder.tvName.setText(TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());

            // The lambda captures position and this userInfoBean at bind time.
            holder.rootView.setOnClickListener((v) -> {
                onItemDeleteClickListener.onDeleteItemClick(groupMemberBeanList.get(position), TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());
            });
        } else {
            // Loading the placeholder through Glide, not setImageResource, lets Glide replace any
            // avatar request still pending on this recycled view.
            Glide.with(BaseApplication.getInstance()).load(R.mipmap.empty_head).into(holder.head);
            holder.tvName.setText("");
            // Clearing the listener keeps a recycled row from reporting the member it showed
            // before.
            holder.rootView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return groupMemberBeanList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    static class VH extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.item_manager_head)
        RoundImageView head;
        @BindView(R.id.item_tv_manager_name)
        TextView tvName;
        @BindView(R.id.item_manager_delete)
        TextView tvDelete;

        VH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }

    public interface OnItemDeleteClickListener {
        void onDeleteItemClick(GroupMemberBean groupMemberBean, String username);
    }
}
