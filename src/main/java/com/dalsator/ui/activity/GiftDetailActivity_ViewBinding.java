/*
 * Binds GiftDetailActivity's list and its two tab labels from a root view and sends clicks on both
 * labels to onViewClicked, which switches tabs. unbind nulls the three fields, removes both
 * listeners and throws if run a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  private View viewSend;

  private View viewReceive;

  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // The window decor view serves as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gift_rec = Utils.findRequiredViewAsType(source, R.id.gift_rec, "field 'gift_rec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly, so a double tap runs
    // the tab switch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    viewReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift_rec = null;
    target.tvSend = null;
    target.tvReceive = null;

    // Removing the listeners drops the callbacks that hold target, so the views no longer keep the
    // activity reachable.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewReceive.setOnClickListener(null);
    viewReceive = null;
  }
}
