/*
 * Looks up the refresh layout, list and empty view by id in the inflated layout and stores them in
 * the fragment's fields. unbind clears those fields and drops the fragment reference, so a second
 * unbind throws.
 */
package com.dalsator.ui.fragment.dynamic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  public NearFragment_ViewBinding(NearFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has the wrong type, naming
    // the field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_near_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;
  }
}
