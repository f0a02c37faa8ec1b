/*
 * Fills DefaultEmojiFragment's grid and delete-key fields from the source view by id, and clears
 * them on unbind. A missing or wrongly typed view makes the lookup fail, and calling unbind twice
 * throws IllegalStateException.
 */
package com.dalsator.ui.fragment.emoji;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class DefaultEmojiFragment_ViewBinding implements Unbinder {
  private DefaultEmojiFragment target;

  public DefaultEmojiFragment_ViewBinding(DefaultEmojiFragment target, View source) {
    this.target = target;

    target.emojiGV = Utils.findRequiredViewAsType(source, R.id.emoji_gv, "field 'emojiGV'", GridView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DefaultEmojiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiGV = null;
    target.deleteLayout = null;
  }
}
