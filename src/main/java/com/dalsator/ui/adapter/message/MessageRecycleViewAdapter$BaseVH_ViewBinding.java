/*
 * Fills the view fields of a MessageRecycleViewAdapter.BaseVH holder from one item view, and later
 * clears them. The constructor searches the given source view for each id and writes the result
 * straight into the holder, so the holder's fields are set only once this has run. unbind sets
 * each of those fields back to null and may be called only once. Every other binding in this
 * package extends this class, so these base fields are bound first and cleared last for every
 * message holder type.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MessageRecycleViewAdapter$BaseVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is caught.
   */
  private MessageRecycleViewAdapter.BaseVH target;

  public MessageRecycleViewAdapter$BaseVH_ViewBinding(MessageRecycleViewAdapter.BaseVH target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source. If the id is absent, or the view there is not of
    // the given class, ButterKnife throws IllegalStateException, and the quoted field text appears
    // in the message.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    // This lookup has no class check, so any view type at content_bg is accepted and stored as a
    // plain View.
    target.contentBg = Utils.findRequiredView(source, R.id.content_bg, "field 'contentBg'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvTheater = Utils.findRequiredViewAsType(source, R.id.name_theater, "field 'tvTheater'", TextView.class);
    target.tv_group_status = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tv_group_status'", TextView.class);
    target.cbMore = Utils.findRequiredViewAsType(source, R.id.check_box_more, "field 'cbMore'", CheckBox.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.loadFail = Utils.findRequiredViewAsType(source, R.id.load_fail, "field 'loadFail'", ImageView.class);
    target.loadingIv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingIv'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.BaseVH target = this.target;
    // A repeated unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.contentBg = null;
    target.time = null;
    target.name = null;
    target.tvTheater = null;
    target.tv_group_status = null;
    target.cbMore = null;
    target.toast = null;
    target.head = null;
    target.loadFail = null;
    target.loadingIv = null;
  }
}
