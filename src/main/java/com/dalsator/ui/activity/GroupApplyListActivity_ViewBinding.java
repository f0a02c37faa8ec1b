/*
 * Finds the view with id recyclerview in GroupApplyListActivity's layout, checks that it is a
 * RecyclerView and stores it on the activity. The one-argument form searches the decor view, and
 * the lookup throws if the id is missing or the class differs. unbind nulls the field, and a
 * second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GroupApplyListActivity_ViewBinding implements Unbinder {
  private GroupApplyListActivity target;

  @UiThread
  public GroupApplyListActivity_ViewBinding(GroupApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupApplyListActivity_ViewBinding(GroupApplyListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
