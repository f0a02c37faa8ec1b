/*
 * Butter Knife binding for FilePassworldActivity. The constructor looks up each view by id in the
 * source view, casts it and stores it in the activity's field. On four of the views it installs a
 * debouncing click listener that forwards to onViewClicked, and it keeps those views so that
 * unbind can detach their listeners after clearing the activity's fields. Binding must happen
 * after the layout is set, and unbind may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CEditText;
import com.dalsator.ui.view.ChrysanthemumView;

public class FilePassworldActivity_ViewBinding implements Unbinder {

  /**
   * This is non-null from construction until unbind, which uses null to detect a second call.
   */
  private FilePassworldActivity target;

  /**
   * These references let unbind remove the click listeners even after the target's fields are
   * nulled.
   */
  private View tvSettingTitleView;
  private View tvSettingPwdTitleView;
  private View btSendSureView;
  private View rlBackView;

  @UiThread
  public FilePassworldActivity_ViewBinding(FilePassworldActivity target) {
    // With no source given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePassworldActivity_ViewBinding(final FilePassworldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_setting_title, "field 'tvSettingTitle' and method 'onViewClicked'");
    target.tvSettingTitle = Utils.castView(view, R.id.tv_setting_title, "field 'tvSettingTitle'", TextView.class);
    tvSettingTitleView = view;
    // DebouncingOnClickListener drops further clicks until the main looper has run the re-enable
    // it posts, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input view is only looked up and typed; it gets no click listener.
    target.cEditTextViewCircle = Utils.findRequiredViewAsType(source, R.id.c_edit_text_view_circle, "field 'cEditTextViewCircle'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_pwd_title, "field 'tvSettingPwdTitle' and method 'onViewClicked'");
    target.tvSettingPwdTitle = Utils.castView(view, R.id.tv_setting_pwd_title, "field 'tvSettingPwdTitle'", TextView.class);
    tvSettingPwdTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_sure, "field 'btSendSure' and method 'onViewClicked'");
    target.btSendSure = Utils.castView(view, R.id.bt_send_sure, "field 'btSendSure'", TextView.class);
    btSendSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner views are fetched by type only, because the activity just changes their
    // visibility and text.
    target.chrysanthemum_view = Utils.findRequiredViewAsType(source, R.id.chrysanthemum_view, "field 'chrysanthemum_view'", ChrysanthemumView.class);
    target.rl_chrysanthemum = Utils.findRequiredViewAsType(source, R.id.rl_chrysanthemum, "field 'rl_chrysanthemum'", RelativeLayout.class);
    target.chrysanthemum_title = Utils.findRequiredViewAsType(source, R.id.chrysanthemum_title, "field 'chrysanthemum_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePassworldActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingTitle = null;
    target.cEditTextViewCircle = null;
    target.tvSettingPwdTitle = null;
    target.btSendSure = null;
    target.rlBack = null;
    target.chrysanthemum_view = null;
    target.rl_chrysanthemum = null;
    target.chrysanthemum_title = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    tvSettingTitleView.setOnClickListener(null);
    tvSettingTitleView = null;
    tvSettingPwdTitleView.setOnClickListener(null);
    tvSettingPwdTitleView = null;
    btSendSureView.setOnClickListener(null);
    btSendSureView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
