/*
 * Binds and releases the four child views of an AddManagerAdapter.VH. The constructor looks each
 * one up by id in the row view, checks it against the expected view class, and stores it on the
 * holder. unbind later clears those fields so the holder stops referencing the views.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class AddManagerAdapter$VH_ViewBinding implements Unbinder {
  private AddManagerAdapter.VH target;

  @UiThread
  public AddManagerAdapter$VH_ViewBinding(AddManagerAdapter.VH target, View source) {
    this.target = target;

    target.cbManager = Utils.findRequiredViewAsType(source, R.id.check_box_manager, "field 'cbManager'", ImageView.class);
    target.firstChar = Utils.findRequiredViewAsType(source, R.id.first_char, "field 'firstChar'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.item_add_manager_head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_add_manager_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManagerAdapter.VH target = this.target;
    // A second unbind on the same binding throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbManager = null;
    target.firstChar = null;
    target.head = null;
    target.name = null;
  }
}
