/*
 * Connects the three view fields of ManagerAdapter.VH to views looked up by id in a row view, and
 * clears them again on unbind. The constructor fills head, tvName and tvDelete, and each binding
 * may be unbound once.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class ManagerAdapter$VH_ViewBinding implements Unbinder {
    private ManagerAdapter.VH target;

    @UiThread
    public ManagerAdapter$VH_ViewBinding(ManagerAdapter.VH target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.item_manager_head, "field 'head'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_tv_manager_name, "field 'tvName'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_manager_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerAdapter.VH target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.tvName = null;
        target.tvDelete = null;
    }
}
