/*
 * Connects a VoiceCollectionFragment to its inflated layout: the constructor finds the refresh
 * layout, list and empty-state container by id and stores them in the fragment's fields, failing
 * if a view is absent or of the wrong type. unbind nulls those fields so the fragment no longer
 * holds the views.
 */
package com.dalsator.ui.fragment.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VoiceCollectionFragment_ViewBinding implements Unbinder {
  private VoiceCollectionFragment target;

  @UiThread
  public VoiceCollectionFragment_ViewBinding(VoiceCollectionFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_collection_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCollectionFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNull = null;
  }
}
