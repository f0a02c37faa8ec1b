/*
 * Fills CustomEmojiFragment's grid and label fields from the source view by id, and clears them on
 * unbind. The lookups fail when a view is missing or has the wrong type, and a second unbind
 * throws IllegalStateException.
 */
package com.dalsator.ui.fragment.emoji;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CustomEmojiFragment_ViewBinding implements Unbinder {
  private CustomEmojiFragment target;

  public CustomEmojiFragment_ViewBinding(CustomEmojiFragment target, View source) {
    this.target = target;

    target.emojiGV = Utils.findRequiredViewAsType(source, R.id.emoji_gv, "field 'emojiGV'", GridView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomEmojiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiGV = null;
    target.labelTV = null;
  }
}
