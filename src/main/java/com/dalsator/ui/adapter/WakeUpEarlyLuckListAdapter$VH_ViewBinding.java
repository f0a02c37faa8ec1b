/*
 * Binds the four views of a ranking row into a WakeUpEarlyLuckListAdapter.VH holder and clears
 * them again. The constructor looks each view up by id in the source view and casts it to the
 * field's type. unbind nulls the same fields and may run only once per binding.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;

public class WakeUpEarlyLuckListAdapter$VH_ViewBinding implements Unbinder {
  private WakeUpEarlyLuckListAdapter.VH target;

  @UiThread
  public WakeUpEarlyLuckListAdapter$VH_ViewBinding(WakeUpEarlyLuckListAdapter.VH target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvNumber'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_item_head, "field 'imgHead'", CircularView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_item_days, "field 'tvDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WakeUpEarlyLuckListAdapter.VH target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvDays = null;
  }
}
