/*
 * Wires OnlineInfoActivity to its layout. Each bound id is looked up in a source view and cast
 * into the matching activity field. Six ids also get a debouncing click listener that forwards to
 * onViewClicked. unbind undoes this by nulling the fields and listeners, and it may be called only
 * once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class OnlineInfoActivity_ViewBinding implements Unbinder {
  private OnlineInfoActivity target;

  private View rvHeadView;

  private View tvBrithdayView;

  private View ivManView;

  private View ivWomanView;

  private View tvCommitView;

  private View imgOnlineBackView;

  public OnlineInfoActivity_ViewBinding(OnlineInfoActivity target) {
    // With no source given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineInfoActivity_ViewBinding(final OnlineInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rv_head, "field 'rv_head' and method 'onViewClicked'");
    target.rv_head = Utils.castView(view, R.id.rv_head, "field 'rv_head'", RoundImageView.class);
    rvHeadView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'tv_brithday' and method 'onViewClicked'");
    target.tv_brithday = Utils.castView(view, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
    tvBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_man, "field 'iv_man' and method 'onViewClicked'");
    target.iv_man = Utils.castView(view, R.id.iv_man, "field 'iv_man'", ImageView.class);
    ivManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_woman, "field 'iv_woman' and method 'onViewClicked'");
    target.iv_woman = Utils.castView(view, R.id.iv_woman, "field 'iv_woman'", ImageView.class);
    ivWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_life_photo only fills a field and gets no click listener.
    target.llLifePhoto = Utils.findRequiredViewAsType(source, R.id.ll_life_photo, "field 'llLifePhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_online_back gets a listener but no field, so only its click reaches the activity.
    view = Utils.findRequiredView(source, R.id.img_online_back, "method 'onViewClicked'");
    imgOnlineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineInfoActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_head = null;
    target.tv_brithday = null;
    target.iv_man = null;
    target.iv_woman = null;
    target.llLifePhoto = null;
    target.tv_commit = null;

    // Each stored view drops its listener so it no longer refers to the activity.
    rvHeadView.setOnClickListener(null);
    rvHeadView = null;
    tvBrithdayView.setOnClickListener(null);
    tvBrithdayView = null;
    ivManView.setOnClickListener(null);
    ivManView = null;
    ivWomanView.setOnClickListener(null);
    ivWomanView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgOnlineBackView.setOnClickListener(null);
    imgOnlineBackView = null;
  }
}
