/*
 * Connects a VipPrivilegeActivity to its views. The constructor finds each required view under a
 * source view, stores typed references in the activity's fields, and sends clicks from six views
 * to the activity's single onViewClicked method through debouncing listeners. It also keeps its
 * own reference to each clickable view, so unbind can remove the listeners later. The activity's
 * content must be set before construction, because a required view that cannot be found makes the
 * lookup throw. unbind may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class VipPrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VipPrivilegeActivity target;

  /**
   * Clickable views held so unbind can clear their listeners. The ll_back, ll_pay and
   * tv_top_up_agreement views have no activity field, so these references are the only handle on
   * them.
   */
  private View view2131300398;

  private View view2131298556;

  private View view2131298557;

  private View view2131299310;

  private View view2131300392;

  private View view2131300869;

  @UiThread
  public VipPrivilegeActivity_ViewBinding(VipPrivilegeActivity target) {
    // Searching from the window's decor view lets any view in the activity's whole window be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPrivilegeActivity_ViewBinding(final VipPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.vip_privilege_banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvFavorable = Utils.findRequiredViewAsType(source, R.id.tv_favorable, "field 'tvFavorable'", TextView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.ll_wChat, "field 'llWChat' and method 'onViewClicked'");
    target.llWChat = Utils.castView(view, R.id.ll_wChat, "field 'llWChat'", LinearLayout.class);
    view2131300398 = view;
    // A debouncing listener ignores a click that arrives while the previous click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to this same method, so it must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    view2131298556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_paypal, "field 'tv_icon_paypal' and method 'onViewClicked'");
    target.tv_icon_paypal = Utils.castView(view, R.id.tv_icon_paypal, "field 'tv_icon_paypal'", LinearLayout.class);
    view2131298557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_vip = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rl_vip'", RecyclerView.class);
    // Only a listener is attached here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131299310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    view2131300392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_up_agreement, "method 'onViewClicked'");
    view2131300869 = view;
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
    // The activity is copied to a local first, so the lines below can still clear its fields after
    // the member is nulled.
    VipPrivilegeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding views after unbinding.
    target.banner = null;
    target.indicator = null;
    target.tvPay = null;
    target.tvFavorable = null;
    target.llWChat = null;
    target.llAliPay = null;
    target.tv_icon_paypal = null;
    target.rl_vip = null;

    // Each anonymous listener captures the activity, so the listener is detached before the view
    // reference is dropped.
    view2131300398.setOnClickListener(null);
    view2131300398 = null;
    view2131298556.setOnClickListener(null);
    view2131298556 = null;
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
    view2131299310.setOnClickListener(null);
    view2131299310 = null;
    view2131300392.setOnClickListener(null);
    view2131300392 = null;
    view2131300869.setOnClickListener(null);
    view2131300869 = null;
  }
}
