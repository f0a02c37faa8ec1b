/*
 * Binds SearchMessageActivity's views and click handling to its layout. The constructor finds each
 * required view by id, assigns it to the activity's field, and sends clicks on the search field
 * and the cancel view to onViewClicked. unbind reverses this once: it nulls the activity's fields
 * and removes both click listeners through the views kept here.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SearchMessageActivity_ViewBinding implements Unbinder
{
    @UiThread
    public SearchMessageActivity_ViewBinding(SearchMessageActivity target){
        // Searches for ids within the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMessageActivity_ViewBinding(final SearchMessageActivity target, View source)
    {
        this.target = target;

        View view;
        // Fails with an exception at bind time if the id is missing or the view is not an
        // EditText.
        target.edSearchContent = Utils.castView(view = Utils.findRequiredView(source, R.id.ed_search_content, "field 'edSearchContent' and method 'onViewClicked'"), R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
        edSearchContentView = view;
        // The debouncing listener ignores a click that comes too soon after another, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });

        target.tvCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'"), R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });

        target.ll_null_data = Utils.findRequiredViewAsType(source, R.id.ll_null_data, "field 'll_null_data'", LinearLayout.class);
        // The RecyclerView is bound without a listener, so unbind only needs to null the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        SearchMessageActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearchContent = null;
        target.tvCancel = null;
        target.ll_null_data = null;
        target.recyclerView = null;

        // The listeners are removed through the views kept here, because the activity's fields
        // were already nulled above.
        edSearchContentView.setOnClickListener(null);
        edSearchContentView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }

    private SearchMessageActivity target;
    private View edSearchContentView;
    private View tvCancelView;
}
