/*
 * Connects a user row holder to its seven views. The constructor finds each view in the row by
 * resource id, checks its type and stores it on the holder; unbind then sets every one of those
 * fields back to null.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class UserGroupAdapter$VH_ViewBinding implements Unbinder {
  private UserGroupAdapter.VH target;

  public UserGroupAdapter$VH_ViewBinding(UserGroupAdapter.VH target, View source) {
    // The holder is kept so that unbind can later clear the same fields.
    this.target = target;

    target.cbUser = Utils.findRequiredViewAsType(source, R.id.check_box_user, "field 'cbUser'", ImageView.class);
    target.firstChar = Utils.findRequiredViewAsType(source, R.id.first_char, "field 'firstChar'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.imgTran = Utils.findRequiredViewAsType(source, R.id.img_check_tran, "field 'imgTran'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserGroupAdapter.VH target = this.target;
    // Bindings can be cleared only once: the target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbUser = null;
    target.firstChar = null;
    target.head = null;
    target.name = null;
    target.position = null;
    target.company = null;
    target.imgTran = null;
  }
}
