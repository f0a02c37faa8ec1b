/*
 * Binds views from the fish settings screen into fields of FishSettingActivity and sends clicks on
 * eight views to the activity's single onViewClicked(View), which has to tell them apart by the
 * view it receives. The constructor looks up every view with ButterKnife's required-lookup
 * helpers, so it must run after the layout is in place, and a missing or wrongly typed view fails
 * at once with an exception naming the field. unbind() reverses the binding: it clears the
 * activity's fields, detaches the click listeners and drops the stored views. It works only once
 * per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.FloatSeekBar;

/**
 * Holds the target between bind and unbind; the private View fields keep the click sources, which
 * are not all exposed on the activity, so their listeners can be removed later.
 */
public class FishSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private FishSettingActivity target;

  /**
   * Each of these eight fields keeps one view that got a click listener, and exists only so
   * unbind() can reach that view again.
   */
  private View view7f090ff3;

  private View view7f090ff2;

  private View view7f0904c4;

  private View view7f0904c3;

  private View view7f0904c5;

  private View view7f090fb9;

  private View view7f0911e7;

  private View view7f0910d7;

  /**
   * Uses the window's decor view as the search root, so every view in the window can be found;
   * setContentView must already have run or the required lookups throw.
   */
  public FishSettingActivity_ViewBinding(FishSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FishSettingActivity_ViewBinding(final FishSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_fish_set_progress, "field 'tvProgress'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etBlessInfo = Utils.findRequiredViewAsType(source, R.id.et_bless_info, "field 'etBlessInfo'", EditText.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.media_rv, "field 'rvMedia'", RecyclerView.class);
    target.rvStyle = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'rvStyle'", RecyclerView.class);
    target.rgVibration = Utils.findRequiredViewAsType(source, R.id.rg_vibration, "field 'rgVibration'", RadioGroup.class);
    target.rgPlay = Utils.findRequiredViewAsType(source, R.id.rg_play, "field 'rgPlay'", RadioGroup.class);
    target.llAutomatic = Utils.findRequiredViewAsType(source, R.id.ll_automatic, "field 'llAutomatic'", LinearLayout.class);
    target.rgAutomatic = Utils.findRequiredViewAsType(source, R.id.rg_automatic, "field 'rgAutomatic'", RadioGroup.class);
    target.etKnock = Utils.findRequiredViewAsType(source, R.id.et_num_of_time, "field 'etKnock'", EditText.class);
    // One lookup serves both the field and the click binding, so this view is stored in the
    // activity and in a local field.
    view = Utils.findRequiredView(source, R.id.view_select_time, "field 'viewSelectTime' and method 'onViewClicked'");
    target.viewSelectTime = view;
    view7f0911e7 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so after
    // one accepted click any other click in the same main-thread frame, on any of these views, is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlayInterval = Utils.findRequiredViewAsType(source, R.id.tv_play_interval, "field 'tvPlayInterval'", TextView.class);
    target.sbInterval = Utils.findRequiredViewAsType(source, R.id.seek_bar_interval, "field 'sbInterval'", FloatSeekBar.class);
    target.tvRandomInterval = Utils.findRequiredViewAsType(source, R.id.tv_random_interval, "field 'tvRandomInterval'", TextView.class);
    target.sbRandomInterval = Utils.findRequiredViewAsType(source, R.id.seek_bar_random_interval, "field 'sbRandomInterval'", SeekBar.class);
    // The remaining seven views are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_fish_set_back, "method 'onViewClicked'");
    view7f090ff3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fish_save, "method 'onViewClicked'");
    view7f090ff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_content, "method 'onViewClicked'");
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_bless_info, "method 'onViewClicked'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_time, "method 'onViewClicked'");
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customize_bg, "method 'onViewClicked'");
    view7f090fb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_default, "method 'onViewClicked'");
    view7f0910d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FishSettingActivity target = this.target;
    // A second unbind() call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from still referring to views of a layout that is no
    // longer bound.
    target.tvProgress = null;
    target.tvPrompt = null;
    target.etContent = null;
    target.etBlessInfo = null;
    target.rvMedia = null;
    target.rvStyle = null;
    target.rgVibration = null;
    target.rgPlay = null;
    target.llAutomatic = null;
    target.rgAutomatic = null;
    target.etKnock = null;
    target.viewSelectTime = null;
    target.tvPlayInterval = null;
    target.sbInterval = null;
    target.tvRandomInterval = null;
    target.sbRandomInterval = null;

    // Each anonymous listener captures the target, so the listener is removed before the view
    // reference is dropped; otherwise the views would keep the activity reachable.
    view7f0911e7.setOnClickListener(null);
    view7f0911e7 = null;
    view7f090ff3.setOnClickListener(null);
    view7f090ff3 = null;
    view7f090ff2.setOnClickListener(null);
    view7f090ff2 = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
    view7f090fb9.setOnClickListener(null);
    view7f090fb9 = null;
    view7f0910d7.setOnClickListener(null);
    view7f0910d7 = null;
  }
}
