/*
 * Binds a CardVH holder. The superclass constructor fills the base message fields first, then four
 * card views are taken from the same source view. unbind clears those four before handing over to
 * the base unbind.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class MessageRecycleViewAdapter$CardVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  /**
   * A second reference to the same holder, typed as CardVH so the card fields can be reached. The
   * base class keeps its own private reference separately.
   */
  private MessageRecycleViewAdapter.CardVH target;

  public MessageRecycleViewAdapter$CardVH_ViewBinding(MessageRecycleViewAdapter.CardVH target,
      View source) {
    super(target, source);

    this.target = target;

    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.cardHead = Utils.findRequiredViewAsType(source, R.id.card_head, "field 'cardHead'", RoundImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardPp = Utils.findRequiredViewAsType(source, R.id.card_pp, "field 'cardPp'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.CardVH target = this.target;
    // On a second unbind call this check throws before the base class's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCard = null;
    target.cardHead = null;
    target.cardName = null;
    target.cardPp = null;

    // Keep this call last. Without it, the base fields stay set after unbinding.
    super.unbind();
  }
}
