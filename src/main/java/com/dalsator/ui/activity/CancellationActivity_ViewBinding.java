/*
 * Connects CancellationActivity's annotated fields to views found under a root view, and sends
 * taps on the login, revoke and code views to onViewClicked. The constructor looks up every view
 * by id, so the layout must already be set. unbind undoes this by nulling the fields and detaching
 * the three listeners, and it may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.opensource.svgaplayer.SVGAImageView;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View btLoginView;
  private View btRevokeView;
  private View tvCodeView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that
    // error.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onViewClicked'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    btLoginView = view;
    // The listener is debounced, so a second tap in quick succession may never reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_revoke = Utils.findRequiredViewAsType(source, R.id.ll_revoke, "field 'll_revoke'", LinearLayout.class);
    target.ll_cancelltion = Utils.findRequiredViewAsType(source, R.id.ll_cancelltion, "field 'll_cancelltion'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'bt_revoke' and method 'onViewClicked'");
    target.bt_revoke = Utils.castView(view, R.id.bt_revoke, "field 'bt_revoke'", Button.class);
    btRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the layout id, which has a double underscore.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv__mob_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.svgaImage = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImage'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_login = null;
    target.ll_revoke = null;
    target.ll_cancelltion = null;
    target.bt_revoke = null;
    target.tv_phone = null;
    target.tv_code = null;
    target.ed_code = null;
    target.svgaImage = null;

    // Clearing the listeners drops the anonymous listeners, which still hold the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    btRevokeView.setOnClickListener(null);
    btRevokeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
