/*
 * ButterKnife binding for CircleDetailImgAdapter.ViewHolder: the constructor looks up the
 * ll_img_item layout and the iv_image image and throws if either is absent or of the wrong type.
 * unbind sets both fields to null so the holder no longer refers to the views.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CircleDetailImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleDetailImgAdapter.ViewHolder target;

  @UiThread
  public CircleDetailImgAdapter$ViewHolder_ViewBinding(CircleDetailImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img_item, "field 'llImg'", LinearLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailImgAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImg = null;
    target.imgPic = null;
  }
}
