/*
 * Lists users who can be invited into a relationship. Each row shows the user's avatar, a display
 * name, how many days the two users have known each other, and an invite button. The invite button
 * hands the user's id to the OnItemClickListener. Rows map one-to-one onto the datas list.
 */
package com.dalsator.ui.adapter.chum;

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

public class ChumSearchItemAdapter extends RecyclerView.Adapter<ChumSearchItemAdapter.SearchItemViewHolder> {
    private final Context context;
    private final List<UserInfoBean> datas;
    /**
     * Called from the invite button handler without a check, so it must be set before rows can be
     * tapped.
     */
    private         OnItemClickListener onItemClickListener;

    public ChumSearchItemAdapter(Context context, List<UserInfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_chum_user_item, parent, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChumSearchItemAdapter.SearchItemViewHolder holder, final int position) {
        // Avatar URL is the remote base address plus the user's relative avatar path, with
        // empty_head as placeholder and error image.
        Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + datas.get(position).getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.item_head);

        // The remark name wins when present; TextUtils.isEmpty treats both null and "" as empty,
        // and in either case the plain username is shown.
        if (TextUtils.isEmpty(datas.get(position).getRemark_name())) {
            holder.tv_username.setText(datas.get(position).getUsername());

        } else {
            holder.tv_username.setText(datas.get(position).getRemark_name());

        }
        // Builds the text from the fixed prefix, the knowing-day count and the localised day unit,
        // e.g. a count of 12 puts "12" between the prefix and the unit.
        holder.tv_content.setText("你们成为朋友" + datas.get(position).getKnowing_day() + context.getResources().getString(R.string.day));

        holder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to look up the user id passed to
                // onInvite.
                onItemClickListener.onInvite(datas.get(position).getUser_id());
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Single callback carrying the id of the user to invite.
     */
    public interface OnItemClickListener {
        void onInvite(long userId);
    }


    public class SearchItemViewHolder extends RecyclerView.ViewHolder {

        private final RoundImageView item_head;
        private final TextView       tv_username;
        private final TextView       tv_content;
        private final TextView       tv_invite;

        public SearchItemViewHolder(View view) {
            super(view);
            item_head = (RoundImageView) view.findViewById(R.id.item_head);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_invite = (TextView) view.findViewById(R.id.tv_invite);


        }
    }
}
