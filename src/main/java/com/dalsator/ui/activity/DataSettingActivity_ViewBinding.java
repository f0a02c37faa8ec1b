/*
 * Connects the views of the DataSettingActivity layout to that activity's fields and sends clicks
 * on eight of them to its single onViewClicked method. The constructor looks up each view by id
 * under the given root, stores it in the activity, and for clickable views also keeps the view
 * here and attaches a debouncing listener. The method unbind undoes all of this exactly once: it
 * empties the activity's view fields, then detaches and drops the stored listener views. A second
 * unbind call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class DataSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null marks the bindings
   * as already cleared.
   */
  private DataSettingActivity target;

  /**
   * These eight fields keep the clickable views so unbind can still reach them to remove their
   * listeners. Only these eight get a listener; the five views bound through
   * findRequiredViewAsType get none.
   */
  private View checkboxImportantFriendView;
  private View checkboxBlackListView;
  private View rlComplaintView;
  private View rlDeleteFriendView;
  private View rlRecommendView;
  private View rlBannedListView;
  private View tvCancelBannedView;
  private View tvCancelView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set when this runs, or the required lookups fail.
   */
  public DataSettingActivity_ViewBinding(DataSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, and its quoted description
   * names the field and method in the error. Binding therefore stops at the first missing view.
   */
  public DataSettingActivity_ViewBinding(final DataSettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the listener, so the same View instance is
    // stored in the activity and kept here.
    view = Utils.findRequiredView(source, R.id.checkbox_important_friend, "field 'checkboxImportantFriend' and method 'onViewClicked'");
    target.checkboxImportantFriend = Utils.castView(view, R.id.checkbox_important_friend, "field 'checkboxImportantFriend'", CheckBox.class);
    checkboxImportantFriendView = view;
    // Every listener here forwards to the same onViewClicked, so the activity has to tell the
    // clicks apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_black_list, "field 'checkboxBlackList' and method 'onViewClicked'");
    target.checkboxBlackList = Utils.castView(view, R.id.checkbox_black_list, "field 'checkboxBlackList'", CheckBox.class);
    checkboxBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint, "field 'rlComplaint' and method 'onViewClicked'");
    target.rlComplaint = Utils.castView(view, R.id.rl_complaint, "field 'rlComplaint'", RelativeLayout.class);
    rlComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_friend, "field 'rlDeleteFriend' and method 'onViewClicked'");
    target.rlDeleteFriend = Utils.castView(view, R.id.rl_delete_friend, "field 'rlDeleteFriend'", RelativeLayout.class);
    rlDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, so taps on this row never reach onViewClicked through this
    // class.
    target.rl_improt_friend = Utils.findRequiredViewAsType(source, R.id.rl_improt_friend, "field 'rl_improt_friend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend' and method 'onViewClicked'");
    target.rl_recommend = Utils.castView(view, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    rlRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banned_list, "field 'rl_banned_list' and method 'onViewClicked'");
    target.rl_banned_list = Utils.castView(view, R.id.rl_banned_list, "field 'rl_banned_list'", RelativeLayout.class);
    rlBannedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only assigned to fields; any click handling for them has to be set up
    // by the activity.
    target.checkbox_setting_admin = Utils.findRequiredViewAsType(source, R.id.checkbox_setting_admin, "field 'checkbox_setting_admin'", CheckBox.class);
    target.rl_setting_admin = Utils.findRequiredViewAsType(source, R.id.rl_setting_admin, "field 'rl_setting_admin'", RelativeLayout.class);
    target.tv_banned_list_status = Utils.findRequiredViewAsType(source, R.id.tv_banned_list_status, "field 'tv_banned_list_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_banned, "field 'tv_cancel_banned' and method 'onViewClicked'");
    target.tv_cancel_banned = Utils.castView(view, R.id.tv_cancel_banned, "field 'tv_cancel_banned'", TextView.class);
    tvCancelBannedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; no listener is attached.
    target.ll_dialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'll_dialog'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies and then clears target before doing any work, so a repeated call hits the null check
    // and throws instead of clearing twice.
    DataSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to the views it was bound to.
    target.checkboxImportantFriend = null;
    target.checkboxBlackList = null;
    target.rlComplaint = null;
    target.rlDeleteFriend = null;
    target.rl_improt_friend = null;
    target.rl_recommend = null;
    target.rl_banned_list = null;
    target.checkbox_setting_admin = null;
    target.rl_setting_admin = null;
    target.tv_banned_list_status = null;
    target.tv_cancel_banned = null;
    target.tv_cancel = null;
    target.ll_dialog = null;

    // Detaching each listener removes the view's reference back to the activity, which the
    // anonymous listener holds through the captured target.
    checkboxImportantFriendView.setOnClickListener(null);
    checkboxImportantFriendView = null;
    checkboxBlackListView.setOnClickListener(null);
    checkboxBlackListView = null;
    rlComplaintView.setOnClickListener(null);
    rlComplaintView = null;
    rlDeleteFriendView.setOnClickListener(null);
    rlDeleteFriendView = null;
    rlRecommendView.setOnClickListener(null);
    rlRecommendView = null;
    rlBannedListView.setOnClickListener(null);
    rlBannedListView = null;
    tvCancelBannedView.setOnClickListener(null);
    tvCancelBannedView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
