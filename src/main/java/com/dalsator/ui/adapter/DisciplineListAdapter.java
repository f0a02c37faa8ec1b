/*
 * Shows a ranked list of users by consecutive days. Each row has a rank, avatar, name and day
 * count, and tapping it opens that user's business card. The `VH` holder gets its views through
 * ButterKnife, which relies on the generated `DisciplineListAdapter$VH_ViewBinding`. The list
 * order is taken as the ranking, so position 0 is shown as first place.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.clockIn.DisciplineInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.CircularView;

import java.util.List;

public class DisciplineListAdapter extends RecyclerView.Adapter<DisciplineListAdapter.VH> {
    private Context context;
    private List<DisciplineInfoBean> infoBeans;

    public DisciplineListAdapter(Context context,List<DisciplineInfoBean> infoBeans){
        this.context = context;
        this.infoBeans = infoBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull DisciplineListAdapter.VH holder, int position) {
        DisciplineInfoBean bean = infoBeans.get(position);
        // The top three positions show a rank image with empty text. Every other position clears
        // the background and shows `position + 1`; for example, position 3 reads "4". Both
        // branches set both properties so a reused holder carries no image or number from an
        // earlier row.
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
                holder.tvNumber.setBackgroundResource(0);
                holder.tvNumber.setText(String.valueOf(position + 1));
                break;
        }

        // The avatar URL is the address from `CipDBHelper.getCipBean().getRaddr()` with the user's
        // avatar path appended. The default head image is shown while loading and on error.
        // Results are cached in memory and on disk.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + bean.getInfo().getAvatar())
                .error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head);
        builder.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgHead);

        holder.tvName.setText(bean.getInfo().getUsername());
        // The day count is placed before the localized day string. For example, `continue_day` 7
        // gives "7" followed by `R.string.day`.
        holder.tvDays.setText(String.format("%s"+context.getString(R.string.day),bean.getContinue_day()));

        // Opens `BusinessCardActivity` for this row's user, passing `user_id` and a status of 10.
        holder.itemView.setOnClickListener(view -> {
            ActivityUtils.startActivity(new Intent(context, BusinessCardActivity.class)
                    .putExtra("user_id",bean.getInfo().getUser_id())
                    .putExtra("status",10));
        });
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    @NonNull
    @Override
    public DisciplineListAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discipline_list_item,parent,false);
        return new VH(view);
    }

    static
    class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_number)
        TextView tvNumber;
        @BindView(R.id.img_item_head)
        CircularView imgHead;
        @BindView(R.id.tv_item_name)
        TextView tvName;
        @BindView(R.id.tv_item_days)
        TextView tvDays;

        /**
         * Keeps the row's root view alongside the bound children.
         */
        View rootView;

        VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
