/*
 * Connects a group member row holder to its avatar, name, position, company and selection icon by
 * resource id. unbind clears those five fields so the holder stops pointing at the views.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class UserGroupManagementAdapter$VH_ViewBinding implements Unbinder {
  private UserGroupManagementAdapter.VH target;

  public UserGroupManagementAdapter$VH_ViewBinding(UserGroupManagementAdapter.VH target,
      View source) {
    // Stored so that unbind knows which holder's fields to clear.
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    UserGroupManagementAdapter.VH target = this.target;
    // Only the first unbind succeeds; after it the stored target is null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.position = null;
    target.iv_select = null;
    target.company = null;
  }
}
