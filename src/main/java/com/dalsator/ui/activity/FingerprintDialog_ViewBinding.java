/*
 * Butter Knife binding for FingerprintDialog: it finds the avatar and lock icon views in the
 * source and stores them in the activity, and unbind clears them. It installs no listeners, since
 * initView sets the lock icon's click handler itself.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class FingerprintDialog_ViewBinding implements Unbinder {

  private FingerprintDialog target;


  @UiThread
  public FingerprintDialog_ViewBinding(FingerprintDialog target) {
    // With no source given, the views are looked up in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintDialog_ViewBinding(FingerprintDialog target, View source) {
    this.target = target;

    target.ivUserInfo = Utils.findRequiredViewAsType(source, R.id.iv_user_info, "field 'ivUserInfo'", RoundImageView.class);
    target.ivSafetyLock = Utils.findRequiredViewAsType(source, R.id.iv_safety_lock, "field 'ivSafetyLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserInfo = null;
    target.ivSafetyLock = null;

  }
}
