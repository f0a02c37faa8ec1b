/*
 * Connects SafePasswordActivity's fields to the views of its layout by id and sends clicks on the
 * two checkboxes and the change-password row to onViewClicked. The three clickable views are also
 * held here, so that unbind can remove their listeners after clearing every view field on the
 * activity. Unbind may run only once per binding.
 */
package com.dalsator.ui.activity.password;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SafePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call is detected.
   */
  private SafePasswordActivity target;

  /**
   * Kept only to remove the click listener in unbind, since the activity's fields are cleared
   * first.
   */
  private View fingerPasswordCbView;

  private View numberPasswordCbView;

  private View changeNumberPasswordLayoutView;

  public SafePasswordActivity_ViewBinding(SafePasswordActivity target) {
    // Given only the activity, its window decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public SafePasswordActivity_ViewBinding(final SafePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first and then cast, because the same view fills the field and
    // receives the listener; the message names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.finger_password_cb, "field 'fingerPasswordCb' and method 'onViewClicked'");
    target.fingerPasswordCb = Utils.castView(view, R.id.finger_password_cb, "field 'fingerPasswordCb'", CheckBox.class);
    fingerPasswordCbView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, then
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fingerprint and number-lock rows are only looked up and get no listener.
    target.fingerPasswordLayout = Utils.findRequiredViewAsType(source, R.id.finger_password_layout, "field 'fingerPasswordLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.number_password_cb, "field 'numberPasswordCb' and method 'onViewClicked'");
    target.numberPasswordCb = Utils.castView(view, R.id.number_password_cb, "field 'numberPasswordCb'", CheckBox.class);
    numberPasswordCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberPasswordLayout = Utils.findRequiredViewAsType(source, R.id.number_password_layout, "field 'numberPasswordLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_number_password_layout, "field 'changeNumberPasswordLayout' and method 'onViewClicked'");
    target.changeNumberPasswordLayout = Utils.castView(view, R.id.change_number_password_layout, "field 'changeNumberPasswordLayout'", RelativeLayout.class);
    changeNumberPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafePasswordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerPasswordCb = null;
    target.fingerPasswordLayout = null;
    target.numberPasswordCb = null;
    target.numberPasswordLayout = null;
    target.changeNumberPasswordLayout = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    fingerPasswordCbView.setOnClickListener(null);
    fingerPasswordCbView = null;
    numberPasswordCbView.setOnClickListener(null);
    numberPasswordCbView = null;
    changeNumberPasswordLayoutView.setOnClickListener(null);
    changeNumberPasswordLayoutView = null;
  }
}
