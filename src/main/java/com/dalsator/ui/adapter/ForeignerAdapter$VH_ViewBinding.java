/*
 * Binds the divider view, avatar and name of a `ForeignerAdapter.VH` by id and clears them on
 * `unbind`. A missing or mistyped id makes the constructor fail.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;

public class ForeignerAdapter$VH_ViewBinding implements Unbinder {
  private ForeignerAdapter.VH target;

  @UiThread
  public ForeignerAdapter$VH_ViewBinding(ForeignerAdapter.VH target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view_item, "field 'view'");
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_item_head, "field 'imgHead'", CircularView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ForeignerAdapter.VH target = this.target;
    // Guards against unbinding twice by throwing once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imgHead = null;
    target.tvName = null;
  }
}
