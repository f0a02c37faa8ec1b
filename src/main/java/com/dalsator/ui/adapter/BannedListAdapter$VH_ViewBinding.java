/*
 * Connects a BannedListAdapter.VH to its avatar, name and action TextViews. It looks each one up
 * by id in the row and checks it against the field's class. unbind clears the three fields and the
 * target, and throws if called again.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class BannedListAdapter$VH_ViewBinding implements Unbinder {
  private BannedListAdapter.VH target;

  @UiThread
  public BannedListAdapter$VH_ViewBinding(BannedListAdapter.VH target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.item_manager_head, "field 'head'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_tv_manager_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_manager_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind fail at once.
    BannedListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.tvName = null;
    target.tvDelete = null;
  }
}
