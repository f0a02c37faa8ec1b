/*
 * Binds six CheckBox fields of an AddMethodActivity to views looked up by id under a source view,
 * and nulls them again on unbind. The one-argument constructor uses the activity window's decor
 * view as the source, so it can only run after the layout is set. Each lookup is required: a
 * missing id or a view that is not a CheckBox makes construction fail instead of leaving a null
 * field.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class AddMethodActivity_ViewBinding implements Unbinder {
  private AddMethodActivity target;

  public AddMethodActivity_ViewBinding(AddMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMethodActivity_ViewBinding(AddMethodActivity target, View source) {
    this.target = target;

    target.checkboxPhoneNumber = Utils.findRequiredViewAsType(source, R.id.checkbox_phone_number, "field 'checkboxPhoneNumber'", CheckBox.class);
    target.checkboxPpNumber = Utils.findRequiredViewAsType(source, R.id.checkbox_pp_number, "field 'checkboxPpNumber'", CheckBox.class);
    target.checkboxQrCode = Utils.findRequiredViewAsType(source, R.id.checkbox_qr_code, "field 'checkboxQrCode'", CheckBox.class);
    target.checkboxQrCard = Utils.findRequiredViewAsType(source, R.id.checkbox_qr_card, "field 'checkboxQrCard'", CheckBox.class);
    target.checkbox_wish_pool = Utils.findRequiredViewAsType(source, R.id.checkbox_wish_pool, "field 'checkbox_wish_pool'", CheckBox.class);
    target.checkbox_clock_in = Utils.findRequiredViewAsType(source, R.id.checkbox_clock_in, "field 'checkbox_clock_in'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddMethodActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind on the same binding
    // always throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxPhoneNumber = null;
    target.checkboxPpNumber = null;
    target.checkboxQrCode = null;
    target.checkboxQrCard = null;
    target.checkbox_wish_pool = null;
    target.checkbox_clock_in = null;
  }
}
