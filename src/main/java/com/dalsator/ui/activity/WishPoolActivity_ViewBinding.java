/*
 * Binds WishPoolActivity's content frame and routes clicks on the back view to onViewClicked.
 * unbind clears both and may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WishPoolActivity_ViewBinding implements Unbinder {
  private WishPoolActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the root, so both ids must be in the activity's inflated
   * layout or the lookup throws.
   */
  public WishPoolActivity_ViewBinding(WishPoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WishPoolActivity_ViewBinding(final WishPoolActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WishPoolActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Removing the listener drops its hold on the activity through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
