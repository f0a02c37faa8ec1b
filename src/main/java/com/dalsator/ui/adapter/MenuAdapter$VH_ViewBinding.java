/*
 * Connects MenuAdapter.VH's tvMenu field to the view with id item_tv in a menu row, and clears it
 * on unbind.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MenuAdapter$VH_ViewBinding implements Unbinder {
    private MenuAdapter.VH target;

    @UiThread
    public MenuAdapter$VH_ViewBinding(MenuAdapter.VH target, View source) {
        this.target = target;

        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvMenu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuAdapter.VH target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;
    }
}
