/*
 * Links the three view fields of LocalCollectionFragment to views looked up by id in the given
 * root view, and sets them back to null on unbind.
 */
package com.dalsator.ui.fragment.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LocalCollectionFragment_ViewBinding implements Unbinder {
  private LocalCollectionFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is absent or the view has another
   * type.
   */
  public LocalCollectionFragment_ViewBinding(LocalCollectionFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_collection_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocalCollectionFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNull = null;
  }
}
