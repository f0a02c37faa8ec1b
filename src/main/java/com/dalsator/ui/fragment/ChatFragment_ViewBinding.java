/*
 * Binds ChatFragment's view fields to views in its layout and routes three clicks into it:
 * computer_login goes to onClick, while add and ll_search both go to onViewClicked, which receives
 * the clicked view. The clicked views are kept in private fields so unbind can detach their
 * listeners as well as null the fragment's fields.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own fields are nulled
   * before these are used.
   */
  private View computerLoginView;
  private View addView;
  private View searchView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noNetLayout = Utils.findRequiredViewAsType(source, R.id.no_net_layout, "field 'noNetLayout'", LinearLayout.class);
    View view;
    // findRequiredView fails when the id is missing and castView then checks the type, both naming
    // the field in their error message.
    view = Utils.findRequiredView(source, R.id.computer_login, "field 'computerLoin' and method 'onClick'");
    target.computerLoin = Utils.castView(view, R.id.computer_login, "field 'computerLoin'", LinearLayout.class);
    computerLoginView = view;
    // DebouncingOnClickListener ignores a second click on any debounced view that arrives before
    // the main thread re-enables clicks, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line is bound as a plain View with no cast, so any view type is accepted for that id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.addUserMoreLayout = Utils.findRequiredViewAsType(source, R.id.add_user_more_layout, "field 'addUserMoreLayout'", LinearLayout.class);
    target.addUserMoreTv = Utils.findRequiredViewAsType(source, R.id.add_user_more_tv, "field 'addUserMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noNetLayout = null;
    target.computerLoin = null;
    target.noDataLayout = null;
    target.add = null;
    target.title = null;
    target.progressBar = null;
    target.ll_search = null;
    target.line = null;
    target.addUserMoreLayout = null;
    target.addUserMoreTv = null;

    // Removing the listeners stops the kept views from calling back into a fragment whose fields
    // are now null.
    computerLoginView.setOnClickListener(null);
    computerLoginView = null;
    addView.setOnClickListener(null);
    addView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
