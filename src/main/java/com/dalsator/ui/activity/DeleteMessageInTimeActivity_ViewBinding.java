/*
 * Connects DeleteMessageInTimeActivity's four check-mark images and remind checkbox to its fields,
 * and routes clicks on the four option layouts to its onViewClicked through debouncing listeners.
 * The layouts are not stored in the activity; they are kept here only so unbind can remove their
 * listeners. unbind clears everything once, and a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class DeleteMessageInTimeActivity_ViewBinding implements Unbinder {
  private DeleteMessageInTimeActivity target;

  /**
   * Listener-only views; the activity has no fields for them.
   */
  private View layout24View;
  private View layout7View;
  private View layout30View;
  private View layoutCloseView;

  /**
   * Searches under the window's decor view, so the activity's content must be set before this is
   * constructed.
   */
  public DeleteMessageInTimeActivity_ViewBinding(DeleteMessageInTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteMessageInTimeActivity_ViewBinding(final DeleteMessageInTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing, so binding stops at the first absent
    // view.
    target.iv24 = Utils.findRequiredViewAsType(source, R.id.iv_24, "field 'iv24'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    target.iv30 = Utils.findRequiredViewAsType(source, R.id.iv_30, "field 'iv30'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.checkboxRemind = Utils.findRequiredViewAsType(source, R.id.checkbox_remind, "field 'checkboxRemind'", CheckBox.class);
    // The description names only the method, because this view is used for its click listener and
    // never stored in the activity.
    view = Utils.findRequiredView(source, R.id.layout_24, "method 'onViewClicked'");
    layout24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_7, "method 'onViewClicked'");
    layout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_30, "method 'onViewClicked'");
    layout30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClicked'");
    layoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteMessageInTimeActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv24 = null;
    target.iv7 = null;
    target.iv30 = null;
    target.ivClose = null;
    target.checkboxRemind = null;

    // Removing the listeners drops the layouts' references back to the activity through the
    // captured target.
    layout24View.setOnClickListener(null);
    layout24View = null;
    layout7View.setOnClickListener(null);
    layout7View = null;
    layout30View.setOnClickListener(null);
    layout30View = null;
    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
  }
}
