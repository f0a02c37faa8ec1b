/*
 * Binds TeenOpenedActivity's two clickable views: close_teen_model is both a field and a click
 * source, while tv_confirm is a click source only. Both listeners call the same onViewClicked,
 * which tells them apart by view id. Each view is kept so unbind can remove its listener.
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

public class TeenOpenedActivity_ViewBinding implements Unbinder {
  private TeenOpenedActivity target;

  /**
   * Kept so unbind can detach the listener from close_teen_model.
   */
  private View closeTeenView;

  /**
   * tv_confirm has no field in the activity; this reference exists only for unbind.
   */
  private View confirmView;

  @UiThread
  public TeenOpenedActivity_ViewBinding(TeenOpenedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenOpenedActivity_ViewBinding(final TeenOpenedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_teen_model, "field 'tvCloseTeen' and method 'onViewClicked'");
    target.tvCloseTeen = Utils.castView(view, R.id.close_teen_model, "field 'tvCloseTeen'", TextView.class);
    closeTeenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second lookup, which throws if tv_confirm is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    TeenOpenedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any views, so calling unbind twice throws.
    this.target = null;

    target.tvCloseTeen = null;

    closeTeenView.setOnClickListener(null);
    closeTeenView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
