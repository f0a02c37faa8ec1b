/*
 * Shows a list of groups. Each row takes a key from the key list, prints it as a heading, and
 * fills a nested vertical list with that key's reward point entries from the map through a
 * PointAdapter. The map and key list are kept by reference, not copied, so callers change them in
 * place and then notify the adapter. The row count comes from the map size, while rows read their
 * key from the list by position, so every position below the map size must exist in the key list.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.bill.RewardPointDetailBean;

import java.util.List;
import java.util.Map;

public class PointYueAdapter extends RecyclerView.Adapter<PointYueAdapter.VH> {

    private Context context;
    private Map<String, List<RewardPointDetailBean>> yueBill;
    private List<String> yueList;

    public PointYueAdapter(Context context, Map<String, List<RewardPointDetailBean>> yueBill, List<String> yueList) {
        this.context = context;
        this.yueBill = yueBill;
        this.yueList = yueList;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {

        String iemYue = yueList.get(position);
        // A key with no map entry gives null here, which the check below handles by detaching the
        // nested list.
        List<RewardPointDetailBean> rewardPointDetailBeans = yueBill.get(iemYue);
        if (yueList.size() > 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(String.valueOf(iemYue));
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        // Holders are recycled across rows, so each bind attaches a fresh layout manager and
        // PointAdapter. The else branch detaches the previous row's adapter so its entries do not
        // reappear under a new heading.
        if (rewardPointDetailBeans != null && rewardPointDetailBeans.size() > 0) {
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.pointAdapter = new PointAdapter(context, rewardPointDetailBeans);
            holder.recyclerView.setAdapter(holder.pointAdapter);
        } else {
            holder.pointAdapter = null;
            holder.recyclerView.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return yueBill.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bill_yue_item, parent, false);
        return new VH(view);
    }

    static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tv_bill_yue_time)
        TextView tvTime;
        @BindView(R.id.bill_item_rv)
        RecyclerView recyclerView;

        /**
         * The nested adapter currently attached to recyclerView; it is replaced or nulled on every
         * bind.
         */
        PointAdapter pointAdapter;

        VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }
}
