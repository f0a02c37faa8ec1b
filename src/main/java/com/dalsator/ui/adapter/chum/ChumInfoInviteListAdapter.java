/*
 * Lists users who can be invited, reusing the same row layout as the apply list. Each row shows
 * the user's avatar and display name, and its invite button passes that user's user_id to the
 * OnItemClickListener. The listener must be set before rows can be tapped.
 */
package com.dalsator.ui.adapter.chum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class ChumInfoInviteListAdapter extends RecyclerView.Adapter<ChumInfoInviteListAdapter.ChumApplyListViewHolder> {
    private final Context context;
    private final List<UserInfoBean> datas;
    private OnItemClickListener onItemClickListener;

    public ChumInfoInviteListAdapter(Context context, List<UserInfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ChumApplyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_search_chum_user_item, parent, false);
        ChumApplyListViewHolder viewHolder = new ChumApplyListViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChumApplyListViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The image URL is the base address from CipDBHelper joined to the user's relative avatar
        // path; empty_head shows while loading and on failure.
        Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + datas.get(position).getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.item_head);
        // A non-empty remark name is shown instead of the username.
        if (TextUtils.isEmpty(datas.get(position).getRemark_name())) {
            holder.tv_username.setText(datas.get(position).getUsername());
        } else {
            holder.tv_username.setText(datas.get(position).getRemark_name());
        }
        // Cleared on every bind so the shared layout shows no secondary text in this list.
        holder.tv_content.setText("");
        // The position captured at bind time picks which user's id is sent.
        holder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onInvite(datas.get(position).getUser_id());
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the avatar, name, content and invite views once per inflated row.
     */
    public class ChumApplyListViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView item_head;
        private final TextView tv_username;
        private final TextView tv_content;
        private final TextView tv_invite;
        private TextView tv_lose_sight_of;

        public ChumApplyListViewHolder(View itemView) {
            super(itemView);
            item_head = itemView.findViewById(R.id.item_head);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_invite = itemView.findViewById(R.id.tv_invite);
        }
    }

    /**
     * onInvite receives the user_id of the row's user, not the row position.
     */
    public interface OnItemClickListener {
        public void onInvite(long user_id);
    }
}
