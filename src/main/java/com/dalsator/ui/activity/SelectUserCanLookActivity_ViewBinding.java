/*
 * Connects SelectUserCanLookActivity's view fields to their views by id and forwards ok button
 * taps to onViewClicked. The one-argument constructor searches the activity's decor view. unbind
 * nulls the fields and detaches the click listener, and may be called only once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalsator.R;
import com.dalsator.ui.view.CharIndexView;

public class SelectUserCanLookActivity_ViewBinding implements Unbinder {
  private SelectUserCanLookActivity target;

  private View okView;

  public SelectUserCanLookActivity_ViewBinding(SelectUserCanLookActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserCanLookActivity_ViewBinding(final SelectUserCanLookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", CharIndexView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'rvHead'", RecyclerView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // The ok view is kept in okView only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    // DebouncingOnClickListener suppresses repeat taps arriving in quick succession, so a fast
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectUserCanLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.indexView = null;
    target.rvHead = null;
    target.edSearchContent = null;
    target.appbarLayout = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
