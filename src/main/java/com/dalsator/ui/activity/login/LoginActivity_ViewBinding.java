/*
 * Connects the login screen's views to LoginActivity fields and routes the clicks of seven of them
 * to its single onViewClicked method. Each clickable view is also kept in a field here, because
 * unbind nulls the activity's fields first and must still remove the listener from the view. Views
 * are found under the given root, or under the window's decor view by default. unbind works only
 * once and clears both fields and listeners.
 */
package com.dalsator.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These seven references mirror the clickable fields and exist so unbind can detach the
   * listeners.
   */
  private View btLoginView;
  private View tvCodeView;
  private View checkboxView;
  private View tvUserinfoView;
  private View privacyRightsView;
  private View tvLoginStatusView;
  private View tvOneKeyLogView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks only that the view exists; castView then checks its type. Both throw
    // IllegalStateException with the field text on failure.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onViewClicked'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    // Saved before the listener is attached, so unbind can reach this exact view.
    btLoginView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as above; every clickable view shares the one handler, which must tell them
    // apart by the view v it receives.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Input fields carry no listener and so need no saved reference.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onViewClicked'");
    target.tvUserinfo = Utils.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    tvUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rights, "field 'privacyRights' and method 'onViewClicked'");
    target.privacyRights = Utils.castView(view, R.id.privacy_rights, "field 'privacyRights'", TextView.class);
    privacyRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_status, "field 'tv_login_status' and method 'onViewClicked'");
    target.tv_login_status = Utils.castView(view, R.id.tv_login_status, "field 'tv_login_status'", TextView.class);
    tvLoginStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain bindings: these views are only looked up and type-checked.
    target.ll_phone_pwd = Utils.findRequiredViewAsType(source, R.id.ll_phone_pwd, "field 'll_phone_pwd'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.ed_phone_pwd = Utils.findRequiredViewAsType(source, R.id.ed_phone_pwd, "field 'ed_phone_pwd'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_key_log, "field 'tv_one_key_log' and method 'onViewClicked'");
    target.tv_one_key_log = Utils.castView(view, R.id.tv_one_key_log, "field 'tv_one_key_log'", TextView.class);
    tvOneKeyLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing ll_yinsi still fails the whole constructor, even though listeners on earlier views
    // are already attached.
    target.ll_yinsi = Utils.findRequiredViewAsType(source, R.id.ll_yinsi, "field 'll_yinsi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated call is rejected by the check above.
    this.target = null;

    target.bt_login = null;
    target.tv_code = null;
    target.checkbox = null;
    target.ed_phone = null;
    target.ed_code = null;
    target.tvUserinfo = null;
    target.privacyRights = null;
    target.tv_login_status = null;
    target.ll_phone_pwd = null;
    target.ll_code = null;
    target.ed_phone_pwd = null;
    target.tv_phone = null;
    target.tv_title = null;
    target.tv_one_key_log = null;
    target.ll_yinsi = null;

    // Listeners are removed through the saved references, since the activity fields were nulled
    // just above; this also drops each listener's hold on target.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    tvUserinfoView.setOnClickListener(null);
    tvUserinfoView = null;
    privacyRightsView.setOnClickListener(null);
    privacyRightsView = null;
    tvLoginStatusView.setOnClickListener(null);
    tvLoginStatusView = null;
    tvOneKeyLogView.setOnClickListener(null);
    tvOneKeyLogView = null;
  }
}
