/*
 * Binds a BannedListActivity to its layout: the recycler, the search box and the search layout go
 * into the activity's fields. A debounced click on the view with id more goes to onViewClicked
 * together with that view, and the activity switches on its id. unbind() clears the fields and
 * detaches the listener; a second call throws.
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

public class BannedListActivity_ViewBinding implements Unbinder {
  private BannedListActivity target;

  /**
   * The more view is held only so unbind() can remove its click listener.
   */
  private View view7f090a29;

  public BannedListActivity_ViewBinding(BannedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannedListActivity_ViewBinding(final BannedListActivity target, View source) {
    this.target = target;

    View view;
    target.bannedRecycler = Utils.findRequiredViewAsType(source, R.id.banned_recycler, "field 'bannedRecycler'", RecyclerView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // The more view is required even though only its click is bound, so a layout without it fails
    // here.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view7f090a29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BannedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannedRecycler = null;
    target.edSearchContent = null;
    target.searchLayout = null;

    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
  }
}
