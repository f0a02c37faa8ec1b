/*
 * Shows another user's relationships grouped by category. There is one row per config id in
 * Config_id, and each row has a coloured title and a nested vertical list of that category's
 * members. For each row, the category config is loaded from the local database, and the
 * relationship beans are filtered to those whose getId equals the row's config id. The filtered
 * beans are then handed to a fresh ChumTaListItemAdapter. Row order and row count follow
 * Config_id.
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

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 他的好友
 */
public class ChumTaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<IntimateRelationshipBean> ship_beans;
    /**
     * Order of config ids defines the order of category rows; the constructor replaces the initial
     * empty list with the caller's list.
     */
    private List<Long> Config_id=new ArrayList<>();

    public ChumTaAdapter(Context context, List<Long> Config_id, List<IntimateRelationshipBean> ship_beans) {
        this.context = context;
        this.ship_beans = ship_beans;
        this.Config_id=Config_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chum_firends_ta, parent, false);
        return new TopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TopViewHolder holder1 = (TopViewHolder) holder;

        // Reads the category config by id from the local database on each bind to obtain its title
        // and title colour.
        IntimateRelationshipConfigBean bean = BaseApplication.getInstance().getDaoSession().getIntimateRelationshipConfigBeanDao()
                .load(Config_id.get(position));
        holder1.titile.setText(bean.getTitle());
        // The stored colour has no '#', so it is prepended before parsing.
        holder1.titile.setTextColor(Color.parseColor("#"+bean.getTitle_color()));

        // collect the relationships belonging to this config
        List<IntimateRelationshipBean> shep_bean_type = new ArrayList<>();
        for (int i = 0; i < ship_beans.size(); i++) {
            // A relationship's getId is compared with the row's config id. For example, with
            // Config_id [5, 7] and beans whose ids are [5, 7, 5], row 0 gets two members and row 1
            // gets one.
            if (Config_id.get(position).longValue() == ship_beans.get(i).getId()) {
                shep_bean_type.add(ship_beans.get(i));
            }
        }
        LogUtil.e("shep_bean_type" + shep_bean_type.size());

        // A new nested adapter and layout manager are created on every bind, so the inner list
        // always reflects the current filter result.
        ChumTaListItemAdapter adapter = new ChumTaListItemAdapter(context, shep_bean_type);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        holder1.item_recy_view.setLayoutManager(linearLayoutManager1);
        holder1.item_recy_view.setAdapter(adapter);


    }

    @Override
    public int getItemCount() {
        return Config_id.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so nested-list holders are not reused across
        // different categories.
        return position;
    }


    public class TopViewHolder extends RecyclerView.ViewHolder {

        private final TextView titile;
        private final RecyclerView item_recy_view;

        public TopViewHolder(View view) {
            super(view);
            titile = (TextView) view.findViewById(R.id.titile);
            item_recy_view = (RecyclerView) view.findViewById(R.id.item_recy_view);

        }
    }


}
