/*
 * Shows one row per relationship config. The configs are read from the DAO session once, when the
 * adapter is built. For each row, the bind step scans the given relationship list for entries
 * whose id equals the config's id. It then shows up to three of their avatars, and a count badge
 * when there are four or more, under the config title. A tap on a row's content area is passed to
 * the listener without any data, so the listener must be set before rows can be tapped.
 */
package com.dalsator.ui.adapter.chum;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.CircularView;

import java.util.ArrayList;
import java.util.List;

public class ChumBusinessItemAdapter extends RecyclerView.Adapter<ChumBusinessItemAdapter.SearchItemViewHolder> {
    private final Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * A snapshot taken in the constructor; configs added to the database later do not appear until
     * a new adapter is built. It alone sets the row count and the order of rows.
     */
    private final List<IntimateRelationshipConfigBean> configBeans = new ArrayList<>();

    /**
     * Relationship records; each one belongs to the row whose config id equals its getId().
     */
    private final List<IntimateRelationshipBean> datas;

    public ChumBusinessItemAdapter(Context context,List<IntimateRelationshipBean> datas) {
        this.context = context;
        this.datas = datas;
        configBeans.addAll(BaseApplication.getInstance().getDaoSession().getIntimateRelationshipConfigBeanDao().loadAll());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_chum_business, parent, false);
        SearchItemViewHolder viewHolder = new SearchItemViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder holder, final int position) {
        // Rebuilt on every bind by a full pass over datas, so binding cost grows with the total
        // number of relationships, not the number in this row.
        List<IntimateRelationshipBean> beanList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (configBeans.get(position).getId() == datas.get(i).getId()) {
                beanList.add(datas.get(i));
            }
        }

        // With four or more matches, all three avatar slots and the count are shown. For example,
        // 5 matches show the first three avatars and the number 5; the other two records are only
        // counted.
        if (beanList.size() >= 4) {
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.rl_view.setVisibility(View.VISIBLE);
            holder.view_1.setVisibility(View.VISIBLE);
            holder.view_2.setVisibility(View.VISIBLE);
            holder.view_3.setVisibility(View.VISIBLE);
            holder.tv_number.setVisibility(View.VISIBLE);

            Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(0).getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.view_1);
            Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(1).getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.view_2);
            Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(2).getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.view_3);


            // The count is turned into text by concatenating with an empty string, because setText
            // with an int would be read as a resource id.
            holder.tv_number.setText(beanList.size()+"");
        } else {
            // Fewer than four matches: the number of avatar slots shown follows the match count,
            // and each case sets visibility itself because recycled holders keep settings from
            // earlier rows.
            switch (beanList.size()){
                // With no matches, the whole content area, including its avatars and click target,
                // is hidden.
                case 0:
                    holder.ll_content.setVisibility(View.GONE);
                    break;
                // One match fills view_1 only; the container holding the third avatar and the
                // count is hidden.
                case 1:
                    holder.ll_content.setVisibility(View.VISIBLE);
                    holder.view_1.setVisibility(View.VISIBLE);
                    holder.view_2.setVisibility(View.GONE);
                    holder.rl_view.setVisibility(View.GONE);

                    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(0).getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.view_1);
                    break;
                // Two matches fill view_1 and view_2 from the first two records in scan order.
                case 2:
                    holder.ll_content.setVisibility(View.VISIBLE);
                    holder.view_1.setVisibility(View.VISIBLE);
                    holder.view_2.setVisibility(View.VISIBLE);
                    holder.rl_view.setVisibility(View.GONE);

                    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(0).getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.view_1);
                    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(1).getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.view_2);
                    break;
                // Three matches show the third-avatar container but hide the count, so no number
                // appears until a fourth match exists.
                case 3:
                    holder.ll_content.setVisibility(View.VISIBLE);
                    holder.view_1.setVisibility(View.VISIBLE);
                    holder.view_2.setVisibility(View.VISIBLE);
                    holder.rl_view.setVisibility(View.VISIBLE);
                    holder.tv_number.setVisibility(View.GONE);


                    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(0).getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.view_1);
                    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(1).getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.view_2);
                    Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + beanList.get(2).getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.view_3);
                    break;
            }
        }
        // The title is only set when non-empty; otherwise the view keeps its current text.
        if (!TextUtils.isEmpty(configBeans.get(position).getTitle())) {
            holder.tv_title.setText(configBeans.get(position).getTitle());
        }
        // The click carries no row data, so the receiver cannot tell which config was tapped.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the config snapshot, not from datas, so a config with no
        // relationships still gets a row.
        return configBeans.size();
    }

    /**
     * Holds the three avatar views, the title, the count and the two containers, found once when
     * the row is inflated.
     */
    public class SearchItemViewHolder extends RecyclerView.ViewHolder {
        private final CircularView view_1;
        private final CircularView view_2;
        private final CircularView view_3;
        private final TextView tv_title;
        private final TextView tv_number;
        private final RelativeLayout rl_view;
        private final LinearLayout ll_content;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            view_1 = itemView.findViewById(R.id.view_1);
            view_2 = itemView.findViewById(R.id.view_2);
            view_3 = itemView.findViewById(R.id.view_3);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_number = itemView.findViewById(R.id.tv_number);
            rl_view = itemView.findViewById(R.id.rl_view);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Single callback fired when any row's content area is tapped.
     */
    public interface OnItemClickListener {
        public void onClick();
    }
}
