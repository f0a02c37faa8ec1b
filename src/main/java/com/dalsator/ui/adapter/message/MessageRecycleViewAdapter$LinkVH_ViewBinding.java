/*
 * Binds a LinkVH holder. The base fields come through the superclass, then an icon, a cover image,
 * title and description texts, and the link layout. unbind clears these five fields before calling
 * the base unbind.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$LinkVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.LinkVH target;

  public MessageRecycleViewAdapter$LinkVH_ViewBinding(MessageRecycleViewAdapter.LinkVH target,
      View source) {
    super(target, source);

    this.target = target;

    // The ids icon and cover differ from the field names imgIcon and imgCover. Renaming a field
    // does not change the id that is looked up.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgIcon'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'imgCover'", ImageView.class);
    // title and desc are shared ids that other holder bindings also use, each within its own item
    // view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.linkLayout = Utils.findRequiredViewAsType(source, R.id.link_layout, "field 'linkLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.LinkVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgCover = null;
    target.title = null;
    target.desc = null;
    target.linkLayout = null;

    // Delegation comes last, so a second unbind call is rejected by this class's own check first.
    super.unbind();
  }
}
