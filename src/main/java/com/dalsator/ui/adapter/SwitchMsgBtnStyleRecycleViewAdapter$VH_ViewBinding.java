/*
 * Binds the fields of a button style row holder to views in an inflated layout, and clears them
 * again. The constructor looks up each id under source and stores the view in the matching field
 * of target, throwing if a view is missing or has the wrong type. unbind then nulls those same
 * fields. Construction must come first, and unbind works only once: a second call finds target
 * already null and throws.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SwitchMsgBtnStyleRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private SwitchMsgBtnStyleRecycleViewAdapter.VH target;

  public SwitchMsgBtnStyleRecycleViewAdapter$VH_ViewBinding(SwitchMsgBtnStyleRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; the quoted text names the
    // field in the exception raised when the view is absent or of another type, so a layout
    // missing any of these ids fails here rather than at first use.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.selectBg = Utils.findRequiredViewAsType(source, R.id.select_bg, "field 'selectBg'", LinearLayout.class);
    // Cards are bound in pairs for indexes 1 to 8, each outer colorLayoutN followed by its
    // colorSelectLayoutN.
    target.colorLayout1 = Utils.findRequiredViewAsType(source, R.id.color_layout1, "field 'colorLayout1'", CardView.class);
    target.colorSelectLayout1 = Utils.findRequiredViewAsType(source, R.id.color_select_layout1, "field 'colorSelectLayout1'", CardView.class);
    target.colorLayout2 = Utils.findRequiredViewAsType(source, R.id.color_layout2, "field 'colorLayout2'", CardView.class);
    target.colorSelectLayout2 = Utils.findRequiredViewAsType(source, R.id.color_select_layout2, "field 'colorSelectLayout2'", CardView.class);
    target.colorLayout3 = Utils.findRequiredViewAsType(source, R.id.color_layout3, "field 'colorLayout3'", CardView.class);
    target.colorSelectLayout3 = Utils.findRequiredViewAsType(source, R.id.color_select_layout3, "field 'colorSelectLayout3'", CardView.class);
    target.colorLayout4 = Utils.findRequiredViewAsType(source, R.id.color_layout4, "field 'colorLayout4'", CardView.class);
    target.colorSelectLayout4 = Utils.findRequiredViewAsType(source, R.id.color_select_layout4, "field 'colorSelectLayout4'", CardView.class);
    target.colorLayout5 = Utils.findRequiredViewAsType(source, R.id.color_layout5, "field 'colorLayout5'", CardView.class);
    target.colorSelectLayout5 = Utils.findRequiredViewAsType(source, R.id.color_select_layout5, "field 'colorSelectLayout5'", CardView.class);
    target.colorLayout6 = Utils.findRequiredViewAsType(source, R.id.color_layout6, "field 'colorLayout6'", CardView.class);
    target.colorSelectLayout6 = Utils.findRequiredViewAsType(source, R.id.color_select_layout6, "field 'colorSelectLayout6'", CardView.class);
    target.colorLayout7 = Utils.findRequiredViewAsType(source, R.id.color_layout7, "field 'colorLayout7'", CardView.class);
    target.colorSelectLayout7 = Utils.findRequiredViewAsType(source, R.id.color_select_layout7, "field 'colorSelectLayout7'", CardView.class);
    target.colorLayout8 = Utils.findRequiredViewAsType(source, R.id.color_layout8, "field 'colorLayout8'", CardView.class);
    target.colorSelectLayout8 = Utils.findRequiredViewAsType(source, R.id.color_select_layout8, "field 'colorSelectLayout8'", CardView.class);
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable for the clearing below after the binding's own
    // reference is dropped.
    SwitchMsgBtnStyleRecycleViewAdapter.VH target = this.target;
    // The first call leaves this.target null, so any later call stops here before touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are all null and must not be read until it is bound
    // again.
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.selectBg = null;
    target.colorLayout1 = null;
    target.colorSelectLayout1 = null;
    target.colorLayout2 = null;
    target.colorSelectLayout2 = null;
    target.colorLayout3 = null;
    target.colorSelectLayout3 = null;
    target.colorLayout4 = null;
    target.colorSelectLayout4 = null;
    target.colorLayout5 = null;
    target.colorSelectLayout5 = null;
    target.colorLayout6 = null;
    target.colorSelectLayout6 = null;
    target.colorLayout7 = null;
    target.colorSelectLayout7 = null;
    target.colorLayout8 = null;
    target.colorSelectLayout8 = null;
    target.colorLayout = null;
  }
}
