/*
 * Connects SelectUserGroupActivity's view fields, including rl_recent_contact and
 * tv_recent_contact, to their views by id and forwards ok button taps to onViewClicked. The
 * one-argument constructor searches the activity's decor view. unbind nulls every bound field and
 * detaches the click listener; it may run once, after which target is null and a second call
 * throws IllegalStateException.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalsator.R;
import com.dalsator.ui.view.CharIndexView;

public class SelectUserGroupActivity_ViewBinding implements Unbinder {
  private SelectUserGroupActivity target;

  private View okView;

  public SelectUserGroupActivity_ViewBinding(SelectUserGroupActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserGroupActivity_ViewBinding(final SelectUserGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the field's
    // type; the string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", CharIndexView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'rvHead'", RecyclerView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rl_recent_contact = Utils.findRequiredViewAsType(source, R.id.rl_recent_contact, "field 'rl_recent_contact'", RecyclerView.class);
    target.tv_recent_contact = Utils.findRequiredViewAsType(source, R.id.tv_recent_contact, "field 'tv_recent_contact'", TextView.class);
    // The ok view is kept in okView only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    // Repeat taps arriving in quick succession are suppressed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectUserGroupActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.indexView = null;
    target.rvHead = null;
    target.edSearchContent = null;
    target.appbarLayout = null;
    target.rl_recent_contact = null;
    target.tv_recent_contact = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
