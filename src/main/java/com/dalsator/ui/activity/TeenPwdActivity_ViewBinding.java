/*
 * Binds TeenPwdActivity's title, two password fields and error label, and clears them on unbind.
 * It sets no click listeners; the activity attaches its own finish listeners to the two CEditText
 * fields.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CEditText;

public class TeenPwdActivity_ViewBinding implements Unbinder {
  private TeenPwdActivity target;

  @UiThread
  public TeenPwdActivity_ViewBinding(TeenPwdActivity target) {
    // Uses the decor view, so it only works after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenPwdActivity_ViewBinding(TeenPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; CEditText must match
    // exactly for both password fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_teen_pwd_title, "field 'tvTitle'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_teen_pwd, "field 'etPwd'", CEditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_teen_confirm_pwd, "field 'etConfirmPwd'", CEditText.class);
    target.tvVerifyError = Utils.findRequiredViewAsType(source, R.id.tv_verify_error, "field 'tvVerifyError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenPwdActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.tvVerifyError = null;
  }
}
