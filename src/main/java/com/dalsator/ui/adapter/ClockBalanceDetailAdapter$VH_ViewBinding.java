/*
 * Copies the title, price, time and balance TextViews of a balance row into a VH's fields and
 * nulls them on unbind. ButterKnife.bind in VH's constructor locates this class by name. Each
 * lookup throws if its id is missing or its view is not a TextView. Calling unbind a second time
 * throws, because the first call set target to null.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ClockBalanceDetailAdapter$VH_ViewBinding implements Unbinder {
  private ClockBalanceDetailAdapter.VH target;

  public ClockBalanceDetailAdapter$VH_ViewBinding(ClockBalanceDetailAdapter.VH target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_item_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_balance_item_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_balance_item_time, "field 'tvTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_item_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockBalanceDetailAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvBalance = null;
  }
}
