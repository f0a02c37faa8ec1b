/*
 * Binds an IntimateRelationshipApplyVH holder. The base views are bound first, then two relative
 * layouts, a logo image and two text views from the same source view. unbind clears all five of
 * these and then delegates to the base unbind.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$IntimateRelationshipApplyVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.IntimateRelationshipApplyVH target;

  public MessageRecycleViewAdapter$IntimateRelationshipApplyVH_ViewBinding(MessageRecycleViewAdapter.IntimateRelationshipApplyVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Both rl_content and back_view are required to be RelativeLayout. Any other layout class at
    // either id fails the class check when binding.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // This lookup is last in order, so if the other ids are present but status_tv is not, its
    // field name appears in the error.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.IntimateRelationshipApplyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.backView = null;
    target.logoIv = null;
    target.descTv = null;
    target.statusTv = null;

    // Completes the unbinding by clearing the base fields and the superclass's holder reference.
    super.unbind();
  }
}
