/*
 * Binds FriendPermissionActivity's three checkboxes by id from a source view, the window's decor
 * view by default. unbind clears those fields and throws IllegalStateException if called a second
 * time; no click listeners are set here.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class FriendPermissionActivity_ViewBinding implements Unbinder {
  private FriendPermissionActivity target;

  public FriendPermissionActivity_ViewBinding(FriendPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendPermissionActivity_ViewBinding(FriendPermissionActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not a CheckBox.
    target.cbOnlyChat = Utils.findRequiredViewAsType(source, R.id.checkbox_only_chat, "field 'cbOnlyChat'", CheckBox.class);
    target.cbLookMe = Utils.findRequiredViewAsType(source, R.id.checkbox_not_look_me, "field 'cbLookMe'", CheckBox.class);
    target.cbLookYou = Utils.findRequiredViewAsType(source, R.id.checkbox_not_look_you, "field 'cbLookYou'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FriendPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOnlyChat = null;
    target.cbLookMe = null;
    target.cbLookYou = null;
  }
}
