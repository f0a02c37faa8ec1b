/*
 * Binds the views of a GiftWithdrawalActivity layout to that activity's fields and sends clicks on
 * six of them to one handler, onViewClicked(View), which must tell them apart by view id. The
 * constructor finds each id under the given root and checks its class. It then stores the view on
 * the target and, for clickable views, keeps it in a private field so unbind can detach the
 * listener later. unbind clears every target field and listener, and a second call on the same
 * instance throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class GiftWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  private GiftWithdrawalActivity target;

  /**
   * The clickable views are kept here only so unbind can remove the listeners that the constructor
   * attached.
   */
  private View withdrawalBackView;

  private View llBindingView;

  private View commitView;

  private View closeView;

  private View wechatView;

  private View allWithdrawalView;

  @UiThread
  public GiftWithdrawalActivity_ViewBinding(GiftWithdrawalActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftWithdrawalActivity_ViewBinding(final GiftWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description string, which names the
    // field and the method, goes into that exception's message.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_back, "field 'tvWithdrawalBack' and method 'onViewClicked'");
    target.tvWithdrawalBack = Utils.castView(view, R.id.tv_withdrawal_back, "field 'tvWithdrawalBack'", ImageView.class);
    withdrawalBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before clicks are enabled
    // again on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no handler are found and cast in one step. A view of another class makes the cast
    // throw instead of storing a wrong type.
    target.tvWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvBindingNumber = Utils.findRequiredViewAsType(source, R.id.tv_binding_number, "field 'tvBindingNumber'", TextView.class);
    target.tvBindingGo = Utils.findRequiredViewAsType(source, R.id.tv_binding_go, "field 'tvBindingGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_binding, "field 'llBinding' and method 'onViewClicked'");
    target.llBinding = Utils.castView(view, R.id.ll_binding, "field 'llBinding'", RelativeLayout.class);
    llBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRealName = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_binding_close, "field 'iv_binding_close' and method 'onViewClicked'");
    target.iv_binding_close = Utils.castView(view, R.id.iv_binding_close, "field 'iv_binding_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_view_binding = Utils.findRequiredViewAsType(source, R.id.ll_view_binding, "field 'll_view_binding'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_view_binding_wechat, "field 'tv_view_binding_wechat' and method 'onViewClicked'");
    target.tv_view_binding_wechat = Utils.castView(view, R.id.tv_view_binding_wechat, "field 'tv_view_binding_wechat'", TextView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
    target.tvCanAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_amount, "field 'tvCanAmount'", TextView.class);
    // Only a handler is bound for this view and the activity has no field for it, so
    // allWithdrawalView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "method 'onViewClicked'");
    allWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftWithdrawalActivity target = this.target;
    // After the first call target is null, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor filled, so the activity no longer holds its views
    // after unbinding.
    target.tvWithdrawalBack = null;
    target.tvWithdrawalTitle = null;
    target.rlRoot = null;
    target.tvBindingNumber = null;
    target.tvBindingGo = null;
    target.llBinding = null;
    target.rlRealName = null;
    target.etRealName = null;
    target.tvCommit = null;
    target.iv_binding_close = null;
    target.ll_view_binding = null;
    target.tv_view_binding_wechat = null;
    target.etWithdrawalAmount = null;
    target.tvCanAmount = null;

    // Removes the listeners too, because each anonymous listener captures the target activity and
    // would keep it reachable from its view.
    withdrawalBackView.setOnClickListener(null);
    withdrawalBackView = null;
    llBindingView.setOnClickListener(null);
    llBindingView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    allWithdrawalView.setOnClickListener(null);
    allWithdrawalView = null;
  }
}
