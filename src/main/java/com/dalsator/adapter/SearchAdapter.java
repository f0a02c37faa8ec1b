/*
 * Lists user search results in a BaseAdapter, one UserInfoBean per row. Each row shows the remark
 * name (or the username when the remark is empty), the pp value after a localized label, and an
 * avatar. The avatar URL is the remote address prefix from CipDBHelper followed by the stored
 * avatar path. Tapping a row opens BusinessCardActivity with that user's id under the "user_id"
 * extra.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private List<UserInfoBean> data;
    private Context mContext;

    public SearchAdapter(Context mContext, List<UserInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // Views are inflated and looked up only for a new row. A recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            hold = new ViewHold();
            convertView = View.inflate(mContext, R.layout.item_search, null);
            hold.tv_friend_name = convertView.findViewById(R.id.tv_friend_name);
            hold.tv_pp_number = convertView.findViewById(R.id.tv_pp_number);
            hold.iv_heard = convertView.findViewById(R.id.iv_heard);
            hold.tv_status = convertView.findViewById(R.id.tv_status);
            hold.rl_item_clc = convertView.findViewById(R.id.rl_item_clc);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();

        }
        // The status label is never shown in search results. It is hidden on each bind because
        // rows are reused.
        hold.tv_status.setVisibility(View.GONE);
        // An empty remark name falls back to the username. getRemark_name must not return null.
        if (data.get(position).getRemark_name().isEmpty()) {
            hold.tv_friend_name.setText(data.get(position).getUsername());
        } else {
            hold.tv_friend_name.setText(data.get(position).getRemark_name());
        }
        hold.tv_pp_number.setText(mContext.getString(R.string.id_card) + "：" + data.get(position).getPp());
        // Adds the remote address prefix from CipDBHelper's bean in front of the stored avatar
        // path. Glide caches the result on disk and uses the default head image as placeholder and
        // error fallback.
        Glide.with(mContext).load(CipDBHelper.getCipBean().getRaddr() + data.get(position).getAvatar()).
                error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).
                diskCacheStrategy(DiskCacheStrategy.ALL).into(hold.iv_heard);
        // The handler is replaced on every bind so that it opens the card for the user at this
        // position.
        hold.rl_item_clc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BusinessCardActivity.class)
                        .putExtra("user_id", data.get(position).getUser_id()));
            }
        });
        return convertView;
    }

    /**
     * View cache stored in the convertView tag.
     */
    class ViewHold {
        TextView tv_friend_name, tv_pp_number, tv_status;
        RoundImageView iv_heard;
        RelativeLayout rl_item_clc;
    }
}
