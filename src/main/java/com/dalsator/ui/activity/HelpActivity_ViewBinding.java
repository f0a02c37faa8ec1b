/*
 * Binds a HelpActivity to its layout. The constructor finds the required web_help WebView and the
 * back view, and sends debounced clicks on back to onViewClicked. unbind is meant to run once
 * after binding: it clears the field and the listener, and a second call throws
 * IllegalStateException.
 */
package com.dalsator.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.tencent.smtt.sdk.WebView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View backView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // The window's decor view is the root searched, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.web_help = Utils.findRequiredViewAsType(source, R.id.web_help, "field 'web_help'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_help = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
