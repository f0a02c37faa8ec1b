/*
 * Connects an AccountSecurityActivity's view fields and click handling to a view tree, and later
 * releases them. The constructor looks up each required view by id under the given root and stores
 * the typed views in the activity's fields. It routes clicks on four views to the activity's
 * single onViewClicked through debouncing listeners, and keeps those four views in its own fields
 * so that unbind can detach them. unbind works once and throws on a second call.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View view7f090cb0;

  private View view7f090cb3;

  private View view7f090d96;

  private View view7f090d21;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "field 'rl_cancellation' and method 'onViewClicked'");
    target.rl_cancellation = Utils.castView(view, R.id.rl_cancellation, "field 'rl_cancellation'", RelativeLayout.class);
    view7f090cb0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);
    // The id here is spelled with a double underscore, unlike the field name, so renaming either
    // side needs both kept in step.
    target.tv_mob_phone = Utils.findRequiredViewAsType(source, R.id.tv__mob_phone, "field 'tv_mob_phone'", TextView.class);
    target.tv_change_pwd = Utils.findRequiredViewAsType(source, R.id.tv_change_pwd, "field 'tv_change_pwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rl_change_pwd' and method 'onViewClicked'");
    target.rl_change_pwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rl_change_pwd'", RelativeLayout.class);
    view7f090cb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.checkboxAcountSafe = Utils.findRequiredViewAsType(source, R.id.checkbox_acount_safe, "field 'checkboxAcountSafe'", CheckBox.class);
    // This view only takes clicks and fills no activity field, so this binding's own field is the
    // only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.safe_password_layout, "method 'onViewClicked'");
    view7f090d96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'");
    view7f090d21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_cancellation = null;
    target.tv_pp = null;
    target.tv_mob_phone = null;
    target.tv_change_pwd = null;
    target.rl_change_pwd = null;
    target.tvRealName = null;
    target.checkboxAcountSafe = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable.
    view7f090cb0.setOnClickListener(null);
    view7f090cb0 = null;
    view7f090cb3.setOnClickListener(null);
    view7f090cb3 = null;
    view7f090d96.setOnClickListener(null);
    view7f090d96 = null;
    view7f090d21.setOnClickListener(null);
    view7f090d21 = null;
  }
}
