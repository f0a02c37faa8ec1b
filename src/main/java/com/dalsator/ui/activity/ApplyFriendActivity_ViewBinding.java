/*
 * Binds ApplyFriendActivity's two EditTexts and its apply LinearLayout to views looked up by id,
 * and sends clicks on tv_msg, ed_remark_name and ok to onViewClicked. The clicked views are also
 * kept in fields of their own, so unbind can remove their listeners as well as null the activity's
 * fields.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ApplyFriendActivity_ViewBinding implements Unbinder {
  private ApplyFriendActivity target;

  private View viewTvMsg;
  private View viewEdRemarkName;
  private View viewOk;

  public ApplyFriendActivity_ViewBinding(ApplyFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFriendActivity_ViewBinding(final ApplyFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    // castView checks that the view already found is an EditText, so one lookup serves both the
    // field and the click listener.
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", EditText.class);
    viewTvMsg = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap on send from
    // firing twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_remark_name, "field 'edRemarkName' and method 'onViewClicked'");
    target.edRemarkName = Utils.castView(view, R.id.ed_remark_name, "field 'edRemarkName'", EditText.class);
    viewEdRemarkName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_apply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    // ok has no field on the activity; only its listener is bound, and the view is kept here so
    // unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyFriendActivity target = this.target;
    // The target is cleared first, so unbinding the same binding twice always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.edRemarkName = null;
    target.ll_apply = null;

    // The listeners capture the activity, so they are removed as well as the fields to stop the
    // views from keeping it alive.
    viewTvMsg.setOnClickListener(null);
    viewTvMsg = null;
    viewEdRemarkName.setOnClickListener(null);
    viewEdRemarkName = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
