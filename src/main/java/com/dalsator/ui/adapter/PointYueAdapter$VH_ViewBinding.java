/*
 * Binds the two views of a PointYueAdapter holder from its inflated item view and clears them
 * again. The constructor fills the fields, and unbind may run only once.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class PointYueAdapter$VH_ViewBinding implements Unbinder {
  private PointYueAdapter.VH target;

  public PointYueAdapter$VH_ViewBinding(PointYueAdapter.VH target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_yue_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bill_item_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointYueAdapter.VH target = this.target;
    // The saved target is nulled before the fields are cleared, so a second unbind fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.recyclerView = null;
  }
}
