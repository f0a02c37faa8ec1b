/*
 * Binds the five views of a friend-list row holder by id and clears them again. The constructor
 * looks up each view under the source view and stores it in the holder, and unbind sets those
 * fields back to null, which can happen once per binding.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.adapter.FriendRecycleViewAdapter.VH;
import com.dalsator.ui.view.RoundImageView;

public class FriendRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private VH target;

  public FriendRecycleViewAdapter$VH_ViewBinding(VH target, View source) {
    this.target = target;

    // Each lookup fails the constructor if the id is missing from source or the view found is not
    // of the requested type.
    target.firstChar = Utils.findRequiredViewAsType(source, R.id.first_char, "field 'firstChar'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    VH target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChar = null;
    target.head = null;
    target.name = null;
    target.position = null;
    target.company = null;
  }
}
