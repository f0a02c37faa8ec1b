/*
 * Connects the activity's @BindView fields to views in its layout and releases them on unbind. The
 * one-argument constructor looks the views up in the window's decor view. Each lookup through
 * Utils.findRequiredViewAsType throws if the id is missing or the view has a different type.
 * unbind clears the stored target first, so only one unbind can succeed.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SwitchMessageButtonStyleActivity_ViewBinding implements Unbinder {
  private SwitchMessageButtonStyleActivity target;

  /**
   * Uses the decor view, so it must run after the activity's content view has been set, or the
   * required lookups fail.
   */
  public SwitchMessageButtonStyleActivity_ViewBinding(SwitchMessageButtonStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchMessageButtonStyleActivity_ViewBinding(SwitchMessageButtonStyleActivity target,
      View source) {
    this.target = target;

    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
    target.emoji = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", ImageView.class);
    target.pressedViewSpeak = Utils.findRequiredViewAsType(source, R.id.pressed_view_speak, "field 'pressedViewSpeak'", ImageView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.sendMore = Utils.findRequiredViewAsType(source, R.id.send_more, "field 'sendMore'", ImageView.class);
    target.topCb = Utils.findRequiredViewAsType(source, R.id.top_cb, "field 'topCb'", CheckBox.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.normalColor = Utils.findRequiredViewAsType(source, R.id.normal_color, "field 'normalColor'", CardView.class);
  }

  @Override
  public void unbind() {
    SwitchMessageButtonStyleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to these views after
    // unbinding.
    target.camera = null;
    target.emoji = null;
    target.pressedViewSpeak = null;
    target.picture = null;
    target.sendMore = null;
    target.topCb = null;
    target.recyclerview = null;
    target.normalColor = null;
  }
}
