/*
 * Wires WhoCanSeeActivity to its layout. The constructor looks up two count labels and four
 * clickable views, and sends every click on those four through a debouncing listener to the
 * activity's single onViewClicked. It keeps each clickable view so unbind can detach its listener
 * later. unbind may run only once after construction.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WhoCanSeeActivity_ViewBinding implements Unbinder {
  private WhoCanSeeActivity target;

  /**
   * Each clickable view is kept here only so unbind can clear the listener set on it.
   */
  private View view7f090d1d;

  private View view7f090d14;

  private View view7f090ccf;

  private View view7f090b51;

  public WhoCanSeeActivity_ViewBinding(WhoCanSeeActivity target) {
    // With no explicit root, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WhoCanSeeActivity_ViewBinding(final WhoCanSeeActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, this fails with an exception naming the field,
    // so the layout must contain both ids.
    target.tvPartNum = Utils.findRequiredViewAsType(source, R.id.tv_part_num, "field 'tvPartNum'", TextView.class);
    target.tvForbid = Utils.findRequiredViewAsType(source, R.id.tv_forbid_num, "field 'tvForbid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_public, "method 'onViewClicked'");
    view7f090d1d = view;
    // The debouncing base class drops a click that arrives while an earlier one is still being
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_part_can_see, "method 'onViewClicked'");
    view7f090d14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forbid_look, "method 'onViewClicked'");
    view7f090ccf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view7f090b51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WhoCanSeeActivity target = this.target;
    // A second unbind throws instead of doing nothing; nulling target first marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartNum = null;
    target.tvForbid = null;

    view7f090d1d.setOnClickListener(null);
    view7f090d1d = null;
    view7f090d14.setOnClickListener(null);
    view7f090d14 = null;
    view7f090ccf.setOnClickListener(null);
    view7f090ccf = null;
    view7f090b51.setOnClickListener(null);
    view7f090b51 = null;
  }
}
