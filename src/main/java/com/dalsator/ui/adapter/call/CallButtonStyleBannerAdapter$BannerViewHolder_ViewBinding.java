/*
 * Connects the three button ImageViews of a banner holder to its fields, and clears them again on
 * unbind. The constructor fails if any of the ids is missing or is not an ImageView. unbind may
 * run only once for each binding.
 */
package com.dalsator.ui.adapter.call;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CallButtonStyleBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private CallButtonStyleBannerAdapter.BannerViewHolder target;

  public CallButtonStyleBannerAdapter$BannerViewHolder_ViewBinding(CallButtonStyleBannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message that is raised when the view cannot
    // be found or cast.
    target.greenCallIv = Utils.findRequiredViewAsType(source, R.id.green_call_iv, "field 'greenCallIv'", ImageView.class);
    target.redCallIv = Utils.findRequiredViewAsType(source, R.id.red_call_iv, "field 'redCallIv'", ImageView.class);
    target.micIv = Utils.findRequiredViewAsType(source, R.id.mic_iv, "field 'micIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallButtonStyleBannerAdapter.BannerViewHolder target = this.target;
    // The stored target is set to null below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greenCallIv = null;
    target.redCallIv = null;
    target.micIv = null;
  }
}
