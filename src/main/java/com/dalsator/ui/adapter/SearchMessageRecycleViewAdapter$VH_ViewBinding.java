/*
 * Binds the view holder's five view fields to the views with matching ids under a source view, and
 * clears them on unbind so the holder drops its references to the row. The constructor does the
 * binding; unbind may succeed only once per binding.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class SearchMessageRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private SearchMessageRecycleViewAdapter.VH target;

  public SearchMessageRecycleViewAdapter$VH_ViewBinding(SearchMessageRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the row layout must contain all five ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMessageRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.message = null;
    target.head = null;
    target.time = null;
    target.content = null;
  }
}
