/*
 * Binds a list of BalanceDetailInfoBean entries to bill rows in a RecyclerView. Each row shows a
 * formatted time and a signed amount, plus an icon, background, title and colours chosen from the
 * entry's type number. onCreateViewHolder inflates a row and VH fills its view fields through
 * ButterKnife, then onBindViewHolder fills them from the entry at that position. Type 5 rows also
 * show a status, and they are the only rows whose click opens WithdrawalDetailActivity with the
 * entry attached. The list is stored as given, so the caller must notify the adapter after
 * changing it.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.kotlin.bean.BalanceDetailInfoBean;
import com.dalsator.ui.activity.WithdrawalDetailActivity;
import com.dalsator.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.VH> {

    private Context context;
    private List<BalanceDetailInfoBean> billList;

    public BillAdapter(Context context, List<BalanceDetailInfoBean> billList) {
        this.context = context;
        this.billList = billList;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final BalanceDetailInfoBean billBean = billList.get(position);

        String time = DateUtils.timeToDateMm(billBean.getTimestamp());
        holder.tvTime.setText(time);
        // Holders are recycled, and a type 8 or default row sets the status to GONE, so every bind
        // makes it visible again first and only type 5 leaves it shown.
        holder.tvStatus.setVisibility(View.VISIBLE);

        // Amounts are in hundredths. For example, 1250 shows "+12.50" and -300 shows "-3.00",
        // because DecimalFormat keeps the minus sign. A zero amount leaves the money text empty.
        if (0 != billBean.getAmount()) {
            // The cast to double before dividing keeps the cents, because integer division of 1250
            // by 100 would give 12, not 12.5.
            double money = (double) (billBean.getAmount()) / 100;
            String show = new DecimalFormat("0.00").format(money);
            if (money < 0) {
                holder.tvMoney.setText(show);
            } else {
                holder.tvMoney.setText("+" + show);
            }
        } else {
            holder.tvMoney.setText("");
        }

        // If getTp() or a withdraw status is null, the call here throws and the catch below draws
        // the fallback row instead of failing the bind.
        try {
            // Only numbers 5 and 8 get their own look; every other number falls to default, which
            // uses the entry's own title.
            switch (billBean.getTp().getNumber()) {

                // Each branch sets the background, icon, title, money colour and status, so
                // nothing from a recycled holder's previous entry stays on screen.
                case 5:  //提现
                    holder.imgType.setImageResource(R.mipmap.bill_tixian_font);
                    holder.rl_bill_bg.setBackgroundResource(R.drawable.bill_left_rl_bg);
                    holder.tvTitle.setText(context.getString(R.string.immeditately_wx));
                    holder.tvMoney.setTextColor(Color.parseColor("#666666"));
                    // Cleared first so that a missing withdraw object, or a status number outside
                    // the cases below, leaves the text blank instead of showing a recycled value.
                    holder.tvStatus.setText("");
                    if (null != billBean.getContent() && null != billBean.getContent().getWithdraw()) {

                        // Only status numbers 0, 1 and 2 set the status text and colour. Any other
                        // value leaves tvStatus visible and empty.
                        switch (billBean.getContent().getWithdraw().getStatus().getNumber()) {

                            case 0:
                                holder.tvStatus.setText(context.getString(R.string.with_drawal_ing));
                                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bill_red));
                                break;

                            case 1:
                                holder.tvStatus.setText(context.getString(R.string.with_drawal_sec));
                                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray_dark));
                                break;

                            case 2:
                                holder.tvStatus.setText(R.string.with_drawal_fall);
                                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bill_red));
                                break;
                        }
                    }

                    break;

                case 8:  //余额支付
                    holder.tvTitle.setText("零钱支付");
                    holder.tvMoney.setTextColor(Color.parseColor("#666666"));
                    holder.tvStatus.setVisibility(View.GONE);
                    holder.rl_bill_bg.setBackgroundResource(R.drawable.bill_left_dcedfe_bg);
                    holder.imgType.setImageResource(R.mipmap.bill_hongbao_lingqian_icon);
                    break;

                default:  //红包
                    holder.rl_bill_bg.setBackgroundResource(R.drawable.bill_left_rl_bg);
                    holder.imgType.setImageResource(R.mipmap.bill_hongbao_icon);
                    holder.tvTitle.setText(billBean.getTitle());
                    holder.tvMoney.setTextColor(Color.parseColor("#FE5B42"));
                    holder.tvStatus.setVisibility(View.GONE);
                    break;
            }

        } catch(Exception e){
            // The fallback uses type 8's background and icon with the default red money colour, so
            // a malformed entry still shows as a row.
            holder.tvTitle.setText("未知订单类型");
            holder.tvMoney.setTextColor(Color.parseColor("#FE5B42"));
            holder.tvStatus.setVisibility(View.GONE);
            holder.rl_bill_bg.setBackgroundResource(R.drawable.bill_left_dcedfe_bg);
            holder.imgType.setImageResource(R.mipmap.bill_hongbao_lingqian_icon);
        }

        // The listener is replaced on each bind and captures this row's entry, so a recycled row
        // opens its current entry. A null type maps to -1, and like every number except 5, a click
        // then does nothing.
        holder.rootView.setOnClickListener(v -> {
            Intent intent = new Intent();
            switch (null == billBean.getTp() ? -1 : billBean.getTp().getNumber()) {

                case 5:  //提现
                    intent.setClass(context, WithdrawalDetailActivity.class);
                    // The entry travels under the key billBean, and the receiving screen has to
                    // read that same key.
                    intent.putExtra("billBean", billBean);
                    context.startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return billList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bill_item, parent, false);
        return new VH(view);
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields from itemView, and rootView
     * keeps the whole row as the click target.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bill_bg)
        RelativeLayout rl_bill_bg;
        @BindView(R.id.img_bill_type)
        ImageView imgType;
        @BindView(R.id.tv_bill_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_bill_item_time)
        TextView tvTime;
        @BindView(R.id.tv_bill_item_money)
        TextView tvMoney;
        @BindView(R.id.tv_bill_item_status)
        TextView tvStatus;
        View rootView;

        VH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
