/*
 * Looks up nine views of a video row and stores them in a VideoVH holder after the BaseVH binding
 * has run. These are a normal container, an upload-progress container and its label, a thumbnail,
 * a duration block with its label, a play icon, and a secret container with its image. unbind
 * clears the nine fields before passing control to the base.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$VideoVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
    private MessageRecycleViewAdapter.VideoVH target;

    public MessageRecycleViewAdapter$VideoVH_ViewBinding(MessageRecycleViewAdapter.VideoVH target,
            View source) {
        super(target, source);

        this.target = target;

        target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", RelativeLayout.class);
        target.uploadProLayout = Utils.findRequiredViewAsType(source, R.id.upload_pro_layout, "field 'uploadProLayout'", LinearLayout.class);
        target.uploadProTV = Utils.findRequiredViewAsType(source, R.id.upload_pro_tv, "field 'uploadProTV'", TextView.class);
        // imageView is bound from R.id.image_iv, the same id that TextVH binds as imageIV. The id
        // is shared between row layouts while the field names differ per holder.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageView'", ImageView.class);
        target.durationLayout = Utils.findRequiredViewAsType(source, R.id.duration_layout, "field 'durationLayout'", RelativeLayout.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
        target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
        // secret_layout is cast to RelativeLayout here, unlike the LinearLayout used for that id
        // by the text and voice bindings. The video row layout must use a RelativeLayout at that
        // id.
        target.secretLayout = Utils.findRequiredViewAsType(source, R.id.secret_layout, "field 'secretLayout'", RelativeLayout.class);
        target.secretImageIv = Utils.findRequiredViewAsType(source, R.id.secret_image_iv, "field 'secretImageIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageRecycleViewAdapter.VideoVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All nine fields are cleared before super.unbind(), so this layer's teardown is complete
        // before the base's begins.
        target.normalLayout = null;
        target.uploadProLayout = null;
        target.uploadProTV = null;
        target.imageView = null;
        target.durationLayout = null;
        target.durationTv = null;
        target.playIv = null;
        target.secretLayout = null;
        target.secretImageIv = null;

        super.unbind();
    }
}
