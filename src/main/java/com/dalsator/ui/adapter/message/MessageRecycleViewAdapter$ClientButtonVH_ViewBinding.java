/*
 * Binds a ClientButtonVH holder. The base fields come first, then a required title text view and
 * an image view. unbind clears these two fields and then the base fields.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$ClientButtonVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.ClientButtonVH target;

  public MessageRecycleViewAdapter$ClientButtonVH_ViewBinding(MessageRecycleViewAdapter.ClientButtonVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Other bindings in this package also look up R.id.title, but each searches only its own
    // source view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.ClientButtonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;

    // Clears the base fields and drops the base class's reference to the holder.
    super.unbind();
  }
}
