// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up eleven views of UserFriendCircleActivity into its fields, and wires five of them (back,
 * scan, the two message-list texts and the new-circle button) so that clicks go to the one
 * onViewClicked method. unbind nulls every field and detaches those five listeners.
 */
public class UserFriendCircleActivity_ViewBinding implements Unbinder {
  private UserFriendCircleActivity target;

  /**
   * These five fields hold the clickable views, one per wired field, only so unbind can clear
   * their listeners.
   */
  private View view7f0913a8;

  private View view7f0913a9;

  private View view7f0913aa;

  private View view7f0913ab;

  private View view7f0913ad;

  @UiThread
  public UserFriendCircleActivity_ViewBinding(UserFriendCircleActivity target) {
    // With no source given, the decor view is used, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFriendCircleActivity_ViewBinding(final UserFriendCircleActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup: it needs the plain View for the listener and
    // the cast for the field.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.iv_title_left, "field 'imgBack'", ImageView.class);
    view7f0913a8 = view;
    // Each clickable view gets its own debouncing listener, but all call the same method; the
    // activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left_first, "field 'imgScan' and method 'onViewClicked'");
    target.imgScan = Utils.castView(view, R.id.iv_title_left_first, "field 'imgScan'", ImageView.class);
    view7f0913a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_list_black, "field 'tvMsgList' and method 'onViewClicked'");
    target.tvMsgList = Utils.castView(view, R.id.tv_msg_list_black, "field 'tvMsgList'", TextView.class);
    view7f0913aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_list_white, "field 'tvMsgList1' and method 'onViewClicked'");
    target.tvMsgList1 = Utils.castView(view, R.id.tv_msg_list_white, "field 'tvMsgList1'", TextView.class);
    view7f0913ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step and keep no extra reference.
    target.tvBlackTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_text, "field 'tvBlackTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_circle_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_first_circle, "field 'btnNewCircle' and method 'onViewClicked'");
    target.btnNewCircle = Utils.castView(view, R.id.btn_new_first_circle, "field 'btnNewCircle'", Button.class);
    view7f0913ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlMerger = Utils.findRequiredViewAsType(source, R.id.rl_merger, "field 'rlMerger'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFriendCircleActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so the check fails the next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity holds no views after unbinding.
    target.imgBack = null;
    target.imgScan = null;
    target.tvMsgList = null;
    target.tvMsgList1 = null;
    target.tvBlackTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;
    target.btnNewCircle = null;
    target.rlTitle = null;
    target.rlMerger = null;

    // Each listener is removed before its view reference is dropped, in the same order the views
    // were bound.
    view7f0913a8.setOnClickListener(null);
    view7f0913a8 = null;
    view7f0913a9.setOnClickListener(null);
    view7f0913a9 = null;
    view7f0913aa.setOnClickListener(null);
    view7f0913aa = null;
    view7f0913ab.setOnClickListener(null);
    view7f0913ab = null;
    view7f0913ad.setOnClickListener(null);
    view7f0913ad = null;
  }
}
