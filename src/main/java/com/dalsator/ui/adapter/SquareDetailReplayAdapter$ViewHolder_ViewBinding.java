/*
 * Binds the four views of a SquareDetailReplayAdapter.ViewHolder by id into its fields, throwing
 * at construction if any view is missing or of another type, and releases them again in unbind.
 * Each instance keeps its target until it is unbound.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;

public class SquareDetailReplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareDetailReplayAdapter.ViewHolder target;

  public SquareDetailReplayAdapter$ViewHolder_ViewBinding(SquareDetailReplayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_reply_head, "field 'imgHead'", CircularView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvCommentName'", TextView.class);
    target.tv_username_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_username_content'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareDetailReplayAdapter.ViewHolder target = this.target;
    // Because the saved target is cleared below, a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvCommentName = null;
    target.tv_username_content = null;
    target.tvTime = null;
  }
}
