/*
 * Binds the four views of a reply row holder (avatar, name, content and time) by id when it is
 * constructed, and clears them in unbind. The holder's rootView is not set or cleared here.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.adapter.GSquareDetailReplayAdapter.ViewHolder;
import com.dalsator.ui.view.CircularView;

public class GSquareDetailReplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public GSquareDetailReplayAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails the constructor if the id is missing from source or the view is not of the
    // requested type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_reply_head, "field 'imgHead'", CircularView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvCommentName'", TextView.class);
    target.tv_username_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_username_content'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    // Only one unbind per instance is allowed; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvCommentName = null;
    target.tv_username_content = null;
    target.tvTime = null;
  }
}
