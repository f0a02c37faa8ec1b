/*
 * Connects MyNewMoneyPackageActivity to its layout. The constructor looks up the 25 views the
 * activity keeps and assigns them into its fields. It attaches click listeners to eleven views,
 * each forwarding to onViewClicked. unbind reverses this: it clears the activity's fields and
 * removes those listeners. The binding and the activity therefore share the field set and the list
 * of clickable ids, and both must change together.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

/**
 * One instance serves one activity; after unbind it cannot be used again.
 */
public class MyNewMoneyPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private MyNewMoneyPackageActivity target;

  /**
   * Each of the eleven view fields keeps one view that received a click listener, so unbind can
   * remove that listener later.
   */
  private View view2131300559;

  private View view2131296610;

  private View view2131296611;

  private View view2131300807;

  private View view2131300731;

  private View view2131299541;

  private View view2131299518;

  private View view2131300258;

  private View view2131299618;

  private View view2131299448;

  private View view2131300360;

  /**
   * Searches the activity's decor view, so the layout must already be set on the window or the
   * required lookups fail.
   */
  public MyNewMoneyPackageActivity_ViewBinding(MyNewMoneyPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call onViewClicked.
   */
  public MyNewMoneyPackageActivity_ViewBinding(final MyNewMoneyPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has a different type, and puts the
    // quoted description into the error message.
    target.tv_my_clock_in_money = Utils.findRequiredViewAsType(source, R.id.tv_my_clock_in_money, "field 'tv_my_clock_in_money'", TextView.class);
    target.tv_gift_monty = Utils.findRequiredViewAsType(source, R.id.tv_gift_monty, "field 'tv_gift_monty'", TextView.class);
    target.tv_pp_beau = Utils.findRequiredViewAsType(source, R.id.tv_pp_beau, "field 'tv_pp_beau'", TextView.class);
    target.rtcMinTv = Utils.findRequiredViewAsType(source, R.id.rtc_min_tv, "field 'rtcMinTv'", TextView.class);
    target.rtcMinLayout = Utils.findRequiredViewAsType(source, R.id.rtc_min_layout, "field 'rtcMinLayout'", LinearLayout.class);
    target.rtcSecTv = Utils.findRequiredViewAsType(source, R.id.rtc_sec_tv, "field 'rtcSecTv'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.buy_more_tv, "field 'buyMoreTv' and method 'onViewClicked'");
    target.buyMoreTv = Utils.castView(view, R.id.buy_more_tv, "field 'buyMoreTv'", TextView.class);
    // Kept so unbind can detach this listener.
    view2131296611 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession across views, then
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expireTime = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expireTime'", TextView.class);
    target.rtcVideoMinTv = Utils.findRequiredViewAsType(source, R.id.rtc_video_min_tv, "field 'rtcVideoMinTv'", TextView.class);
    target.rtcVideoMinLayout = Utils.findRequiredViewAsType(source, R.id.rtc_video_min_layout, "field 'rtcVideoMinLayout'", LinearLayout.class);
    target.rtcVideoSecTv = Utils.findRequiredViewAsType(source, R.id.rtc_video_sec_tv, "field 'rtcVideoSecTv'", TextView.class);
    target.videoExpireTime = Utils.findRequiredViewAsType(source, R.id.video_expire_time, "field 'videoExpireTime'", TextView.class);
    // Same pattern for the video purchase button.
    view = Utils.findRequiredView(source, R.id.video_buy_more_tv, "field 'videoBuyMoreTv' and method 'onViewClicked'");
    target.videoBuyMoreTv = Utils.castView(view, R.id.video_buy_more_tv, "field 'videoBuyMoreTv'", TextView.class);
    view2131300807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_reb_package_number = Utils.findRequiredViewAsType(source, R.id.tv_reb_package_number, "field 'tv_reb_package_number'", TextView.class);
    // The two rows and the two withdraw/red-packet labels below follow the same find, cast, keep
    // and listen steps.
    view = Utils.findRequiredView(source, R.id.rl_gift_earnings, "field 'rl_gift_earnings' and method 'onViewClicked'");
    target.rl_gift_earnings = Utils.castView(view, R.id.rl_gift_earnings, "field 'rl_gift_earnings'", RelativeLayout.class);
    view2131299541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reb_package_number, "field 'rl_reb_package_number' and method 'onViewClicked'");
    target.rl_reb_package_number = Utils.castView(view, R.id.rl_reb_package_number, "field 'rl_reb_package_number'", RelativeLayout.class);
    view2131299618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gift_withdraw_deposit, "field 'tv_gift_withdraw_deposit' and method 'onViewClicked'");
    target.tv_gift_withdraw_deposit = Utils.castView(view, R.id.tv_gift_withdraw_deposit, "field 'tv_gift_withdraw_deposit'", TextView.class);
    view2131300360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_pakagenumber, "field 'tv_red_pakagenumber' and method 'onViewClicked'");
    target.tv_red_pakagenumber = Utils.castView(view, R.id.tv_red_pakagenumber, "field 'tv_red_pakagenumber'", TextView.class);
    view2131300559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The HD call-time views are plain lookups, and only buyHdMoreTv gets a listener.
    target.tvHdVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_hd_voice_time, "field 'tvHdVoiceTime'", TextView.class);
    target.rtcHdMinTv = Utils.findRequiredViewAsType(source, R.id.rtc_hd_min_tv, "field 'rtcHdMinTv'", TextView.class);
    target.rtcHdSecTv = Utils.findRequiredViewAsType(source, R.id.rtc_hd_sec_tv, "field 'rtcHdSecTv'", TextView.class);
    target.expireHdTime = Utils.findRequiredViewAsType(source, R.id.expire_hd_time, "field 'expireHdTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_hd_more_tv, "field 'buyHdMoreTv' and method 'onViewClicked'");
    target.buyHdMoreTv = Utils.castView(view, R.id.buy_hd_more_tv, "field 'buyHdMoreTv'", TextView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four ids have no matching field in the activity, so only a listener is
    // attached and the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    view2131299448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clock_in, "method 'onViewClicked'");
    view2131299518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    view2131300731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock_withdrawal, "method 'onViewClicked'");
    view2131300258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before clearing fields, so a second call hits the null check instead of touching
   * the activity again.
   */
  @Override
  public void unbind() {
    MyNewMoneyPackageActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 25 field references so the activity no longer holds these views; any code in the
    // activity that uses them afterwards gets null.
    target.tv_my_clock_in_money = null;
    target.tv_gift_monty = null;
    target.tv_pp_beau = null;
    target.rtcMinTv = null;
    target.rtcMinLayout = null;
    target.rtcSecTv = null;
    target.buyMoreTv = null;
    target.expireTime = null;
    target.rtcVideoMinTv = null;
    target.rtcVideoMinLayout = null;
    target.rtcVideoSecTv = null;
    target.videoExpireTime = null;
    target.videoBuyMoreTv = null;
    target.tv_reb_package_number = null;
    target.rl_gift_earnings = null;
    target.rl_reb_package_number = null;
    target.tv_voice_time = null;
    target.tv_video_time = null;
    target.tv_gift_withdraw_deposit = null;
    target.tv_red_pakagenumber = null;
    target.tvHdVoiceTime = null;
    target.rtcHdMinTv = null;
    target.rtcHdSecTv = null;
    target.expireHdTime = null;
    target.buyHdMoreTv = null;

    // Removing the listeners drops the anonymous instances that capture the activity, and nulling
    // each reference lets the views be released along with it.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131300807.setOnClickListener(null);
    view2131300807 = null;
    view2131299541.setOnClickListener(null);
    view2131299541 = null;
    view2131299618.setOnClickListener(null);
    view2131299618 = null;
    view2131300360.setOnClickListener(null);
    view2131300360 = null;
    view2131300559.setOnClickListener(null);
    view2131300559 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131299448.setOnClickListener(null);
    view2131299448 = null;
    view2131299518.setOnClickListener(null);
    view2131299518 = null;
    view2131300731.setOnClickListener(null);
    view2131300731 = null;
    view2131300258.setOnClickListener(null);
    view2131300258 = null;
  }
}
