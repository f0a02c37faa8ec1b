/*
 * Lists gift balance records, one row for each GiftEarningsBean, showing the description, a
 * formatted time and a signed amount. The amount's sign, color and unit depend on the record's
 * GiftBalanceSpendType. Sent gifts show the raw balance with a minus sign. Received gifts and
 * rewards show the balance divided by 100 with a plus sign.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.GiftEarningsBean;
import com.dalsator.R;
import com.dalsator.util.DateUtils;
import com.galmevik.proto.GiftBalanceSpendType;

import java.text.DecimalFormat;
import java.util.List;

public class GiftEarningsAdapter extends RecyclerView.Adapter<GiftEarningsAdapter.VH> {
    private Context context;
    private List<GiftEarningsBean> giftRecords;

    public GiftEarningsAdapter(Context c, List<GiftEarningsBean> list) {
        context = c;
        this.giftRecords = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_earnings_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv_title.setText(giftRecords.get(position).getDescribe());
        holder.tv_time.setText(DateUtils.timeToDateMm(giftRecords.get(position).getTimestamp()));
        // For sent gifts, the balance is shown unscaled in black. A balance of 30 reads "-30
        // PP豆".
        if (giftRecords.get(position).getTp() == GiftBalanceSpendType.SEND_GIFT) {
            holder.tv_money_number.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_money_number.setText("-" + giftRecords.get(position).getBalance() + "  PP豆");
        } else if (giftRecords.get(position).getTp() == GiftBalanceSpendType.RECEIVE_GIFT||giftRecords.get(position).getTp() == GiftBalanceSpendType.GIFT_REWARD_BALANCE) {

            // For received or reward records, the balance is treated as hundredths. Dividing by
            // 100.0 and formatting with "0.00" turns 1234 into "+12.34元" and 5 into "+0.05元".
            double money = giftRecords.get(position).getBalance()/100.0;
            DecimalFormat df = new java.text.DecimalFormat("0.00");
            final String moneyC = df.format(money);

            holder.tv_money_number.setTextColor(context.getResources().getColor(R.color.red));
            holder.tv_money_number.setText(  "+" + moneyC + "元");
        } else {
            // Any other type gets empty amount text, so a recycled holder does not keep an old
            // amount.
            holder.tv_money_number.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return giftRecords.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money_number)
        TextView tv_money_number;
        @BindView(R.id.tv_money_status)
        TextView tv_money_status;
        View rootView;

        VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
