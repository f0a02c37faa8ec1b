/*
 * Shows the members of a group as avatar cells, followed by an add cell and, when group_id_type is
 * above 1, a delete cell. Member cells load the user from the local DAO for the avatar and name.
 * They show an owner or admin label based on the member's id_type, and open BusinessCardActivity
 * when the avatar is tapped. The action cells hide the name and forward taps to the optional
 * OnAddOrDeleteListener. getItemCount and onBindViewHolder both derive their layout from
 * data.size() and group_id_type, so the two must stay in step.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder> {

    private List<GroupMemberBean> data;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnAddOrDeleteListener onAddOrDeleteListener;
    /**
     * A value above 1 adds the delete cell after the add cell; see getItemCount.
     */
    private int group_id_type;

    public GroupMemberAdapter(Activity mContext, List<GroupMemberBean> data, int group_id_type) {
        this.mContext = mContext;
        this.data = data;
        mInflater = LayoutInflater.from(mContext);
        this.group_id_type = group_id_type;
    }

    public void setOnAddOrDeleteListener(OnAddOrDeleteListener onAddOrDeleteListener) {
        this.onAddOrDeleteListener = onAddOrDeleteListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_group_heard_image, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions below data.size() are members; the positions after them are action cells.
        if (data.size() > position) {
            holder.username.setVisibility(View.VISIBLE);
            // The member's user_id selects the locally stored user, which supplies the avatar
            // path, remark name and username.
            UserInfoBean load = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(data.get(position).getUser_id());
            String header_url = load.getAvatar();
            Glide.with(mContext).
                    load(CipDBHelper.getCipBean().getRaddr() + header_url).
                    error(R.mipmap.empty_head).
                    placeholder(R.mipmap.empty_head).
                    skipMemoryCache(false).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.imageView);
            // The name shown is the member's group nickname if set, otherwise the remark name,
            // otherwise the username.
            if (TextUtils.isEmpty(data.get(position).getNickname())) {
                if (TextUtils.isEmpty(load.getRemark_name())) {
                    holder.username.setText(load.getUsername());
                } else {
                    holder.username.setText(load.getRemark_name());
                }

            } else {
                holder.username.setText(data.get(position).getNickname());
            }
            // An id_type of 3 shows the owner label on yellow and 2 shows the admin label on blue.
            // Other values hide the label, which also clears a label left on a recycled holder.
            if (data.get(position).getId_type() == 3) {
                holder.tv_group_status.setVisibility(View.VISIBLE);
                holder.tv_group_status.setText(mContext.getString(R.string.message_group_owner));
                holder.tv_group_status.setBackgroundResource(R.color.color_yellow);
            } else if (data.get(position).getId_type() == 2) {
                holder.tv_group_status.setVisibility(View.VISIBLE);
                holder.tv_group_status.setText(mContext.getString(R.string.public_admin_count));
                holder.tv_group_status.setBackgroundResource(R.color.blue);
            } else {
                holder.tv_group_status.setVisibility(View.GONE);
            }

            // The tap handler keeps this binding's user and position, and sends the user id, group
            // id and group nickname as extras.
            holder.imageView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, BusinessCardActivity.class)
                    .putExtra("user_id", load.getUser_id())
                    .putExtra("group_id", data.get(position).getGroup_id())
                    .putExtra("group_user_name", data.get(position).getNickname())));
        } else {
            // INVISIBLE rather than GONE keeps action cells the same height as member cells.
            holder.username.setVisibility(View.INVISIBLE);
            if (group_id_type > 1) {
                holder.tv_group_status.setVisibility(View.GONE);
                // This is true only when position equals data.size(), the first action cell. For
                // example, with 4 members and type 2 there are 6 cells: positions 0 to 3 are
                // members, 4 is add and 5 is delete.
                if (data.size() + 1 > position) {
                    holder.imageView.setImageResource(R.mipmap.group_add);
                    holder.imageView.setOnClickListener(v -> {
                        if (onAddOrDeleteListener != null) {
                            onAddOrDeleteListener.onAddClick();
                        }
                    });
                } else {
                    holder.imageView.setImageResource(R.mipmap.group_del);
                    holder.imageView.setOnClickListener(v -> {
                        if (onAddOrDeleteListener != null) {
                            onAddOrDeleteListener.onDeleteClick();
                        }
                    });
                }
            } else {
                // With group_id_type of 1 or less there is only one action cell, and it is always
                // add.
                holder.tv_group_status.setVisibility(View.GONE);
                holder.imageView.setImageResource(R.mipmap.group_add);
                holder.imageView.setOnClickListener(v -> {
                    if (onAddOrDeleteListener != null) {
                        onAddOrDeleteListener.onAddClick();
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts the action cells: two (add and delete) when group_id_type is above 1, otherwise
        // one (add).
        if (group_id_type > 1) {
            return data.size() + 2;
        } else {
            return data.size() + 1;
        }
    }


    public interface OnAddOrDeleteListener {
        void onAddClick();

        void onDeleteClick();
    }


    /**
     * Holds the avatar, name and role label views of one cell; they are found once when the cell
     * is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imageView;
        TextView username;
        TextView tv_group_status;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_head);
            username = view.findViewById(R.id.tv_name);
            tv_group_status = view.findViewById(R.id.tv_group_status);

        }
    }

}
