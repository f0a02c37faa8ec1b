// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalsator.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches debounced click listeners to PrivacyActivity's rl_add_method and rl_black_list rows,
 * both calling onViewClicked. No view is written to an activity field, so this object's two fields
 * are the only references it keeps.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View view7f091433;

  private View view7f091434;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either row is absent from source, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.rl_add_method, "method 'onViewClicked'");
    view7f091433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black_list, "method 'onViewClicked'");
    view7f091434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on the field directly because there are no activity fields to reset. A second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops the activity reference captured by the anonymous class.
    view7f091433.setOnClickListener(null);
    view7f091433 = null;
    view7f091434.setOnClickListener(null);
    view7f091434 = null;
  }
}
