/*
 * Connects GroupIngActivity's annotated fields to views in its layout and forwards taps on the
 * new-group button to onViewClicked. unbind clears the fields and the listener again.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GroupIngActivity_ViewBinding implements Unbinder {
  private GroupIngActivity target;

  private View btnNewGroupView;

  public GroupIngActivity_ViewBinding(GroupIngActivity target) {
    // Uses the activity's decor view, the whole window, as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GroupIngActivity_ViewBinding(final GroupIngActivity target, View source) {
    this.target = target;

    View view;
    target.rvGrouping = Utils.findRequiredViewAsType(source, R.id.grouping_rv, "field 'rvGrouping'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_class_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_group, "field 'btnNewGroup' and method 'onViewClicked'");
    target.btnNewGroup = Utils.castView(view, R.id.btn_new_group, "field 'btnNewGroup'", Button.class);
    // Kept so that unbind can still reach the button and remove its listener after the field is
    // nulled.
    btnNewGroupView = view;
    // Butter Knife's debouncing listener ignores a click that closely follows another, so a quick
    // double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupIngActivity target = this.target;
    // target acts as the bound flag, so a second call fails instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrouping = null;
    target.llEmpty = null;
    target.btnNewGroup = null;

    btnNewGroupView.setOnClickListener(null);
    btnNewGroupView = null;
  }
}
