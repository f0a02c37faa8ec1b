/*
 * Connects SelectMessageActivity's annotated view fields to the views in its layout and routes
 * clicks on the back icon and the confirm button to onViewClicked. The constructor looks up every
 * view by id under the given root and fails if a required view is missing or has the wrong type.
 * unbind later nulls those fields and removes both click listeners, and it may be called only
 * once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SelectMessageActivity_ViewBinding implements Unbinder {
  private SelectMessageActivity target;

  private View view7f090a0c;

  private View view7f09013e;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * already be set when this runs.
   */
  public SelectMessageActivity_ViewBinding(SelectMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMessageActivity_ViewBinding(final SelectMessageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_back, "field 'messageBack' and method 'onViewClicked'");
    target.messageBack = Utils.castView(view, R.id.message_back, "field 'messageBack'", ImageView.class);
    // The clicked view is kept only so that unbind can detach its listener after the target field
    // has been nulled.
    view7f090a0c = view;
    // DebouncingOnClickListener drops a further click until the first one has been processed, so a
    // quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.burnLayout = Utils.findRequiredViewAsType(source, R.id.burn_layout, "field 'burnLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.earIcon = Utils.findRequiredViewAsType(source, R.id.ear_icon, "field 'earIcon'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_message, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_message, "field 'btnConfirm'", Button.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.top_call_iv, "field 'imgCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectMessageActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.messageBack = null;
    target.burnLayout = null;
    target.name = null;
    target.earIcon = null;
    target.bottomLayout = null;
    target.info = null;
    target.imgBg = null;
    target.btnConfirm = null;
    target.imgCall = null;

    view7f090a0c.setOnClickListener(null);
    view7f090a0c = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
