/*
 * Holds the four ButterKnife-bound views of the contact list's top header row and clears them
 * again; the constructor fills the holder's fields from the inflated row, and unbind nulls them.
 */
package com.dalsator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MailListAdapterNew$TopViewHolder_ViewBinding implements Unbinder {
  private MailListAdapterNew.TopViewHolder target;

  /**
   * Each lookup throws, naming the field, if the row layout lacks that id or the view has another
   * type, so a layout change breaks binding at holder creation.
   */
  public MailListAdapterNew$TopViewHolder_ViewBinding(MailListAdapterNew.TopViewHolder target,
      View source) {
    this.target = target;

    target.llNewFriend = Utils.findRequiredViewAsType(source, R.id.ll_new_friend, "field 'llNewFriend'", LinearLayout.class);
    target.llGroupUser = Utils.findRequiredViewAsType(source, R.id.ll_group_user, "field 'llGroupUser'", LinearLayout.class);
    target.llGroupChat = Utils.findRequiredViewAsType(source, R.id.ll_group_chat, "field 'llGroupChat'", LinearLayout.class);
    target.ivFriendCount = Utils.findRequiredViewAsType(source, R.id.iv_friend_count, "field 'ivFriendCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbind works once: the target is cleared first, so a second call finds null and throws.
    MailListAdapterNew.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNewFriend = null;
    target.llGroupUser = null;
    target.llGroupChat = null;
    target.ivFriendCount = null;
  }
}
