/*
 * Connects the four views of a wake-up ranking row to GetUpEarlyListAdapter.VH fields and clears
 * them on unbind. The constructor looks each view up by id, failing if one is absent. The target
 * field allows exactly one unbind.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;

public class GetUpEarlyListAdapter$VH_ViewBinding implements Unbinder {
  private GetUpEarlyListAdapter.VH target;

  public GetUpEarlyListAdapter$VH_ViewBinding(GetUpEarlyListAdapter.VH target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvNumber'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_item_head, "field 'imgHead'", CircularView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken, then cleared, so a repeated unbind throws.
    GetUpEarlyListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
