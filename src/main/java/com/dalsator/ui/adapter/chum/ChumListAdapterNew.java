/*
 * Shows one section per relationship config, each with a coloured title and a nested vertical
 * RecyclerView. For every section, the bind step filters the relationship list to entries whose id
 * equals that config's id. It hands that sublist and the config to a new ChumListItemAdapter. The
 * nested adapter's add, unbind, info and checked events are passed unchanged to the outer
 * OnChumListItemClickListener, which must be set before any nested item is tapped.
 */
package com.dalsator.ui.adapter.chum;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 契友 list 列表适配器
 */
public class ChumListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<IntimateRelationshipConfigBean> datas;
    /**
     * Relationship records, spread among sections by matching their id against each config's id.
     */
    private final List<IntimateRelationshipBean> ship_beans;

    private OnChumListItemClickListener onitemclick;

    public ChumListAdapterNew(Context context, List<IntimateRelationshipConfigBean> datas, List<IntimateRelationshipBean> ship_beans) {
        this.context = context;
        this.datas = datas;
        this.ship_beans = ship_beans;
    }

    public void setOnItemClickListener(OnChumListItemClickListener listener) {
        this.onitemclick = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_chum_firends, parent, false);
        TopViewHolder viewHolder = new TopViewHolder(convertView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopViewHolder topHolder = (TopViewHolder) holder;
        topHolder.titile.setText(datas.get(position).getTitle());
        // The stored colour has no leading hash, so one is added; for example "FF8800" becomes
        // "#FF8800". A value Color.parseColor cannot read throws IllegalArgumentException during
        // binding.
        topHolder.titile.setTextColor(Color.parseColor("#" + datas.get(position).getTitle_color()));

        // Built by a full pass over ship_beans on every bind.
        List<IntimateRelationshipBean> shipList = new ArrayList<>();
        for (int i = 0; i < ship_beans.size(); i++) {
            if (datas.get(position).getId() == ship_beans.get(i).getId()) {
                shipList.add(ship_beans.get(i));
            }
        }

        // A new nested adapter is created on every bind, holding this section's filtered list and
        // its config.
        ChumListItemAdapter infoListItemAdapter = new ChumListItemAdapter(
                context,
                shipList,
                datas.get(position)
        );

        // A fresh vertical layout manager is attached each time, together with the new nested
        // adapter.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        topHolder.item_recy_view.setLayoutManager(manager);
        topHolder.item_recy_view.setAdapter(infoListItemAdapter);

        // Each nested callback is passed unchanged to the outer listener, so the outer listener
        // receives relationship ids, not section positions.
        infoListItemAdapter.setOnItemClickListener(new ChumListItemAdapter.OnItemClickListener() {
            @Override
            public void onAddClick(long id) {
                onitemclick.onAddClick(id);
            }

            @Override
            public void onUnBindClick(long id) {
                onitemclick.onUnBindClick(id);
            }

            @Override
            public void onInfoClick() {
                onitemclick.onInfoClick();
            }

            @Override
            public void onisChecked(long id, boolean isChecked) {
                onitemclick.onisChecked(id, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the section title and its nested list, found once per inflated row.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        private final TextView titile;
        private final RecyclerView item_recy_view;

        public TopViewHolder(View itemView) {
            super(itemView);
            titile = itemView.findViewById(R.id.titile);
            item_recy_view = itemView.findViewById(R.id.item_recy_view);
        }
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses one
     * position's holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * list 列表item 点击处理
     */
    public interface OnChumListItemClickListener {
        public void onAddClick(long id);

        void onInfoClick();

        void onUnBindClick(long id);

        void onisChecked(long id, boolean checked);
    }
}
