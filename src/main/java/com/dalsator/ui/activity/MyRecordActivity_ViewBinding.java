/*
 * Connects MyRecordActivity's views and click handlers through ButterKnife. The constructor finds
 * the three fields and two buttons in the source view, and unbind clears them. Both buttons
 * forward to onViewClicked through DebouncingOnClickListener, which drops rapid repeated clicks.
 * The button views are kept in fields so that unbind can detach their listeners.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MyRecordActivity_ViewBinding implements Unbinder {

    private MyRecordActivity target;
    private View balanceDetailView;
    private View goWithdrawalView;

    public MyRecordActivity_ViewBinding(MyRecordActivity activity) {
        // Uses the window's decor view as the lookup root, so any view in the activity's layout
        // can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    public MyRecordActivity_ViewBinding(final MyRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has the wrong type.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_balance_detail, "method 'onViewClicked'");
        balanceDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_withdrawal, "method 'onViewClicked'");
        goWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyRecordActivity target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
        target.tvDay = null;
        target.recyclerView = null;

        // Removing the listeners drops their references to the activity.
        balanceDetailView.setOnClickListener(null);
        balanceDetailView = null;
        goWithdrawalView.setOnClickListener(null);
        goWithdrawalView = null;
    }
}
