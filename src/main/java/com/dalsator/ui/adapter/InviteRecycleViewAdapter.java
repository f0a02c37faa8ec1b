/*
 * Shows invite records in a RecyclerView, one row for each bean in the list passed in.
 * onCreateViewHolder inflates a row, and the VH constructor binds its four views through
 * ButterKnife. onBindViewHolder then fills them from the bean at that position and loads the
 * avatar with Glide from the server address held by CipDBHelper. The adapter keeps the caller's
 * list itself, so the row count is whatever size that list has when getItemCount is called.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.invite.InviteInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InviteRecycleViewAdapter extends RecyclerView.Adapter<InviteRecycleViewAdapter.VH> {

    private Activity activity;
    private List<InviteInfoBean> inviteInfoBeanList;
    SimpleDateFormat simpleDateFormat;

    public InviteRecycleViewAdapter(Activity activity, List<InviteInfoBean> inviteInfoBeanList) {
        this.activity = activity;
        this.inviteInfoBeanList = inviteInfoBeanList;
        // One formatter is built for each adapter and reused for every row. Its pattern prints a
        // four-digit year, then month and day separated by slashes, then 24-hour time with
        // seconds.
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.invite_recycle_view_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // A holder marked this way is not put back in the recycle pool, so a row that scrolls back
        // into view gets a newly inflated holder.
        holder.setIsRecyclable(false);//禁止重用
        InviteInfoBean inviteInfoBean = inviteInfoBeanList.get(position);

        // The avatar URL is the stored server address with the bean's avatar path appended
        // directly, with no separator added. The empty-head image shows while loading and again if
        // the load fails, and results are kept in both the memory and disk caches.
        Glide.with(activity).load(CipDBHelper.getCipBean().getRaddr() + inviteInfoBean.getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.head);
        holder.name.setText(inviteInfoBean.getUsername());
        // The timestamp is taken as milliseconds since the epoch and formatted in the device's
        // default time zone.
        holder.time.setText(simpleDateFormat.format(new Date(inviteInfoBean.getTimestamp())));
        // The reward is divided by 100 as a double and followed by the unit string: 250 shows as
        // "+2.5", 100 as "+1.0".
        holder.price.setText("+" + inviteInfoBean.getReward() / 100.0 + activity.getString(R.string.balance_detail_money_unit));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return inviteInfoBeanList.size();
    }

    /**
     * Holder for one invite row: ButterKnife fills the four annotated fields from the row view in
     * the constructor, and rootView keeps the row itself so a click listener can be set on it.
     */
    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        RoundImageView head;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.price)
        TextView price;
        View rootView;

        public VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
