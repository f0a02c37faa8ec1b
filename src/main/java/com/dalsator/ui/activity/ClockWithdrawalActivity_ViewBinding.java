/*
 * Binds the views of ClockWithdrawalActivity's layout to the activity's fields and sends clicks on
 * six of them to its single onViewClicked method, using ButterKnife's Utils lookups. The
 * constructor does all the binding in one pass. unbind undoes it by nulling the fourteen activity
 * fields and removing every click listener the constructor set. Calls must follow the order bind,
 * then unbind at most once, because unbind clears target first and throws on any later call.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ClockWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ClockWithdrawalActivity target;

    /**
     * Each of these six fields keeps one clickable view only so that unbind can remove its
     * listener; none of them is read anywhere else.
     */
    private View view2131297940;
    private View view2131296462;
    private View view2131296439;
    private View view2131297826;
    private View view2131297806;
    private View view2131297966;

    public ClockWithdrawalActivity_ViewBinding(ClockWithdrawalActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public ClockWithdrawalActivity_ViewBinding(final ClockWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string is used to
        // name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_back, "field 'tvWithdrawalBack' and method 'onViewClicked'");
        target.tvWithdrawalBack = Utils.castView(view, R.id.tv_withdrawal_back, "field 'tvWithdrawalBack'", ImageView.class);
        view2131297940 = view;
        // ButterKnife's debouncing listener lets through only the first of several clicks that
        // arrive in quick succession, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, so the activity tells the clicked views
                // apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener, so unbind just nulls them.
        target.tvWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvBindingNumber = Utils.findRequiredViewAsType(source, R.id.tv_binding_number, "field 'tvBindingNumber'", TextView.class);
        target.tvBindingGo = Utils.findRequiredViewAsType(source, R.id.tv_binding_go, "field 'tvBindingGo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_binding, "field 'llBinding' and method 'onViewClicked'");
        // castView throws if the found view is not a RelativeLayout, so the layout's element type
        // and this class must stay in step.
        target.llBinding = Utils.castView(view, R.id.ll_binding, "field 'llBinding'", RelativeLayout.class);
        view2131296462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRealName = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131297826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_binding_close, "field 'iv_binding_close' and method 'onViewClicked'");
        target.iv_binding_close = Utils.castView(view, R.id.iv_binding_close, "field 'iv_binding_close'", ImageView.class);
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_view_binding = Utils.findRequiredViewAsType(source, R.id.ll_view_binding, "field 'll_view_binding'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_view_binding_wechat, "field 'tv_view_binding_wechat' and method 'onViewClicked'");
        target.tv_view_binding_wechat = Utils.castView(view, R.id.tv_view_binding_wechat, "field 'tv_view_binding_wechat'", TextView.class);
        view2131297966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
        target.tvCanAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_amount, "field 'tvCanAmount'", TextView.class);
        // This view is bound only for its click and has no activity field, so unbind removes its
        // listener but has no field of it to null.
        view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "method 'onViewClicked'");
        view2131297806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClockWithdrawalActivity target = this.target;
        // A second unbind finds target already null and fails here rather than touching fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above still trips if unbind is
        // reentered or repeated.
        this.target = null;

        // After this point every bound field on the activity is null, so code running after unbind
        // must not use them.
        target.tvWithdrawalBack = null;
        target.tvWithdrawalTitle = null;
        target.rlRoot = null;
        target.tvBindingNumber = null;
        target.tvBindingGo = null;
        target.llBinding = null;
        target.rlRealName = null;
        target.etRealName = null;
        target.tvCommit = null;
        target.iv_binding_close = null;
        target.ll_view_binding = null;
        target.tv_view_binding_wechat = null;
        target.etWithdrawalAmount = null;
        target.tvCanAmount = null;

        // Removing the listeners drops the anonymous listeners, each of which holds a reference to
        // the activity.
        view2131297940.setOnClickListener(null);
        view2131297940 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131297826.setOnClickListener(null);
        view2131297826 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        view2131297966.setOnClickListener(null);
        view2131297966 = null;
        view2131297806.setOnClickListener(null);
        view2131297806 = null;
    }
}
