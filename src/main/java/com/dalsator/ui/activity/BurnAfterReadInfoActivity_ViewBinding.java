/*
 * Butter Knife view binding for BurnAfterReadInfoActivity. The constructor looks up each annotated
 * view in the source hierarchy and casts it into the activity's field. For the six views named in
 * the activity's OnClick annotation, it keeps a reference and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by nulling the activity's fields and detaching
 * those listeners, and it can succeed only once per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.BlurringView;
import com.dalsator.ui.view.WaterMarkView;

public class BurnAfterReadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private BurnAfterReadInfoActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View ivTypeImageView;
  private View tvTypeTextView;
  private View playIvView;
  private View secTvView;
  private View seekBarLayoutView;
  private View rlPopView;

  /**
   * Binds against the window's decor view, so it must run after the content view is set.
   */
  public BurnAfterReadInfoActivity_ViewBinding(BurnAfterReadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BurnAfterReadInfoActivity_ViewBinding(final BurnAfterReadInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout and the fields must agree.
    target.closeTV = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_type_image, "field 'ivTypeImage' and method 'onViewClicked'");
    target.ivTypeImage = Utils.castView(view, R.id.iv_type_image, "field 'ivTypeImage'", ImageView.class);
    ivTypeImageView = view;
    // DebouncingOnClickListener ignores a second click posted before the first is handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_text, "field 'tvTypeText' and method 'onViewClicked'");
    target.tvTypeText = Utils.castView(view, R.id.tv_type_text, "field 'tvTypeText'", TextView.class);
    tvTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.sec_tv, "field 'secTv' and method 'onViewClicked'");
    target.secTv = Utils.castView(view, R.id.sec_tv, "field 'secTv'", TextView.class);
    secTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_bar_layout, "field 'seekBarLayout' and method 'onViewClicked'");
    target.seekBarLayout = Utils.castView(view, R.id.seek_bar_layout, "field 'seekBarLayout'", LinearLayout.class);
    seekBarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.blurring_burn_view = Utils.findRequiredViewAsType(source, R.id.blurring_burn_view, "field 'blurring_burn_view'", BlurringView.class);
    target.rl_burn_title = Utils.findRequiredViewAsType(source, R.id.rl_burn_title, "field 'rl_burn_title'", RelativeLayout.class);
    target.water_mark_view = Utils.findRequiredViewAsType(source, R.id.water_mark_view, "field 'water_mark_view'", WaterMarkView.class);
    view = Utils.findRequiredView(source, R.id.rl_pop, "field 'rl_pop' and method 'onViewClicked'");
    target.rl_pop = Utils.castView(view, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
    rlPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BurnAfterReadInfoActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTV = null;
    target.ivTypeImage = null;
    target.tvTypeText = null;
    target.playIv = null;
    target.seekBar = null;
    target.secTv = null;
    target.seekBarLayout = null;
    target.blurring_burn_view = null;
    target.rl_burn_title = null;
    target.water_mark_view = null;
    target.rl_pop = null;

    // Listeners are detached so the views no longer reference the target through the anonymous
    // listener classes.
    ivTypeImageView.setOnClickListener(null);
    ivTypeImageView = null;
    tvTypeTextView.setOnClickListener(null);
    tvTypeTextView = null;
    playIvView.setOnClickListener(null);
    playIvView = null;
    secTvView.setOnClickListener(null);
    secTvView = null;
    seekBarLayoutView.setOnClickListener(null);
    seekBarLayoutView = null;
    rlPopView.setOnClickListener(null);
    rlPopView = null;
  }
}
