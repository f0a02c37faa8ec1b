/*
 * Assigns the style image and total label of a BannerStyleAdapter.VH from the row view by id,
 * checking each against its expected class. unbind nulls target first and then both fields, so a
 * repeated unbind throws IllegalStateException rather than clearing twice.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BannerStyleAdapter$VH_ViewBinding implements Unbinder {
  private BannerStyleAdapter.VH target;

  @UiThread
  public BannerStyleAdapter$VH_ViewBinding(BannerStyleAdapter.VH target, View source) {
    this.target = target;

    target.imgStyle = Utils.findRequiredViewAsType(source, R.id.img_style, "field 'imgStyle'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerStyleAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStyle = null;
    target.tvTotal = null;
  }
}
