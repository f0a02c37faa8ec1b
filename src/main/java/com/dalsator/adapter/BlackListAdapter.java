/*
 * Lists blocked users from already-loaded user records, one row per record, reusing rows through a
 * ViewHolder tag. Each row shows an avatar, fetched by Glide from the CIP base address plus the
 * stored path, and a display name.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserInfoBean> data;

    public BlackListAdapter(Context mContext, List<UserInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_black_list, null);
            holder.riv_heard = (RoundImageView) view.findViewById(R.id.riv_heard);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The base address is prepended without checking whether the stored avatar path already
        // contains it, unlike the check in AddFriendAdapter.
        Glide.with(mContext).load(CipDBHelper.getCipBean().getRaddr() + data.get(i).getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.riv_heard);
        // A non-empty remark name wins over the username; for example, remark "Mom" with username
        // "u123" shows "Mom", and an empty remark shows "u123".
        if (data.get(i).getRemark_name().isEmpty()) {
            holder.tv_name.setText(data.get(i).getUsername());
        } else {
            holder.tv_name.setText(data.get(i).getRemark_name());
        }
        return view;
    }

    class ViewHolder {
        RoundImageView riv_heard;
        TextView tv_name;
    }
}
