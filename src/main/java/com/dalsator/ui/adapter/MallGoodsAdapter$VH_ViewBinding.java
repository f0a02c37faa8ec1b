/*
 * Binds a goods row holder. The constructor looks up the icon image, the name and corner-tag
 * texts, the description, the expiry text and the two action text views by id in the source view,
 * casts each one and stores it in the holder, throwing if a required view is missing. unbind
 * clears the target reference before nulling the seven fields, so the holder stops pointing at the
 * row views and a repeat call throws.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MallGoodsAdapter$VH_ViewBinding implements Unbinder {
  private MallGoodsAdapter.VH target;

  @UiThread
  public MallGoodsAdapter$VH_ViewBinding(MallGoodsAdapter.VH target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_goods_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvName'", TextView.class);
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_right, "field 'tvNameRight'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvTime'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_goods_button, "field 'tvBtn'", TextView.class);
    target.tvPointPay = Utils.findRequiredViewAsType(source, R.id.tv_point_pay, "field 'tvPointPay'", TextView.class);
  }

  @Override
  public void unbind() {
    MallGoodsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvNameRight = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvBtn = null;
    target.tvPointPay = null;
  }
}
