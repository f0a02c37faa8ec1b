/*
 * Looks up the views CompleteDataActivity declares with @BindView, assigns them to its fields, and
 * wires the @OnClick views so their clicks reach onViewClicked. The constructor must run after the
 * layout is set, since every lookup is required and fails when a view is absent. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class CompleteDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private CompleteDataActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f090f7f;

  private View view7f0905b0;

  private View view7f09063d;

  private View view7f090fab;

  private View view7f0904ef;

  public CompleteDataActivity_ViewBinding(CompleteDataActivity target) {
    // Without a source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteDataActivity_ViewBinding(final CompleteDataActivity target, View source) {
    this.target = target;

    View view;
    target.rv_head = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rv_head'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'tv_brithday' and method 'onViewClicked'");
    target.tv_brithday = Utils.castView(view, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
    view7f090f7f = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_man, "field 'iv_man' and method 'onViewClicked'");
    target.iv_man = Utils.castView(view, R.id.iv_man, "field 'iv_man'", ImageView.class);
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_woman, "field 'iv_woman' and method 'onViewClicked'");
    target.iv_woman = Utils.castView(view, R.id.iv_woman, "field 'iv_woman'", ImageView.class);
    view7f09063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f090fab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lifePhotoRv = Utils.findRequiredViewAsType(source, R.id.rv_life_photo, "field 'lifePhotoRv'", RecyclerView.class);
    target.rl_square_content = Utils.findRequiredViewAsType(source, R.id.rl_square_content, "field 'rl_square_content'", RelativeLayout.class);
    // img_online_back has no field; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_online_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteDataActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_head = null;
    target.tv_brithday = null;
    target.iv_man = null;
    target.iv_woman = null;
    target.tv_commit = null;
    target.lifePhotoRv = null;
    target.rl_square_content = null;

    // Listeners are removed so the views no longer hold the activity through them.
    view7f090f7f.setOnClickListener(null);
    view7f090f7f = null;
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
    view7f09063d.setOnClickListener(null);
    view7f09063d = null;
    view7f090fab.setOnClickListener(null);
    view7f090fab = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
