/*
 * Connects the activity's view fields to views found by id and sends clicks from five views to its
 * onViewClicked. References to the clickable views are kept so that unbind can detach their
 * listeners, and unbind also clears the activity's view fields so the order is bind once, then
 * unbind once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WoodenFishActivity_ViewBinding implements Unbinder {
  private WoodenFishActivity target;

  private View imgWoodenFishView;
  private View tvFishBackView;
  private View tvFishShareView;
  private View tvFishRefreshView;
  private View tvFishSettingView;

  public WoodenFishActivity_ViewBinding(WoodenFishActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WoodenFishActivity_ViewBinding(final WoodenFishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has another type, and
    // the message names the field.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_fish_total, "field 'tvProgress'", TextView.class);
    target.tvBlessInfo = Utils.findRequiredViewAsType(source, R.id.tv_bless_info, "field 'tvBlessInfo'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_fish_prompt, "field 'tvPrompt'", TextView.class);
    // The fish view is both a field and a click target, so it is found once, cast to ImageView,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.img_wooden_fish, "field 'imgWoodenFish' and method 'onViewClicked'");
    target.imgWoodenFish = Utils.castView(view, R.id.img_wooden_fish, "field 'imgWoodenFish'", ImageView.class);
    imgWoodenFishView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    // These views only carry clicks, so their references are kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_fish_back, "method 'onViewClicked'");
    tvFishBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish_share, "method 'onViewClicked'");
    tvFishShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish_refresh, "method 'onViewClicked'");
    tvFishRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish_setting, "method 'onViewClicked'");
    tvFishSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WoodenFishActivity target = this.target;
    // A second call fails, because target is cleared at the start of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why the activity's animation listener checks tvContent for null.
    target.imgBg = null;
    target.tvProgress = null;
    target.tvBlessInfo = null;
    target.tvPrompt = null;
    target.imgWoodenFish = null;
    target.tvContent = null;
    target.tvTotalCount = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    imgWoodenFishView.setOnClickListener(null);
    imgWoodenFishView = null;
    tvFishBackView.setOnClickListener(null);
    tvFishBackView = null;
    tvFishShareView.setOnClickListener(null);
    tvFishShareView = null;
    tvFishRefreshView.setOnClickListener(null);
    tvFishRefreshView = null;
    tvFishSettingView.setOnClickListener(null);
    tvFishSettingView = null;
  }
}
