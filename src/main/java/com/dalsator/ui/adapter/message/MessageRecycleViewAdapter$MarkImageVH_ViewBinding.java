/*
 * Binds a MarkImageVH holder. The base views are bound through the superclass, then six more views
 * from the same source view. unbind clears those six before delegating to the base unbind. It
 * reuses the image and upload progress ids that ImageVH binds, and adds voice_num, img_layout and
 * file_progress_view.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.FileProgressView;

public class MessageRecycleViewAdapter$MarkImageVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.MarkImageVH target;

  public MessageRecycleViewAdapter$MarkImageVH_ViewBinding(MessageRecycleViewAdapter.MarkImageVH target,
      View source) {
    super(target, source);

    this.target = target;

    // The voice_num id is read as a TextView into voiceNumTv. A non-TextView there fails the class
    // check.
    target.voiceNumTv = Utils.findRequiredViewAsType(source, R.id.voice_num, "field 'voiceNumTv'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    // This uses the image_iv id, the same as ImageVH, but in this holder's own item view.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageView'", ImageView.class);
    // This also uses the file_progress_view id and FileProgressView class seen in the FileVH
    // binding.
    target.fileProgressView = Utils.findRequiredViewAsType(source, R.id.file_progress_view, "field 'fileProgressView'", FileProgressView.class);
    target.uploadProLayout = Utils.findRequiredViewAsType(source, R.id.upload_pro_layout, "field 'uploadProLayout'", LinearLayout.class);
    target.uploadProTV = Utils.findRequiredViewAsType(source, R.id.upload_pro_tv, "field 'uploadProTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.MarkImageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceNumTv = null;
    target.imgLayout = null;
    target.imageView = null;
    target.fileProgressView = null;
    target.uploadProLayout = null;
    target.uploadProTV = null;

    // Clears the base fields last, after this holder's six fields are nulled.
    super.unbind();
  }
}
