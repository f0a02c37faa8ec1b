/*
 * Butter Knife binding for BuyBeanPPActivity: the constructor looks up each required view by id,
 * casts it into the activity's field, and routes clicks on the pay button, agreement link, four
 * method panels and back area to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BuyBeanPPActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; becoming null is what marks the binding as cleared.
   */
  private BuyBeanPPActivity target;

  /**
   * Views that received listeners are kept so unbind can detach them, including the back area,
   * which has no field.
   */
  private View btPayView;
  private View tvVipPrivilegeView;
  private View llWechatPayView;
  private View llGiftPayView;
  private View llEarlyPayView;
  private View llAliPayView;
  private View llBackView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public BuyBeanPPActivity_ViewBinding(BuyBeanPPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyBeanPPActivity_ViewBinding(final BuyBeanPPActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a GridView; the description string names the
    // field in that error.
    target.buyGv = Utils.findRequiredViewAsType(source, R.id.buy_gv, "field 'buyGv'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    // Debouncing keeps rapid repeated taps from reaching onViewClicked more than once, so one
    // press cannot fire several payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_pp_bean_number = Utils.findRequiredViewAsType(source, R.id.tv_pp_bean_number, "field 'tv_pp_bean_number'", TextView.class);
    target.tv_gift_pay = Utils.findRequiredViewAsType(source, R.id.tv_gift_pay, "field 'tv_gift_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_privilege, "field 'tv_vip_privilege' and method 'onViewClicked'");
    target.tv_vip_privilege = Utils.castView(view, R.id.tv_vip_privilege, "field 'tv_vip_privilege'", TextView.class);
    tvVipPrivilegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_early_pay = Utils.findRequiredViewAsType(source, R.id.tv_early_pay, "field 'tv_early_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'll_wechat_pay' and method 'onViewClicked'");
    target.ll_wechat_pay = Utils.castView(view, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    llWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_pay, "field 'll_gift_pay' and method 'onViewClicked'");
    target.ll_gift_pay = Utils.castView(view, R.id.ll_gift_pay, "field 'll_gift_pay'", LinearLayout.class);
    llGiftPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_early_pay, "field 'll_early_pay' and method 'onViewClicked'");
    target.ll_early_pay = Utils.castView(view, R.id.ll_early_pay, "field 'll_early_pay'", LinearLayout.class);
    llEarlyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'll_ali_pay' and method 'onViewClicked'");
    target.ll_ali_pay = Utils.castView(view, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back area is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyBeanPPActivity target = this.target;
    // Guards against a second call, which would otherwise dereference listeners already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyGv = null;
    target.btPay = null;
    target.tv_pp_bean_number = null;
    target.tv_gift_pay = null;
    target.tv_vip_privilege = null;
    target.tv_early_pay = null;
    target.ll_wechat_pay = null;
    target.ll_gift_pay = null;
    target.ll_early_pay = null;
    target.ll_ali_pay = null;

    // Removing the listeners drops the views' references to the activity, so it is not kept alive
    // after unbinding.
    btPayView.setOnClickListener(null);
    btPayView = null;
    tvVipPrivilegeView.setOnClickListener(null);
    tvVipPrivilegeView = null;
    llWechatPayView.setOnClickListener(null);
    llWechatPayView = null;
    llGiftPayView.setOnClickListener(null);
    llGiftPayView = null;
    llEarlyPayView.setOnClickListener(null);
    llEarlyPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
