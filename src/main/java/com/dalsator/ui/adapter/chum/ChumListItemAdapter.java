/*
 * Shows the members of one relationship category, with an extra "invite" tile at the end of the
 * list. For each member row, the user's profile is loaded from the local database by user id. The
 * avatar is then fetched through Glide from the remote base address plus the avatar path. Taps and
 * checkbox changes are forwarded to the OnItemClickListener set through setOnItemClickListener.
 * getItemCount decides from the category config whether the invite tile appears, and
 * onBindViewHolder recognises that tile as the position equal to datas.size().
 */
package com.dalsator.ui.adapter.chum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

/**
 * 好友关系
 */
public class ChumListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<IntimateRelationshipBean> datas;
    /**
     * Receives every tap and toggle from the rows; the handlers call it directly, so it has to be
     * set before the list can be touched.
     */
    private         OnItemClickListener        onItemClickListener;
    /**
     * Category config that supplies the invite tile's colours, the id passed to onAddClick, and
     * the relationship_count_limit that getItemCount reads.
     */
    private final IntimateRelationshipConfigBean configBeanbean;

    public ChumListItemAdapter(Context context, List<IntimateRelationshipBean> datas, IntimateRelationshipConfigBean configBeanbean) {
        this.context = context;
        this.datas = datas;
        this.configBeanbean = configBeanbean;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both member rows and the invite tile; onBindViewHolder switches
        // between them by toggling visibility.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chum_firends_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ContentViewHolder holder1 = (ContentViewHolder) holder;


        // the extra last item is the "invite" entry
        if (position == datas.size()) {
            // Both branches set all four visibilities explicitly, so a row never relies on the
            // layout's defaults or on a previous bind.
            holder1.iv_bg.setVisibility(View.VISIBLE);
            holder1.iv_bg_add.setVisibility(View.VISIBLE);
            holder1.tv_unbing.setVisibility(View.GONE);
            holder1.cb_open.setVisibility(View.GONE);

            // Colours are stored without the leading '#', so it is prepended, e.g. "FF8800"
            // becomes "#FF8800"; Color.parseColor throws IllegalArgumentException if the stored
            // value is not a valid colour.
            holder1.iv_bg.setColorFilter(Color.parseColor("#" + configBeanbean.getTitle_background_color()));
            holder1.iv_bg_add.setColorFilter(Color.parseColor("#" + configBeanbean.getTitle_color()));

            holder1.rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the category id so the listener knows which relationship type the
                    // invite is for.
                    onItemClickListener.onAddClick(configBeanbean.getId());
                }
            });
            holder1.tv_username.setText("邀请TA");
        } else {
            // The relationship bean only carries a user_id, so the name and avatar come from the
            // locally stored user profile with that id.
            final UserInfoBean bean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(datas.get(position).getUser_id());

            holder1.iv_bg.setVisibility(View.GONE);
            holder1.iv_bg_add.setVisibility(View.GONE);
            holder1.tv_unbing.setVisibility(View.VISIBLE);
            holder1.cb_open.setVisibility(View.VISIBLE);


            // The image URL is the remote base address concatenated with the relative avatar path;
            // empty_head is shown while loading and when loading fails.
            Glide.with(context)
                    .load(CipDBHelper.getCipBean().getRaddr() + bean.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder1.item_head);

            holder1.item_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the member's business card, passing the user id as the "user_id"
                    // extra.
                    context.startActivity(new Intent(context, BusinessCardActivity.class).putExtra("user_id", bean.getUser_id()));
                }
            });

            // The listener is detached before setChecked so that restoring the stored
            // public_status does not fire onisChecked; the listener is re-attached further down.
            holder1.cb_open.setOnCheckedChangeListener(null);
            holder1.cb_open.setChecked(datas.get(position).isPublic_status());

            // On member rows rl_head reports onInfoClick with no user id, while on the invite tile
            // the same view triggers onAddClick.
            holder1.rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onInfoClick();
                }
            });

            holder1.tv_unbing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onUnBindClick(bean.getUser_id());
                }
            });

            holder1.cb_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onItemClickListener.onisChecked(bean.getUser_id(), isChecked);
                }
            });
            // Member rows show the profile username; the invite tile instead gets the fixed invite
            // text in the other branch.
            holder1.tv_username.setText(bean.getUsername());

        }


    }

    @Override
    public int getItemCount() {
        // Examples: a limit of 3 with 2 members gives 3 rows, the last being the invite tile. A
        // limit of 1 with no members gives 1 row, the invite tile only. A limit of 1 with 1 member
        // gives 1 row and no tile.
        if (configBeanbean.getRelationship_count_limit() != 1) {
            return datas.size() + 1;

        } else {
            if (datas.size() == 0) {
                return datas.size() + 1;

            } else {
                return datas.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // rebound to the position it was created for; onCreateViewHolder ignores the type.
        return position;
    }

    /**
     * Callbacks for the invite tile (category id), unbind (user id), the public toggle (user id
     * and new state) and taps on a member row.
     */
    public interface OnItemClickListener {
        void onAddClick(long id);

        void onUnBindClick(long userId);

        void onisChecked(long id, boolean isChecked);

        void onInfoClick();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_username;
        private final TextView tv_unbing;
        private final ImageView iv_bg;
        private final ImageView iv_bg_add;
        private final RoundImageView item_head;
        private final RelativeLayout rl_head;
        private final CheckBox cb_open;

        public ContentViewHolder(View view) {
            super(view);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_unbing = (TextView) view.findViewById(R.id.tv_unbing);
            iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
            iv_bg_add = (ImageView) view.findViewById(R.id.iv_bg_add);
            item_head = (RoundImageView) view.findViewById(R.id.item_head);
            rl_head = (RelativeLayout) view.findViewById(R.id.rl_head);
            cb_open = (CheckBox) view.findViewById(R.id.cb_open);
        }
    }


}
