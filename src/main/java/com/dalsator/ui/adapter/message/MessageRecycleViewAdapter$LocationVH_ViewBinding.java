/*
 * Binds a LocationVH holder. The base fields come first, then a location image, title and address
 * texts, and a relative layout. unbind clears these four fields before calling the base unbind.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class MessageRecycleViewAdapter$LocationVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
  private MessageRecycleViewAdapter.LocationVH target;

  public MessageRecycleViewAdapter$LocationVH_ViewBinding(MessageRecycleViewAdapter.LocationVH target,
      View source) {
    super(target, source);

    this.target = target;

    // The view must be a RoundImageView, a project view class, or the class check throws.
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'locationIv'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Bound as RelativeLayout. This differs from the LinearLayout container fields in other holder
    // types.
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageRecycleViewAdapter.LocationVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationIv = null;
    target.title = null;
    target.address = null;
    target.locationLayout = null;

    // Finishes by clearing the base fields.
    super.unbind();
  }
}
