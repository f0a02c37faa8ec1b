/*
 * Lists groups from a GroupInfoBean list, showing each group's title and avatar. Before Glide
 * loads an avatar path, the path is prefixed with the getRaddr() value of
 * CipDBHelper.getCipBean(). A tap reports the row's view, position and group id to
 * OnItemClickListener.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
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
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class MyGroupAdapter extends RecyclerView.Adapter<MyGroupAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<GroupInfoBean> groupInfoBeanList;

    public MyGroupAdapter(Activity activity, List<GroupInfoBean> groupInfoBeanList) {
        this.groupInfoBeanList = groupInfoBeanList;
        // The inflater is made once from the activity and used for every row.
        this.mInflater = LayoutInflater.from(activity);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int itemtype) {
        View view = mInflater.inflate(R.layout.my_group_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        GroupInfoBean bean = groupInfoBeanList.get(position);
        holder.tvGroupName.setText(bean.getTitle() );
        String avatar = bean.getAvatar();
        // The prefix is added only when a CipBean exists, the avatar is non-empty and the avatar
        // does not already contain getRaddr(). For example, "img/1.png" becomes getRaddr() +
        // "img/1.png", while a value that already holds it is left alone. Without a CipBean the
        // avatar is used as stored.
        if (CipDBHelper.getCipBean() != null) {
            if(!TextUtils.isEmpty(avatar) && !avatar.contains(CipDBHelper.getCipBean().getRaddr()))
                avatar = CipDBHelper.getCipBean().getRaddr() + avatar;
        }
        // An empty avatar shows the empty head directly, with no Glide request.
        if (TextUtils.isEmpty(avatar)) {
            holder.imgHead.setImageResource(R.mipmap.empty_head);
        } else {
            Glide.with(BaseApplication.getInstance())
                    .load(avatar).error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgHead);
        }

        // The click captures this bind's position and bean, and taps do nothing while no listener
        // is set.
        holder.itemView.setOnClickListener((v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.itemView, position, bean.getGroup_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupInfoBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvGroupName;
        RoundImageView imgHead;

        /**
         * Child views are found once, when the holder is made.
         */
        ViewHolder(View view) {
            super(view);
            tvGroupName = view.findViewById(R.id.tv_my_group_item_name);
            imgHead = view.findViewById(R.id.group_item_head);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long groupId);
    }
}
