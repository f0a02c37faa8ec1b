/*
 * Binds TeenLimitActivity's tv_know text to its field and routes taps on it to onViewClicked. The
 * view is kept in tvKnowView so unbind can remove the listener and drop the reference.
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

public class TeenLimitActivity_ViewBinding implements Unbinder {
  private TeenLimitActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View tvKnowView;

  @UiThread
  public TeenLimitActivity_ViewBinding(TeenLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenLimitActivity_ViewBinding(final TeenLimitActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method; it throws if tv_know is absent.
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvTeenKnow' and method 'onViewClicked'");
    target.tvTeenKnow = Utils.castView(view, R.id.tv_know, "field 'tvTeenKnow'", TextView.class);
    tvKnowView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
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
    TeenLimitActivity target = this.target;
    // The target is cleared before the views, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeenKnow = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
