/*
 * Connects PurchaseHistoryActivity's rv_purchase_history field to its view in the layout and
 * clears it again on unbind; the one-argument constructor searches the window's decor view.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryActivity target;

  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this throw, so the layout must hold
    // rv_purchase_history as a RecyclerView.
    target.rv_purchase_history = Utils.findRequiredViewAsType(source, R.id.rv_purchase_history, "field 'rv_purchase_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_purchase_history = null;
  }
}
