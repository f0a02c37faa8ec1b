/*
 * Fills the six view fields of GroupApplyListAdapter.VH by looking up their ids in the row view,
 * and clears them again on unbind. ButterKnife.bind in the VH constructor creates this class, and
 * its constructor does all the binding at once.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class GroupApplyListAdapter$VH_ViewBinding implements Unbinder {
  private GroupApplyListAdapter.VH target;

  public GroupApplyListAdapter$VH_ViewBinding(GroupApplyListAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name is used in that error message.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.iv_heard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'iv_heard'", RoundImageView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_turn_down = Utils.findRequiredViewAsType(source, R.id.tv_turn_down, "field 'tv_turn_down'", TextView.class);
    target.tv_prohibit = Utils.findRequiredViewAsType(source, R.id.tv_prohibit, "field 'tv_prohibit'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupApplyListAdapter.VH target = this.target;
    // Only the first unbind works: it clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.tv_msg = null;
    target.iv_heard = null;
    target.tv_agree = null;
    target.tv_turn_down = null;
    target.tv_prohibit = null;
  }
}
