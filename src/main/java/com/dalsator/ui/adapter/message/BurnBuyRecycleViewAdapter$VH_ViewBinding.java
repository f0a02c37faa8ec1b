/*
 * Connects a BurnBuyRecycleViewAdapter.VH to its item views in Butter Knife's binding form. The
 * constructor looks up five required views by id in the inflated row and stores each in the
 * matching holder field. unbind later nulls those fields and drops the holder reference.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BurnBuyRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private BurnBuyRecycleViewAdapter.VH target;

  @UiThread
  public BurnBuyRecycleViewAdapter$VH_ViewBinding(BurnBuyRecycleViewAdapter.VH target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // type, fails here while the holder is built.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.itemBGLayout = Utils.findRequiredViewAsType(source, R.id.item_bg_layout, "field 'itemBGLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurnBuyRecycleViewAdapter.VH target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tv_price = null;
    target.tv_origin_price = null;
    target.tv_discount_price = null;
    target.itemBGLayout = null;
  }
}
