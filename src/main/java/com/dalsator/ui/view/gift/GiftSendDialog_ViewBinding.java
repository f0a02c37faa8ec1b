/*
 * Sets GiftSendDialog's grid, balance label and send button from a view tree, by default the
 * dialog window's decor view, and clears them again on unbind.
 */
package com.dalsator.ui.view.gift;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GiftSendDialog_ViewBinding implements Unbinder {
  private GiftSendDialog target;

  public GiftSendDialog_ViewBinding(GiftSendDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftSendDialog_ViewBinding(GiftSendDialog target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and names the field in the message.
    target.giftGv = Utils.findRequiredViewAsType(source, R.id.gift_gv, "field 'giftGv'", GridView.class);
    target.ppTv = Utils.findRequiredViewAsType(source, R.id.pp_tv, "field 'ppTv'", TextView.class);
    target.sendBt = Utils.findRequiredViewAsType(source, R.id.send_bt, "field 'sendBt'", Button.class);
  }

  @Override
  public void unbind() {
    GiftSendDialog target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding is marked as used even before the
    // fields are nulled.
    this.target = null;

    target.giftGv = null;
    target.ppTv = null;
    target.sendBt = null;
  }
}
