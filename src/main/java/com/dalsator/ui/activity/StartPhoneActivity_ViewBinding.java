/*
 * Binds StartPhoneActivity's three text views to its fields and routes taps on each to its
 * onViewClicked. Each view is both a field and a click source, so it is found once as a View, cast
 * for the field and kept for unbind. unbind clears the fields, removes the listeners and fails if
 * run twice.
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

public class StartPhoneActivity_ViewBinding implements Unbinder {
  private StartPhoneActivity target;

  private View view2131300722;

  private View view2131300656;

  private View view2131300176;

  /**
   * Searches the whole window from its decor view, so it must run after setContentView.
   */
  @UiThread
  public StartPhoneActivity_ViewBinding(StartPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws with the quoted description if an id is missing or the view is not a TextView.
   */
  @UiThread
  public StartPhoneActivity_ViewBinding(final StartPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_web_jump, "field 'tvWebJump' and method 'onViewClicked'");
    target.tvWebJump = Utils.castView(view, R.id.tv_web_jump, "field 'tvWebJump'", TextView.class);
    view2131300722 = view;
    // Debounced so that a fast double tap does not run the handler twice, for example by finishing
    // or requesting permissions twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_think_about_it, "field 'tvThinkAboutIt' and method 'onViewClicked'");
    target.tvThinkAboutIt = Utils.castView(view, R.id.tv_think_about_it, "field 'tvThinkAboutIt'", TextView.class);
    view2131300656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view2131300176 = view;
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
    // The target is cleared before the fields, so a repeated call throws instead of running twice.
    StartPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebJump = null;
    target.tvThinkAboutIt = null;
    target.tvAgree = null;

    view2131300722.setOnClickListener(null);
    view2131300722 = null;
    view2131300656.setOnClickListener(null);
    view2131300656 = null;
    view2131300176.setOnClickListener(null);
    view2131300176 = null;
  }
}
