/*
 * Binds an ImageVH holder. The base views come first through the superclass, then an upload
 * progress layout and its text, the image view and a secret layout. unbind clears these four
 * fields before calling the base unbind.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$ImageVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.ImageVH target;

  public MessageRecycleViewAdapter$ImageVH_ViewBinding(MessageRecycleViewAdapter.ImageVH target,
      View source) {
    super(target, source);

    this.target = target;

    // upload_pro_layout, upload_pro_tv and image_iv are also bound by MarkImageVH's binding, so
    // the layouts for both types must define them.
    target.uploadProLayout = Utils.findRequiredViewAsType(source, R.id.upload_pro_layout, "field 'uploadProLayout'", LinearLayout.class);
    target.uploadProTV = Utils.findRequiredViewAsType(source, R.id.upload_pro_tv, "field 'uploadProTV'", TextView.class);
    // Same field name as ClientButtonVH.imageView, but a different id: image_iv here, img there.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageView'", ImageView.class);
    target.secretLayout = Utils.findRequiredViewAsType(source, R.id.secret_layout, "field 'secretLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.ImageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadProLayout = null;
    target.uploadProTV = null;
    target.imageView = null;
    target.secretLayout = null;

    // Base fields are cleared only after this holder's own fields are cleared.
    super.unbind();
  }
}
