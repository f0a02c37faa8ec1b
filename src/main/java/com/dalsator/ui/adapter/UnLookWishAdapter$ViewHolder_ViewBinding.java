/*
 * Binds seven row views to the fields of UnLookWishAdapter.ViewHolder and releases them again. The
 * constructor finds each view by resource id inside source and casts it to the field's type,
 * failing when an id is missing or has another class. unbind nulls the holder's fields and may run
 * only once per binding.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class UnLookWishAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as spent.
   */
  private UnLookWishAdapter.ViewHolder target;

  public UnLookWishAdapter$ViewHolder_ViewBinding(UnLookWishAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the lookup fails.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_un_look_item_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_name, "field 'tvName'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_un_look_item_like, "field 'imgLike'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_time, "field 'tvTime'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_un_look_item_pic, "field 'imgPic'", ImageView.class);
    target.tvCircleContent = Utils.findRequiredViewAsType(source, R.id.tv_un_look_item_circle_content, "field 'tvCircleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UnLookWishAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.imgLike = null;
    target.tvContent = null;
    target.tvTime = null;
    target.imgPic = null;
    target.tvCircleContent = null;
  }
}
