/*
 * Butter Knife binding for PcLoginActivity. It assigns the confirm button, the cancel text and the
 * content text from the decor view, and routes clicks on the two buttons to onViewClicked through
 * debouncing listeners so a quick double tap sends one request. unbind clears the fields and
 * listeners, and throws if it is called again.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class PcLoginActivity_ViewBinding implements Unbinder {
  private PcLoginActivity target;

  /**
   * Kept separately from the activity's fields so that unbind can still detach the listener after
   * nulling them.
   */
  private View confirmLoginView;

  private View cancelLoginView;

  public PcLoginActivity_ViewBinding(PcLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PcLoginActivity_ViewBinding(final PcLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if pc_confirm_login is absent from the layout; castView throws if
    // the view is not a Button.
    view = Utils.findRequiredView(source, R.id.pc_confirm_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.pc_confirm_login, "field 'btnLogin'", Button.class);
    confirmLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pc_cancel_login, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.pc_cancel_login, "field 'tvCancel'", TextView.class);
    cancelLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_content gets no click listener, so unbind only nulls its field.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PcLoginActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here before touching any
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.tvCancel = null;
    target.tv_content = null;

    confirmLoginView.setOnClickListener(null);
    confirmLoginView = null;
    cancelLoginView.setOnClickListener(null);
    cancelLoginView = null;
  }
}
