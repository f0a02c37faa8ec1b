/*
 * Connects BuyCallTimeActivity's annotated fields to views found under a root view and sends
 * clicks on the five clickable views to onViewClicked. Each lookup is required, so a missing view
 * or a wrong type fails with a message that names the field. unbind reverses the work, clearing
 * the activity's fields and the click listeners, and may run only once per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BuyCallTimeActivity_ViewBinding implements Unbinder {
  private BuyCallTimeActivity target;

  /**
   * These fields keep the clicked views so unbind can remove listeners from exactly the views that
   * received them.
   */
  private View view7f09012f;

  private View view7f0908fc;

  private View view7f09102b;

  private View view7f091028;

  private View view7f09102a;

  public BuyCallTimeActivity_ViewBinding(BuyCallTimeActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCallTimeActivity_ViewBinding(final BuyCallTimeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.buy_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view7f09012f = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // cannot start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.middleBg = Utils.findRequiredViewAsType(source, R.id.middle_bg, "field 'middleBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ImageView.class);
    view7f0908fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.call_time_tv = Utils.findRequiredViewAsType(source, R.id.call_time_tv, "field 'call_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_wechat, "field 'tv_icon_wechat' and method 'onViewClicked'");
    target.tv_icon_wechat = Utils.castView(view, R.id.tv_icon_wechat, "field 'tv_icon_wechat'", LinearLayout.class);
    view7f09102b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_ali, "field 'tv_icon_ali' and method 'onViewClicked'");
    target.tv_icon_ali = Utils.castView(view, R.id.tv_icon_ali, "field 'tv_icon_ali'", LinearLayout.class);
    view7f091028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_paypal, "field 'tv_icon_paypal' and method 'onViewClicked'");
    target.tv_icon_paypal = Utils.castView(view, R.id.tv_icon_paypal, "field 'tv_icon_paypal'", LinearLayout.class);
    view7f09102a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCallTimeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btPay = null;
    target.middleBg = null;
    target.llBack = null;
    target.call_time_tv = null;
    target.tv_icon_wechat = null;
    target.tv_icon_ali = null;
    target.tv_icon_paypal = null;

    // Removing the listeners breaks the reference from each view to this binding and its activity.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f0908fc.setOnClickListener(null);
    view7f0908fc = null;
    view7f09102b.setOnClickListener(null);
    view7f09102b = null;
    view7f091028.setOnClickListener(null);
    view7f091028 = null;
    view7f09102a.setOnClickListener(null);
    view7f09102a = null;
  }
}
