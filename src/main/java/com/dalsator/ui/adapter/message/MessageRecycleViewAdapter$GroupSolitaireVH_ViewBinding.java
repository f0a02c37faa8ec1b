/*
 * Binds a GroupSolitaireVH holder. The superclass binds the base fields, then two text views,
 * content and add, are required from the same source view. unbind nulls both and then calls the
 * base unbind.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$GroupSolitaireVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.GroupSolitaireVH target;

  public MessageRecycleViewAdapter$GroupSolitaireVH_ViewBinding(MessageRecycleViewAdapter.GroupSolitaireVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Both ids are required. If either is absent, construction throws before the holder is handed
    // back.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.GroupSolitaireVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.add = null;

    // Clears the base fields that the superclass constructor set.
    super.unbind();
  }
}
