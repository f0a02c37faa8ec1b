/*
 * Connects the four text views of a gift earnings row to GiftEarningsAdapter.VH fields, then
 * clears them on unbind. Lookups are required and typed as TextView. Once target is null, another
 * unbind throws.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GiftEarningsAdapter$VH_ViewBinding implements Unbinder {
  private GiftEarningsAdapter.VH target;

  public GiftEarningsAdapter$VH_ViewBinding(GiftEarningsAdapter.VH target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money_number = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tv_money_number'", TextView.class);
    target.tv_money_status = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'tv_money_status'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and then nulled, so a second unbind throws.
    GiftEarningsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_money_number = null;
    target.tv_money_status = null;
  }
}
