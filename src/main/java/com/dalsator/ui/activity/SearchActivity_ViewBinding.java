/*
 * Binds SearchActivity's views and click handling to its layout. The constructor looks up each
 * required view by id, stores it in the activity's field, and sends clicks on the search field and
 * the cancel view to onViewClicked. unbind undoes all of this once. The two clickable views are
 * also kept here, so their listeners can still be removed after the activity's fields are nulled.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SearchActivity_ViewBinding implements Unbinder
{
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target){
        // Uses the whole decor view as the root in which ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source)
    {
        this.target = target;

        // Throws if the id is missing from the layout or has another type, so layout changes fail
        // at bind time.
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
        View view;
        target.edSearchContent = Utils.castView(view = Utils.findRequiredView(source, R.id.ed_search_content, "field 'edSearchContent' and method 'onViewClicked'"), R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
        edSearchContentView = view;
        // The debouncing listener drops a click that follows another too quickly, so rapid taps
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
    }

    @CallSuper
    @Override
    public void unbind()
    {
        SearchActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvSearch = null;
        target.edSearchContent = null;
        target.tvCancel = null;
        target.ll_null_data = null;

        edSearchContentView.setOnClickListener(null);
        edSearchContentView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }

    private SearchActivity target;
    private View edSearchContentView;
    private View tvCancelView;
}
