/*
 * Binds SignUpActivity's text views and two check boxes to its fields, and hooks three tappable
 * views, which have no fields of their own, to its onViewClicked. The held click views exist only
 * so unbind can remove their listeners. unbind clears the fields, detaches the listeners and may
 * run once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131300611;

  private View view2131299673;

  private View view2131299495;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the lookup throw with the quoted description before
   * any later line runs.
   */
  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_price, "field 'tvPrice'", TextView.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.check_box_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.check_box_balance, "field 'cbBalance'", CheckBox.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_amount, "field 'tvAmount'", TextView.class);
    target.tvBalanceHint = Utils.findRequiredViewAsType(source, R.id.tv_balance_hide, "field 'tvBalanceHint'", TextView.class);
    // The pay button and the two payment rows are looked up only for their clicks; their
    // references are kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign_up_pay, "method 'onViewClicked'");
    view2131300611 = view;
    // Each debounced listener passes the tapped view on, and the activity tells the pay tap from
    // the row taps by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "method 'onViewClicked'");
    view2131299673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance_pay, "method 'onViewClicked'");
    view2131299495 = view;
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
    SignUpActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.cbWechat = null;
    target.cbBalance = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvBalanceHint = null;

    // Dropping the listeners cuts each view's link back to the activity.
    view2131300611.setOnClickListener(null);
    view2131300611 = null;
    view2131299673.setOnClickListener(null);
    view2131299673 = null;
    view2131299495.setOnClickListener(null);
    view2131299495 = null;
  }
}
