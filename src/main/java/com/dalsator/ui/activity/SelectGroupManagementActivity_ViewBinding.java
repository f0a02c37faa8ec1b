/*
 * Connects the group-management screen's search field, search layout and list to the activity's
 * fields, and routes clicks on the ok view to onViewClicked. unbind nulls those fields and removes
 * the click listener. It can run only once, because a second call throws after target has been
 * cleared.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SelectGroupManagementActivity_ViewBinding implements Unbinder {
  private SelectGroupManagementActivity target;

  private View okView;

  public SelectGroupManagementActivity_ViewBinding(SelectGroupManagementActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupManagementActivity_ViewBinding(final SelectGroupManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The ok view gets only a click listener and is not assigned to any field here. It is kept in
    // okView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroupManagementActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchContent = null;
    target.searchLayout = null;
    target.recyclerView = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
