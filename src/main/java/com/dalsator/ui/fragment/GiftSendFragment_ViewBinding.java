/*
 * Binds the fragment's three views from the inflated layout and routes clicks on the pp_tv and
 * send_bt views to the fragment's onClick through debouncing listeners. unbind undoes this once,
 * clearing the fields and the listeners.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GiftSendFragment_ViewBinding implements Unbinder {
    private GiftSendFragment target;

    /**
     * The clicked views are kept here so unbind can still remove their listeners after it has
     * nulled the target's fields.
     */
    private View ppTvView;
    private View sendBtView;

    public GiftSendFragment_ViewBinding(final GiftSendFragment target, View source) {
        this.target = target;

        View view;
        target.giftGv = Utils.findRequiredViewAsType(source, R.id.gift_gv, "field 'giftGv'", GridView.class);
        // Looked up as a plain View first, so the same reference serves both the typed field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.pp_tv, "field 'ppTv' and method 'onClick'");
        target.ppTv = Utils.castView(view, R.id.pp_tv, "field 'ppTv'", TextView.class);
        ppTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_bt, "field 'sendBt' and method 'onClick'");
        target.sendBt = Utils.castView(view, R.id.send_bt, "field 'sendBt'", Button.class);
        sendBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GiftSendFragment target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftGv = null;
        target.ppTv = null;
        target.sendBt = null;

        ppTvView.setOnClickListener(null);
        ppTvView = null;
        sendBtView.setOnClickListener(null);
        sendBtView = null;
    }
}
