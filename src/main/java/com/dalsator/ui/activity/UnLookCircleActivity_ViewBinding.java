/*
 * Connects UnLookCircleActivity's recycler, refresh layout and load-more text view to views found
 * by id, and routes taps on the load-more view to onViewClicked. unbind reverses every assignment
 * and fails if called twice.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UnLookCircleActivity_ViewBinding implements Unbinder {
    private UnLookCircleActivity target;

    /**
     * Held so unbind can remove the click listener from the load-more view.
     */
    private View loadMoreView;

    public UnLookCircleActivity_ViewBinding(UnLookCircleActivity target) {
        // The decor view as source means ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public UnLookCircleActivity_ViewBinding(UnLookCircleActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView and throws if it is not.
        view = Utils.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore' and method 'onViewClicked'");
        target.tvLoadMore = Utils.castView(view, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
        loadMoreView = view;
        // Debounced, so quick double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnLookCircleActivity target = this.target;
        // Target is nulled on the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.tvLoadMore = null;

        // Detaching the listener stops the view from calling back into the activity.
        loadMoreView.setOnClickListener(null);
        loadMoreView = null;
    }
}
