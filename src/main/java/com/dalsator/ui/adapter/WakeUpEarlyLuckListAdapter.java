/*
 * Fills a RecyclerView list of ranked users from WakeUpEarlyLuckBean entries, one row per entry
 * showing rank, avatar, name and reward. onCreateViewHolder inflates a row and lets VH bind its
 * views. onBindViewHolder repaints every field on each bind, because holders are reused across
 * positions. Tapping a row opens BusinessCardActivity for that entry's user. The list is stored as
 * passed, so later changes to it show once the caller notifies the adapter.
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
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.CircularView;

import java.util.List;

public class WakeUpEarlyLuckListAdapter extends RecyclerView.Adapter<WakeUpEarlyLuckListAdapter.VH> {
    private Context context;
    private List<WakeUpEarlyLuckBean> infoBeans;

    public WakeUpEarlyLuckListAdapter(Context context, List<WakeUpEarlyLuckBean> infoBeans) {
        this.context = context;
        this.infoBeans = infoBeans;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discipline_list_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        WakeUpEarlyLuckBean bean = infoBeans.get(position);
        // Positions 0 to 2 get a rank image with empty text. Later rows clear the background
        // (resource 0 means none) and show the 1-based rank, so position 3 shows "4". Each branch
        // sets both background and text, since a reused holder may still carry the other state.
        switch (position){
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
                holder.tvNumber.setBackgroundResource(0);
                holder.tvNumber.setText(String.valueOf((position+1)));
                break;
        }

        // The avatar URL is the CipBean raddr prefix joined with the entry's avatar path. The
        // empty-head image shows while the avatar loads and also when the load fails.
        Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + bean.getInfo().getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgHead);
        holder.tvName.setText(bean.getInfo().getUsername());
        // reward_price is cast to double and divided by 100, so a stored 250 shows as "+2.5"
        // followed by the money-unit string.
        holder.tvDays.setText(String.format("+%s"+context.getString(R.string.balance_detail_money_unit),(double)bean.getReward_price()/100));

        // The listener captures this bind's bean, so the tap opens the card of the user bound
        // here.
        holder.itemView.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(context, BusinessCardActivity.class)
                    .putExtra("user_id",bean.getInfo().getUser_id())
                    .putExtra("status",10));
        });
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    static class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_number)
        TextView tvNumber;
        @BindView(R.id.img_item_head)
        CircularView imgHead;
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.tv_item_days)
        TextView tvDays;

        View rootView;

        VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
