/*
 * Binds seven views of a timed-reminder row into a TimingRemindVH holder: two time labels, a
 * message, a name, a round avatar image and two RelativeLayout containers. unbind clears them
 * again. The class stands alone as an Unbinder, with no base binding on either side.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class MessageRecycleViewAdapter$TimingRemindVH_ViewBinding implements Unbinder {
    private MessageRecycleViewAdapter.TimingRemindVH target;

    public MessageRecycleViewAdapter$TimingRemindVH_ViewBinding(MessageRecycleViewAdapter.TimingRemindVH target,
            View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.executeTime = Utils.findRequiredViewAsType(source, R.id.execute_time, "field 'executeTime'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // head is requested as RoundImageView, an app view class. The layout must declare that
        // class or a subclass at R.id.head; a plain ImageView there fails the type check.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
        target.rlRemindList = Utils.findRequiredViewAsType(source, R.id.rl_remind_list, "field 'rlRemindList'", RelativeLayout.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageRecycleViewAdapter.TimingRemindVH target = this.target;
        if (target == null) {
            // With no parent binding, this guard is the only protection against unbinding the
            // reminder row twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.time = null;
        target.executeTime = null;
        target.messageTv = null;
        target.name = null;
        target.head = null;
        target.rlRemindList = null;
        target.rlInfo = null;
    }
}
