/*
 * Attaches SelectManagerActivity's view fields to views found by id under a source view, which is
 * the window's decor view by default. It also sends clicks on the all-members row to
 * onViewClicked. unbind clears those fields and the click listener, and calling it a second time
 * throws IllegalStateException.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalsator.R;
import com.dalsator.ui.view.CharIndexView;

public class SelectManagerActivity_ViewBinding implements Unbinder {
  private SelectManagerActivity target;

  private View llAllMembersView;

  public SelectManagerActivity_ViewBinding(SelectManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectManagerActivity_ViewBinding(final SelectManagerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", CharIndexView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    View view;
    // findRequiredView fails with this description naming the field and the method when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.ll_all_member, "field 'llAllMembers' and method 'onViewClicked'");
    target.llAllMembers = Utils.castView(view, R.id.ll_all_member, "field 'llAllMembers'", LinearLayout.class);
    llAllMembersView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled first, so a repeat call reaches the exception
    // instead of clearing a second time.
    SelectManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.indexView = null;
    target.edSearchContent = null;
    target.appbarLayout = null;
    target.llAllMembers = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // click handler.
    llAllMembersView.setOnClickListener(null);
    llAllMembersView = null;
  }
}
