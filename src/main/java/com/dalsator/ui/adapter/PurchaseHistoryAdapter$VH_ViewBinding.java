/*
 * Looks up the four views of a PurchaseHistoryAdapter holder by id in the item view and assigns
 * them to its fields. It fails at once if the layout lacks any of them. unbind nulls the fields
 * and throws IllegalStateException when called a second time.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class PurchaseHistoryAdapter$VH_ViewBinding implements Unbinder {
  private PurchaseHistoryAdapter.VH target;

  public PurchaseHistoryAdapter$VH_ViewBinding(PurchaseHistoryAdapter.VH target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing or the
    // view is of another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_copy = null;
  }
}
