/*
 * Connects ChumInfoActivity's annotated fields to views found under a root view and sends clicks
 * on the back button, search field and view-all text to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. unbind may run only
 * once: it nulls the activity's view fields and removes the three click listeners, and a second
 * call throws IllegalStateException.
 */
package com.dalsator.ui.activity.chum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ChumInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what makes a second unbind fail.
   */
  private ChumInfoActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131297644;

  /**
   * Holds the view-all text so unbind can remove its click listener.
   */
  private View view2131300428;

  /**
   * Holds the search field so unbind can remove its click listener.
   */
  private View view2131297112;

  @UiThread
  public ChumInfoActivity_ViewBinding(ChumInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChumInfoActivity_ViewBinding(final ChumInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id or with a view of another type fails here
    // instead of leaving the field null.
    target.rlv_shenqing = Utils.findRequiredViewAsType(source, R.id.rlv_shenqing, "field 'rlv_shenqing'", RecyclerView.class);
    target.rlv_yaoqing = Utils.findRequiredViewAsType(source, R.id.rlv_yaoqing, "field 'rlv_yaoqing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297644 = view;
    // DebouncingOnClickListener ignores repeated taps that land before the previous click has been
    // handled, so one tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_search_content, "field 'ed_search_content' and method 'onViewClicked'");
    target.ed_search_content = Utils.castView(view, R.id.ed_search_content, "field 'ed_search_content'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tv_look_all' and method 'onViewClicked'");
    target.tv_look_all = Utils.castView(view, R.id.tv_look_all, "field 'tv_look_all'", TextView.class);
    view2131300428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_unred_number = Utils.findRequiredViewAsType(source, R.id.tv_unred_number, "field 'tv_unred_number'", TextView.class);
    target.iv_red_dian = Utils.findRequiredViewAsType(source, R.id.iv_red_dian, "field 'iv_red_dian'", ImageView.class);
    target.ll_zuijin = Utils.findRequiredViewAsType(source, R.id.ll_zuijin, "field 'll_zuijin'", LinearLayout.class);
    target.ll_yaoqing = Utils.findRequiredViewAsType(source, R.id.ll_yaoqing, "field 'll_yaoqing'", LinearLayout.class);
    target.rlv_zuijin = Utils.findRequiredViewAsType(source, R.id.rlv_zuijin, "field 'rlv_zuijin'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChumInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_shenqing = null;
    target.rlv_yaoqing = null;
    target.iv_back = null;
    target.ed_search_content = null;
    target.tv_look_all = null;
    target.tv_unred_number = null;
    target.iv_red_dian = null;
    target.ll_zuijin = null;
    target.ll_yaoqing = null;
    target.rlv_zuijin = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
