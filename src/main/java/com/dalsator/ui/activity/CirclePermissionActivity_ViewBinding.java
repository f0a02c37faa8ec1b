/*
 * Butter Knife binding for CirclePermissionActivity. The constructor finds the checkbox and two
 * clickable rows under a root view and stores the checkbox in the activity's cbLookTen field. It
 * gives each row a debounced click listener that forwards the clicked view to onViewClicked.
 * unbind undoes all of this, and it may run only once per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CirclePermissionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CirclePermissionActivity target;

  /**
   * Row views are kept so that unbind can detach their listeners.
   */
  private View view7f090cc7;

  private View view7f090cc8;

  public CirclePermissionActivity_ViewBinding(CirclePermissionActivity target) {
    // With no explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CirclePermissionActivity_ViewBinding(final CirclePermissionActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the id is missing from the layout.
    target.cbLookTen = Utils.findRequiredViewAsType(source, R.id.checkbox_look_ten, "field 'cbLookTen'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_do_not_him_look, "method 'onViewClicked'");
    view7f090cc7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_do_not_look_him, "method 'onViewClicked'");
    view7f090cc8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CirclePermissionActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLookTen = null;

    view7f090cc7.setOnClickListener(null);
    view7f090cc7 = null;
    view7f090cc8.setOnClickListener(null);
    view7f090cc8 = null;
  }
}
