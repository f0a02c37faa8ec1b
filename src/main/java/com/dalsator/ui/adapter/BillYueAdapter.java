/*
 * Shows bills grouped by key. yueList gives the order of the keys and yueBill maps each key to its
 * bills, with one row per key holding a label and a nested RecyclerView. onBindViewHolder looks up
 * the key by position and writes it as the label. When that key has bills, it gives the nested
 * list a vertical LinearLayoutManager and the holder's billAdapter field.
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
import com.dalsator.dbbean.bill.BillBean;

import java.util.List;
import java.util.Map;

public class BillYueAdapter extends RecyclerView.Adapter<BillYueAdapter.VH> {

    private Context context;
    private Map<String, List<BillBean>> yueBill;
    private List<String> yueList;

    public BillYueAdapter(Context context, Map<String, List<BillBean>> yueBill, List<String> yueList) {
        this.context = context;
        this.yueBill = yueBill;
        this.yueList = yueList;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position indexes yueList while getItemCount returns the map's size, so both must
        // hold the same number of keys or this get runs past the list.
        final String mapKey = yueList.get(position);
        List<BillBean> billsList = yueBill.get(mapKey);

        if (yueList.size() > 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(String.valueOf(mapKey));
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        if (null != billsList && billsList.size() > 0) {
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(holder.billAdapter);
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
        @BindView(R.id.tv_bill_yue_time)
        TextView tvTime;
        @BindView(R.id.bill_item_rv)
        RecyclerView recyclerView;
        BillAdapter billAdapter;

        View rootView;

        VH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
