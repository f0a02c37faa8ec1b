/*
 * Binds six views from JoinGroupQRActivity's layout into its fields by id, and clears them again.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under the given source view and fails at once if a view is missing
 * or has the wrong type. unbind may run only once: it drops the target and nulls every field, so
 * the activity no longer holds the views.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class JoinGroupQRActivity_ViewBinding implements Unbinder {
    private JoinGroupQRActivity target;

    public JoinGroupQRActivity_ViewBinding(JoinGroupQRActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinGroupQRActivity_ViewBinding(JoinGroupQRActivity target, View source) {
        this.target = target;

        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
        target.groupHead = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHead'", RoundImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.tv_group_invite_info, "field 'desc'", TextView.class);
        target.btCommit = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'btCommit'", TextView.class);
        target.tv_group_number_count = Utils.findRequiredViewAsType(source, R.id.tv_group_number_count, "field 'tv_group_number_count'", TextView.class);
        target.tv_be_invited = Utils.findRequiredViewAsType(source, R.id.tv_be_invited, "field 'tv_be_invited'", TextView.class);
    }

    @Override
    public void unbind() {
        JoinGroupQRActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupName = null;
        target.groupHead = null;
        target.desc = null;
        target.btCommit = null;
        target.tv_group_number_count = null;
        target.tv_be_invited = null;
    }
}
