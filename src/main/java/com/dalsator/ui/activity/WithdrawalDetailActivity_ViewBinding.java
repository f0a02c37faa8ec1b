/*
 * Binds the fourteen views of the withdrawal detail screen into fields of WithdrawalDetailActivity
 * and clears them again in unbind. No click listeners are attached, so unbinding only has to null
 * the fields.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
    private WithdrawalDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field if the id is missing or the view has
     * another widget type. viewLine uses findRequiredView with no cast because its field is a
     * plain View.
     */
    public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_with_time, "field 'tvTopTime'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_vertical_line, "field 'viewLine'");
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_with_result, "field 'llResult'", LinearLayout.class);
        target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_top_with_result_time, "field 'tvResultTime'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_with_time, "field 'tvTime'", TextView.class);
        target.llAccountTime = Utils.findRequiredViewAsType(source, R.id.ll_account_time, "field 'llAccountTime'", LinearLayout.class);
        target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_account_time, "field 'tvAccountTime'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_with_no, "field 'tvNo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_status, "field 'tvStatus'", TextView.class);
        target.ll_with_no = Utils.findRequiredViewAsType(source, R.id.ll_with_no, "field 'll_with_no'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Sets target to null before clearing, so a second unbind throws instead of running again.
        WithdrawalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, initData or any other code that touches these fields would find null, so it
        // must not run once unbind has been called.
        target.tvMoney = null;
        target.tvTopTime = null;
        target.viewLine = null;
        target.llResult = null;
        target.imgResult = null;
        target.tvResult = null;
        target.tvResultTime = null;
        target.tvWay = null;
        target.tvTime = null;
        target.llAccountTime = null;
        target.tvAccountTime = null;
        target.tvNo = null;
        target.tvStatus = null;
        target.ll_with_no = null;
    }
}
