/*
 * Connects UnLookSquareActivity's recycler and refresh layout to views found by id. Because its
 * onViewClicked names no ids, the debounced click listener goes on the source view itself, which
 * is the decor view when the one-argument constructor is used. unbind clears the fields and that
 * listener.
 */
package com.dalsator.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UnLookSquareActivity_ViewBinding implements Unbinder {
    private UnLookSquareActivity target;

    /**
     * The root view carrying the click listener, kept so unbind can remove it.
     */
    private View viewSource;

    public UnLookSquareActivity_ViewBinding(UnLookSquareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnLookSquareActivity_ViewBinding(UnLookSquareActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        viewSource = source;
        // Taps anywhere on the root are forwarded, debounced, to onViewClicked.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnLookSquareActivity target = this.target;
        // Target is nulled on the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
