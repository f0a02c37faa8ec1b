/*
 * Binds FontSizeActivity's views from a source view and routes clicks on the three size labels and
 * the title's right text to onViewClicked through DebouncingOnClickListener. The constructor
 * assigns the activity's fields and keeps the four clickable views, so unbind can detach their
 * listeners and null everything. unbind works once and throws IllegalStateException on a second
 * call.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.SliderFont;

public class FontSizeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its already-unbound flag.
   */
  private FontSizeActivity target;

  /**
   * right_text has no activity field, so this reference exists only to remove its listener later.
   */
  private View rightTextView;

  private View tvStandardView;

  private View tvMediumView;

  private View tvBigView;

  public FontSizeActivity_ViewBinding(FontSizeActivity target) {
    // Defaults the source to the window's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FontSizeActivity_ViewBinding(final FontSizeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the message, when the
    // id is absent or the view has another type.
    target.tvTextview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tvTextview'", TextView.class);
    target.mFontSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mFontSlider'", SliderFont.class);
    target.mFontP = Utils.findRequiredViewAsType(source, R.id.rl_mFontp, "field 'mFontP'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onViewClicked'");
    target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    // Kept so unbind can clear the listener set just below.
    tvStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medium, "field 'tvMedium' and method 'onViewClicked'");
    target.tvMedium = Utils.castView(view, R.id.tv_medium, "field 'tvMedium'", TextView.class);
    tvMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big, "field 'tvBig' and method 'onViewClicked'");
    target.tvBig = Utils.castView(view, R.id.tv_big, "field 'tvBig'", TextView.class);
    tvBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FontSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    target.tvTextview = null;
    target.mFontSlider = null;
    target.mFontP = null;
    target.tvStandard = null;
    target.tvMedium = null;
    target.tvBig = null;

    tvStandardView.setOnClickListener(null);
    tvStandardView = null;
    tvMediumView.setOnClickListener(null);
    tvMediumView = null;
    tvBigView.setOnClickListener(null);
    tvBigView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
