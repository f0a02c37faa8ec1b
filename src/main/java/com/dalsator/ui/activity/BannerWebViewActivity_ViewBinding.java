/*
 * Binds BannerWebViewActivity's WebView and back icon from its layout, and forwards debounced
 * back-icon clicks to the activity's no-argument onViewClicked(). unbind nulls both fields,
 * detaches the listener, and throws if called a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.tencent.smtt.sdk.WebView;

public class BannerWebViewActivity_ViewBinding implements Unbinder {
  private BannerWebViewActivity target;

  private View ivBackView;

  public BannerWebViewActivity_ViewBinding(BannerWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerWebViewActivity_ViewBinding(final BannerWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The WebView gets a field only; the lookup throws if the id is missing or the view is not the
    // Tencent WebView class.
    target.webPrivacy = Utils.findRequiredViewAsType(source, R.id.web_privacy, "field 'webPrivacy'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's iv_back field is nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannerWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so the check above rejects any later
    // call.
    this.target = null;

    target.webPrivacy = null;
    target.iv_back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
