/*
 * Binds JoinGroupActivity's five annotated view fields by id and clears them again on unbind. No
 * click listeners are attached here; the join button gets its listener in the activity's initView.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  private JoinGroupActivity target;

  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupActivity_ViewBinding(JoinGroupActivity target, View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupHead = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHead'", RoundImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_group_invite_info, "field 'desc'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_group_number_count, "field 'tvMemberCount'", TextView.class);
    // Each lookup throws if the id is absent from the layout or the view is not of the given type.
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'btCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinGroupActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.groupHead = null;
    target.desc = null;
    target.tvMemberCount = null;
    target.btCommit = null;
  }
}
