/*
 * Connects GiftEarningsActivity to its layout: it finds each required view under a root view and
 * stores it in the activity's fields. Clicks on three views are routed through debouncing
 * listeners to onViewClicked. unbind reverses all of this: it nulls the fields and detaches the
 * listeners, and it may be called only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GiftEarningsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private GiftEarningsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View tvClockWithdrawalView;

  private View tvWebJumpView;

  private View rightTextView;

  public GiftEarningsActivity_ViewBinding(GiftEarningsActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftEarningsActivity_ViewBinding(final GiftEarningsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type.
    target.gift_rec = Utils.findRequiredViewAsType(source, R.id.gift_rec, "field 'gift_rec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock_withdrawal, "field 'tv_clock_withdrawal' and method 'onViewClicked'");
    target.tv_clock_withdrawal = Utils.castView(view, R.id.tv_clock_withdrawal, "field 'tv_clock_withdrawal'", TextView.class);
    tvClockWithdrawalView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_my_clock_in_money = Utils.findRequiredViewAsType(source, R.id.tv_my_clock_in_money, "field 'tv_my_clock_in_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_web_jump, "field 'tv_web_jump' and method 'onViewClicked'");
    target.tv_web_jump = Utils.castView(view, R.id.tv_web_jump, "field 'tv_web_jump'", TextView.class);
    tvWebJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_after_money = Utils.findRequiredViewAsType(source, R.id.tv_after_money, "field 'tv_after_money'", TextView.class);
    // right_text has no field in the activity; only its click is wired, so the view is held just
    // in rightTextView.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftEarningsActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift_rec = null;
    target.tv_clock_withdrawal = null;
    target.tv_my_clock_in_money = null;
    target.tv_web_jump = null;
    target.tv_after_money = null;

    tvClockWithdrawalView.setOnClickListener(null);
    tvClockWithdrawalView = null;
    tvWebJumpView.setOnClickListener(null);
    tvWebJumpView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
