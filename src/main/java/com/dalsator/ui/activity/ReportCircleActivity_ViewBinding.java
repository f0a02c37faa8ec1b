/*
 * Binds ReportCircleActivity's commit button, word counter, category grid and input field to the
 * activity's fields. Only the button gets a debounced listener, which forwards clicks to
 * onViewClicked. unbind() may run once: it clears the four fields and detaches that listener, and
 * a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CustomGridview;

public class ReportCircleActivity_ViewBinding implements Unbinder {
  private ReportCircleActivity target;

  /**
   * Keeps the commit button so unbind can remove its listener.
   */
  private View view2131296551;

  public ReportCircleActivity_ViewBinding(ReportCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportCircleActivity_ViewBinding(final ReportCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_word_number = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tv_word_number'", TextView.class);
    target.text_gv = Utils.findRequiredViewAsType(source, R.id.text_gv, "field 'text_gv'", CustomGridview.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCommit = null;
    target.tv_word_number = null;
    target.text_gv = null;
    target.ed_content = null;

    // Detaching the listener drops the button's path back to the activity captured by the
    // listener.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
