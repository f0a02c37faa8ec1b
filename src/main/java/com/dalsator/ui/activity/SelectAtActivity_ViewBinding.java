/*
 * Butter Knife binder for SelectAtActivity. It looks up each annotated view by id in the given
 * root, stores it in the activity's field, and sends clicks on ll_all_member to onViewClicked.
 * unbind undoes all of this, and it can be called only once.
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

public class SelectAtActivity_ViewBinding implements Unbinder {
  private SelectAtActivity target;

  private View llAllMembersClickView;

  /**
   * Uses the window's decor view as the root, so all ids are searched across the whole activity
   * layout.
   */
  public SelectAtActivity_ViewBinding(SelectAtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAtActivity_ViewBinding(final SelectAtActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", CharIndexView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // One view serves as both the llAllMembers field and the click target; it is kept separately
    // so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.ll_all_member, "field 'llAllMembers' and method 'onViewClicked'");
    target.llAllMembers = Utils.castView(view, R.id.ll_all_member, "field 'llAllMembers'", LinearLayout.class);
    llAllMembersClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAtActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.indexView = null;
    target.edSearchContent = null;
    target.appbarLayout = null;
    target.llAllMembers = null;

    llAllMembersClickView.setOnClickListener(null);
    llAllMembersClickView = null;
  }
}
