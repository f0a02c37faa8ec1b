/*
 * Binds an invite row holder to its row views. The constructor looks up the head, name, time and
 * price views by id inside the source view, casts each to its field type and stores it in the
 * holder; it throws if a required view is missing. unbind clears the target and those four fields,
 * and a second call throws because the target is already null.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class InviteRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private InviteRecycleViewAdapter.VH target;

  @UiThread
  public InviteRecycleViewAdapter$VH_ViewBinding(InviteRecycleViewAdapter.VH target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.time = null;
    target.price = null;
  }
}
