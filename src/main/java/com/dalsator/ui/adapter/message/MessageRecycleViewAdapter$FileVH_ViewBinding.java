/*
 * Binds a FileVH holder. The superclass binds the base message views, then eleven more views are
 * taken from the same source view. unbind nulls those eleven before calling the base unbind. Every
 * lookup is required, so a layout missing any id fails the whole constructor with an exception
 * naming that field, base ids included.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.FileProgressView;
import com.opensource.svgaplayer.SVGAImageView;

public class MessageRecycleViewAdapter$FileVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.FileVH target;

  public MessageRecycleViewAdapter$FileVH_ViewBinding(MessageRecycleViewAdapter.FileVH target,
      View source) {
    // The base views are bound before the file views. If several ids are missing, the first one
    // reported comes from the base set.
    super(target, source);

    this.target = target;

    target.fileIV = Utils.findRequiredViewAsType(source, R.id.file_iv, "field 'fileIV'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    target.extTv = Utils.findRequiredViewAsType(source, R.id.ext_tv, "field 'extTv'", TextView.class);
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lockIcon'", ImageView.class);
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_view_file, "field 'llFile'", LinearLayout.class);
    // FileProgressView is a project class. A view of any other class at file_progress_view fails
    // the class check.
    target.fileProgressView = Utils.findRequiredViewAsType(source, R.id.file_progress_view, "field 'fileProgressView'", FileProgressView.class);
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar, "field 'downloadProgressBar'", ProgressBar.class);
    // This is separate from the base loadingIv. Both are SVGAImageView, but they come from
    // different ids, svga_iv and loading_iv.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_iv, "field 'svgaImageView'", SVGAImageView.class);
    target.filePause = Utils.findRequiredViewAsType(source, R.id.file_pause, "field 'filePause'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.FileVH target = this.target;
    // A second unbind stops here, before any field or base state is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIV = null;
    target.fileName = null;
    target.fileSize = null;
    target.extTv = null;
    target.lockIcon = null;
    target.fileLayout = null;
    target.llFile = null;
    target.fileProgressView = null;
    target.downloadProgressBar = null;
    target.svgaImageView = null;
    target.filePause = null;

    // Hands over to the base unbind, which clears the shared fields and its own holder reference.
    super.unbind();
  }
}
