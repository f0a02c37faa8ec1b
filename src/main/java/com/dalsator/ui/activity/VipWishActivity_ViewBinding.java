/*
 * Connects a VipWishActivity to its views. It looks up nine required views under a source view and
 * stores each one in an activity field. Six of them also get debouncing listeners that forward
 * every click to the activity's single onViewClicked method. rl_vip, tv_day and tv_daily_total are
 * bound without listeners. The clickable views are also kept here, so unbind can remove their
 * listeners. The activity's layout must be set before construction, because a required view that
 * cannot be found makes the lookup throw.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class VipWishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VipWishActivity target;

  /**
   * Views that carry listeners, kept so unbind can detach them, separately from the activity's
   * fields that unbind also clears.
   */
  private View view2131299310;

  private View view2131296559;

  private View view2131300409;

  private View view2131300600;

  private View view2131300395;

  private View view2131300392;

  @UiThread
  public VipWishActivity_ViewBinding(VipWishActivity target) {
    // Searching from the window's decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipWishActivity_ViewBinding(final VipWishActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so the error for a missing view says what
    // required it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", ImageView.class);
    view2131299310 = view;
    // Rapid repeated clicks are dropped, so one tap on bt_pay starts at most one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the two status texts get fields only, because the activity handles no clicks on
    // them.
    target.rl_vip = Utils.findRequiredViewAsType(source, R.id.gv_vip, "field 'rl_vip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'onViewClicked'");
    target.bt_pay = Utils.castView(view, R.id.bt_pay, "field 'bt_pay'", Button.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_daily_total = Utils.findRequiredViewAsType(source, R.id.tv_daily_total, "field 'tv_daily_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shape, "field 'tv_shape' and method 'onViewClicked'");
    target.tv_shape = Utils.castView(view, R.id.tv_shape, "field 'tv_shape'", TextView.class);
    view2131300409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_wechat, "field 'tv_icon_wechat' and method 'onViewClicked'");
    target.tv_icon_wechat = Utils.castView(view, R.id.tv_icon_wechat, "field 'tv_icon_wechat'", TextView.class);
    view2131300600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_ali, "field 'tv_icon_ali' and method 'onViewClicked'");
    target.tv_icon_ali = Utils.castView(view, R.id.tv_icon_ali, "field 'tv_icon_ali'", TextView.class);
    view2131300395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_privilege, "field 'tv_vip_privilege' and method 'onViewClicked'");
    target.tv_vip_privilege = Utils.castView(view, R.id.tv_vip_privilege, "field 'tv_vip_privilege'", TextView.class);
    view2131300392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the member is nulled, so its fields can still be
    // cleared below.
    VipWishActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity no longer holds views, so anything that touches these fields
    // afterwards sees null.
    target.ll_back = null;
    target.rl_vip = null;
    target.bt_pay = null;
    target.tv_day = null;
    target.tv_daily_total = null;
    target.tv_shape = null;
    target.tv_icon_wechat = null;
    target.tv_icon_ali = null;
    target.tv_vip_privilege = null;

    // Each listener captures the activity, so listeners are detached before the view references
    // are dropped.
    view2131299310.setOnClickListener(null);
    view2131299310 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131300409.setOnClickListener(null);
    view2131300409 = null;
    view2131300600.setOnClickListener(null);
    view2131300600 = null;
    view2131300395.setOnClickListener(null);
    view2131300395 = null;
    view2131300392.setOnClickListener(null);
    view2131300392 = null;
  }
}
