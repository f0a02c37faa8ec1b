/*
 * Renders the members of one relationship category inside the nested list built by ChumTaAdapter.
 * Each row shows an avatar and a username taken straight from the relationship bean, with no
 * database lookup. Tapping a row opens BusinessCardActivity for that member's user id. The row
 * count is simply the size of the list passed in.
 */
package com.dalsator.ui.adapter.chum;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

/**
 * 他的好友列表
 */
public class ChumTaListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<IntimateRelationshipBean> datas;

    public ChumTaListItemAdapter(Context context, List<IntimateRelationshipBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chum_firends_ta_item, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ContentViewHolder holder1 = (ContentViewHolder) holder;


        // Avatar URL is the remote base address concatenated with the bean's relative avatar path,
        // falling back to empty_head while loading or on failure.
        Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + datas.get(position).getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder1.item_head);

        holder1.tv_username.setText(datas.get(position).getUsername());

        // The whole row container is the tap target, not just the avatar.
        holder1.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick the user id sent as the
                // "user_id" extra.
                context.startActivity(new Intent(context, BusinessCardActivity.class)
                        .putExtra("user_id",datas.get(position).getUser_id()));

            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are only rebound to the same position.
        return position;
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private final TextView       tv_username;
        private final RoundImageView item_head;
        private final RelativeLayout rl_content;


        public ContentViewHolder(View view) {
            super(view);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            item_head = (RoundImageView) view.findViewById(R.id.item_head);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);


        }
    }

}
