/*
 * Connects the avatar and username views of a RecentContactAdapter holder to the inflated row,
 * throwing if either id is missing or has another type. unbind clears both fields and throws
 * IllegalStateException when run a second time.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class RecentContactAdapter$VH_ViewBinding implements Unbinder {
  private RecentContactAdapter.VH target;

  public RecentContactAdapter$VH_ViewBinding(RecentContactAdapter.VH target, View source) {
    this.target = target;

    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.round_iv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'round_iv'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    RecentContactAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.round_iv = null;
  }
}
