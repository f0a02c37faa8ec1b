/*
 * Binds the near-group RecyclerView into NearGroupInfoActivity and clears it again on unbind(). No
 * click listener is attached, so unbind() only nulls the field, and it throws if called twice.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class NearGroupInfoActivity_ViewBinding implements Unbinder {
  private NearGroupInfoActivity target;

  public NearGroupInfoActivity_ViewBinding(NearGroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearGroupInfoActivity_ViewBinding(NearGroupInfoActivity target, View source) {
    this.target = target;

    // Fails with an exception when the layout has no view with this id.
    target.recyclerview_near_group = Utils.findRequiredViewAsType(source, R.id.recyclerview_near_group, "field 'recyclerview_near_group'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearGroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_near_group = null;
  }
}
