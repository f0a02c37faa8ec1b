/*
 * Binds the clock-in screen's view fields to views in its layout and sends clicks on thirteen
 * views to the activity's single onViewClicked handler. The constructor looks up each view by
 * resource id in the source tree and assigns it to the matching field on the activity. For each
 * clickable view it also attaches a debouncing listener and keeps the view in a field of its own.
 * unbind then uses those fields to remove the listeners and clears every activity field it set.
 * Binding and unbinding are paired: unbind works once per binding, and a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.WarpLinearLayout;

/**
 * Holds the activity and the clickable views between construction and unbind, so that unbind can
 * reverse exactly what the constructor attached.
 */
public class ClockInActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound. unbind checks it and then sets it to null, which turns any later
   * unbind into an error.
   */
  private ClockInActivity target;

  /**
   * This and the following View fields exist only so unbind can reach each clickable view and
   * remove its listener. Some of these views, such as the back and rules controls, have no field
   * on the activity.
   */
  private View imgZaoqiHeadView;

  private View imgZilvHeadView;

  private View imgLuckHeadView;

  private View rlClockInBackView;

  private View rlClockInBackTrView;

  private View tvRulesView;

  private View tvRulesTrView;

  private View llMyRecordView;

  private View tvInvitationFriendView;

  private View llClockInView;

  private View llZaoqiTitleView;

  private View llZilvTitleView;

  private View llLuckTitleView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity when this
   * runs, or the required lookups fail.
   */
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of the wrong class, throws at once with
   * the description string in the message, rather than leaving a null field for later code to trip
   * over.
   */
  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it to the requested class in one step; the quoted text names the
    // field for the error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tvCount'", TextView.class);
    target.tvYesTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_yestoday_people, "field 'tvYesTodayCount'", TextView.class);
    target.llCurrentCount = Utils.findRequiredViewAsType(source, R.id.wll_current_people, "field 'llCurrentCount'", WarpLinearLayout.class);
    target.tvContinuousDays = Utils.findRequiredViewAsType(source, R.id.tv_continuous_days, "field 'tvContinuousDays'", TextView.class);
    target.tvClockStatus = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_status, "field 'tvClockStatus'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_time, "field 'tvTime'", TextView.class);
    // Views that are both stored in a field and clickable are looked up first as plain Views and
    // then cast separately, so the same reference can be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.image_zaoqi_head, "field 'imgZaoqiHead' and method 'onViewClicked'");
    target.imgZaoqiHead = Utils.castView(view, R.id.image_zaoqi_head, "field 'imgZaoqiHead'", CircularView.class);
    imgZaoqiHeadView = view;
    // The debouncing listener drops rapid repeat clicks and then passes the clicked view to
    // onViewClicked, which has to tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_zilv_head, "field 'imgZilvHead' and method 'onViewClicked'");
    target.imgZilvHead = Utils.castView(view, R.id.image_zilv_head, "field 'imgZilvHead'", CircularView.class);
    imgZilvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_luck_head, "field 'imgLuckHead' and method 'onViewClicked'");
    target.imgLuckHead = Utils.castView(view, R.id.image_luck_head, "field 'imgLuckHead'", CircularView.class);
    imgLuckHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are kept as plain Views with no cast, so any view class in the layout is
    // accepted for these ids.
    target.viewZaoqi = Utils.findRequiredView(source, R.id.view_zaoqi, "field 'viewZaoqi'");
    target.viewZilv = Utils.findRequiredView(source, R.id.view_zilv, "field 'viewZilv'");
    target.viewLuck = Utils.findRequiredView(source, R.id.view_luck, "field 'viewLuck'");
    target.rvEarly = Utils.findRequiredViewAsType(source, R.id.rv_get_up_early, "field 'rvEarly'", RecyclerView.class);
    target.rvLuck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rvLuck'", RecyclerView.class);
    target.rvDiscipline = Utils.findRequiredViewAsType(source, R.id.rv_discipline, "field 'rvDiscipline'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound only for its click. The activity gets no field for it, so the lookup message mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.rl_clock_in_back, "method 'onViewClicked'");
    rlClockInBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clock_in_back_tr, "method 'onViewClicked'");
    rlClockInBackTrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules_tr, "method 'onViewClicked'");
    tvRulesTrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_record, "method 'onViewClicked'");
    llMyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_friend, "method 'onViewClicked'");
    tvInvitationFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clock_in, "method 'onViewClicked'");
    llClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zaoqi_title, "method 'onViewClicked'");
    llZaoqiTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zilv_title, "method 'onViewClicked'");
    llZilvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luck_title, "method 'onViewClicked'");
    llLuckTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the remaining lines can still
    // null out the activity's references.
    ClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above instead of
    // touching views that were already released.
    this.target = null;

    // Dropping these references lets the activity stop holding the layout's views once it is
    // unbound.
    target.scrollView = null;
    target.tvCount = null;
    target.tvYesTodayCount = null;
    target.llCurrentCount = null;
    target.tvContinuousDays = null;
    target.tvClockStatus = null;
    target.tvBalance = null;
    target.tvMyBalance = null;
    target.tvTime = null;
    target.imgZaoqiHead = null;
    target.imgZilvHead = null;
    target.imgLuckHead = null;
    target.viewZaoqi = null;
    target.viewZilv = null;
    target.viewLuck = null;
    target.rvEarly = null;
    target.rvLuck = null;
    target.rvDiscipline = null;
    target.rlTitle = null;

    // Removing each listener breaks the link from the view back to the activity, which every
    // anonymous listener holds. The stored field is then nulled.
    imgZaoqiHeadView.setOnClickListener(null);
    imgZaoqiHeadView = null;
    imgZilvHeadView.setOnClickListener(null);
    imgZilvHeadView = null;
    imgLuckHeadView.setOnClickListener(null);
    imgLuckHeadView = null;
    rlClockInBackView.setOnClickListener(null);
    rlClockInBackView = null;
    rlClockInBackTrView.setOnClickListener(null);
    rlClockInBackTrView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
    tvRulesTrView.setOnClickListener(null);
    tvRulesTrView = null;
    llMyRecordView.setOnClickListener(null);
    llMyRecordView = null;
    tvInvitationFriendView.setOnClickListener(null);
    tvInvitationFriendView = null;
    llClockInView.setOnClickListener(null);
    llClockInView = null;
    llZaoqiTitleView.setOnClickListener(null);
    llZaoqiTitleView = null;
    llZilvTitleView.setOnClickListener(null);
    llZilvTitleView = null;
    llLuckTitleView.setOnClickListener(null);
    llLuckTitleView = null;
  }
}
