/*
 * Binds MusicView's gridView to the view with id grid_view when constructed and clears it in
 * unbind(). The lookup is required, so the grid_view view must exist in the inflated layout.
 */
package com.dalsator.ui.view;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MusicView_ViewBinding implements Unbinder {
  private MusicView target;

  public MusicView_ViewBinding(MusicView target) {
    this(target, target);
  }

  public MusicView_ViewBinding(MusicView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    MusicView target = this.target;
    // A second unbind call throws, because the target reference is dropped after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
