package com.dalsator.ui.activity.square;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of MyHomeSquareActivity to its fields and sends clicks from five of them to the
 * single onViewClicked, which must tell them apart by view id.
 */
public class MyHomeSquareActivity_ViewBinding implements Unbinder {
  private MyHomeSquareActivity target;

  /**
   * Each clickable view is also kept here so that unbind can remove its listener after the
   * activity's fields have been cleared.
   */
  private View imgBackClickView;

  private View imgScanClickView;

  private View tvMsgListClickView;

  private View tvMsgList1ClickView;

  private View btnNewCircleClickView;

  public MyHomeSquareActivity_ViewBinding(MyHomeSquareActivity target) {
    // The window's decor view is the lookup root, so every id below must be inside the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyHomeSquareActivity_ViewBinding(final MyHomeSquareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text only names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvBlackTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_text, "field 'tvBlackTitle'", TextView.class);
    target.rlMerger = Utils.findRequiredViewAsType(source, R.id.rl_merger, "field 'rlMerger'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.iv_title_left, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left_first, "field 'imgScan' and method 'onViewClicked'");
    target.imgScan = Utils.castView(view, R.id.iv_title_left_first, "field 'imgScan'", ImageView.class);
    imgScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_list_black, "field 'tvMsgList' and method 'onViewClicked'");
    target.tvMsgList = Utils.castView(view, R.id.tv_msg_list_black, "field 'tvMsgList'", TextView.class);
    tvMsgListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_list_white, "field 'tvMsgList1' and method 'onViewClicked'");
    target.tvMsgList1 = Utils.castView(view, R.id.tv_msg_list_white, "field 'tvMsgList1'", TextView.class);
    tvMsgList1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_circle_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_first_circle, "field 'btnNewCircle' and method 'onViewClicked'");
    target.btnNewCircle = Utils.castView(view, R.id.btn_new_first_circle, "field 'btnNewCircle'", Button.class);
    btnNewCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHomeSquareActivity target = this.target;
    // The target is nulled on the first call, so a second unbind always throws. Unbind must run
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvBlackTitle = null;
    target.rlMerger = null;
    target.rlTitle = null;
    target.imgBack = null;
    target.imgScan = null;
    target.tvMsgList = null;
    target.tvMsgList1 = null;
    target.llEmpty = null;
    target.btnNewCircle = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which in turn
    // hold the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgScanClickView.setOnClickListener(null);
    imgScanClickView = null;
    tvMsgListClickView.setOnClickListener(null);
    tvMsgListClickView = null;
    tvMsgList1ClickView.setOnClickListener(null);
    tvMsgList1ClickView = null;
    btnNewCircleClickView.setOnClickListener(null);
    btnNewCircleClickView = null;
  }
}
