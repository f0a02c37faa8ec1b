/*
 * Binds the mark viewer's image layout, back button and root layout to ImageMarkShowActivity
 * fields and clears them on unbind. A missing id or wrong view type throws IllegalStateException
 * naming the field.
 */
package com.dalsator.ui.activity.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.image.ImageMarkShowLayout;

public class ImageMarkShowActivity_ViewBinding implements Unbinder {
  private ImageMarkShowActivity target;

  public ImageMarkShowActivity_ViewBinding(ImageMarkShowActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImageMarkShowActivity_ViewBinding(ImageMarkShowActivity target, View source) {
    this.target = target;

    target.imageMarkLayout = Utils.findRequiredViewAsType(source, R.id.image_mark_view, "field 'imageMarkLayout'", ImageMarkShowLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back'", ImageView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageMarkShowActivity target = this.target;
    // Rejects a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMarkLayout = null;
    target.back = null;
    target.rlShow = null;
  }
}
