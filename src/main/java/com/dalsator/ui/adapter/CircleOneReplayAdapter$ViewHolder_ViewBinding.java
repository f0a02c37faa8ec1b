/*
 * Fills and clears the single TextView field of the one-line reply holder. ButterKnife.bind finds
 * this class by name, and a missing or mistyped view makes the lookup throw. A second unbind
 * throws because target is already null.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CircleOneReplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleOneReplayAdapter.ViewHolder target;

  public CircleOneReplayAdapter$ViewHolder_ViewBinding(CircleOneReplayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCommentNameContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_name_content, "field 'tvCommentNameContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleOneReplayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentNameContent = null;
  }
}
