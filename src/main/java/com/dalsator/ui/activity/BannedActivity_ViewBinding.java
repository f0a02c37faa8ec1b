/*
 * Binds a BannedActivity to its layout: the back image, the round avatar and the content text go
 * into the activity's fields, and a debounced click on the back image calls onViewClicked() with
 * no argument. unbind() clears those fields and the listener, and it throws if called a second
 * time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class BannedActivity_ViewBinding implements Unbinder {
  private BannedActivity target;

  /**
   * The back view is held here so unbind() can detach its listener after the field is nulled.
   */
  private View view7f09056c;

  public BannedActivity_ViewBinding(BannedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannedActivity_ViewBinding(final BannedActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rIvHeard = Utils.findRequiredViewAsType(source, R.id.r_iv_heard, "field 'rIvHeard'", RoundImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BannedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rIvHeard = null;
    target.tvContent = null;

    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
  }
}
