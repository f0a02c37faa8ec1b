// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalsator.R;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.WarpLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the views ClockInFragment declares in the inflated layout and stores them in its
 * fields. It also attaches a debouncing click listener to eleven of these views, and each listener
 * forwards every click to target.onViewClicked. The constructor does all of the binding at once,
 * and unbind reverses it by nulling the target's view fields, detaching each listener and
 * forgetting the stored views. Between the two calls the binding holds the target and the
 * clickable views, so unbind must run exactly once, and a second call throws.
 */
public class ClockInFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ClockInFragment target;

  /**
   * Each of these eleven fields keeps one view that got a click listener, because unbind needs the
   * view itself to remove the listener; eight of them are stored nowhere else, since only the
   * three head images also go into target fields.
   */
  private View view7f091214;

  private View view7f091215;

  private View view7f091216;

  private View view7f091224;

  private View view7f091225;

  private View view7f091226;

  private View view7f091223;

  private View view7f09121f;

  private View view7f091220;

  private View view7f091222;

  private View view7f091221;

  /**
   * Must run on the main thread, as the annotation states; source is the root of the inflated
   * layout, and every id looked up below must exist under it.
   */
  @UiThread
  public ClockInFragment_ViewBinding(final ClockInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvClockStatus = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_status, "field 'tvClockStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_time, "field 'tvTime'", TextView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tvCount'", TextView.class);
    target.tvYesTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_yestoday_people, "field 'tvYesTodayCount'", TextView.class);
    target.llCurrentCount = Utils.findRequiredViewAsType(source, R.id.wll_current_people, "field 'llCurrentCount'", WarpLinearLayout.class);
    target.tvContinuousDays = Utils.findRequiredViewAsType(source, R.id.tv_continuous_days, "field 'tvContinuousDays'", TextView.class);
    // These three are taken as plain View with no cast, so any view type in the layout fits.
    target.viewZaoqi = Utils.findRequiredView(source, R.id.view_zaoqi, "field 'viewZaoqi'");
    target.viewZilv = Utils.findRequiredView(source, R.id.view_zilv, "field 'viewZilv'");
    target.viewLuck = Utils.findRequiredView(source, R.id.view_luck, "field 'viewLuck'");
    target.rvEarly = Utils.findRequiredViewAsType(source, R.id.rv_get_up_early, "field 'rvEarly'", RecyclerView.class);
    target.rvDiscipline = Utils.findRequiredViewAsType(source, R.id.rv_discipline, "field 'rvDiscipline'", RecyclerView.class);
    target.rvLuck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rvLuck'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // One lookup feeds both a field and a click listener, which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.image_zaoqi_head, "field 'imgZaoqiHead' and method 'onViewClicked'");
    // castView checks the already-found view against CircularView instead of searching the layout
    // again.
    target.imgZaoqiHead = Utils.castView(view, R.id.image_zaoqi_head, "field 'imgZaoqiHead'", CircularView.class);
    view7f091214 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler and passes the clicked view, so onViewClicked
        // must tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_zilv_head, "field 'imgZilvHead' and method 'onViewClicked'");
    target.imgZilvHead = Utils.castView(view, R.id.image_zilv_head, "field 'imgZilvHead'", CircularView.class);
    view7f091215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_luck_head, "field 'imgLuckHead' and method 'onViewClicked'");
    target.imgLuckHead = Utils.castView(view, R.id.image_luck_head, "field 'imgLuckHead'", CircularView.class);
    view7f091216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only receive a listener; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_zaoqi_title, "method 'onViewClicked'");
    view7f091224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zilv_title, "method 'onViewClicked'");
    view7f091225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luck_title, "method 'onViewClicked'");
    view7f091226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clock_in, "method 'onViewClicked'");
    view7f091223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    view7f09121f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules_tr, "method 'onViewClicked'");
    view7f091220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_friend, "method 'onViewClicked'");
    view7f091222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_record, "method 'onViewClicked'");
    view7f091221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: the target reference first, so a repeated call fails at once, then
   * the target's fields, then each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClockInFragment target = this.target;
    // A second call throws instead of passing silently, since the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.rlTitle = null;
    target.tvClockStatus = null;
    target.tvTime = null;
    target.tvMyBalance = null;
    target.tvCount = null;
    target.tvYesTodayCount = null;
    target.llCurrentCount = null;
    target.tvContinuousDays = null;
    target.viewZaoqi = null;
    target.viewZilv = null;
    target.viewLuck = null;
    target.rvEarly = null;
    target.rvDiscipline = null;
    target.rvLuck = null;
    target.tvBalance = null;
    target.imgZaoqiHead = null;
    target.imgZilvHead = null;
    target.imgLuckHead = null;

    // The removed listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable after unbind; the stored view reference is then dropped.
    view7f091214.setOnClickListener(null);
    view7f091214 = null;
    view7f091215.setOnClickListener(null);
    view7f091215 = null;
    view7f091216.setOnClickListener(null);
    view7f091216 = null;
    view7f091224.setOnClickListener(null);
    view7f091224 = null;
    view7f091225.setOnClickListener(null);
    view7f091225 = null;
    view7f091226.setOnClickListener(null);
    view7f091226 = null;
    view7f091223.setOnClickListener(null);
    view7f091223 = null;
    view7f09121f.setOnClickListener(null);
    view7f09121f = null;
    view7f091220.setOnClickListener(null);
    view7f091220 = null;
    view7f091222.setOnClickListener(null);
    view7f091222 = null;
    view7f091221.setOnClickListener(null);
    view7f091221 = null;
  }
}
