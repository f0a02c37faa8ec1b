/*
 * Wires the image edit screen's views into fields of IMGEditActivity and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument constructor
 * searches any given root. unbind nulls every field it set, so the activity no longer holds its
 * views.
 */
package com.dalsator.ui.activity.image;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.imaging.view.IMGColorGroup;
import com.dalsator.imaging.view.IMGView;
import com.dalsator.ui.view.message.RecordAudioView;

public class IMGEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IMGEditActivity target;

  public IMGEditActivity_ViewBinding(IMGEditActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IMGEditActivity_ViewBinding(IMGEditActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing under
    // source or the view has another type, so the layout must contain all ten ids.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.image_canvas, "field 'mImgView'", IMGView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.mModeGroup = Utils.findRequiredViewAsType(source, R.id.rg_modes, "field 'mModeGroup'", RadioGroup.class);
    target.mColorGroup = Utils.findRequiredViewAsType(source, R.id.cg_colors, "field 'mColorGroup'", IMGColorGroup.class);
    // Kept as a plain View, so no type check is made for this one.
    target.mLayoutOpSub = Utils.findRequiredView(source, R.id.layout_op_sub, "field 'mLayoutOpSub'");
    target.mOpSwitcher = Utils.findRequiredViewAsType(source, R.id.vs_op, "field 'mOpSwitcher'", ViewSwitcher.class);
    target.mOpSubSwitcher = Utils.findRequiredViewAsType(source, R.id.vs_op_sub, "field 'mOpSubSwitcher'", ViewSwitcher.class);
    target.speak = Utils.findRequiredViewAsType(source, R.id.pressed_view_speak, "field 'speak'", RecordAudioView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
  }

  @Override
  public void unbind() {
    IMGEditActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.tvShare = null;
    target.tvDone = null;
    target.mModeGroup = null;
    target.mColorGroup = null;
    target.mLayoutOpSub = null;
    target.mOpSwitcher = null;
    target.mOpSubSwitcher = null;
    target.speak = null;
    target.tvSpeak = null;
  }
}
