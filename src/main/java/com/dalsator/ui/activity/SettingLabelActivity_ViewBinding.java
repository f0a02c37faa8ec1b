/*
 * Binds SettingLabelActivity's two label rows and its confirm button. The constructors find the
 * views in the window's decor view or in a given root and route the button's clicks to
 * onViewClicked. unbind clears the same references and the click listener, and it can run only
 * once.
 */
package com.dalsator.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.WarpLinearLayout;

public class SettingLabelActivity_ViewBinding implements Unbinder {
  private SettingLabelActivity target;

  /**
   * Keeps the confirm button so that unbind can remove its listener.
   */
  private View view2131299153;

  public SettingLabelActivity_ViewBinding(SettingLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingLabelActivity_ViewBinding(final SettingLabelActivity target, View source) {
    this.target = target;

    View view;
    target.wll_label = Utils.findRequiredViewAsType(source, R.id.wll_label, "field 'wll_label'", WarpLinearLayout.class);
    target.wll_all_label = Utils.findRequiredViewAsType(source, R.id.wll_all_label, "field 'wll_all_label'", WarpLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131299153 = view;
    // Butter Knife's debouncing listener lets through only one click at a time, which prevents
    // quick double taps from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingLabelActivity target = this.target;
    // A second unbind fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wll_label = null;
    target.wll_all_label = null;

    view2131299153.setOnClickListener(null);
    view2131299153 = null;
  }
}
