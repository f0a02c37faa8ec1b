/*
 * Connects RedPacketDetailActivity to its views. The constructor looks up each view by id, stores
 * it in the activity's matching field, and attaches click listeners that forward to the activity's
 * onClick. The clickable views are also kept here so that unbind can detach their listeners and
 * clear every field; after that, a second unbind throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class RedPacketDetailActivity_ViewBinding implements Unbinder {
  private RedPacketDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three fields serve the
   * same purpose.
   */
  private View moneyBagTvView;

  private View copyBtnView;

  private View invitationBtnLlView;

  private View redBagBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this constructor runs.
   */
  @UiThread
  public RedPacketDetailActivity_ViewBinding(RedPacketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketDetailActivity_ViewBinding(final RedPacketDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in the
    // error message. The AsType variant also checks the view's class.
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, "field 'topBg'");
    target.midBg = Utils.findRequiredView(source, R.id.mid_bg, "field 'midBg'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.red_bag_title = Utils.findRequiredViewAsType(source, R.id.red_bag_title, "field 'red_bag_title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // This view both fills a field and gets a listener, so it is found once, cast to its type, and
    // then saved for unbind.
    view = Utils.findRequiredView(source, R.id.money_bag_tv, "field 'moneyBagTv' and method 'onClick'");
    target.moneyBagTv = Utils.castView(view, R.id.money_bag_tv, "field 'moneyBagTv'", TextView.class);
    moneyBagTvView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClick'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", Button.class);
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_btn_ll, "field 'invitationBtnLl' and method 'onClick'");
    target.invitationBtnLl = Utils.castView(view, R.id.invitation_btn_ll, "field 'invitationBtnLl'", LinearLayout.class);
    invitationBtnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noInvite = Utils.findRequiredViewAsType(source, R.id.no_invite, "field 'noInvite'", TextView.class);
    // The back view has no field on the activity, so only its listener is set. The reference
    // stored here is what lets unbind remove that listener.
    view = Utils.findRequiredView(source, R.id.red_bag_back, "method 'onClick'");
    redBagBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDetailActivity target = this.target;
    // Clearing target first makes a second call fail here instead of reaching the fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBg = null;
    target.midBg = null;
    target.top = null;
    target.head = null;
    target.red_bag_title = null;
    target.price = null;
    target.moneyBagTv = null;
    target.codeTv = null;
    target.copyBtn = null;
    target.invitationBtnLl = null;
    target.recyclerview = null;
    target.noInvite = null;

    // Listeners are removed so the views no longer hold anonymous classes that refer to the
    // activity.
    moneyBagTvView.setOnClickListener(null);
    moneyBagTvView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    invitationBtnLlView.setOnClickListener(null);
    invitationBtnLlView = null;
    redBagBackView.setOnClickListener(null);
    redBagBackView = null;
  }
}
