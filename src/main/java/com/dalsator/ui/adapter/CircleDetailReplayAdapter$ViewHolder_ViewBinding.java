/*
 * Copies the four views of a reply row from the inflated layout into a ViewHolder's fields and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and calls the constructor. findRequiredViewAsType throws if an id is absent or its view has
 * another type. unbind may run only once, since a second call finds target null and throws.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CircleDetailReplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleDetailReplayAdapter.ViewHolder target;

  public CircleDetailReplayAdapter$ViewHolder_ViewBinding(CircleDetailReplayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_reply_head, "field 'imgHead'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_publish_name, "field 'tvCommentName'", TextView.class);
    target.tv_username_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_username_content'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleDetailReplayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvCommentName = null;
    target.tv_username_content = null;
    target.tvTime = null;
  }
}
