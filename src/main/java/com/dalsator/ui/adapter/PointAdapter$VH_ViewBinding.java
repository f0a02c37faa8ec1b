/*
 * Binds and releases the name, time and point text views of a PointAdapter.VH row; the constructor
 * fills the fields from the row view and unbind clears them.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class PointAdapter$VH_ViewBinding implements Unbinder {
  private PointAdapter.VH target;

  public PointAdapter$VH_ViewBinding(PointAdapter.VH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_point_item_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_point_item_time, "field 'tvTime'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_item_money, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second call throws instead of running twice.
    PointAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvPoint = null;
  }
}
