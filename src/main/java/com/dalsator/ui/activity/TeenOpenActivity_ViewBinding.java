/*
 * Binds TeenOpenActivity's tv_open_teen text to tvOpen and sends its taps to onViewClicked. The
 * clicked view is kept in openView so unbind can remove the listener.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class TeenOpenActivity_ViewBinding implements Unbinder {
  private TeenOpenActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View openView;

  @UiThread
  public TeenOpenActivity_ViewBinding(TeenOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenOpenActivity_ViewBinding(final TeenOpenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_open_teen is missing, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.tv_open_teen, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open_teen, "field 'tvOpen'", TextView.class);
    openView = view;
    // Debouncing drops repeat taps fired in quick succession, so the next screen is not started
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws.
    this.target = null;

    target.tvOpen = null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
