/*
 * Binds the icon and text views of a CardTagsAdapter.VH to the children with ids img_icon and
 * tv_tag in a tag item view. unbind nulls both fields and drops the holder reference, so it can
 * succeed only once.
 */
package com.dalsator.ui.adapter.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CardTagsAdapter$VH_ViewBinding implements Unbinder {
  private CardTagsAdapter.VH target;

  @UiThread
  public CardTagsAdapter$VH_ViewBinding(CardTagsAdapter.VH target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTagsAdapter.VH target = this.target;
    // A repeated unbind throws here, because the reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTag = null;
  }
}
