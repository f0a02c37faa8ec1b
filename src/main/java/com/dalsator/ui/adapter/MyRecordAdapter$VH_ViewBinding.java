/*
 * Binds and releases the three text views of a MyRecordAdapter.VH row: the constructor fills the
 * holder's fields from the row view, and unbind clears them again.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MyRecordAdapter$VH_ViewBinding implements Unbinder {
  private MyRecordAdapter.VH target;

  /**
   * Each lookup throws if the id is absent from source or the view found is not a TextView, so the
   * row layout must contain all three ids.
   */
  public MyRecordAdapter$VH_ViewBinding(MyRecordAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_item_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_record_item_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_record_item_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRecordAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
  }
}
