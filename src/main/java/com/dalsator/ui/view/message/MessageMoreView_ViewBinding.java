/*
 * Binds MessageMoreView's moreGV field to the GridView with id more_gv and clears that field again
 * on unbind.
 */
package com.dalsator.ui.view.message;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageMoreView_ViewBinding implements Unbinder {
  private MessageMoreView target;

  public MessageMoreView_ViewBinding(MessageMoreView target) {
    this(target, target);
  }

  public MessageMoreView_ViewBinding(MessageMoreView target, View source) {
    this.target = target;

    // Fails with an exception if no view with this id exists in source or it is not a GridView.
    target.moreGV = Utils.findRequiredViewAsType(source, R.id.more_gv, "field 'moreGV'", GridView.class);
  }

  @Override
  public void unbind() {
    MessageMoreView target = this.target;
    // target is checked and then nulled, so a second unbind throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreGV = null;
  }
}
