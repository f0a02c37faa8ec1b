/*
 * Lists reward point entries, each row showing the entry's source, its date and its point value.
 * The VH fills its three views through ButterKnife, and onBindViewHolder sets them from the bean
 * at that position.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.bill.RewardPointDetailBean;
import com.dalsator.util.DateUtils;

import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.VH> {
    private Context context;
    private List<RewardPointDetailBean> pointList;

    public PointAdapter(@NonNull Context context, @NonNull List<RewardPointDetailBean> pointList) {
        this.context = context;
        this.pointList = pointList;
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        RewardPointDetailBean bean = pointList.get(position);
        holder.tvName.setText(bean.getSource());
        // The date is scaled by 1000, from seconds to milliseconds, before formatting.
        String time = DateUtils.timeToDateMm(bean.getDate() * 1000L);
        holder.tvTime.setText(time);
        // Positive values show in red, while zero and negative values show in black, so 5 is red
        // and 0 or -3 is black.
        if(bean.getValue() > 0){
            holder.tvPoint.setTextColor( context.getResources().getColor(R.color.bill_red,null));
        }else{
            holder.tvPoint.setTextColor( context.getResources().getColor(R.color.black,null));
        }
        // The value is shown unscaled and without a plus sign.
        holder.tvPoint.setText(String.valueOf(bean.getValue()));
    }

    @Override
    public int getItemCount() {
        return pointList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_point_item, parent, false);
        return new VH(view);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view, so the row layout must hold
     * all three ids.
     */
    static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tv_point_item_name)
        TextView tvName;
        @BindView(R.id.tv_point_item_time)
        TextView tvTime;
        @BindView(R.id.tv_point_item_money)
        TextView tvPoint;

        VH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

    }
}
