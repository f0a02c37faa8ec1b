/*
 * Connects a BalanceDetailActivity to its layout: the money text view and the recycler view go
 * into the activity's fields, and clicks on the withdrawal view go to the activity's onViewClicked
 * along with the clicked view. Every lookup is required, so build it only after the layout is set;
 * unbind() undoes all of it once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  /**
   * The withdrawal view is held here so unbind() can remove its click listener.
   */
  private View view7f09117b;

  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    view7f09117b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // A second unbind() fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyMoney = null;
    target.recyclerView = null;

    view7f09117b.setOnClickListener(null);
    view7f09117b = null;
  }
}
