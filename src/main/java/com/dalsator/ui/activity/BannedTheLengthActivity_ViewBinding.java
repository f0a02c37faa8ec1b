/*
 * Connects BannedTheLengthActivity's layout views to its fields and routes their clicks to it,
 * using Butter Knife's runtime helpers. The constructor looks up six clickable RelativeLayout
 * rows. It stores each one both in the activity's field and in a private reference here, and gives
 * each a debouncing click listener. Every row calls the activity's single onViewClicked(View)
 * handler. Five ImageViews are then bound as plain fields with no listener. unbind may be called
 * only once; it nulls every activity field and detaches the six listeners.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BannedTheLengthActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private BannedTheLengthActivity target;

  /**
   * Private copies of the clickable rows are kept so unbind can still reach them to remove
   * listeners after the activity's own fields have been nulled.
   */
  private View rlTenMView;
  private View rlOneHView;
  private View rlTwelveHView;
  private View rlOneDayView;
  private View rlOneWeekView;
  private View rlDeleteFriendView;

  public BannedTheLengthActivity_ViewBinding(BannedTheLengthActivity target) {
    // Searching from the window's decor view covers the whole activity content, so the activity's
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BannedTheLengthActivity_ViewBinding(final BannedTheLengthActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so if the id is missing, the exception
    // thrown by findRequiredView says what the view was for; castView then checks it really is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_ten_m, "field 'rlTenM' and method 'onViewClicked'");
    target.rlTenM = Utils.castView(view, R.id.rl_ten_m, "field 'rlTenM'", RelativeLayout.class);
    rlTenMView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share this handler and pass the clicked view, so the activity has to tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_one_h, "field 'rlOneH' and method 'onViewClicked'");
    target.rlOneH = Utils.castView(view, R.id.rl_one_h, "field 'rlOneH'", RelativeLayout.class);
    rlOneHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_twelve_h, "field 'rlTwelveH' and method 'onViewClicked'");
    target.rlTwelveH = Utils.castView(view, R.id.rl_twelve_h, "field 'rlTwelveH'", RelativeLayout.class);
    rlTwelveHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_one_day, "field 'rlOneDay' and method 'onViewClicked'");
    target.rlOneDay = Utils.castView(view, R.id.rl_one_day, "field 'rlOneDay'", RelativeLayout.class);
    rlOneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_one_week, "field 'rlOneWeek' and method 'onViewClicked'");
    target.rlOneWeek = Utils.castView(view, R.id.rl_one_week, "field 'rlOneWeek'", RelativeLayout.class);
    rlOneWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_friend, "field 'rlDeleteFriend' and method 'onViewClicked'");
    target.rlDeleteFriend = Utils.castView(view, R.id.rl_delete_friend, "field 'rlDeleteFriend'", RelativeLayout.class);
    rlDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These image views are bound as fields only; no listener is attached, so unbind just nulls
    // them.
    target.ivTenM = Utils.findRequiredViewAsType(source, R.id.iv_ten_m, "field 'ivTenM'", ImageView.class);
    target.ivOneH = Utils.findRequiredViewAsType(source, R.id.iv_one_h, "field 'ivOneH'", ImageView.class);
    target.ivTwelveH = Utils.findRequiredViewAsType(source, R.id.iv_twelve_h, "field 'ivTwelveH'", ImageView.class);
    target.ivOneDay = Utils.findRequiredViewAsType(source, R.id.iv_one_day, "field 'ivOneDay'", ImageView.class);
    target.ivOneWeek = Utils.findRequiredViewAsType(source, R.id.iv_one_week, "field 'ivOneWeek'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannedTheLengthActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTenM = null;
    target.rlOneH = null;
    target.rlTwelveH = null;
    target.rlOneDay = null;
    target.rlOneWeek = null;
    target.rlDeleteFriend = null;
    target.ivTenM = null;
    target.ivOneH = null;
    target.ivTwelveH = null;
    target.ivOneDay = null;
    target.ivOneWeek = null;

    // Removing each listener stops the row from keeping a reference to the activity through the
    // anonymous listener's captured target.
    rlTenMView.setOnClickListener(null);
    rlTenMView = null;
    rlOneHView.setOnClickListener(null);
    rlOneHView = null;
    rlTwelveHView.setOnClickListener(null);
    rlTwelveHView = null;
    rlOneDayView.setOnClickListener(null);
    rlOneDayView = null;
    rlOneWeekView.setOnClickListener(null);
    rlOneWeekView = null;
    rlDeleteFriendView.setOnClickListener(null);
    rlDeleteFriendView = null;
  }
}
