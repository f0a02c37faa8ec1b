/*
 * Looks up the four views of a BusinCircleAdapter row by id and stores them in the holder: the
 * cover image, the text, the play icon and the mark icon. unbind nulls those fields and the stored
 * target, so calling it twice throws IllegalStateException.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BusinCircleAdapter$VH_ViewBinding implements Unbinder {
  private BusinCircleAdapter.VH target;

  public BusinCircleAdapter$VH_ViewBinding(BusinCircleAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails at holder creation if its id is absent or the view is of another type,
    // such as a TextView where an ImageView is expected.
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_item_circle, "field 'imgCircle'", ImageView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_item_circle, "field 'tvCircle'", TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.imgMark = Utils.findRequiredViewAsType(source, R.id.img_mark, "field 'imgMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinCircleAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCircle = null;
    target.tvCircle = null;
    target.playIv = null;
    target.imgMark = null;
  }
}
