// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.fragment.emoji;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dalsator.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ServerEmojiFragment's emoji grid and label from the inflated layout and clears them on
 * unbind.
 */
public class ServerEmojiFragment_ViewBinding implements Unbinder {
  private ServerEmojiFragment target;

  @UiThread
  public ServerEmojiFragment_ViewBinding(ServerEmojiFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view not of the requested class throws
    // IllegalStateException.
    target.emojiGV = Utils.findRequiredViewAsType(source, R.id.emoji_gv, "field 'emojiGV'", GridView.class);
    target.labelTV = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerEmojiFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiGV = null;
    target.labelTV = null;
  }
}
