/*
 * Shows a list of clock-in records in a RecyclerView. onCreateViewHolder inflates one row layout,
 * and its VH fills its three text views through ButterKnife. onBindViewHolder then turns each
 * bean's status into a title, its reward into a signed, coloured amount, and its timestamp into a
 * date string. The list is held by reference, so its current size drives getItemCount directly.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.clockIn.MyRecordInfoBean;
import com.dalsator.util.DateUtils;

import java.util.List;

public class MyRecordAdapter extends RecyclerView.Adapter<MyRecordAdapter.VH> {
    private Context context;
    private List<MyRecordInfoBean> infoBeans;

    public MyRecordAdapter(@NonNull Context context, @NonNull List<MyRecordInfoBean> infoBeans) {
        this.context = context;
        this.infoBeans = infoBeans;
    }


    /**
     * Status 1 goes through Html.fromHtml, so that string resource may carry markup; statuses 2
     * and 3 are set as plain text.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MyRecordInfoBean bean = infoBeans.get(position);
        if (bean.getStatus() == 1) {
            String title = context.getString(R.string.clocking_in_successfully);
            holder.tvTitle.setText(Html.fromHtml(title));
        } else if (bean.getStatus() == 2) {
            holder.tvTitle.setText(context.getString(R.string.clocking_suc_ing));
        } else if (bean.getStatus() == 3) {
            holder.tvTitle.setText(context.getString(R.string.clocking_fall_ing));
        }
        // The reward is stored in hundredths: 250 shows as "+2.5" in red, -150 shows as "-1.5" in
        // black, and 0 hides the view.
        if (bean.getReward_price() > 0) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(String.format("+%s", bean.getReward_price() / 100d));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.bill_red, null));
        } else if (bean.getReward_price() == 0) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(String.valueOf(bean.getReward_price() / 100d));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.black, null));
        }
        // The stored time is scaled by 1000, from seconds to the milliseconds the formatter
        // receives.
        holder.tvTime.setText(DateUtils.timeToDateMm(bean.getTime() * 1000L));
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_record_list_item, parent, false);
        return new VH(view);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the inflated row, so they are usable as
     * soon as the constructor returns.
     */
    static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tv_record_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_record_item_price)
        TextView tvPrice;
        @BindView(R.id.tv_record_item_time)
        TextView tvTime;

        VH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

    }
}
