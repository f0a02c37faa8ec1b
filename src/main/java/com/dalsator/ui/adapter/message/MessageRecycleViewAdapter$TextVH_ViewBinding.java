/*
 * Fills a TextVH holder with twelve views of a text row: the translation block, the content text
 * and its container, an image card with its image, four corner images and a secret container. This
 * runs after the BaseVH binding has done its part. unbind clears the same twelve fields and then
 * passes control to the base.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$TextVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
    private MessageRecycleViewAdapter.TextVH target;

    public MessageRecycleViewAdapter$TextVH_ViewBinding(MessageRecycleViewAdapter.TextVH target, View source) {
        super(target, source);

        this.target = target;

        // translate_layout is a LinearLayout here but a RelativeLayout in the voice binding. Each
        // binding's cast has to fit the layout its own holder is inflated from.
        target.translateLayout = Utils.findRequiredViewAsType(source, R.id.translate_layout, "field 'translateLayout'", LinearLayout.class);
        target.translateTV = Utils.findRequiredViewAsType(source, R.id.translate_tv, "field 'translateTV'", TextView.class);
        target.translateProgressBar = Utils.findRequiredViewAsType(source, R.id.translate_progress_bar, "field 'translateProgressBar'", ProgressBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // imgCV must be a CardView and imageIV an ImageView. Because both lookups are required, a
        // text row layout needs these ids even when it shows no image.
        target.imgCV = Utils.findRequiredViewAsType(source, R.id.img_cv, "field 'imgCV'", CardView.class);
        target.imageIV = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIV'", ImageView.class);
        target.imgTopLeft = Utils.findRequiredViewAsType(source, R.id.img_top_left, "field 'imgTopLeft'", ImageView.class);
        target.imgTopRight = Utils.findRequiredViewAsType(source, R.id.img_top_right, "field 'imgTopRight'", ImageView.class);
        target.imgLowerLeft = Utils.findRequiredViewAsType(source, R.id.img_lower_left, "field 'imgLowerLeft'", ImageView.class);
        target.imgLowerRight = Utils.findRequiredViewAsType(source, R.id.img_lower_right, "field 'imgLowerRight'", ImageView.class);
        // secret_layout is requested as a LinearLayout for text rows, while the video binding
        // takes the same id as a RelativeLayout.
        target.secretLayout = Utils.findRequiredViewAsType(source, R.id.secret_layout, "field 'secretLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageRecycleViewAdapter.TextVH target = this.target;
        if (target == null) {
            // Raised when unbind is reached with the holder already released, so a double unbind
            // surfaces as an exception instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.translateLayout = null;
        target.translateTV = null;
        target.translateProgressBar = null;
        target.content = null;
        target.llContent = null;
        target.imgCV = null;
        target.imageIV = null;
        target.imgTopLeft = null;
        target.imgTopRight = null;
        target.imgLowerLeft = null;
        target.imgLowerRight = null;
        target.secretLayout = null;

        // The base teardown follows the twelve nulls, which mirrors construction: the base binds
        // first and unbinds last.
        super.unbind();
    }
}
