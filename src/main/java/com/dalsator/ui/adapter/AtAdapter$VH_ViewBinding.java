/*
 * Fills the eight view fields of an AtAdapter.VH from the row view by resource id and clears them
 * all again in unbind. Each lookup goes through ButterKnife's required-view helper, which checks
 * the found view against the expected class. target is the only state: unbind reads it, nulls it,
 * then clears the holder's fields, so a second unbind throws IllegalStateException.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class AtAdapter$VH_ViewBinding implements Unbinder {
  private AtAdapter.VH target;

  @UiThread
  public AtAdapter$VH_ViewBinding(AtAdapter.VH target, View source) {
    this.target = target;

    target.cbUser = Utils.findRequiredViewAsType(source, R.id.check_box_user, "field 'cbUser'", ImageView.class);
    target.firstChar = Utils.findRequiredViewAsType(source, R.id.first_char, "field 'firstChar'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // imgTran and rlCheck are looked up here even though AtAdapter hides both on every bind.
    target.imgTran = Utils.findRequiredViewAsType(source, R.id.img_check_tran, "field 'imgTran'", ImageView.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbUser = null;
    target.firstChar = null;
    target.head = null;
    target.name = null;
    target.position = null;
    target.company = null;
    target.imgTran = null;
    target.rlCheck = null;
  }
}
