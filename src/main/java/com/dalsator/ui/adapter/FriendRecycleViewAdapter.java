/*
 * Shows a list of friends in a RecyclerView, taking each row's user from userInfoBeanList at the
 * same position. A row shows its header letter only when its user id is in userIdindexList. The
 * avatar is loaded through Glide from the stored server address plus the avatar path, and the
 * remark name replaces the username when one is set. Row taps go to the listener passed in at
 * construction, with the row view and its position.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class FriendRecycleViewAdapter extends RecyclerView.Adapter<FriendRecycleViewAdapter.VH> {

    private Activity activity;
    private List<UserInfoBean> userInfoBeanList;
    /**
     * Ids of users whose rows show the first-character header; every other row hides it.
     */
    private List<Long> userIdindexList;
    AdapterOnItemClickListener adapterOnItemClickListener;

    public FriendRecycleViewAdapter(Activity activity, List<UserInfoBean> userInfoBeanList, List<Long> userIdindexList, AdapterOnItemClickListener adapterOnItemClickListener) {
        this.activity = activity;
        this.userInfoBeanList = userInfoBeanList;
        this.userIdindexList = userIdindexList;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        UserInfoBean bean = userInfoBeanList.get(position);
        if (userIdindexList.contains(bean.getUser_id()))
        {
            holder.firstChar.setVisibility(View.VISIBLE);
            holder.firstChar.setText(bean.getUsername_first_char_upper());
        }
        else
        {
            // GONE rather than INVISIBLE, so a recycled row that had a header does not keep the
            // header's space.
            holder.firstChar.setVisibility(View.GONE);
        }
        String avatar = bean.getAvatar();
        // The URL is the server address from CipDBHelper with the avatar path appended. The empty
        // head image shows while it loads and stays if loading fails.
        Glide.with(BaseApplication.getInstance())
                .load(CipDBHelper.getCipBean().getRaddr() + avatar)
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存图片
                .into(holder.head);
        // An empty or null remark name falls back to the username.
        if (TextUtils.isEmpty(bean.getRemark_name()))
        {
            holder.name.setText(bean.getUsername());
        }
        else
        {
            holder.name.setText(bean.getRemark_name());
        }
        holder.position.setText(bean.getPosition());
        holder.company.setText(bean.getCompany());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the whole row view and the position this holder was bound
                // at.
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userInfoBeanList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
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
        View rootView;

        public VH(View itemView) {
            super(itemView);
            // rootView is the item view itself, kept so the click listener covers the whole row.
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
