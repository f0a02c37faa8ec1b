/*
 * Wires the withdrawal screen's views into fields of a WithdrawalActivity and sends clicks on six
 * of them to its one onViewClicked handler. The constructor looks up each view under the given
 * root and assigns it to the activity. For clickable views it also keeps a private reference, so
 * the listener can be removed later. unbind undoes both in one pass: it nulls the activity's
 * fields, then clears each stored listener. It may be called only once per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private WithdrawalActivity target;

    /**
     * These hold the six views that got click listeners. They are kept only so unbind can remove
     * those listeners again.
     */
    private View view7f09117c;
    private View view7f09117d;
    private View view7f090900;
    private View view7f090573;
    private View view7f090fab;
    private View view7f091169;

    /**
     * Searches from the window's decor view, so every bound id must exist somewhere in the
     * activity's content. This constructor only works after the content view has been set.
     */
    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description if the id is absent, so a
        // layout that drops the view fails here rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_back, "field 'tvWithdrawalBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView, so a different widget type in the
        // layout fails at bind time with the field named.
        target.tvWithdrawalBack = Utils.castView(view, R.id.tv_withdrawal_back, "field 'tvWithdrawalBack'", ImageView.class);
        view7f09117c = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap reaches onViewClicked once. Every listener passes in the clicked view,
        // so onViewClicked must tell the sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and are not stored
        // here, because unbind has no listener to remove from them.
        target.tvWithdrawalTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_title, "field 'tvWithdrawalTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_info, "field 'tvWithdrawalInfo' and method 'onViewClicked'");
        target.tvWithdrawalInfo = Utils.castView(view, R.id.tv_withdrawal_info, "field 'tvWithdrawalInfo'", TextView.class);
        view7f09117d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvIconMoney = Utils.findRequiredViewAsType(source, R.id.tv_icon_money, "field 'tvIconMoney'", TextView.class);
        target.tvMyMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_money_title, "field 'tvMyMoneyTitle'", TextView.class);
        target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
        target.llMoneyInfo = Utils.findRequiredViewAsType(source, R.id.ll_money_info, "field 'llMoneyInfo'", LinearLayout.class);
        target.tvBindingNumber = Utils.findRequiredViewAsType(source, R.id.tv_binding_number, "field 'tvBindingNumber'", TextView.class);
        target.tvBindingGo = Utils.findRequiredViewAsType(source, R.id.tv_binding_go, "field 'tvBindingGo'", TextView.class);
        // The binding row is declared as a RelativeLayout, so the layout must use exactly that
        // container type for this id.
        view = Utils.findRequiredView(source, R.id.ll_binding, "field 'llBinding' and method 'onViewClicked'");
        target.llBinding = Utils.castView(view, R.id.ll_binding, "field 'llBinding'", RelativeLayout.class);
        view7f090900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f090fab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.iv_binding_close, "field 'iv_binding_close' and method 'onViewClicked'");
        target.iv_binding_close = Utils.castView(view, R.id.iv_binding_close, "field 'iv_binding_close'", ImageView.class);
        view7f090573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_view_binding = Utils.findRequiredViewAsType(source, R.id.ll_view_binding, "field 'll_view_binding'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_view_binding_wechat, "field 'tv_view_binding_wechat' and method 'onViewClicked'");
        target.tv_view_binding_wechat = Utils.castView(view, R.id.tv_view_binding_wechat, "field 'tv_view_binding_wechat'", TextView.class);
        view7f091169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads target and sets it to null before doing anything else, so a repeated call throws
     * "Bindings already cleared." instead of working on nulls.
     */
    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these fields gets null, so it must not touch the
        // views once unbind has run.
        target.tvWithdrawalBack = null;
        target.tvWithdrawalTitle = null;
        target.tvWithdrawalInfo = null;
        target.rlRoot = null;
        target.tvIconMoney = null;
        target.tvMyMoneyTitle = null;
        target.tvMoneyNumber = null;
        target.llMoneyInfo = null;
        target.tvBindingNumber = null;
        target.tvBindingGo = null;
        target.llBinding = null;
        target.tvCommit = null;
        target.gridView = null;
        target.iv_binding_close = null;
        target.ll_view_binding = null;
        target.tv_view_binding_wechat = null;

        // The anonymous listeners capture the activity, so detaching them from each stored view
        // removes that link before the reference itself is dropped.
        view7f09117c.setOnClickListener(null);
        view7f09117c = null;
        view7f09117d.setOnClickListener(null);
        view7f09117d = null;
        view7f090900.setOnClickListener(null);
        view7f090900 = null;
        view7f090fab.setOnClickListener(null);
        view7f090fab = null;
        view7f090573.setOnClickListener(null);
        view7f090573 = null;
        view7f091169.setOnClickListener(null);
        view7f091169 = null;
    }
}
