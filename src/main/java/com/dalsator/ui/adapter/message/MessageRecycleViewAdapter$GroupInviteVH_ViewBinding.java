/*
 * Binds a GroupInviteVH holder. The base fields are bound through the superclass, then a
 * description text, a group image and the invite layout. unbind clears those three and then
 * delegates to the base unbind.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$GroupInviteVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.GroupInviteVH target;

  public MessageRecycleViewAdapter$GroupInviteVH_ViewBinding(MessageRecycleViewAdapter.GroupInviteVH target,
      View source) {
    super(target, source);

    this.target = target;

    // The desc id is also used by LinkVH's binding. Each binding searches only its own source
    // view, so they do not clash.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.groupHead = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHead'", ImageView.class);
    // Bound as LinearLayout. Changing this view's class in the layout breaks the class check at
    // bind time.
    target.groupInviteLayout = Utils.findRequiredViewAsType(source, R.id.group_invite_layout, "field 'groupInviteLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.GroupInviteVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.groupHead = null;
    target.groupInviteLayout = null;

    // Must follow the field clearing so that the base fields are released too.
    super.unbind();
  }
}
