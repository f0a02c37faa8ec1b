/*
 * Binds SetManagerActivity's count text and recycler view into its fields and sends clicks on the
 * ok view to onViewClicked through a debouncing listener. It keeps that view so unbind can detach
 * the listener. unbind clears the fields and the listener, and it throws if called twice.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SetManagerActivity_ViewBinding implements Unbinder {
  private SetManagerActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View view7f080191;

  @UiThread
  public SetManagerActivity_ViewBinding(SetManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetManagerActivity_ViewBinding(final SetManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the layout lacks the id.
    target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.manager_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view7f080191 = view;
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
    SetManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagerCount = null;
    target.recyclerView = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
