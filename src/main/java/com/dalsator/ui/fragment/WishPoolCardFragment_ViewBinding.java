/*
 * Binds WishPoolCardFragment's views after inflation and releases them again. The constructor
 * looks up the address label and both edit fields, stores them in the fragment, and routes clicks
 * on the address label and the preview button to onViewClicked. unbind reverses this and may run
 * only once.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WishPoolCardFragment_ViewBinding implements Unbinder {
  private WishPoolCardFragment target;

  private View tvAddressView;
  private View previewWishInfoView;

  public WishPoolCardFragment_ViewBinding(WishPoolCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops a second click that lands before the first has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'etIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_preview_wish_info, "method 'onViewClicked'");
    previewWishInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WishPoolCardFragment target = this.target;
    // target becomes null after the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.etHeight = null;
    target.etIncome = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    previewWishInfoView.setOnClickListener(null);
    previewWishInfoView = null;
  }
}
