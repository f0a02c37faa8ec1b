/*
 * Lists group members, each with the relieve_black_list action label, and loads each member's
 * profile from the local database by user id. The member list is kept by reference. Each bind
 * looks up the UserInfoBean through the application's DAO session, then shows its avatar and
 * display name. A row tap passes the member record and its display name to the listener, which
 * decides what to do.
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

public class BannedListAdapter extends RecyclerView.Adapter<BannedListAdapter.VH> {

    private List<GroupMemberBean> groupMemberBeanList;

    public BannedListAdapter(List<GroupMemberBean> groupMemberBeanList) {
        this.groupMemberBeanList = groupMemberBeanList;
    }

    /**
     * Must be assigned before rows are tapped, because the click lambda calls it without a null
     * check.
     */
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Runs a synchronous DAO load by primary key on every bind. The rest of the method expects
        // a matching UserInfoBean, since item is used without a check.
        UserInfoBean item = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao()
                .load(groupMemberBeanList.get(position).getUser_id());
        // The label is the same string resource on every row, so its text carries no per-member
        // state.
        holder.tvDelete.setText(R.string.relieve_black_list);

        if (TextUtils.isEmpty(item.getAvatar())) {
            holder.head.setImageResource(R.mipmap.empty_head);
        } else {
            String avatar = item.getAvatar();
            Glide.with(BaseApplication.getInstance())
                    .load(CipDBHelper.getCipBean().getRaddr() + avatar)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
        }
        holder.tvName.setText(TextUtils.isEmpty(item.getRemark_name()) ? item.getUsername() : item.getRemark_name());

        // Captures the bind-time position and reads the list again at tap time. The adapter must
        // be refreshed after list changes so the record and the captured name still match.
        holder.rootView.setOnClickListener(v -> onItemDeleteClickListener.onDeleteItemClick(
                groupMemberBeanList.get(position),
                TextUtils.isEmpty(item.getRemark_name()) ?
                        item.getUsername() : item.getRemark_name()));
    }


    @Override
    public int getItemCount() {
        return groupMemberBeanList.size();
    }


    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_manager_head)
        RoundImageView head;
        @BindView(R.id.item_tv_manager_name)
        TextView tvName;
        @BindView(R.id.item_manager_delete)
        TextView tvDelete;
        View rootView;

        VH(@NonNull View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemDeleteClickListener {
        void onDeleteItemClick(GroupMemberBean groupRole, String username);
    }
}
