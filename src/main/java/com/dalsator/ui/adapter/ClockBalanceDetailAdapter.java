/*
 * Lists entries of a clock-in balance account. Each row shows a title chosen from the entry type,
 * a signed amount, a time, and the balance after the entry. Amounts and balances are held in
 * hundredths and shown divided by 100.0. Tapping a withdrawal entry copies its fields into a
 * BillBean and opens WithdrawalDetailActivity, and other rows ignore taps.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.bill.BillBean;
import com.dalsator.dbbean.clockIn.ClockBillBean;
import com.dalsator.ui.activity.WithdrawalDetailActivity;
import com.dalsator.util.DateUtils;

import java.util.List;

public class ClockBalanceDetailAdapter extends RecyclerView.Adapter<ClockBalanceDetailAdapter.VH> {
    private Context context;
    private List<ClockBillBean> infoBeans;

    public ClockBalanceDetailAdapter(Context context, List<ClockBillBean> infoBeans) {
        this.context = context;
        this.infoBeans = infoBeans;
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clock_balance_detail_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        ClockBillBean clockBillBean = infoBeans.get(position);

        // The title is cleared first because unknown types, unknown statuses and withdrawals with
        // no content set no title. Without this, a reused holder would keep the last title.
        vh.tvTitle.setText("");
        if (!TextUtils.isEmpty(clockBillBean.getTp())) {
            switch (clockBillBean.getTp()) {
                case "JOIN":
                    // The phase fills the %s placed before the day_get_up_early_text string, and
                    // an empty tp on the else path gets the same title. Example: phase 7 gives 7
                    // followed by that string.
                    vh.tvTitle.setText(String.format("%s" + context.getString(R.string.day_get_up_early_text), clockBillBean.getPhase()));
                    break;
                case "REWARD_BALANCE":
                    vh.tvTitle.setText(String.format("%s" + context.getString(R.string.day_get_up_early_text), clockBillBean.getPhase()));
                    break;
                case "WITHDRAW_BALANCE":
                    if (clockBillBean.getContent() != null && clockBillBean.getContent().getWithdraw() != null) {
                        if (!TextUtils.isEmpty(clockBillBean.getContent().getWithdraw().getStatus())) {
                            // The known statuses are apply, success and fail. A blank status shows
                            // the same in-progress text as apply, while any other value leaves the
                            // title empty.
                            switch (clockBillBean.getContent().getWithdraw().getStatus()) {
                                case "apply":
                                    vh.tvTitle.setText(context.getString(R.string.with_drawal_ing));
                                    break;
                                case "success":
                                    vh.tvTitle.setText(context.getString(R.string.with_drawal_sec));
                                    break;
                                case "fail":
                                    vh.tvTitle.setText(R.string.with_drawal_fall);
                                    break;
                            }
                        } else {
                            vh.tvTitle.setText(context.getString(R.string.with_drawal_ing));
                        }
                    }
                    break;
            }
        } else {
            vh.tvTitle.setText(String.format("%s" + context.getString(R.string.day_get_up_early_text), clockBillBean.getPhase()));
        }

        // Positive amounts get a plus sign and the bill_red colour. Zero and negative amounts are
        // black and keep the minus from the number. Example: 1250 shows +12.5, and -300 shows
        // -3.0.
        if (clockBillBean.getAmount() > 0) {
            vh.tvPrice.setText(String.format("+%s", clockBillBean.getAmount() / 100.0));
            vh.tvPrice.setTextColor(context.getResources().getColor(R.color.bill_red, null));
        } else {
            vh.tvPrice.setText(String.valueOf(clockBillBean.getAmount() / 100.0));
            vh.tvPrice.setTextColor(context.getResources().getColor(R.color.black, null));
        }
        vh.tvTime.setText(DateUtils.timeToDateMm(clockBillBean.getTimestamp()));
        // The balance line joins public_balance, a space, the balance in whole units and
        // balance_detail_money_unit into one format string. Example: 5000 shows 50.0 between the
        // two strings.
        vh.tvBalance.setText(String.format(context.getString(R.string.public_balance) + " %s" + context.getString(R.string.balance_detail_money_unit), String.valueOf(clockBillBean.getBalance() / 100.0)));
        // Only withdrawal rows react to a tap. The BillBean carries the transaction id, time,
        // amount and content, and it goes to the detail screen as an Intent extra.
        vh.itemView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(clockBillBean.getTp()) && clockBillBean.getTp().equals("WITHDRAW_BALANCE")) {
                BillBean billBean = new BillBean();
                billBean.setTransaction_id(clockBillBean.getTransaction_id());
                billBean.setTimestamp(clockBillBean.getTimestamp());
                billBean.setAmount(clockBillBean.getAmount());
                billBean.setContent(clockBillBean.getContent());
                Intent intent = new Intent();
                intent.setClass(context, WithdrawalDetailActivity.class);
                intent.putExtra("billBean", billBean);
                context.startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife.bind fills the four TextViews from clock_balance_detail_item. rootView is the
     * same object as itemView.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_balance_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_balance_item_price)
        TextView tvPrice;
        @BindView(R.id.tv_balance_item_time)
        TextView tvTime;
        @BindView(R.id.tv_balance_item_balance)
        TextView tvBalance;
        View rootView;

        VH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }
}
