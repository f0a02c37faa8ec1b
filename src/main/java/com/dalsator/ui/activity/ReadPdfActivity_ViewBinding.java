/*
 * Connects a ReadPdfActivity to its layout: the constructor finds each required view under a root
 * view, assigns the activity's typed fields and attaches listeners that forward taps on
 * tv_other_open and more to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ReadPdfActivity_ViewBinding implements Unbinder {
  private ReadPdfActivity target;

  private View tvOtherOpenView;

  /**
   * Views that get listeners are stored so unbind can detach them; more is bound only for its
   * click, so this is its sole reference.
   */
  private View moreView;

  public ReadPdfActivity_ViewBinding(ReadPdfActivity target) {
    // The window's decor view serves as the root, so every id must exist in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ReadPdfActivity_ViewBinding(final ReadPdfActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with this description in its message, when the id is missing, so a layout change
    // fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_other_open, "field 'tv_other_open' and method 'onViewClicked'");
    target.tv_other_open = Utils.castView(view, R.id.tv_other_open, "field 'tv_other_open'", TextView.class);
    tvOtherOpenView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_other_file = Utils.findRequiredViewAsType(source, R.id.rl_other_file, "field 'rl_other_file'", RelativeLayout.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the exception above.
    this.target = null;

    target.tv_other_open = null;
    target.rl_other_file = null;
    target.tv_file_name = null;
    target.rl_root = null;

    tvOtherOpenView.setOnClickListener(null);
    tvOtherOpenView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
