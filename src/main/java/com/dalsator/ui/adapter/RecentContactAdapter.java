/*
 * Shows recent chat contacts as rows with a round avatar and a name. A row tap is passed to the
 * listener given to setAdapterOnItemClickListener, along with the row view and its position.
 * Avatars load through Glide with the application context, so loads are not tied to a screen's
 * lifecycle. The contact list is held by reference, not copied.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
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
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class RecentContactAdapter extends RecyclerView.Adapter<RecentContactAdapter.VH> {
    private final List<ChatBean> chatBeanList;
    private final Context activity;
    /**
     * Set only through the setter. The click handler calls it without a null check, so it must be
     * set before any row is tapped.
     */
    AdapterOnItemClickListener adapterOnItemClickListener;

    public RecentContactAdapter(Context activity, List<ChatBean> chatBeanlist) {
        this.activity = activity;
        this.chatBeanList = chatBeanlist;
    }

    public void setAdapterOnItemClickListener(AdapterOnItemClickListener adapterOnItemClickListener) {
        this.adapterOnItemClickListener = adapterOnItemClickListener;
    }

    /**
     * Each bind loads the avatar from the server address plus the contact's avatar path. It shows
     * empty_head while loading and on failure, and keeps results in both memory and disk caches.
     */
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        /**
         * 头像加载
         */
        Glide.with(BaseApplication.getInstance())
                .load(CipDBHelper.getCipBean().getRaddr() + chatBeanList.get(position).getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.round_iv);
        holder.tv_username.setText(chatBeanList.get(position).getName());
        // The handler reports the position captured at bind time, so rows must be rebound after
        // items are inserted or removed for taps to report current indexes.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterOnItemClickListener.onItemClick(holder.rootView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chatBeanList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heard_name, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.round_iv)
        RoundImageView round_iv;

        @BindView(R.id.tv_username)
        TextView tv_username;
        public VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }

}
