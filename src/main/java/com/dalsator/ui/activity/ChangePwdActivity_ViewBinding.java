/*
 * Attaches ChangePwdActivity's views to its fields and routes taps on four views to its
 * onViewClicked. The constructor does all of the binding. unbind nulls the activity's fields and
 * detaches the stored listeners, which lets the activity's countdown handler find tvCode null and
 * stop ticking. Calling unbind a second time throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept so that unbind can detach the listener from this same view; the other three click-view
   * fields serve the same purpose.
   */
  private View tvCodeClickView;

  private View btLoginClickView;

  private View ivPwdClickView;

  private View ivPwdSureClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or the view has the wrong type,
   * so every id bound here must exist in the layout.
   */
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edPwdSure = Utils.findRequiredViewAsType(source, R.id.ed_pwd_sure, "field 'edPwdSure'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // The debouncing listener drops a click that comes too soon after another, then passes the
    // view on so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onViewClicked'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    ivPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_sure, "field 'ivPwdSure' and method 'onViewClicked'");
    target.ivPwdSure = Utils.castView(view, R.id.iv_pwd_sure, "field 'ivPwdSure'", ImageView.class);
    ivPwdSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field has no click binding; it only receives the hint text that initData chooses.
    target.tv_code_place = Utils.findRequiredViewAsType(source, R.id.tv_code_place, "field 'tv_code_place'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // If the bindings are already cleared, target is null and the call throws, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPwd = null;
    target.edPwdSure = null;
    target.edCode = null;
    // Nulling tvCode is what the countdown handler checks to stop posting ticks once the views are
    // gone.
    target.tvCode = null;
    target.llCode = null;
    target.btLogin = null;
    target.ivPwd = null;
    target.ivPwdSure = null;
    target.tv_code_place = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners, which capture target.
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    btLoginClickView.setOnClickListener(null);
    btLoginClickView = null;
    ivPwdClickView.setOnClickListener(null);
    ivPwdClickView = null;
    ivPwdSureClickView.setOnClickListener(null);
    ivPwdSureClickView = null;
  }
}
