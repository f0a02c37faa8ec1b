/*
 * Looks up the five views of an RTCVH call row by id and stores them in the holder, on top of what
 * the BaseVH binding sets. unbind nulls the five fields and then defers to the base.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$RTCVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
    private MessageRecycleViewAdapter.RTCVH target;

    public MessageRecycleViewAdapter$RTCVH_ViewBinding(MessageRecycleViewAdapter.RTCVH target,
            View source) {
        // The base lookups come before the five below. A layout missing a base id therefore fails
        // before any call view is assigned.
        super(target, source);

        this.target = target;

        target.callTitle = Utils.findRequiredViewAsType(source, R.id.call_title, "field 'callTitle'", TextView.class);
        target.callTime = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTime'", TextView.class);
        target.callIcon = Utils.findRequiredViewAsType(source, R.id.call_icon, "field 'callIcon'", ImageView.class);
        // call_icon_bg is requested as a LinearLayout, so that id must sit on a LinearLayout or a
        // subclass of it in the row layout.
        target.callIconBg = Utils.findRequiredViewAsType(source, R.id.call_icon_bg, "field 'callIconBg'", LinearLayout.class);
        target.rtcLayout = Utils.findRequiredViewAsType(source, R.id.rtc_layout, "field 'rtcLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageRecycleViewAdapter.RTCVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.callTitle = null;
        target.callTime = null;
        target.callIcon = null;
        target.callIconBg = null;
        target.rtcLayout = null;

        super.unbind();
    }
}
