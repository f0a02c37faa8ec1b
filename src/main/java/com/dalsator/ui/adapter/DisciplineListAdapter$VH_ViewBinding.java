/*
 * Binds the four views of a `DisciplineListAdapter.VH` by id and clears them again on `unbind`.
 * `findRequiredViewAsType` fails at construction if an id is missing from the row layout or has
 * the wrong view type.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;

public class DisciplineListAdapter$VH_ViewBinding implements Unbinder {
  private DisciplineListAdapter.VH target;

  @UiThread
  public DisciplineListAdapter$VH_ViewBinding(DisciplineListAdapter.VH target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvNumber'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_item_head, "field 'imgHead'", CircularView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_item_days, "field 'tvDays'", TextView.class);
  }

  @Override
  public void unbind() {
    DisciplineListAdapter.VH target = this.target;
    // `unbind` may run only once; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvDays = null;
  }
}
