/*
 * Assigns LinkCollectionFragment's three view fields from the inflated layout by id, and fails if
 * a view is missing or has the wrong type. unbind clears those fields again.
 */
package com.dalsator.ui.fragment.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LinkCollectionFragment_ViewBinding implements Unbinder {
  private LinkCollectionFragment target;

  public LinkCollectionFragment_ViewBinding(LinkCollectionFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_collection_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LinkCollectionFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNull = null;
  }
}
