/*
 * Looks up the select-background screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on three of them to the activity's single onViewClicked handler. The
 * constructor must run after the layout exists, because each required lookup fails if an id is
 * missing or has the wrong type. The three clickable views are also kept here, so unbind can
 * remove their listeners. unbind clears both the fields and the listeners, and it can run only
 * once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SelectBgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that the bindings are already cleared.
   */
  private SelectBgActivity target;

  /**
   * Kept only so unbind can detach the listener. For tv_save this is the only reference, because
   * the activity has no field for it.
   */
  private View rlYulanView;

  private View tvCancleView;

  private View tvSaveView;

  public SelectBgActivity_ViewBinding(SelectBgActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBgActivity_ViewBinding(final SelectBgActivity target, View source) {
    this.target = target;

    View view;
    target.gv_select_bg = Utils.findRequiredViewAsType(source, R.id.gv_select_bg, "field 'gv_select_bg'", GridView.class);
    // The same view is fetched once, cast into the typed field, and kept untyped for the listener
    // below.
    view = Utils.findRequiredView(source, R.id.rl_yulan, "field 'rl_yulan' and method 'onViewClicked'");
    target.rl_yulan = Utils.castView(view, R.id.rl_yulan, "field 'rl_yulan'", RelativeLayout.class);
    rlYulanView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // is handled, so one burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_tuya = Utils.findRequiredViewAsType(source, R.id.iv_tuya, "field 'iv_tuya'", ImageView.class);
    target.iv_message_bg = Utils.findRequiredViewAsType(source, R.id.iv_message_bg, "field 'iv_message_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onViewClicked'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_close_tuya = Utils.findRequiredViewAsType(source, R.id.tv_close_tuya, "field 'tv_close_tuya'", CheckBox.class);
    // Only a click handler is attached here and no field is assigned, so the activity tells the
    // buttons apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBgActivity target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity keeps no references to views after unbinding.
    target.gv_select_bg = null;
    target.rl_yulan = null;
    target.iv_tuya = null;
    target.iv_message_bg = null;
    target.tv_cancle = null;
    target.tv_close_tuya = null;

    // Removing the listeners frees the anonymous classes, which capture target.
    rlYulanView.setOnClickListener(null);
    rlYulanView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
