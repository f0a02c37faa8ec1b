/*
 * Connects SetChatBackActivity's four view fields to their views by id and routes taps on the
 * confirm text and back image to onViewClicked. The confirm and back views are looked up once,
 * cast to their field types and kept so unbind can remove their listeners. unbind nulls the fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SetChatBackActivity_ViewBinding implements Unbinder {
  private SetChatBackActivity target;

  private View tvConfirmView;

  private View imgBackView;

  public SetChatBackActivity_ViewBinding(SetChatBackActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetChatBackActivity_ViewBinding(final SetChatBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    // castView checks the found view is a TextView and throws with the given description
    // otherwise.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Repeat taps arriving in quick succession are suppressed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.chat_bg_change, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_bg_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.change_bg_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbGao = Utils.findRequiredViewAsType(source, R.id.cb_fuzzy, "field 'cbGao'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SetChatBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.imgBg = null;
    target.imgBack = null;
    target.cbGao = null;

    // Detaching the listeners drops their references to the activity held by the views.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
