// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalsator.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills SwitchLanguage's two check-icon fields and forwards taps on the rl_chinese and rl_english
 * rows to onViewClicked through debounced listeners.
 */
public class SwitchLanguage_ViewBinding implements Unbinder {
  private SwitchLanguage target;

  private View view7f0914ea;

  private View view7f0914ec;

  @UiThread
  public SwitchLanguage_ViewBinding(SwitchLanguage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLanguage_ViewBinding(final SwitchLanguage target, View source) {
    this.target = target;

    View view;
    // Both icons must exist in source as ImageViews; a missing or differently typed view throws
    // here.
    target.iv_chinese_select = Utils.findRequiredViewAsType(source, R.id.iv_chinese_select, "field 'iv_chinese_select'", ImageView.class);
    target.iv_english_select = Utils.findRequiredViewAsType(source, R.id.iv_english_select, "field 'iv_english_select'", ImageView.class);
    // The two rows are not stored on the activity. Only view7f0914ea and view7f0914ec keep them,
    // so unbind can reach their listeners.
    view = Utils.findRequiredView(source, R.id.rl_chinese, "method 'onViewClicked'");
    view7f0914ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_english, "method 'onViewClicked'");
    view7f0914ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once. Clearing target first makes a repeat call throw; then the icon fields are nulled
   * and the row listeners, which capture the activity, are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SwitchLanguage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_chinese_select = null;
    target.iv_english_select = null;

    view7f0914ea.setOnClickListener(null);
    view7f0914ea = null;
    view7f0914ec.setOnClickListener(null);
    view7f0914ec = null;
  }
}
