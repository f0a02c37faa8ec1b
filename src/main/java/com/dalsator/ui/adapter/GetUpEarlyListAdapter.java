/*
 * Shows a ranked list of early risers from infoBeans, with one row for each GetUpEarlyInfoBean.
 * Each bind sets the rank badge from the adapter position, loads the avatar from the server
 * address plus the stored avatar path, and shows the user name and wake-up time. A row tap opens
 * BusinessCardActivity for that user.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.CircularView;
import com.dalsator.util.DateUtils;

import java.util.List;

public class GetUpEarlyListAdapter extends RecyclerView.Adapter<GetUpEarlyListAdapter.VH> {
    private List<GetUpEarlyInfoBean> infoBeans;
    private Context context;

    public GetUpEarlyListAdapter(Context context, List<GetUpEarlyInfoBean> infoBeans) {
        this.context = context;
        this.infoBeans = infoBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        GetUpEarlyInfoBean bean = infoBeans.get(position);
        // The first three positions get medal backgrounds with empty text. All other positions get
        // a plain number, so position 3 shows "4".
        switch (position) {
            case 0:
                holder.tvNumber.setBackgroundResource(R.mipmap.clock_first_index);
                holder.tvNumber.setText("");
                break;
            case 1:
                holder.tvNumber.setBackgroundResource(R.mipmap.clock_second_index);
                holder.tvNumber.setText("");
                break;
            case 2:
                holder.tvNumber.setBackgroundResource(R.mipmap.clock_third_index);
                holder.tvNumber.setText("");
                break;
            default:
                // A resource id of 0 removes the background, so a recycled holder that held a
                // medal loses it.
                holder.tvNumber.setBackgroundResource(0);
                holder.tvNumber.setText(String.valueOf(position + 1));
                break;
        }
        // The avatar URL is the prefix from CipDBHelper's stored bean followed by the avatar path.
        // empty_head covers both loading and failure, and results are cached in memory and on
        // disk.
        Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + bean.getInfo().getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgHead);
        holder.tvName.setText(bean.getInfo().getUsername());
        holder.tvTime.setText(DateUtils.get_time(bean.getWake_up_early_time()));
        // The lambda captures this position's bean. The card screen receives the user's id and a
        // fixed status of 10.
        holder.itemView.setOnClickListener(v -> {
            // 点击条目去人员名片
            ActivityUtils.startActivity(new Intent(context, BusinessCardActivity.class).putExtra("user_id", bean.getInfo().getUser_id()).putExtra("status", 10));
        });
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, as RecyclerView requires.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_up_early_list_item, parent, false);
        return new VH(v);
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_number)
        TextView tvNumber;
        @BindView(R.id.img_item_head)
        CircularView imgHead;
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.tv_item_time)
        TextView tvTime;
        View rootView;

        VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
