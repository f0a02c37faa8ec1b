/*
 * Binds the activity's views and click handlers. It looks up the name field, grid, grid container
 * and member-count text under the given root view, and routes clicks on the grid container and the
 * save button to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the activity's fields and both listeners, and
 * throws if called a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class EditGroupIngActivity_ViewBinding implements Unbinder {
  private EditGroupIngActivity target;

  /**
   * Kept so unbind can remove the grid container's click listener.
   */
  private View view7f090933;

  private View view7f090b51;

  public EditGroupIngActivity_ViewBinding(EditGroupIngActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditGroupIngActivity_ViewBinding(final EditGroupIngActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.edit_group_et_name, "field 'etName'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_people, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ll_grid_view, "field 'llGridView' and method 'onViewClicked'");
    target.llGridView = Utils.castView(view, R.id.ll_grid_view, "field 'llGridView'", LinearLayout.class);
    view7f090933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_cheng, "field 'tvPeopleCount'", TextView.class);
    // The save button is looked up only to attach its click listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view7f090b51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditGroupIngActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.gridView = null;
    target.llGridView = null;
    target.tvPeopleCount = null;

    view7f090933.setOnClickListener(null);
    view7f090933 = null;
    view7f090b51.setOnClickListener(null);
    view7f090b51 = null;
  }
}
