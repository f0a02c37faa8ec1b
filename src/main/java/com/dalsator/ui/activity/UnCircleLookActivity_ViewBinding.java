/*
 * Connects UnCircleLookActivity's view fields and its onViewClicked handler to views looked up by
 * id in a source tree, and undoes that in unbind. Both the add and delete buttons call the same
 * handler, which tells them apart by view id.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CharIndexView;

public class UnCircleLookActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the binding as already cleared.
     */
    private UnCircleLookActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View addUserView;

    private View deleteUserView;

    public UnCircleLookActivity_ViewBinding(UnCircleLookActivity target) {
        // Uses the window's decor view, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public UnCircleLookActivity_ViewBinding(UnCircleLookActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, when the id is absent or the view has the
        // wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.charIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'charIndexView'", CharIndexView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_user, "method 'onViewClicked'");
        addUserView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the view to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_user, "method 'onViewClicked'");
        deleteUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnCircleLookActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.charIndexView = null;

        // The listener is removed so the button no longer calls into the released activity.
        addUserView.setOnClickListener(null);
        addUserView = null;
        deleteUserView.setOnClickListener(null);
        deleteUserView = null;
    }
}
