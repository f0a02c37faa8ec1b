/*
 * Connects the back button of a WaitAuditActivity to its onViewClicked handler and later removes
 * that connection. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches the given view tree.
 */
package com.dalsator.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WaitAuditActivity_ViewBinding implements Unbinder {
  private WaitAuditActivity target;

  private View view7f09013a;

  public WaitAuditActivity_ViewBinding(WaitAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitAuditActivity_ViewBinding(final WaitAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // The button is kept so that unbind can detach its listener.
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first marks the binding as used up, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
