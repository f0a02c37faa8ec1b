/*
 * Looks up each required child view of a bill row by id and stores it in the matching
 * BillAdapter.VH field, and unbind clears those fields again. The constructor runs once per holder
 * when VH calls ButterKnife.bind. unbind can succeed only once, because it nulls the stored target
 * first and throws on any later call.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BillAdapter$VH_ViewBinding implements Unbinder {
  private BillAdapter.VH target;

  public BillAdapter$VH_ViewBinding(BillAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a row
    // layout lacking any of these six ids fails as soon as its holder is built.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_bill_type, "field 'imgType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_status, "field 'tvStatus'", TextView.class);
    target.rl_bill_bg = Utils.findRequiredViewAsType(source, R.id.rl_bill_bg, "field 'rl_bill_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BillAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.rl_bill_bg = null;
  }
}
