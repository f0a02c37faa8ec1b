/*
 * Looks up a BillYueAdapter row's label text view and nested RecyclerView by id, stores them in
 * the holder, and clears both fields on unbind. A second unbind throws, because the first one
 * nulls the target.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BillYueAdapter$VH_ViewBinding implements Unbinder {
  private BillYueAdapter.VH target;

  public BillYueAdapter$VH_ViewBinding(BillYueAdapter.VH target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_yue_time, "field 'tvTime'", TextView.class);
    // Both ids are required, so a layout without either one fails when the holder is created.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bill_item_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillYueAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.recyclerView = null;
  }
}
