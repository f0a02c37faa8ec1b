/*
 * Looks up the tag-name TextView in an AddTagAdapter.ViewHolder's row by id and assigns it, and
 * unbind clears it again. Calling unbind twice throws, because the first call nulls target.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class AddTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddTagAdapter.ViewHolder target;

  @UiThread
  public AddTagAdapter$ViewHolder_ViewBinding(AddTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_tag_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
