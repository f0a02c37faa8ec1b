/*
 * Binds the phrase list's RecyclerView to CommonExpressionsActivity and sends clicks on the back
 * and add views to its onViewClicked method. The constructor does all the binding. unbind reverses
 * it once, nulling the field and removing both listeners, and throws if it is called again.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CommonExpressionsActivity_ViewBinding implements Unbinder {
    private CommonExpressionsActivity target;

    private View view2131297946;
    private View view2131296492;

    public CommonExpressionsActivity_ViewBinding(CommonExpressionsActivity target) {
        // Looks up from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CommonExpressionsActivity_ViewBinding(final CommonExpressionsActivity target, View source) {
        this.target = target;

        View view;
        target.common_list = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'common_list'", RecyclerView.class);
        // Both clickable views are bound only for their clicks and have no activity field; the two
        // listeners share one handler, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131297946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_common, "method 'onViewClicked'");
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonExpressionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any repeated call fails at the check above.
        this.target = null;

        target.common_list = null;

        // Removing the listeners drops their references to the activity.
        view2131297946.setOnClickListener(null);
        view2131297946 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
    }
}
