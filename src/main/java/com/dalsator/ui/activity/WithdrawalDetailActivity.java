/*
 * Shows the details of one withdrawal record passed in through the launching intent. initView sets
 * up the inherited title and root layout and reads the record into billBean. initData then formats
 * the amount and the timestamps, and picks which result rows to show from the withdrawal status.
 * initData reads billBean without a null check, so it relies on initView having run first and on
 * the intent carrying a "billBean" extra.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.kotlin.bean.BalanceDetailInfoBean;
import com.dalsator.util.DateUtils;

import java.text.DecimalFormat;

public class WithdrawalDetailActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_top_with_time)
    TextView tvTopTime;

    @BindView(R.id.view_vertical_line)
    View viewLine;

    @BindView(R.id.ll_with_result)
    LinearLayout llResult;

    @BindView(R.id.img_result)
    ImageView imgResult;

    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.tv_top_with_result_time)
    TextView tvResultTime;

    @BindView(R.id.tv_way)
    TextView tvWay;

    @BindView(R.id.tv_with_time)
    TextView tvTime;

    @BindView(R.id.ll_account_time)
    LinearLayout llAccountTime;

    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;

    @BindView(R.id.tv_with_no)
    TextView tvNo;

    @BindView(R.id.tv_withdrawal_status)
    TextView tvStatus;

    @BindView(R.id.ll_with_no)
    LinearLayout ll_with_no;

    /**
     * This is cast from the serializable "billBean" extra. An extra of another type throws
     * ClassCastException in initView.
     */
    private BalanceDetailInfoBean billBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_withdrawal_detail;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

        // more, rootLayout and title come from BaseActivity. This screen hides the extra menu view
        // and uses a white background.
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.white);

        title.setText(R.string.with_drawal_info);
        billBean = (BalanceDetailInfoBean) getIntent().getSerializableExtra("billBean");
    }

    @Override
    protected void initData() {
        // The amount is read as hundredths of the display unit and divided by 100 in float. For
        // example, 12345 becomes 123.45.
        float fenInt = (float) billBean.getAmount();

        float yuan = fenInt/100;

        // The "0.00" pattern always prints two decimals and a leading zero, so an amount of 5
        // shows as "0.05".
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        final String money= df.format(yuan);//返回的是String类型的

        tvMoney.setText(money);

        // The same record timestamp fills both the top time and the withdrawal-time row further
        // down.
        String time = DateUtils.timeToDateAll(billBean.getTimestamp());
        tvTopTime.setText(time);

        // The status rows are updated only when the record has withdraw content. Otherwise those
        // views keep whatever the layout gave them.
        if (billBean.getContent()!=null&&billBean.getContent().getWithdraw()!=null){
            // The transaction-number row shows only for a positive id. tvNo still gets its text
            // below, even when the row is hidden.
            if (billBean.getTransaction_id()>0){
                ll_with_no.setVisibility(View.VISIBLE);
            }else {
                ll_with_no.setVisibility(View.GONE);
            }

            String finishTime= DateUtils.timeToDateAll(billBean.getContent().getWithdraw().getFinishTimestamp());

            // Status 0 hides the progress line, the result row and the account-time row, and shows
            // the in-progress label. Status 1 shows the success icon and puts the finish time in
            // both time fields. Status 2 shows the failure icon and hides the account-time row.
            int type = billBean.getContent().getWithdraw().getStatus().getNumber();
            switch (type){
                case 0:
                    viewLine.setVisibility(View.GONE);
                    llResult.setVisibility(View.GONE);
                    llAccountTime.setVisibility(View.GONE);
                    tvStatus.setText(R.string.with_drawal_ing);
                    break;
                case 1:
                    viewLine.setBackgroundResource(R.color.blue);
                    imgResult.setBackgroundResource(R.mipmap.check_success);
                    tvResult.setText(R.string.with_drawal_sec);
                    tvAccountTime.setText(finishTime);
                    tvResultTime.setText(finishTime);
                    tvStatus.setText(R.string.with_drawal_sec);
                    break;
                case 2:
                    viewLine.setBackgroundResource(R.color.with_gray);
                    imgResult.setBackgroundResource(R.mipmap.check_fail);
                    llAccountTime.setVisibility(View.GONE);
                    tvResult.setText(R.string.with_drawal_fall);
                    tvResultTime.setText(finishTime);
                    tvStatus.setText(R.string.with_drawal_fall);
                    break;
                 // Any unknown status number is shown the same way as 0, as still in progress.
                 default:
                     viewLine.setVisibility(View.GONE);
                     llResult.setVisibility(View.GONE);
                     llAccountTime.setVisibility(View.GONE);
                     tvStatus.setText(R.string.with_drawal_ing);
            }

        }

        // The withdrawal method is a fixed string resource, not read from the record.
        tvWay.setText(R.string.public_shape_wx);
        tvTime.setText(time);
        tvNo.setText(String.valueOf(billBean.getTransaction_id()));


    }


}
