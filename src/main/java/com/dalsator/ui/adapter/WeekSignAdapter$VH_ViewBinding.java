/*
 * Binds the five views of a week check-in cell into a WeekSignAdapter.VH holder and clears them
 * again. The constructor finds each view by id in the source view and casts it to the field's
 * type. unbind nulls the same fields and may run only once per binding.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WeekSignAdapter$VH_ViewBinding implements Unbinder {
  private WeekSignAdapter.VH target;

  @UiThread
  public WeekSignAdapter$VH_ViewBinding(WeekSignAdapter.VH target, View source) {
    this.target = target;

    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.imgRewardIcon = Utils.findRequiredViewAsType(source, R.id.img_reward_icon, "field 'imgRewardIcon'", ImageView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDouble = Utils.findRequiredViewAsType(source, R.id.tv_double, "field 'tvDouble'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekSignAdapter.VH target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeek = null;
    target.tvRewardNum = null;
    target.imgRewardIcon = null;
    target.tvWeek = null;
    target.tvDouble = null;
  }
}
