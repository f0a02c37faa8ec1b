/*
 * Binds LoginSafeCodeActivity's view fields by looking up each id in a view tree, and attaches
 * click listeners to send_sms_tv and bt_login that both call onViewClicked. unbind() reverses
 * this: it nulls every bound field and removes both listeners, and it can run only once per
 * binding.
 */
package com.dalsator.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.opensource.svgaplayer.SVGAImageView;

public class LoginSafeCodeActivity_ViewBinding implements Unbinder {
  private LoginSafeCodeActivity target;

  /**
   * Holds the send_sms_tv view so that unbind can remove its listener.
   */
  private View view7f090de5;

  /**
   * Holds the bt_login view for the same reason.
   */
  private View view7f09012d;

  public LoginSafeCodeActivity_ViewBinding(LoginSafeCodeActivity target) {
    // Uses the activity window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSafeCodeActivity_ViewBinding(LoginSafeCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error message.
    target.tvCodePlace = Utils.findRequiredViewAsType(source, R.id.tv_code_place, "field 'tvCodePlace'", TextView.class);
    target.svgaImage = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImage'", SVGAImageView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // This view is first looked up untyped because it serves both a field and a click method, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.send_sms_tv, "field 'sendSmsTv' and method 'onViewClicked'");
    target.sendSmsTv = Utils.castView(view, R.id.send_sms_tv, "field 'sendSmsTv'", TextView.class);
    view7f090de5 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, on top of the
    // activity's own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", LinearLayout.class);
    target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.sendSmsToastLayout = Utils.findRequiredViewAsType(source, R.id.send_sms_toast_layout, "field 'sendSmsToastLayout'", LinearLayout.class);
    target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginSafeCodeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodePlace = null;
    target.svgaImage = null;
    target.codeEt = null;
    target.sendSmsTv = null;
    target.codeLl = null;
    target.toastLayout = null;
    target.btLogin = null;
    target.phoneNumberTv = null;
    target.sendSmsToastLayout = null;
    target.redTv = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f090de5.setOnClickListener(null);
    view7f090de5 = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
  }
}
