/*
 * Butter Knife binding for OnlinePPActivity. It looks up the three bound views in the window's
 * decor view, assigns them to the activity's fields, and routes clicks on the counter and back
 * views to onViewClicked. unbind undoes all of this.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.wish.RandomLayout;

public class OnlinePPActivity_ViewBinding implements Unbinder {
  private OnlinePPActivity target;

  /**
   * Kept so that unbind can detach the listener.
   */
  private View tvNumberOnlineView;

  /**
   * img_online_back has no activity field, so this is the only reference used to clear its
   * listener.
   */
  private View imgOnlineBackView;

  public OnlinePPActivity_ViewBinding(OnlinePPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePPActivity_ViewBinding(final OnlinePPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every bound id.
    target.random_layout = Utils.findRequiredViewAsType(source, R.id.random_layout, "field 'random_layout'", RandomLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_number_online, "field 'tv_number_online' and method 'onViewClicked'");
    target.tv_number_online = Utils.castView(view, R.id.tv_number_online, "field 'tv_number_online'", TextView.class);
    tvNumberOnlineView = view;
    // The debouncing listener collapses a rapid double tap into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox_online_status = Utils.findRequiredViewAsType(source, R.id.checkbox_online_status, "field 'checkbox_online_status'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_online_back, "method 'onViewClicked'");
    imgOnlineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePPActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.random_layout = null;
    target.tv_number_online = null;
    target.checkbox_online_status = null;

    tvNumberOnlineView.setOnClickListener(null);
    tvNumberOnlineView = null;
    imgOnlineBackView.setOnClickListener(null);
    imgOnlineBackView = null;
  }
}
