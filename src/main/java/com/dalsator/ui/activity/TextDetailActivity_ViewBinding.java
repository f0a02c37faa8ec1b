/*
 * Binds TextDetailActivity's title and description text views and clears them on unbind. It adds
 * no listeners; the activity wires the more button itself.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class TextDetailActivity_ViewBinding implements Unbinder {
  private TextDetailActivity target;

  @UiThread
  public TextDetailActivity_ViewBinding(TextDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextDetailActivity_ViewBinding(TextDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
