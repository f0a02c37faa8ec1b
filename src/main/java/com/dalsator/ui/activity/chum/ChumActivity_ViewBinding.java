/*
 * ButterKnife view binding for ChumActivity: the constructor looks up each view by id, casts it,
 * stores it in the activity's fields, and wires the three clickable views to onViewClicked through
 * debouncing listeners. unbind nulls those fields and removes the listeners, and it may run only
 * once, because the cleared target makes a second call throw.
 */
package com.dalsator.ui.activity.chum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ChumActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as cleared.
     */
    private ChumActivity target;

    /**
     * Clickable views are held here as well so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    private View viewIvBack;
    private View viewIvChumInfo;
    private View viewRlChumLing;

    public ChumActivity_ViewBinding(ChumActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ChumActivity_ViewBinding(final ChumActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chum_info, "field 'iv_chum_info' and method 'onViewClicked'");
        target.iv_chum_info = Utils.castView(view, R.id.iv_chum_info, "field 'iv_chum_info'", ImageView.class);
        viewIvChumInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chum_ling, "field 'rl_chum_ling' and method 'onViewClicked'");
        target.rl_chum_ling = Utils.castView(view, R.id.rl_chum_ling, "field 'rl_chum_ling'", RelativeLayout.class);
        viewRlChumLing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are bound by id and type only.
        target.my_recy_view = Utils.findRequiredViewAsType(source, R.id.my_recy_view, "field 'my_recy_view'", RecyclerView.class);
        target.tv_ling_number = Utils.findRequiredViewAsType(source, R.id.tv_ling_number, "field 'tv_ling_number'", TextView.class);
    }

    @Override
    public void unbind() {
        ChumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at the null check above.
        this.target = null;

        target.iv_back = null;
        target.iv_chum_info = null;
        target.rl_chum_ling = null;
        target.my_recy_view = null;
        target.tv_ling_number = null;

        // Removing listeners drops the views' references to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvChumInfo.setOnClickListener(null);
        viewIvChumInfo = null;
        viewRlChumLing.setOnClickListener(null);
        viewRlChumLing = null;
    }
}
