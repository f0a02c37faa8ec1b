/*
 * Binds each view field of a CardRecyclerViewAdapter.PhotoVH to the child view with the matching
 * id inside an inflated card item, and clears those fields again when unbound. The constructor
 * looks up fourteen views in source and writes each into the holder. unbind nulls the same
 * fourteen fields and drops its own reference to the holder, so a binding can be released only
 * once.
 */
package com.dalsator.ui.adapter.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CardRecyclerViewAdapter$PhotoVH_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private CardRecyclerViewAdapter.PhotoVH target;

  @UiThread
  public CardRecyclerViewAdapter$PhotoVH_ViewBinding(CardRecyclerViewAdapter.PhotoVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name is used in that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    target.unlikeIv = Utils.findRequiredViewAsType(source, R.id.unlike_iv, "field 'unlikeIv'", ImageView.class);
    target.contentInside = Utils.findRequiredViewAsType(source, R.id.content_inside, "field 'contentInside'", RelativeLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", LinearLayout.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_card_detail_gender, "field 'llGender'", LinearLayout.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_country_flag, "field 'imgFlag'", ImageView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_card_detail_gender, "field 'imgGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_age, "field 'tvAge'", TextView.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_interest_label, "field 'rvLabel'", RecyclerView.class);
    target.infoLL = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecyclerViewAdapter.PhotoVH target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer points at the holder
    // once unbind returns.
    this.target = null;

    target.name = null;
    target.img = null;
    target.likeIv = null;
    target.unlikeIv = null;
    target.contentInside = null;
    target.adLayout = null;
    target.llGender = null;
    target.imgFlag = null;
    target.imgGender = null;
    target.tvAge = null;
    target.llVerify = null;
    target.tvVerify = null;
    target.rvLabel = null;
    target.infoLL = null;
  }
}
