/*
 * ButterKnife binding for CheckUserAdapter.VH: the constructor fills the holder's head field from
 * the select_user_head view and fails if that view is missing or of another type, and unbind
 * clears the field again.
 */
package com.dalsator.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class CheckUserAdapter$VH_ViewBinding implements Unbinder {
  private CheckUserAdapter.VH target;

  @UiThread
  public CheckUserAdapter$VH_ViewBinding(CheckUserAdapter.VH target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.select_user_head, "field 'head'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckUserAdapter.VH target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
  }
}
