/*
 * Wires the confirm button (R.id.ok) of CircleLocationActivity to its onViewClicked method with a
 * debouncing click listener, and removes that wiring on unbind.
 */
package com.dalsator.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CircleLocationActivity_ViewBinding implements Unbinder {
  private CircleLocationActivity target;

  private View okView;

  public CircleLocationActivity_ViewBinding(CircleLocationActivity target) {
    // Looks the button up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CircleLocationActivity_ViewBinding(final CircleLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    // The debouncing listener ignores repeated taps that come too fast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
