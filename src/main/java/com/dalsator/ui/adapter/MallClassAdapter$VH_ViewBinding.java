/*
 * Binds the category-name text view of a category row holder by id, throwing if it is absent.
 * unbind clears it and throws if it is called a second time.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MallClassAdapter$VH_ViewBinding implements Unbinder {
  private MallClassAdapter.VH target;

  @UiThread
  public MallClassAdapter$VH_ViewBinding(MallClassAdapter.VH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_class_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
